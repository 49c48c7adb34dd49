// Stand-in for Bukkit's EntityDamageByBlockEvent.
package org.bukkit.event.entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {

	/**
	 * No damager block is kept.
	 */
	public EntityDamageByBlockEvent(DamageCause cause) {
		super(cause);
	}
}
