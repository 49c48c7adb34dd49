// Stand-in for primed TNT: it only keeps its fuse, the game's blast is not rebuilt.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {

	private int fuseTicks = 80;

	public TNTPrimed(Location location) {
		super(location, EntityType.PRIMED_TNT);
	}

	public int getFuseTicks() {
		return fuseTicks;
	}

	public void setFuseTicks(int fuseTicks) {
		this.fuseTicks = fuseTicks;
	}
}
