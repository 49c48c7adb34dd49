// Stand-in for a thrown projectile and who threw it.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile extends Entity {

	private Entity shooter;

	public Projectile(Location location, EntityType type) {
		super(location, type);
	}

	public Entity getShooter() {
		return shooter;
	}

	public void setShooter(Entity shooter) {
		this.shooter = shooter;
	}
}
