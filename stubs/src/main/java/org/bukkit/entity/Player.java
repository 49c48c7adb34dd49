// Stand-in for a Bukkit player: name, granted permissions, messages, inventory and health.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	public final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20;

	public Player(String name, Location location, String... permissions) {
		super(location, EntityType.PLAYER);
		this.name = name;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Location getEyeLocation() {
		// Eye height stays 1.62, even when sneaking.
		return getLocation().add(0, 1.62, 0);
	}

	public double getHealth() {
		return health;
	}

	public void damage(double amount) {
		// This lowers health, floored at zero, with no event or death, unlike Bukkit.
		health = Math.max(0, health - amount);
	}
}
