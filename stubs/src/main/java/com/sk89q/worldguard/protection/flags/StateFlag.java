// Stand-in for WorldGuard's StateFlag: a flag a region allows or denies.
package com.sk89q.worldguard.protection.flags;

public class StateFlag {

	public enum State {
		ALLOW, DENY
	}
}
