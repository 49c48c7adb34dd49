/*
 * Lets players turn a specially named and lored item into one of three mine tiers, and makes those
 * mines blow up when picked up. onPlace compares the held item's type id with plugin.mi, its
 * display name with the tier's name text and its lore with the tier's lore text. It then cancels
 * the placement and drops a fresh item of the tier's type that carries a fixed "Mine Tier" lore
 * line. onPickUp recognises that item by type id and the same lore line, cancels the pickup,
 * damages the player, removes the item and makes an explosion where it lay.
 */
package MeltaRix.plugins.explode.listeners;

import MeltaRix.plugins.explode.ExplodePlugin;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Mines implements Listener {
	
	ExplodePlugin plugin;
	public Mines(ExplodePlugin instance) {
			plugin = instance;
	}
  
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		// The three drop templates are rebuilt on every place event. Their lore strings must match
		// the ones checked in onPickUp exactly, since List.contains compares whole strings.
		ItemStack ms1 = new ItemStack(plugin.m1d);
		ItemMeta ms1m = ms1.getItemMeta();
		ArrayList<String> ms1l = new ArrayList<String>();
		ms1l.add("Mine Tier I");
		ms1m.setLore(ms1l);
        ms1.setItemMeta(ms1m);
		
		ItemStack ms2 = new ItemStack(plugin.m2d);
		ItemMeta ms2m = ms2.getItemMeta();
		ArrayList<String> ms2l = new ArrayList<String>();
		ms2l.add("Mine Tier II");
		ms2m.setLore(ms2l);
        ms2.setItemMeta(ms2m);
        
		ItemStack ms3 = new ItemStack(plugin.m3d);
		ItemMeta ms3m = ms3.getItemMeta();
		ArrayList<String> ms3l = new ArrayList<String>();
		ms3l.add("Mine Tier III");
		ms3m.setLore(ms3l);
        ms3.setItemMeta(ms3m);
        
        Player player = e.getPlayer();
        Location loc = e.getBlock().getLocation();
        // A one-item copy of the held stack, so removeItem takes only one of the held items
        // instead of the whole stack.
        ItemStack used = new ItemStack(player.getItemInHand());
        used.setAmount(1);
		// The display name only has to contain the tier's name text, while the lore list must hold
		// an entry equal to the tier's lore text. The three tier checks are not exclusive, so an
		// item matching two tiers passes through both.
		if(plugin.m1 && player.hasPermission("explode.mine1.use") && player.getItemInHand().getTypeId() == plugin.mi){
			if(player.getItemInHand().hasItemMeta()&& player.getItemInHand().getItemMeta().hasDisplayName()){
				if(player.getItemInHand().getItemMeta().getDisplayName().contains(plugin.m1n)){
					if(player.getItemInHand().getItemMeta().hasLore() && player.getItemInHand().getItemMeta().getLore().contains(plugin.m1l)){
						// Cancelling keeps the block from being placed. One of the named items in
						// hand is removed from the inventory and a copy of the tier template is
						// dropped in its place.
						e.setCancelled(true);
						player.getInventory().removeItem(used);
						player.getWorld().dropItem(loc, new ItemStack(ms1));
					}
				}
			} 
		}
		if(plugin.m2 && player.hasPermission("explode.mine2.use") && player.getItemInHand().getTypeId() == plugin.mi){
			if(player.getItemInHand().hasItemMeta()&& player.getItemInHand().getItemMeta().hasDisplayName()){
				if(player.getItemInHand().getItemMeta().getDisplayName().contains(plugin.m2n)){
					if(player.getItemInHand().getItemMeta().hasLore() && player.getItemInHand().getItemMeta().getLore().contains(plugin.m2l)){
						e.setCancelled(true);
						player.getInventory().removeItem(used);
						player.getWorld().dropItem(loc, new ItemStack(ms2));
					}
				}
			}
		}
		if(plugin.m3 && player.hasPermission("explode.mine3.use") && player.getItemInHand().getTypeId() == plugin.mi){
			if(player.getItemInHand().hasItemMeta()&& player.getItemInHand().getItemMeta().hasDisplayName()){
				if(player.getItemInHand().getItemMeta().getDisplayName().contains(plugin.m3n)){
					if(player.getItemInHand().getItemMeta().hasLore() && player.getItemInHand().getItemMeta().getLore().contains(plugin.m3l)){
						e.setCancelled(true);
						player.getInventory().removeItem(used);
						player.getWorld().dropItem(loc, new ItemStack(ms3));
					}
				}
			}
		}
	}
	
	 @SuppressWarnings("deprecation")
	@EventHandler
	 public void onPickUp(PlayerPickupItemEvent e){
		 Player player = e.getPlayer();
		 Item item = e.getItem();
		 // Pickup is matched by the template's type id and its fixed "Mine Tier I" lore line, not
		 // by the original display name, so any item of that type with that lore line counts as a
		 // mine.
		 if(plugin.m1 && player.hasPermission("explode.mine1.pickup") && item.getItemStack().getTypeId() == plugin.m1d){
			 if(item.getItemStack().hasItemMeta() && item.getItemStack().getItemMeta().hasLore()){
				 if(item.getItemStack().getItemMeta().getLore().contains("Mine Tier I")){
					 // Cancelling keeps the item out of the inventory. The player takes
					 // plugin.m1damage directly, the item is removed, and an explosion of power
					 // plugin.m1radius is made at its location.
					 e.setCancelled(true);
					 if(plugin.m1damage>0){
						 player.damage(plugin.m1damage);
					 }
					 item.remove();
					 player.sendMessage(plugin.prefix+" "+plugin.minepickup);
					 item.getWorld().createExplosion(item.getLocation(), plugin.m1radius);
				 }
			 }
		 }
		 // Tier II follows the same steps with its own type id, lore line, damage and radius.
		 if(plugin.m2 && player.hasPermission("explode.mine2.pickup") && item.getItemStack().getTypeId() == plugin.m2d){
			 if(item.getItemStack().hasItemMeta() && item.getItemStack().getItemMeta().hasLore()){
				 if(item.getItemStack().getItemMeta().getLore().contains("Mine Tier II")){
					 e.setCancelled(true);
					 if(plugin.m2damage>0){
						 player.damage(plugin.m2damage);
					 }
					 item.remove();
					 player.sendMessage(plugin.prefix+" "+plugin.minepickup);
					 item.getWorld().createExplosion(item.getLocation(), plugin.m2radius);
				 }
			 }
		 }
		 // Tier III follows the same steps with its own settings.
		 if(plugin.m3 && player.hasPermission("explode.mine3.pickup") && item.getItemStack().getTypeId() == plugin.m3d){
			 if(item.getItemStack().hasItemMeta() && item.getItemStack().getItemMeta().hasLore()){
				 if(item.getItemStack().getItemMeta().getLore().contains("Mine Tier III")){
					 e.setCancelled(true);
					 if(plugin.m3damage>0){
						 player.damage(plugin.m3damage);
						 }
					 item.remove();
					 player.sendMessage(plugin.prefix+" "+plugin.minepickup);
					 item.getWorld().createExplosion(item.getLocation(), plugin.m3radius);
				 }
			 }
		 }
	 }
}
