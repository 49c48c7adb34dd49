/*
 * Tests land mines. Laying a tier item is cancelled and turns it into a dropped mine item; picking
 * that item up blasts and hurts the player. place puts the held item's type at (3, 64, 3) before
 * firing the place event, and drop spawns a stone plate there with one lore line and no name. Each
 * tier needs its own give, use and pickup permissions.
 */
package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MeltaRix.plugins.explode.listeners.Mines;

import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MinesTest {

	@TempDir
	Path dir;
	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir);
	}

	/** Places the item in hand as a block and returns the event. */
	BlockPlaceEvent place(Player player) {
		Block block = host.world.getBlockAt(3, 64, 3);
		block.setType(player.getItemInHand().getType());
		return host.fire(new BlockPlaceEvent(block, player));
	}

	@Test
	void layingAMineDropsTheTierItem() {
		for (int tier = 1; tier <= 3; tier++) {
			// Each tier's item is given by command and then laid. The placement is cancelled, the
			// hand emptied, and an item dropped at column 3 whose lore is Mine Tier plus the first
			// tier letters of III: I, II, then III.
			Player player = host.player("explode.mine" + tier + ".give", "explode.mine" + tier + ".use");
			host.server.dispatchCommand(player, "explode mine" + tier);
			assertTrue(place(player).isCancelled());
			assertEquals(null, player.getInventory().getContents()[0]);
			Item drop = (Item) host.world.entities.get(host.world.entities.size() - 1);
			assertEquals(Material.STONE_PLATE, drop.getItemStack().getType());
			assertEquals(Collections.singletonList("Mine Tier " + "III".substring(0, tier)), drop.getItemStack().getItemMeta().getLore());
			assertEquals(3, drop.getLocation().getBlockX());
		}
	}

	@Test
	void onlyAMineOfATierIsLaid() {
		Player player = host.player("explode.mine1.use", "explode.mine2.use", "explode.mine3.use");
		player.getInventory().setItemInHand(new ItemStack(Material.STONE_PLATE));
		assertFalse(place(player).isCancelled());
		ItemStack stack = new ItemStack(Material.STONE_PLATE);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName("\u00A7aMine");
		meta.setLore(Collections.singletonList("\u00A77Tier II"));
		stack.setItemMeta(meta);
		player.getInventory().setItemInHand(stack);
		assertFalse(place(player).isCancelled());
		assertEquals(1, host.world.entities.size());
	}

	Item drop(String lore) {
		ItemStack stack = new ItemStack(Material.STONE_PLATE);
		ItemMeta meta = stack.getItemMeta();
		meta.setLore(Collections.singletonList(lore));
		stack.setItemMeta(meta);
		return host.world.dropItem(new Location(host.world, 3, 64, 3), stack);
	}

	@Test
	void pickingUpAMineSetsItOff() {
		Player player = host.player("explode.mine2.pickup");
		Item mine = drop("Mine Tier II");
		// A tier II mine picked up with its permission is cancelled and removed, and the player is
		// warned. It blasts with radius 3 and takes 6 health, from 20 to 14.
		assertTrue(host.fire(new PlayerPickupItemEvent(player, mine)).isCancelled());
		assertEquals(14, player.getHealth());
		assertFalse(host.world.entities.contains(mine));
		assertEquals(Collections.singletonList("\u00A78[\u00A7cExplode\u00A78] \u00A7cYou stepped on a mine!"), player.messages);
		assertEquals(3f, host.world.explosions.get(0)[1]);
	}

	@Test
	void pickupNeedsThePermissionAndTheTierLore() {
		Player player = host.player("explode.mine1.pickup");
		for (Item item : new Item[] { drop("Mine Tier II"), drop("Mine Tier III") }) {
			assertFalse(host.fire(new PlayerPickupItemEvent(player, item)).isCancelled());
		}
		Item named = drop("Mine Tier I");
		// The new meta holds only a name, so the item now has a display name and no tier lore.
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName("Plate");
		named.getItemStack().setItemMeta(meta);
		// Calls a new Mines listener directly. No blast and full health show the item was ignored.
		new Mines(host.plugin).onPickUp(new PlayerPickupItemEvent(player, named));
		assertTrue(host.world.explosions.isEmpty());
		assertEquals(20, player.getHealth());
	}
}
