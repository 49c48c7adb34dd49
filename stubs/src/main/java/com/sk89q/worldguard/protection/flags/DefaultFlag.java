// Stand-in for WorldGuard's DefaultFlag: the TNT flag.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {

	public static final StateFlag TNT = new StateFlag();

	private DefaultFlag() {
	}
}
