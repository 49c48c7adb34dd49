// Stand-in for a Bukkit world: blocks by coordinates, entities, and notes of explosions and effects.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();
	/** Each explosion asked for: location, power, whether it sets fire. */
	public final List<Object[]> explosions = new ArrayList<Object[]>();
	/** Each effect asked for: location, effect, data. */
	public final List<Object[]> effects = new ArrayList<Object[]>();

	/** The block at these coordinates; air where none was set. */
	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return type.getConstructor(Location.class).newInstance(location.clone());
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), ex);
		}
	}

	public Entity spawnCreature(Location location, EntityType type) {
		// This gives a plain Entity, not the type's own creature class.
		return new Entity(location.clone(), type);
	}

	public Item dropItem(Location location, ItemStack item) {
		return new Item(location.clone(), new ItemStack(item));
	}

	public FallingBlock spawnFallingBlock(Location location, int blockId, byte data) {
		// Block id and data are ignored; Bukkit makes the falling block of that type.
		return new FallingBlock(location.clone());
	}

	public boolean createExplosion(Location location, float power) {
		return createExplosion(location, power, true);
	}

	public boolean createExplosion(Location location, float power, boolean setFire) {
		// This only records the blast and breaks or hurts nothing, unlike Bukkit.
		return explosions.add(new Object[] { location.clone(), power, setFire });
	}

	public void playEffect(Location location, Effect effect, Object data) {
		effects.add(new Object[] { location.clone(), effect, data });
	}

	public void playEffect(Location location, Effect effect, Object data, int radius) {
		playEffect(location, effect, data);
	}
}
