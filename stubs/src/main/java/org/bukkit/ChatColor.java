// Stand-in for Bukkit's ChatColor: prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), AQUA('b'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
