/*
 * Tests enabling and disabling. Enabling must show a console banner, copy the six config files,
 * register three recipes, load the durability table, and make the listeners and the command live.
 * A config file already in the data folder is left as it is and its values are read.
 */
package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnableTest {

	static final String[] FILES = { "hooks.yml", "blocks.yml", "explosives.yml", "mines.yml", "lang.yml", "blocklist.yml" };

	@TempDir
	Path dir;

	@Test
	void enableShowsBannerCopiesFilesAndRegistersEverything() throws Exception {
		Host host = new Host(dir);
		// The enable banner is the console's first message.
		String banner = host.server.getConsoleSender().messages.get(0);
		assertTrue(banner.contains("Version: \u00A7a1.0") && banner.contains("Enabled"), banner);
		for (String name : FILES) {
			assertTrue(new File(host.dataFolder, name).isFile(), name);
		}
		assertEquals(3, host.server.recipes.size());
		assertTrue(host.plugin.data.get(Material.OBSIDIAN).containsKey("durability"));
		assertTrue(host.plugin.data.get(Material.BEDROCK).containsKey("durability"));
		assertTrue(host.fire(new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.EGG)).isCancelled(), "listeners registered");
		assertTrue(host.console("explode info").contains("ExampleAuthor"), "command registered");
	}

	@Test
	void enableKeepsEditedFiles() throws Exception {
		// The data folder is Explode inside the plugins folder. Writing hooks.yml before enabling
		// shows that the shipped copy does not overwrite it.
		Path hooks = dir.resolve("Explode/hooks.yml");
		Files.createDirectories(hooks.getParent());
		Files.write(hooks, "Hook WorldGuard: true\n".getBytes());
		Host host = new Host(dir);
		assertEquals("Hook WorldGuard: true\n", new String(Files.readAllBytes(hooks)));
		assertTrue(host.plugin.worldguard);
	}

	@Test
	void disableShowsBanner() throws Exception {
		Host host = new Host(dir);
		host.server.disablePlugins();
		// Disabling adds the console's second message, right after the enable banner.
		assertTrue(host.server.getConsoleSender().messages.get(1).contains("Disabled"));
	}
}
