/*
 * Handles entity and block explosions by refusing blasts where the region check denies TNT,
 * clearing the block list when bd is off, and otherwise walking each destroyed block. For each
 * block it may re-prime TNT, launch a falling copy with random velocity and schedule the original
 * type and data to return after a staggered delay. Falling blocks spawned here are recorded in
 * plugin.FallingSands, which onEntityChangeBlock reads to stop them landing when form is off. Both
 * explode handlers run the same per-block steps.
 */
package MeltaRix.plugins.explode.listeners;

import MeltaRix.plugins.explode.ExplodePlugin;

import org.bukkit.Bukkit;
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
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class Regeneration implements Listener {
	
	ExplodePlugin plugin;

	public Regeneration(ExplodePlugin instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onExplodeEntity(EntityExplodeEvent e) throws InterruptedException
	{
		// A refused blast is cleared and cancelled, and the early return means no regeneration is
		// scheduled for it.
		if (plugin.worldguard){if (!plugin.allowsTNT(e.getEntity().getLocation(), e.getEntity().getWorld())) { e.blockList().clear(); e.setCancelled(true); return; }}			
		// Emptying the list makes the explosion break no blocks, and the branch below is skipped.
		if (!plugin.bd){ e.blockList().clear();}	
		if (plugin.bd){
		// Each block gets a later slot, so restoration runs one block after another; regenticks
		// 100 and regenspeed 5 give 100, 105, 110 ticks.
		int delay = plugin.regenticks;		
			for (Block b : e.blockList()) {
				// Type and data are captured before the TNT branch or bdtype 1 turns the block to
				// air, so run() restores what was there before.
				final Location loc = b.getLocation();
				final Material mat = b.getType();
				final byte dat = b.getData();					
				// Math.random() is in [0,1), so with bfx 2 this component falls between -1 and 1.
				final float x = -1f + (float) (Math.random() * plugin.bfx);
				final float y = -1f + (float) (Math.random() * plugin.bfy);
				final float z = -1f + (float) (Math.random() * plugin.bfz);
				// The TNT block becomes primed TNT one block higher, and each player within 5
				// blocks on every axis takes placedamage when it is positive.
				if(b.getType() == Material.TNT){ 
					b.setType(Material.AIR);
					final TNTPrimed primed = b.getWorld().spawn(b.getLocation().add(0, 1, 0), TNTPrimed.class);
					primed.setFuseTicks(plugin.placefuse);
						for (final Entity entity : primed.getNearbyEntities(5, 5, 5))
						{
							if(entity instanceof Player)
							{
								if (plugin.placedamage > 0)
								{
									((Player) entity).damage(plugin.placedamage);									
								}
							}
						}
				}
					final FallingBlock fallingBlock;
					// mat keeps the pre-air type, so blocks that were TNT launch no falling copy.
					if(plugin.physics && mat != Material.TNT)
					{
						fallingBlock = b.getWorld().spawnFallingBlock(b.getLocation(), b.getTypeId(), b.getData());
						fallingBlock.setDropItem(false);
						fallingBlock.setVelocity(new Vector(x, y, z));
						// Recording the UUID lets onEntityChangeBlock act only on falling blocks
						// spawned here.
						plugin.FallingSands.add(fallingBlock.getUniqueId());
						if(plugin.fbp && fallingBlock.isOnGround()){fallingBlock.getWorld().playEffect(fallingBlock.getLocation(), Effect.STEP_SOUND, b.getType());}
					}
				// A TNT block comes back as TNT, because mat was captured before it was set to
				// air.
				if(plugin.regen){Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						Block bl = loc.getBlock();
						bl.setType(mat);
						bl.setData(dat);
						if(plugin.regeneffect){loc.getWorld().playEffect(loc, Effect.STEP_SOUND, mat.getId(),10);}
					}
				}, delay);}
				// Only bdtype 1 clears the block at once; other values leave removal to the
				// explosion.
				if(plugin.bdtype == 1){b.setType(Material.AIR);}
				delay += plugin.regenspeed;
			}
	   }
	}
	
	
	/**
	 * Same steps as onExplodeEntity, with the region check made at the exploding block's location.
	 */
	@EventHandler
	public void onExplodeBlock(BlockExplodeEvent e) throws InterruptedException
	{
		if (plugin.worldguard){if (!plugin.allowsTNT(e.getBlock().getLocation(), e.getBlock().getWorld())){ e.blockList().clear(); e.setCancelled(true); return; }}			
		if (!plugin.bd){ e.blockList().clear();}
		if (plugin.bd){
		int delay = plugin.regenticks;		
			for (Block b : e.blockList()) {
			final	Location loc = b.getLocation();
			final	Material mat = b.getType();
			final	byte dat = b.getData();					
			final	float x = -1f + (float) (Math.random() * plugin.bfx);
			final	float y = -1f + (float) (Math.random() * plugin.bfy);
			final	float z = -1f + (float) (Math.random() * plugin.bfz);
				if(b.getType() == Material.TNT){ 
					b.setType(Material.AIR);
					final TNTPrimed primed = b.getWorld().spawn(b.getLocation().add(0, 1, 0), TNTPrimed.class);
					primed.setFuseTicks(plugin.placefuse);
						for (final Entity entity : primed.getNearbyEntities(5, 5, 5))
						{
							if(entity instanceof Player)
							{
								if (plugin.placedamage > 0)
								{
									((Player) entity).damage(plugin.placedamage);			
								}
							}
						}
				}			
				final FallingBlock fallingBlock;
				if(plugin.physics && mat != Material.TNT)
				{
					fallingBlock = b.getWorld().spawnFallingBlock(b.getLocation(), b.getTypeId(), b.getData());
					fallingBlock.setDropItem(false);
					fallingBlock.setVelocity(new Vector(x, y, z));
					plugin.FallingSands.add(fallingBlock.getUniqueId());
					if(plugin.fbp && fallingBlock.isOnGround()){fallingBlock.getWorld().playEffect(fallingBlock.getLocation(), Effect.STEP_SOUND, b.getType());}
				}
				if(plugin.regen){Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						Block bl = loc.getBlock();
						bl.setType(mat);
						bl.setData(dat);
						if(plugin.regeneffect){loc.getWorld().playEffect(loc, Effect.STEP_SOUND, mat.getId(),10);}

					}
				}, delay);}
				if(plugin.bdtype == 1){b.setType(Material.AIR);}
				delay += plugin.regenspeed;
			}
		}
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e){
	if (e.getEntityType() == EntityType.FALLING_BLOCK) {
		    // Untracked falling blocks, such as ordinary sand, are left alone.
		    if (plugin.FallingSands.contains(e.getEntity().getUniqueId())) {
				// Cancelling the change keeps the falling block from becoming a placed block.
				if(!plugin.form){e.setCancelled(true);}
				// With bdtype 3, item entities within 10 blocks are removed each time a tracked
				// falling block changes a block.
				if(plugin.bdtype == 3)
				{
					for (final Entity entity : e.getEntity().getNearbyEntities(10, 10, 10))
					{
						if(entity instanceof Item)
						{								
							entity.remove();								
						}
					}
				}
		    }
		}
	}
}
