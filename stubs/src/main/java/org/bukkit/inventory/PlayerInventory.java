// Stand-in for a player's inventory: slots, the first being the one in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}

	/** Air when the hand is empty. */
	public ItemStack getItemInHand() {
		return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
	}

	public void setItemInHand(ItemStack stack) {
		contents[0] = stack;
	}

	/** Each stack goes into the first empty slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null) {
					contents[slot] = new ItemStack(item);
					break;
				}
			}
		}
	}

	/** Takes each stack's amount from the slots holding its type with the same meta. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int slot = 0; slot < contents.length && left > 0; slot++) {
				if (contents[slot] != null && contents[slot].getType() == item.getType()
						&& contents[slot].getItemMeta().equals(item.getItemMeta())) {
					int taken = Math.min(left, contents[slot].getAmount());
					left -= taken;
					contents[slot].setAmount(contents[slot].getAmount() - taken);
					if (contents[slot].getAmount() == 0) {
						contents[slot] = null;
					}
				}
			}
		}
	}
}
