// Stand-in for WorldGuard's ApplicableRegionSet: the regions at one location.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.List;

public class ApplicableRegionSet {

	private final List<ProtectedCuboidRegion> regions;

	public ApplicableRegionSet(List<ProtectedCuboidRegion> regions) {
		this.regions = regions;
	}

	/** False when any of the regions denies the flag. */
	public boolean allows(StateFlag flag) {
		for (ProtectedCuboidRegion region : regions) {
			if (region.getFlag(flag) == StateFlag.State.DENY) {
				return false;
			}
		}
		return true;
	}
}
