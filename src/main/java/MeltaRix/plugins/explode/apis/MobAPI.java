/*
 * Spawns a creature of the given type at a location in the player's world, sets its name and name
 * visibility, launches it along the player's view, and tags it with plugin metadata under the
 * given key.
 */
package MeltaRix.plugins.explode.apis;

import MeltaRix.plugins.explode.ExplodePlugin;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class MobAPI {
	
    ExplodePlugin plugin;

    public MobAPI(ExplodePlugin instance) {
        plugin = instance;
    }

	public Entity newMob(Player player, Location location, EntityType entitytype, String name, Boolean visible, Double range, String tag) {
	    Vector direction = player.getLocation().getDirection(); 
	    Entity mob = player.getWorld().spawnCreature(location, entitytype);
	    mob.setCustomName(name);
	    mob.setCustomNameVisible(visible);
	    // multiply scales the player's unit look vector in place, so a range of 2.0 gives a
	    // velocity of length 2.0 in the facing direction.
	    mob.setVelocity(direction.multiply(range));
	    mob.setMetadata(tag, new FixedMetadataValue(this.plugin, "data"));
	    return mob;
	}

}
