// Stand-in for a falling block entity.
package org.bukkit.entity;

import org.bukkit.Location;

public class FallingBlock extends Entity {

	private boolean dropItem = true;

	/**
	 * No block type is kept, unlike Bukkit's.
	 */
	public FallingBlock(Location location) {
		super(location, EntityType.FALLING_BLOCK);
	}

	public boolean getDropItem() {
		return dropItem;
	}

	public void setDropItem(boolean dropItem) {
		this.dropItem = dropItem;
	}
}
