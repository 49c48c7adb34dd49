/*
 * Applies plugin-wide switches to side effects of the explosives: mobs hatched from eggs, damage
 * that explosions deal through block damage events, and falling blocks listed in
 * plugin.FallingSands. Each handler only reads plugin fields and cancels events or plays an
 * effect; nothing here changes shared state.
 */
package MeltaRix.plugins.explode.listeners;

import MeltaRix.plugins.explode.ExplodePlugin;

import org.bukkit.Effect;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class Options implements Listener{
	
	ExplodePlugin plugin;
	public Options(ExplodePlugin instance) {
			plugin = instance;
	}
	
	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		// Only spawns with reason EGG are stopped, and only while plugin.cs is false.
		if((!this.plugin.cs) && (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.EGG)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByBlockEvent event) {
		if (event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION)) {
			if (this.plugin.slimeballdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.snowballdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.eggdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.throwdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.placedamage <= 0) {
				event.setCancelled(true);
			}
		}
		if (event.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION)) {
			if (this.plugin.slimeballdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.snowballdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.eggdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.throwdamage <= 0) {
				event.setCancelled(true);
			}
			if (this.plugin.placedamage <= 0) {
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent e) {
		if (e.getEntityType() == EntityType.FALLING_BLOCK) {
			// Only falling blocks whose UUID is in plugin.FallingSands are affected. With
			// plugin.form false the landing is cancelled so no block forms, and with plugin.fbp
			// true a STEP_SOUND effect for plugin.blocktype plays once the entity is on the
			// ground.
			if ((this.plugin.FallingSands.contains(e.getEntity().getUniqueId()))) {
				if (!this.plugin.form) {
					e.setCancelled(true);
				}
				if ((this.plugin.fbp) && ((e.getEntity() instanceof FallingBlock))){
					Block bfl = e.getBlock();
			        	if (e.getEntity().isOnGround()) {
			                bfl.getWorld().playEffect(bfl.getLocation(), Effect.STEP_SOUND, plugin.blocktype);
			            }
				}
			}
		}
	}
}
