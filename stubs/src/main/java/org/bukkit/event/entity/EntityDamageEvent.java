// Stand-in for Bukkit's EntityDamageEvent and its causes.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	public enum DamageCause {
		/**
		 * Bukkit lists many more causes.
		 */
		BLOCK_EXPLOSION, ENTITY_EXPLOSION
	}

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
