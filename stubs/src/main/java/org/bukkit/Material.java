// Stand-in for Bukkit's Material: the types the plug-in names and its default YAMLs use, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), BEDROCK(7), WATER(8), STATIONARY_WATER(9), TNT(46), OBSIDIAN(49), STONE_PLATE(70), STICK(280),
	SULPHUR(289), SLIME_BALL(341), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
