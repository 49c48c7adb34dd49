// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {

	public enum SpawnReason {
		/**
		 * Bukkit has many more reasons.
		 */
		EGG
	}

	private final SpawnReason reason;

	public CreatureSpawnEvent(SpawnReason reason) {
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
