/*
 * Tests how the plug-in handles blocks caught in explosions: per-block durability counted in hits,
 * the durability checker, blown blocks that are flung and grow back, WorldGuard TNT denial,
 * falling blocks landing, and the mob helper. Each test gets a new Host over its own temp folder,
 * so configs and world state start fresh. Settings are changed either by writing the plug-in's
 * fields after it is enabled, or by editing a config file and enabling a second Host over the same
 * folder. Blocks sit on the row y 64, z 0 and each blast is placed by its x alone, so the gap in x
 * decides which blocks a blast reaches.
 */
package MeltaRix.plugins.explode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MeltaRix.plugins.explode.apis.MobAPI;

import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlocksTest {

	@TempDir
	Path dir;
	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir);
	}

	static List<Block> blocks(Block... blocks) {
		return new ArrayList<Block>(Arrays.asList(blocks));
	}

	/**
	 * Gets the block at column x of the test row and sets its type. Reads through an earlier
	 * reference to the same column see the new type, which the re-placed obsidian check relies on.
	 */
	Block block(int x, Material type) {
		Block block = host.world.getBlockAt(x, 64, 0);
		block.setType(type);
		return block;
	}

	/**
	 * Fires an explosion at column x, caused by a new primed TNT entity and listing the given
	 * blocks. That TNT is the first entity in the world, so later tests find their own entities
	 * from index 1.
	 */
	EntityExplodeEvent blast(int x, Block... broken) {
		Location at = new Location(host.world, x, 64, 0);
		return host.fire(new EntityExplodeEvent(new TNTPrimed(at), at, blocks(broken)));
	}

	/**
	 * Right-clicks the block with the given item in hand and returns all messages joined with no
	 * separator. A fresh player on each call keeps earlier replies out.
	 */
	String check(Block block, Material inHand) {
		Player player = host.player();
		player.getInventory().setItemInHand(new ItemStack(inHand));
		host.fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		return String.join("", player.messages);
	}

	@Test
	void durableBlockBreaksWhenItsHitsReachTheDurability() throws Exception {
		Block obsidian = block(0, Material.OBSIDIAN);
		// Obsidian has the default durability of 4. Three blasts two columns away each add a hit,
		// and the blast three columns away does not reach it, so 1 of 4 remains.
		for (int hit = 1; hit < 4; hit++) {
			blast(2);
		}
		blast(3);
		assertEquals(Material.OBSIDIAN, obsidian.getType());
		assertEquals("\u00A78[\u00A7cExplode\u00A78] \u00A7eDurability: \u00A7a1/4", check(obsidian, Material.AIR));
		// The fourth hit, from the other side, breaks the block and drops an obsidian item as the
		// newest entity.
		blast(-2);
		assertEquals(Material.AIR, obsidian.getType());
		assertEquals(Material.OBSIDIAN, ((Item) host.world.entities.get(host.world.entities.size() - 1)).getItemStack().getType());
		// The re-placed obsidian survives one blast, so the hit count did not carry over from the
		// broken block.
		block(0, Material.OBSIDIAN);
		blast(2);
		assertEquals(Material.OBSIDIAN, obsidian.getType());
	}

	@Test
	void durabilityComesFromTheEditedBlocklistAndOneIsOneBlast() throws Exception {
		// String.replace turns every Durability: 4 line into 1. The second Host enables over the
		// same folder and keeps the edited file.
		host.edit("blocklist.yml", "Durability: 4", "Durability: 1");
		host = new Host(dir);
		Block obsidian = block(0, Material.OBSIDIAN);
		host.plugin.blockdrops = false;
		blast(0);
		assertEquals(Material.AIR, obsidian.getType());
		// Drops are off, so the only entity is the blast's TNT and no obsidian item was spawned.
		assertEquals(1, host.world.entities.size());
	}

	@Test
	void blastInWaterCountsOnlyWithWaterDamage() throws Exception {
		Block bedrock = block(0, Material.BEDROCK);
		// Water fills column 1, where both blasts go off, one column from the bedrock.
		block(1, Material.WATER);
		blast(1);
		// Without water damage, a blast in water adds no hits metadata.
		assertFalse(bedrock.hasMetadata("hits"));
		host.plugin.waterdamage = true;
		blast(1);
		// With water damage on, one hit counts: bedrock's durability is 8, so 7 of 8 remain.
		assertTrue(check(bedrock, Material.AIR).endsWith("7/8"));
	}

	@Test
	void checkerItemIsNeededWhenTheCheckerIsOn() throws Exception {
		host.plugin.bdcheckitem = true;
		Block bedrock = block(0, Material.BEDROCK);
		// With the checker item required, an empty hand gets no reply. A stick gets the reading,
		// still 8/8 because nothing has hit the bedrock.
		assertEquals("", check(bedrock, Material.AIR));
		assertTrue(check(bedrock, Material.STICK).endsWith("8/8"));
	}

	@Test
	void blownBlocksAreFlungAndGrowBack() throws Exception {
		Block stone = block(5, Material.STONE);
		// Data 3 lets the test show that the regrown block keeps it.
		stone.setData((byte) 3);
		Block tnt = block(6, Material.TNT);
		List<Block> broken = blast(4, stone, tnt).blockList();
		// Both blocks stay in the blast list, but only the stone becomes a tracked falling block.
		// The TNT block is primed instead.
		assertEquals(2, broken.size());
		assertEquals(1, host.plugin.FallingSands.size());
		// No falling block may drop an item when it lands.
		for (Entity entity : host.world.entities) {
			assertFalse(entity instanceof FallingBlock && ((FallingBlock) entity).getDropItem());
		}
		// Index 2 comes after the blast's TNT at 0 and the stone's falling block at 1. The caught
		// TNT is primed one block up (y 65) with a 40-tick fuse.
		TNTPrimed caught = (TNTPrimed) host.world.entities.get(2);
		assertEquals(65, caught.getLocation().getBlockY());
		assertEquals(40, caught.getFuseTicks());
		// The test clears the stone itself. The TNT block is air by then without the test touching
		// it.
		stone.setType(Material.AIR);
		// The stone regrows on tick 100, not 99, with data 3 kept. The TNT block regrows 5 ticks
		// later, on tick 105.
		host.server.getScheduler().advance(99);
		assertEquals(Material.AIR, stone.getType());
		host.server.getScheduler().advance(1);
		assertEquals(Material.STONE, stone.getType());
		assertEquals(3, stone.getData());
		assertEquals(Material.AIR, tnt.getType());
		host.server.getScheduler().advance(5);
		assertEquals(Material.TNT, tnt.getType());
	}

	@Test
	void blockDamageOffEmptiesTheListAndTypeOneClearsAtOnce() throws Exception {
		Block stone = block(5, Material.STONE);
		// Type 1 clears the blown stone at once instead of flinging it.
		host.plugin.bdtype = 1;
		host.fire(new BlockExplodeEvent(stone, blocks(stone)));
		assertEquals(Material.AIR, stone.getType());
		// With block damage off, the blast list is emptied and the stone stays.
		host.plugin.bd = false;
		BlockExplodeEvent off = host.fire(new BlockExplodeEvent(stone, blocks(block(5, Material.STONE))));
		assertTrue(off.blockList().isEmpty());
		assertEquals(Material.STONE, stone.getType());
	}

	@Test
	void worldGuardRegionDenyingTntStopsTheBlast() throws Exception {
		host.plugin.worldguard = true;
		// The region covers x and z from -10 to 10 at heights 0 to 255 and denies TNT.
		ProtectedCuboidRegion spawn = new ProtectedCuboidRegion("spawn", new Vector(-10, 0, -10), new Vector(10, 255, 10));
		spawn.setFlag(DefaultFlag.TNT, StateFlag.State.DENY);
		host.plugin.getWorldGuard().getRegionManager(host.world).addRegion(spawn);
		Block obsidian = block(-1, Material.OBSIDIAN);
		// The blast at column 0 is inside the region, so it is cancelled with an empty list, and
		// the obsidian next to it gets no hit.
		EntityExplodeEvent inside = blast(0, block(1, Material.STONE));
		assertTrue(inside.isCancelled() && inside.blockList().isEmpty());
		assertFalse(obsidian.hasMetadata("hits"));
		Block block = block(20, Material.STONE);
		// The listed block at column 20 is outside the region, yet the event is cancelled because
		// its source TNT at column 5 is inside. The source, not the blown blocks, decides.
		BlockExplodeEvent inRegion = host.fire(new BlockExplodeEvent(block(5, Material.TNT), blocks(block)));
		assertTrue(inRegion.isCancelled() && inRegion.blockList().isEmpty());
		EntityExplodeEvent outside = blast(20, block(21, Material.STONE));
		assertFalse(outside.isCancelled());
		assertEquals(1, outside.blockList().size());
	}

	@Test
	void trackedFallingBlockLanding() throws Exception {
		blast(4, block(5, Material.STONE));
		// Index 1 is the stone's falling block, after the blast's TNT at 0.
		FallingBlock falling = (FallingBlock) host.world.entities.get(1);
		falling.setOnGround(true);
		// This item lies three columns from the landing spot, to show whether a landing clears
		// nearby items.
		Item nearby = host.world.dropItem(new Location(host.world, 8, 64, 0), new ItemStack(Material.STONE));
		// By default a tracked block's landing is cancelled, a step sound plays there, and the
		// nearby item stays.
		assertTrue(host.fire(new EntityChangeBlockEvent(falling, host.world.getBlockAt(5, 63, 0))).isCancelled());
		assertEquals(Effect.STEP_SOUND, host.world.effects.get(host.world.effects.size() - 1)[1]);
		assertEquals(1, host.world.effects.get(host.world.effects.size() - 1)[2]);
		assertTrue(host.world.entities.contains(nearby));
		// With form on and type 3, the landing goes ahead and removes the nearby item.
		host.plugin.form = true;
		host.plugin.bdtype = 3;
		assertFalse(host.fire(new EntityChangeBlockEvent(falling, host.world.getBlockAt(5, 63, 0))).isCancelled());
		assertFalse(host.world.entities.contains(nearby));
		// A falling block the plug-in did not spawn lands normally, even with form off.
		FallingBlock untracked = host.world.spawnFallingBlock(new Location(host.world, 5, 70, 0), 1, (byte) 0);
		host.plugin.form = false;
		assertFalse(host.fire(new EntityChangeBlockEvent(untracked, host.world.getBlockAt(5, 63, 0))).isCancelled());
	}

	@Test
	void mobApiSpawnsANamedLaunchedTaggedMob() throws Exception {
		Location at = new Location(host.world, 3, 64, 3);
		// The mob is spawned at the given spot with its name shown and a velocity of 2.0 along z,
		// the direction the test player faces. Metadata key boss holds the value data.
		Entity mob = new MobAPI(host.plugin).newMob(host.player(), at, EntityType.ZOMBIE, "Bob", true, 2.0, "boss");
		assertEquals(EntityType.ZOMBIE, mob.getType());
		assertEquals(3, mob.getLocation().getBlockX());
		assertEquals("Bob", mob.getCustomName());
		assertTrue(mob.isCustomNameVisible());
		assertEquals(2.0, mob.getVelocity().getZ(), 1e-9);
		assertEquals("data", mob.getMetadata("boss").get(0).value());
	}
}
