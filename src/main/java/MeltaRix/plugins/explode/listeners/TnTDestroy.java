package MeltaRix.plugins.explode.listeners;

import MeltaRix.plugins.explode.ExplodePlugin;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

/**
 * Gives registered block types a durability counted in explosion hits, kept as "hits" metadata on
 * each block.
 */
public class TnTDestroy implements Listener {

	ExplodePlugin plugin;

	public TnTDestroy(ExplodePlugin instance) { 
		plugin = instance; 
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		if(e.getBlock().getType() == Material.OBSIDIAN)
		{
			// Durability is kept per material, so each placement replaces that type's entry with a
			// fresh value read from config.
			plugin.data.put(e.getBlock().getType(), new HashMap<String, Integer>());
				plugin.data.get(e.getBlock().getType()).put("durability", plugin.getBlockList().getInt("Obsidian.Durability"));   /* config syntax for durability */
		}
						 
		if(e.getBlock().getType() == Material.BEDROCK)
		{
			plugin.data.put(e.getBlock().getType(), new HashMap<String, Integer>());
			plugin.data.get(e.getBlock().getType()).put("durability", plugin.getBlockList().getInt("BedRock.Durability"));   /* config syntax for durability */
		}		
			
	}
	@SuppressWarnings("deprecation")
	@EventHandler //Count explosion hits on registered blocks around the explosion and break them once their durability is reached.
	public void onExplode(EntityExplodeEvent e)
	{
		Location loc = e.getLocation();
		// A blast that the region check refuses counts no hits either.
		if (plugin.worldguard && !plugin.allowsTNT(loc, loc.getWorld())) { return; }
		// With waterdamage off, a blast centred in water counts no hits at all.
		if (plugin.waterdamage == false)
		{
			if(e.getLocation().getBlock().getType() == Material.WATER || e.getLocation().getBlock().getType() == Material.STATIONARY_WATER){
                return;
			}
		}
		// Scans a cube of side 2 * radius + 1 around the blast; radius 2 checks 125 blocks.
		for (int x = plugin.radius * -1; x <= plugin.radius; x++)
        { 
			for (int y =  plugin.radius * -1; y <= plugin.radius; y++)
			{
				for (int z = plugin.radius * -1; z <= plugin.radius; z++)
				{
					Block b = loc.getWorld().getBlockAt(loc.getBlockX() + x, loc.getBlockY() + y, loc.getBlockZ() + z);

					if(plugin.data.containsKey(b.getType())) //check if the block is registered on the HashMap of blocks.
					{
						int resistance = plugin.data.get(b.getType()).get("durability"); //get the durability value for the block
						
						if(b.hasMetadata("hits")) //block was hit before: add a hit, otherwise start counting at one.
						{
							b.setMetadata("hits", new FixedMetadataValue(plugin, b.getMetadata("hits").get(0).asInt() + 1));
						}
					else
					{
						b.setMetadata("hits", new FixedMetadataValue(plugin, 1));
					}
							// Every hit is tested, so durability 3 breaks on the third blast and
							// durability 1 on the first.
							if(b.getMetadata("hits").get(0).asInt() >= resistance)
							{
								int typeId = b.getTypeId();
								b.removeMetadata("hits", plugin);
								if(plugin.blockdrops)
								{
									b.breakNaturally();
								}
							else
								{
									b.setType(Material.AIR);
								}
								
								e.getLocation().getWorld().playEffect(e.getLocation(), Effect.STEP_SOUND, typeId);
							}
					}
				}
			}
        }
	}
	
	@EventHandler
	public void onActionPerformed(PlayerInteractEvent e) //check durability of block when player right click on it.
	{
   		// Right-click on a registered type reports its remaining durability; with bdcheckitem on,
   		// only while holding the item whose id is bdchecker.
   		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && plugin.data.containsKey(e.getClickedBlock().getType()))
   		{
   			if(plugin.bdcheckitem)
   			{
   				if(e.getPlayer().getItemInHand().getTypeId() == plugin.bdchecker)
   				{
					int durability = plugin.data.get(e.getClickedBlock().getType()).get("durability"); //get the durability value for the block
					if(e.getClickedBlock().hasMetadata("hits"))
					{
						int hits = e.getClickedBlock().getMetadata("hits").get(0).asInt(); 
						// bdmessage takes two format arguments, remaining then total: durability 5
						// with 2 hits gives 3 and 5.
						e.getPlayer().sendMessage(String.format(plugin.prefix + " " + plugin.bdmessage, durability - hits, durability));
					}
					else
					{
						// No metadata means no hits yet, so remaining equals the full durability.
						e.getPlayer().sendMessage(String.format(plugin.prefix + " " + plugin.bdmessage, durability, durability));
					}	
				}	
			}
   			else
   			{
				int durability = plugin.data.get(e.getClickedBlock().getType()).get("durability"); //get the durability value for the block
				if(e.getClickedBlock().hasMetadata("hits"))
				{
					int hits = e.getClickedBlock().getMetadata("hits").get(0).asInt(); 
					e.getPlayer().sendMessage(String.format(plugin.prefix + " " + plugin.bdmessage, durability - hits, durability));
				}
				else
				{
					e.getPlayer().sendMessage(String.format(plugin.prefix + " " + plugin.bdmessage, durability, durability));
				}
   			}
   		}	
	}
	
}
