// Stand-in for Bukkit's EntityChangeBlockEvent, fired as a falling block lands.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event {

	private final Entity entity;
	private final Block block;

	/**
	 * No new block type is kept, unlike Bukkit's event.
	 */
	public EntityChangeBlockEvent(Entity entity, Block block) {
		this.entity = entity;
		this.block = block;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public Block getBlock() {
		return block;
	}
}
