// Stand-in for Bukkit's EntityExplodeEvent: an entity's blast and the blocks it would break.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {

	private final Entity entity;
	private final Location location;
	private final List<Block> blocks;

	/**
	 * No yield is kept, though Bukkit's event reports it beside the block list.
	 */
	public EntityExplodeEvent(Entity entity, Location location, List<Block> blocks) {
		this.entity = entity;
		this.location = location;
		this.blocks = blocks;
	}

	public Entity getEntity() {
		return entity;
	}

	public Location getLocation() {
		return location;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
