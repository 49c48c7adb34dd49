// Stand-in for the game server: loads, enables and disables plug-ins, dispatches commands, keeps recipes.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File pluginsFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public final List<Recipe> recipes = new ArrayList<Recipe>();

	/** Data folders go under pluginsFolder; the WorldGuard stand-in is loaded first. */
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		this.pluginsFolder = pluginsFolder;
		// Each new server replaces the static one, whereas Bukkit refuses to set its server a
		// second time.
		Bukkit.server = this;
		loadPlugin(new PluginDescriptionFile("WorldGuard", "stand-in", WorldGuardPlugin.class.getName(),
				Collections.<String>emptySet()), Server.class.getClassLoader());
	}

	/** Loads a plug-in jar, or a folder of classes, from the plugin.yml it holds. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		Object commands = yml.get("commands");
		return loadPlugin(new PluginDescriptionFile(String.valueOf(yml.get("name")), String.valueOf(yml.get("version")),
				String.valueOf(yml.get("main")), commands instanceof Map ? ((Map<String, Object>) commands).keySet()
						: Collections.<String>emptySet()), loader);
	}

	public JavaPlugin loadPlugin(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(this, description, new File(pluginsFolder, description.getName()), loader);
		pluginManager.plugins.add(plugin);
		return plugin;
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : pluginManager.plugins) {
			// This calls onEnable on every pass and keeps no enabled flag, so a repeated call
			// enables plug-ins again; Bukkit skips plug-ins already enabled.
			plugin.onEnable();
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : pluginManager.plugins) {
			plugin.onDisable();
		}
	}

	/** Runs a typed command line, such as "explode info", as the given sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.plugins) {
			// This matches the command name only, while Bukkit also finds aliases.
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}
}
