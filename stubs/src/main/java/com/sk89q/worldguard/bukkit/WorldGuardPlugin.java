// Stand-in for the WorldGuard plug-in: a region manager per world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

	private final Map<World, RegionManager> managers = new HashMap<World, RegionManager>();

	/**
	 * Never null, unlike WorldGuard's for worlds with regions disabled.
	 */
	public RegionManager getRegionManager(World world) {
		if (!managers.containsKey(world)) {
			managers.put(world, new RegionManager());
		}
		return managers.get(world);
	}
}
