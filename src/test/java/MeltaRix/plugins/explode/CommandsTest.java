/*
 * Tests the /explode command as sent through the server's dispatcher, both by a player with chosen
 * permissions and by the console. reply clears the player's messages before dispatching, and
 * Host.console returns only what arrived after its call, so an empty string means no answer.
 * Subcommands match in any case. A player lacking a subcommand's permission gets no reply, while
 * the console needs none for info, cmds, reset and reload. Reset and reload are checked against
 * the config files in the data folder, and enabling is checked for the three mine recipes.
 */
package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	@TempDir
	Path dir;

	/**
	 * Clears earlier messages so the reply holds only this command's answer, with lines joined by
	 * newlines.
	 */
	String reply(Host host, Player player, String command) {
		player.messages.clear();
		host.server.dispatchCommand(player, command);
		return String.join("\n", player.messages);
	}

	@Test
	void usageGoesToPlayersOnly() throws Exception {
		Host host = new Host(dir);
		// A bare command shows usage to a player with no permissions, while the console gets
		// nothing.
		assertTrue(reply(host, host.player(), "explode").contains("Usage: /Explode [args]"));
		assertEquals("", host.console("explode"));
	}

	@Test
	void infoAnswersInAnyCaseWithPermissionAndOnConsole() throws Exception {
		Host host = new Host(dir);
		Player player = host.player("explode.info");
		// The reply carries version 1.0. The subcommand matches as info, Info or INFO alike.
		assertTrue(reply(host, player, "explode info").contains("1.0"));
		assertTrue(reply(host, player, "explode Info").contains("Author: \u00A7bExampleAuthor"));
		// Without explode.info, a player gets no reply.
		assertEquals("", reply(host, host.player(), "explode info"));
		assertTrue(host.console("explode INFO").contains("ExampleAuthor"));
	}

	@Test
	void cmdsListsTheSubcommands() throws Exception {
		Host host = new Host(dir);
		String list = reply(host, host.player("explode.cmds"), "explode cmds");
		// Each of the seven subcommands must appear as /Explode Name followed by a dash and its
		// description.
		for (String sub : new String[] { "Info", "Reload", "Reset", "Cmds", "Mine1", "Mine2", "Mine3" }) {
			assertTrue(list.contains("/Explode " + sub + " - "), sub);
		}
		assertEquals("", reply(host, host.player(), "explode cmds"));
		assertTrue(host.console("explode cmds").contains("/Explode Mine3"));
	}

	@Test
	void resetPutsBackEditedAndDeletedFiles() throws Exception {
		Host host = new Host(dir);
		Path lang = host.dataFolder.toPath().resolve("lang.yml");
		Path mines = host.dataFolder.toPath().resolve("mines.yml");
		byte[] original = Files.readAllBytes(lang);
		// lang.yml is overwritten and mines.yml deleted, so reset has both cases to undo.
		Files.write(lang, "Prefix: edited\n".getBytes());
		Files.delete(mines);
		// Without explode.reset nothing is restored and mines.yml stays missing.
		assertEquals("", reply(host, host.player(), "explode reset"));
		assertFalse(Files.exists(mines));
		assertTrue(reply(host, host.player("explode.reset"), "explode Reset").contains("All Configs Reset"));
		// Reset writes the shipped bytes back exactly and recreates the deleted file. The console
		// can do the same.
		assertArrayEquals(original, Files.readAllBytes(lang));
		assertTrue(Files.exists(mines));
		Files.delete(mines);
		assertTrue(host.console("explode reset").contains("All Configs Reset"));
		assertTrue(Files.exists(mines));
	}

	@Test
	void reloadPicksUpEditedValuesAndRepliesWithNewPrefix() throws Exception {
		Host host = new Host(dir);
		// Each edit asserts that its old text is present, so these strings follow the shipped
		// defaults, and the later edits start from the values written here (9 to 5, 6.0 to 5.0).
		host.edit("lang.yml", "Prefix: '&8[&cExplode&8]'", "Prefix: '&1[Boom]'");
		host.edit("explosives.yml", "TnT Place Ticks: 40", "TnT Place Ticks: 7");
		host.edit("explosives.yml", "Star Explosion Radius: 4", "Star Explosion Radius: 9");
		host.edit("explosives.yml", "Star Throw: true", "Star Throw: false");
		host.edit("blocklist.yml", "Durability: 4", "Durability: 3");
		host.edit("blocks.yml", "Block Falling X: 2.0", "Block Falling X: 6.0");
		host.edit("blocks.yml", "Block Falling Z: 2.0", "Block Falling Z: 3.0");
		// Without explode.reload the fields keep their loaded values, such as the 40-tick placed
		// fuse.
		assertEquals("", reply(host, host.player(), "explode reload"));
		assertEquals(40, host.plugin.placefuse);
		// The answer already uses the new prefix, with &1 turned into the § colour code, so
		// lang.yml is reread before replying.
		assertEquals("\u00A71[Boom]\u00A7a \u00A7aAll configs reloaded!", reply(host, host.player("explode.reload"), "explode reload"));
		assertEquals(7, host.plugin.placefuse);
		assertEquals(9, host.plugin.starradius);
		assertFalse(host.plugin.stare);
		// Only Durability: 4 was edited, so obsidian's durability drops to 3 while bedrock's stays
		// 8.
		assertEquals(3, host.plugin.odl);
		assertEquals(8, host.plugin.bdl);
		assertEquals(6.0, host.plugin.bfx);
		assertEquals(3.0, host.plugin.bfz);
		host.edit("explosives.yml", "Star Explosion Radius: 9", "Star Explosion Radius: 5");
		host.edit("blocks.yml", "Block Falling X: 6.0", "Block Falling X: 5.0");
		// The console reload picks up the second edits and answers with the prefix already in
		// effect.
		assertTrue(host.console("explode reload").startsWith("\u00A71[Boom]"));
		assertEquals(5, host.plugin.starradius);
		assertEquals(5.0, host.plugin.bfx);
	}

	@Test
	void mineGivesTheTierItem() throws Exception {
		Host host = new Host(dir);
		String[] names = { "\u00A7aMine", "\u00A7eMine", "\u00A7cMine" };
		String[] lores = { "\u00A77Tier I", "\u00A77Tier II", "\u00A77Tier III" };
		for (int tier = 1; tier <= 3; tier++) {
			Player player = host.player("explode.mine" + tier + ".give");
			// The reply names the tier, and the item lands in the hand slot as a stone pressure
			// plate with that tier's display name and single lore line, taken from index tier - 1.
			assertTrue(reply(host, player, "explode mine" + tier).contains("Mine Tier " + tier));
			ItemStack mine = player.getItemInHand();
			assertEquals(Material.STONE_PLATE, mine.getType());
			assertEquals(names[tier - 1], mine.getItemMeta().getDisplayName());
			assertEquals(Collections.singletonList(lores[tier - 1]), mine.getItemMeta().getLore());
		}
	}

	@Test
	void mineGivesNothingWithoutPermissionOrWhenTierIsOff() throws Exception {
		Host host = new Host(dir);
		Player player = host.player();
		// Without the give permission there is no reply.
		assertEquals("", reply(host, player, "explode mine1"));
		// With tier 2 switched off, even the give permission yields no reply and leaves slot 0
		// empty.
		host.plugin.m2 = false;
		player = host.player("explode.mine2.give");
		assertEquals("", reply(host, player, "explode mine2"));
		assertNull(player.getInventory().getContents()[0]);
		// The console's only message is still the enable banner, so mine3 from the console answers
		// nothing.
		host.console("explode mine3");
		assertEquals(1, host.server.getConsoleSender().messages.size());
	}

	@Test
	void enableRegistersTheThreeMineRecipes() throws Exception {
		Host host = new Host(dir);
		// Recipes are registered in tier order, so recipe i is tier i + 1. s is stone, t is TNT
		// and g is gunpowder (Material.SULPHUR).
		String[][] shapes = { { "sss", "ttt", "ggg" }, { "sts", "tgt", "sts" }, { "tgt", "sts", "tgt" } };
		String[] lores = { "\u00A77Tier I", "\u00A77Tier II", "\u00A77Tier III" };
		for (int i = 0; i < 3; i++) {
			Recipe recipe = host.server.recipes.get(i);
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			assertArrayEquals(shapes[i], shaped.getShape());
			assertEquals(Material.STONE, shaped.getIngredientMap().get('s'));
			assertEquals(Material.TNT, shaped.getIngredientMap().get('t'));
			assertEquals(Material.SULPHUR, shaped.getIngredientMap().get('g'));
			assertEquals(Material.STONE_PLATE, recipe.getResult().getType());
			assertEquals(Arrays.asList(lores[i]), recipe.getResult().getItemMeta().getLore());
		}
	}
}
