/*
 * Tests the player explosives: placed and thrown TNT, nether stars and slime balls that burst on a
 * timer, and snowballs and eggs that burst where they hit. It also covers the one cooldown they
 * share and the permission and setting each kind needs. Steve acts from (0.5, 64, 0.5), and Alex
 * stands by at (2, 64, 2); his health, starting from 20, shows the damage a blast dealt. Timed
 * blasts are checked by advancing the scheduler, and the cooldown map is keyed by player name.
 */
package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExplosivesTest {

	/**
	 * Every explosive permission, split on spaces by holding.
	 */
	static final String ALL = "explode.tnt.place explode.tnt.throw explode.star explode.slimeball explode.snowball explode.egg";

	@TempDir
	Path dir;
	Host host;
	Player bystander;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir);
		// Placed two blocks from the origin in the Host's world so its health measures blast
		// damage.
		bystander = new Player("Alex", new Location(host.world, 2, 64, 2));
	}

	/**
	 * Sums the amounts of the given type over every slot, skipping empty (null) slots.
	 */
	static int count(Player player, Material type) {
		int count = 0;
		for (ItemStack stack : player.getInventory().getContents()) {
			count += stack != null && stack.getType() == type ? stack.getAmount() : 0;
		}
		return count;
	}

	<T extends Entity> List<T> entities(Class<T> type) {
		// Keeps entities of the given type in spawn order, so get(0) is the first one spawned.
		List<T> found = new ArrayList<T>();
		for (Entity entity : host.world.entities) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/**
	 * Sets the origin block to TNT before firing the place event, as a real placement would.
	 */
	BlockPlaceEvent placeTnt(Player player) {
		Block block = host.world.getBlockAt(0, 64, 0);
		block.setType(Material.TNT);
		return host.fire(new BlockPlaceEvent(block, player));
	}

	/**
	 * Gives two of the item, so using one leaves 1.
	 */
	Player holding(Material type, String permissions) {
		Player player = host.player(permissions.split(" "));
		player.getInventory().setItemInHand(new ItemStack(type, 2));
		return player;
	}

	<T extends Projectile> T thrown(T projectile, Player shooter) {
		projectile.setShooter(shooter);
		return projectile;
	}

	@Test
	void placedTntIsPrimedOneBlockUp() {
		Player player = holding(Material.TNT, "explode.tnt.place");
		placeTnt(player);
		// The placed block is cleared and replaced by TNT primed one block up (y 65) with a
		// 40-tick fuse. The stack drops from 2 to 1 and the bystander loses 2 health.
		assertEquals(Material.AIR, host.world.getBlockAt(0, 64, 0).getType());
		TNTPrimed primed = entities(TNTPrimed.class).get(0);
		assertEquals(65, primed.getLocation().getBlockY());
		assertEquals(40, primed.getFuseTicks());
		assertEquals(1, count(player, Material.TNT));
		assertEquals(18, bystander.getHealth());
		assertTrue(host.plugin.cooldowns.containsKey("Steve"));
	}

	@Test
	void thrownTntFliesAlongTheLook() {
		Player player = holding(Material.TNT, "explode.tnt.throw");
		host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		TNTPrimed tnt = entities(TNTPrimed.class).get(0);
		// The test player looks along +z, so the whole speed of 1.0 is in z.
		assertEquals(1.0, tnt.getVelocity().getZ(), 1e-9);
		assertEquals(40, tnt.getFuseTicks());
		assertEquals(1, count(player, Material.TNT));
		assertEquals(18, bystander.getHealth());
	}

	/**
	 * Throws the item with both tnt.throw and its own permission. No blast may come before tick
	 * ticks; then one explosion at the item's height with the given radius must cost the bystander
	 * the given damage and remove the item.
	 */
	void assertDelayedBlast(Material type, String permission, int ticks, float radius, int damage) {
		Player player = holding(type, "explode.tnt.throw " + permission);
		host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		Item item = entities(Item.class).get(0);
		assertEquals(type, item.getItemStack().getType());
		assertEquals(1, count(player, type));
		host.server.getScheduler().advance(ticks - 1);
		assertTrue(host.world.explosions.isEmpty());
		host.server.getScheduler().advance(1);
		Object[] blast = host.world.explosions.get(0);
		assertEquals(item.getLocation().getY(), ((Location) blast[0]).getY());
		assertEquals(radius, blast[1]);
		assertEquals(20 - damage, bystander.getHealth());
		assertFalse(host.world.entities.contains(item));
	}

	@Test
	void thrownStarExplodesAfterTwentyTicks() {
		// Star: bursts at tick 20 with radius 4, leaving the bystander at 14.
		assertDelayedBlast(Material.NETHER_STAR, "explode.star", 20, 4f, 6);
	}

	@Test
	void thrownSlimeBallExplodesAfterFortyTicks() {
		// Slime ball: bursts at tick 40 with radius 3, leaving the bystander at 16.
		assertDelayedBlast(Material.SLIME_BALL, "explode.slimeball", 40, 3f, 4);
	}

	/**
	 * Expects a radius-2 blast with fire off that costs the bystander 2 health and starts the
	 * shooter's cooldown.
	 */
	void assertHitBlast(Projectile projectile) {
		host.fire(new ProjectileHitEvent(projectile));
		assertEquals(2f, host.world.explosions.get(0)[1]);
		assertEquals(false, host.world.explosions.get(0)[2]);
		assertEquals(18, bystander.getHealth());
		assertTrue(host.plugin.cooldowns.containsKey("Steve"));
	}

	@Test
	void snowballExplodesWithoutFireWhereItHits() {
		assertHitBlast(thrown(new Snowball(new Location(host.world, 2, 64, 3)), host.player("explode.snowball")));
	}

	@Test
	void eggExplodesWithoutFireWhereItHits() {
		assertHitBlast(thrown(new Egg(new Location(host.world, 2, 64, 3)), host.player("explode.egg")));
	}

	@Test
	void oneCooldownRefusesEveryKindOnAFirstStart() {
		// The first placement starts the cooldown. Each of the five later attempts, one per kind
		// (place, TNT throw, star, snowball hit, egg launch), is refused with a wait message.
		Player player = holding(Material.TNT, ALL);
		placeTnt(player);
		String wait = "\u00A78[\u00A7cExplode\u00A78] \u00A7cWait N more seconds!";
		assertTrue(placeTnt(player).isCancelled());
		host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		player.getInventory().setItemInHand(new ItemStack(Material.NETHER_STAR));
		host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		host.fire(new ProjectileHitEvent(thrown(new Snowball(player.getLocation()), player)));
		Egg egg = thrown(new Egg(player.getLocation()), player);
		// The refused egg launch is cancelled and the egg taken out of the world.
		assertTrue(host.fire(new ProjectileLaunchEvent(egg)).isCancelled());
		assertFalse(host.world.entities.contains(egg));
		assertEquals(5, player.messages.size());
		for (String message : player.messages) {
			// The remaining time reads 5 or 4 seconds depending on how much of the first second
			// has passed, so the digit is masked before comparing.
			assertEquals(wait, message.replaceFirst("Wait [45] ", "Wait N "));
		}
		// Only the first placement's TNT exists; the refused attempts made no items and no blasts.
		assertEquals(1, entities(TNTPrimed.class).size());
		assertTrue(entities(Item.class).isEmpty());
		assertTrue(host.world.explosions.isEmpty());
		// Moving the start back by 5000 ms ends the cooldown, so a snowball launch is no longer
		// cancelled.
		host.plugin.cooldowns.put("Steve", System.currentTimeMillis() - 5000);
		assertFalse(host.fire(new ProjectileLaunchEvent(thrown(new Snowball(player.getLocation()), player))).isCancelled());
	}

	@Test
	void eachKindNeedsItsPermissionAndSetting() {
		// Pass 0 has no permissions; pass 1 has them all but every kind's setting off. Both passes
		// share the Host, so the second pass also shows that the first left nothing behind.
		for (int off = 0; off < 2; off++) {
			Player player = holding(Material.TNT, off == 0 ? "" : ALL);
			if (off == 1) {
				host.plugin.pe = host.plugin.te = host.plugin.stare = host.plugin.se = host.plugin.sne = host.plugin.ee = false;
			}
			placeTnt(player);
			host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
			for (Material type : new Material[] { Material.NETHER_STAR, Material.SLIME_BALL }) {
				player.getInventory().setItemInHand(new ItemStack(type));
				host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
			}
			host.fire(new ProjectileHitEvent(thrown(new Snowball(player.getLocation()), player)));
			host.fire(new ProjectileHitEvent(thrown(new Egg(player.getLocation()), player)));
			// Nothing may have fired: the TNT block is still there, there are no entities or
			// blasts even after 40 ticks (the longest timer), and no cooldown has started.
			assertEquals(Material.TNT, host.world.getBlockAt(0, 64, 0).getType());
			assertTrue(entities(TNTPrimed.class).isEmpty() && entities(Item.class).isEmpty());
			host.server.getScheduler().advance(40);
			assertTrue(host.world.explosions.isEmpty());
			assertTrue(host.plugin.cooldowns.isEmpty());
		}
	}

	@Test
	void eggChickensCancelledUnlessAllowed() {
		assertTrue(host.fire(new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.EGG)).isCancelled());
		host.plugin.cs = true;
		assertFalse(host.fire(new CreatureSpawnEvent(CreatureSpawnEvent.SpawnReason.EGG)).isCancelled());
	}

	@Test
	void explosionDamageCancelledWhenADamageSettingIsZero() {
		// With the default settings no damage cause is cancelled; setting eggdamage to 0 cancels
		// every cause.
		for (DamageCause cause : DamageCause.values()) {
			assertFalse(host.fire(new EntityDamageByBlockEvent(cause)).isCancelled());
		}
		host.plugin.eggdamage = 0;
		for (DamageCause cause : DamageCause.values()) {
			assertTrue(host.fire(new EntityDamageByBlockEvent(cause)).isCancelled());
		}
	}
}
