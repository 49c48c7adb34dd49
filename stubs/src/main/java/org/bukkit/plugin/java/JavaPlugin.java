// Stand-in for Bukkit's JavaPlugin: what a loaded plug-in gets from the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	// Set by load() before the plug-in's class is made, so its field initialisers can already use them.
	private static Server loadingServer;
	private static PluginDescriptionFile loadingDescription;
	private static File loadingDataFolder;
	private static ClassLoader loadingClassLoader;

	private final Server server = loadingServer;
	private final PluginDescriptionFile description = loadingDescription;
	private final File dataFolder = loadingDataFolder;
	private final ClassLoader classLoader = loadingClassLoader;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	protected JavaPlugin() {
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
	}

	/** Makes the plug-in's main class by its no-argument constructor. */
	public static JavaPlugin load(Server server, PluginDescriptionFile description, File dataFolder,
			ClassLoader classLoader) throws ReflectiveOperationException {
		loadingServer = server;
		loadingDescription = description;
		loadingDataFolder = dataFolder;
		loadingClassLoader = classLoader;
		return (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return description.getName();
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A file of the plug-in's own jar, or null. */
	public InputStream getResource(String filename) {
		URL url = classLoader instanceof URLClassLoader ? ((URLClassLoader) classLoader).findResource(filename)
				: classLoader.getResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException ex) {
			return null;
		}
	}

	/** Copies a file of the jar into the data folder, over an existing one only when replace is set. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getResource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
