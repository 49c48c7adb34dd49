// Stand-in for WorldGuard's RegionManager: the cuboid regions of one world.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class RegionManager {

	private final List<ProtectedCuboidRegion> regions = new ArrayList<ProtectedCuboidRegion>();

	/**
	 * Keeps both regions when ids repeat; WorldGuard's addRegion replaces a region with the same
	 * id.
	 */
	public void addRegion(ProtectedCuboidRegion region) {
		regions.add(region);
	}

	/** The regions that contain the location. */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		List<ProtectedCuboidRegion> applicable = new ArrayList<ProtectedCuboidRegion>();
		for (ProtectedCuboidRegion region : regions) {
			if (region.contains(location)) {
				applicable.add(region);
			}
		}
		return new ApplicableRegionSet(applicable);
	}
}
