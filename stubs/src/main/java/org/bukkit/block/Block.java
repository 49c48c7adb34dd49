// Stand-in for a Bukkit block: type, data and metadata at fixed coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.Metadatable;

public class Block extends Metadatable {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/** Drops the block as an item and leaves air. */
	public boolean breakNaturally() {
		if (type == Material.AIR) {
			return false;
		}
		// This drops one item of the block's own type, whereas Bukkit drops what the block
		// normally yields.
		world.dropItem(getLocation(), new ItemStack(type));
		type = Material.AIR;
		return true;
	}
}
