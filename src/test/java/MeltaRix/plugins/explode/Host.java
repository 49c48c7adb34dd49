package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Starts the stand-in server with its plugins folder in dir and enables the plug-in from target/classes, loaded by
 * its plugin.yml as the server loads it.
 */
final class Host {

	final Server server;
	final ExplodePlugin plugin;
	final World world = new World();
	final File dataFolder;

	Host(Path dir) throws Exception {
		server = new Server(dir.toFile());
		plugin = (ExplodePlugin) server.loadPlugin(new File("target/classes"));
		dataFolder = plugin.getDataFolder();
		server.enablePlugins();
	}

	Player player(String... permissions) {
		return new Player("Steve", new Location(world, 0.5, 64, 0.5), permissions);
	}

	String console(String command) {
		List<String> messages = server.getConsoleSender().messages;
		int before = messages.size();
		server.dispatchCommand(server.getConsoleSender(), command);
		return String.join("\n", messages.subList(before, messages.size()));
	}

	<T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	/** Replaces text in a file of the data folder, as an admin edits it. */
	void edit(String file, String from, String to) throws Exception {
		Path path = dataFolder.toPath().resolve(file);
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		assertTrue(text.contains(from), from);
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}
}
