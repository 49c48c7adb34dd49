// Stand-in for WorldGuard's cuboid region: corners and flags.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.protection.flags.StateFlag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class ProtectedCuboidRegion {

	private final Vector min;
	private final Vector max;
	private final Map<StateFlag, StateFlag.State> flags = new HashMap<StateFlag, StateFlag.State>();

	/**
	 * The id is ignored, unlike WorldGuard's region, which keeps it and returns it from getId.
	 */
	public ProtectedCuboidRegion(String id, Vector min, Vector max) {
		this.min = min;
		this.max = max;
	}

	public void setFlag(StateFlag flag, StateFlag.State state) {
		flags.put(flag, state);
	}

	public StateFlag.State getFlag(StateFlag flag) {
		return flags.get(flag);
	}

	/** Whether the location's block lies within the corners, both included. */
	public boolean contains(Location location) {
		return location.getBlockX() >= min.getX() && location.getBlockX() <= max.getX()
				&& location.getBlockY() >= min.getY() && location.getBlockY() <= max.getY()
				&& location.getBlockZ() >= min.getZ() && location.getBlockZ() <= max.getZ();
	}
}
