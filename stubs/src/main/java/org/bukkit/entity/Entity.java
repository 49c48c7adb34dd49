// Stand-in for a Bukkit entity: kept in its world with location, velocity and unique id.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

public class Entity extends Metadatable {

	private final Location location;
	private final EntityType type;
	private final UUID uniqueId = UUID.randomUUID();
	private Vector velocity = new Vector(0, 0, 0);
	private boolean onGround;
	private String customName;
	private boolean customNameVisible;

	/** Adds the entity to the location's world. */
	public Entity(Location location, EntityType type) {
		this.location = location;
		this.type = type;
		location.getWorld().entities.add(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean customNameVisible) {
		this.customNameVisible = customNameVisible;
	}

	public void remove() {
		// The entity leaves the list at once, where Bukkit only marks it for removal.
		getWorld().entities.remove(this);
	}

	/** The other entities of this world within the box reaching x, y and z from this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity entity : getWorld().entities) {
			// This compares positions only, while Bukkit widens this entity's bounding box, so
			// entity size counts there.
			if (entity != this && Math.abs(entity.location.getX() - location.getX()) <= x
					&& Math.abs(entity.location.getY() - location.getY()) <= y
					&& Math.abs(entity.location.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}
}
