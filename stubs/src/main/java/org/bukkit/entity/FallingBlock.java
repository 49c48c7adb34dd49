// Stand-in for a falling block entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {

	private final Material material;
	private boolean dropItem = true;

	public FallingBlock(Location location, Material material) {
		super(location, EntityType.FALLING_BLOCK);
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}

	public boolean getDropItem() {
		return dropItem;
	}

	public void setDropItem(boolean dropItem) {
		this.dropItem = dropItem;
	}
}
