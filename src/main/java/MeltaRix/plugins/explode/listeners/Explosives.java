/*
 * Turns TNT, nether stars, slime balls, snowballs and eggs into explosives for players who hold
 * the matching permission and whose matching plugin switch is on. Every handler reads and writes
 * the same plugin.cooldowns entry keyed by player name, so using any one explosive starts the wait
 * for all of them. Each wait check computes the seconds left, sends the language file's "Cooldown
 * Message" and stops, while each successful use stores the current millisecond time. Snowballs and
 * eggs are split across two events: onLaunch only blocks throws during the wait, and onThrow makes
 * the blast on impact and records the cooldown then.
 */
package MeltaRix.plugins.explode.listeners;

import MeltaRix.plugins.explode.ExplodePlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Explosives implements Listener {

	/**
	 * Shared plugin instance; switches, damage values, radii, fuses, messages and the cooldowns
	 * map are read from it at each event rather than copied here.
	 */
	ExplodePlugin plugin;
	public Explosives(ExplodePlugin instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Player player = e.getPlayer();
		if(e.getBlock().getType() == Material.TNT && player.hasPermission("explode.tnt.place") && plugin.pe){
			if(plugin.cooldowns.containsKey(player.getName())){
				// Both the stored time and the current time are truncated to whole seconds before
				// plugin.ct is added. For example, a stored 10,900 ms, plugin.ct 5 and now 12,100
				// ms give 10 + 5 - 12 = 3, and any positive result means the wait is still
				// running.
				long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
					if(secondsLeft>0){
						// Cancelling here leaves the TNT unplaced; outside the wait the placement
						// goes ahead and the block is replaced below.
						e.setCancelled(true);
						String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
						player.sendMessage(plugin.prefix+" "+cm);
						return;
					}
			}
			// A further TNT is taken from the inventory, the placed block becomes air, and a
			// primed TNT is spawned one block above it with plugin.placefuse ticks of fuse.
			player.getInventory().removeItem(new ItemStack(Material.TNT, 1));
			e.getBlock().setType(Material.AIR);
			final TNTPrimed primed = e.getPlayer().getWorld().spawn(e.getBlock().getLocation().add(0.0D, 1.0D, 0.0D), TNTPrimed.class);
			primed.setFuseTicks(plugin.placefuse);
			// Players in a 5-block box around the new TNT are damaged at once, before it explodes,
			// and only when plugin.placedamage is above zero; the placer can be among them.
			for (final Entity entity : primed.getNearbyEntities(5.0, 5.0, 5.0)) {
				if ((entity instanceof Player)) {
				final Player nearbyPlayer = (Player) entity;
					if(plugin.placedamage >0){
						nearbyPlayer.damage(plugin.placedamage);
					}
				}
			}
			// The cooldown starts only after a successful place.
			plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
		}
	}

	
	/**
	 * Handles right-clicks in the air with three independent branches for TNT, nether star and
	 * slime ball, each with its own switch and check on top of explode.tnt.throw, which guards the
	 * whole method. A branch that finds the wait still running returns from the entire method, so
	 * later branches are skipped too.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(player.hasPermission("explode.tnt.throw")){
			if(plugin.te && (e.getAction().equals(Action.RIGHT_CLICK_AIR)) && player.getItemInHand().getType() == Material.TNT){
				if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							return;
						}
				}
				// The TNT spawns at the player's feet and is launched along the unit look vector
				// at speed 1, then explodes after plugin.throwfuse ticks.
				Vector v = player.getLocation().getDirection();
				player.getInventory().removeItem(new ItemStack(Material.TNT, 1));

				final TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);
				tnt.setVelocity(v.normalize().multiply(1));
				tnt.setFuseTicks(plugin.throwfuse);
				
				// As with placed TNT, plugin.throwdamage hits nearby players at the moment of the
				// throw, not when the TNT explodes.
				for (final Entity entity : tnt.getNearbyEntities(5.0, 5.0, 5.0)) {
					if ((entity instanceof Player)) {
					final Player nearbyPlayer = (Player) entity;
						if(plugin.throwdamage >0){
							nearbyPlayer.damage(plugin.throwdamage);
						}
					}
				}
				plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
			}
			if(plugin.stare && player.hasPermission("explode.star") && player.getItemInHand().getType() == Material.NETHER_STAR && e.getAction() == Action.RIGHT_CLICK_AIR){
				if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							return;
						}
				}
				// The star is a dropped item entity thrown from eye height along the look
				// direction; it has no fuse of its own, so the delayed task below makes it
				// explode.
				final Item star = player.getWorld().dropItem(player.getEyeLocation(),  new ItemStack(Material.NETHER_STAR));
				star.setVelocity(player.getEyeLocation().getDirection().multiply(1));
				player.getInventory().removeItem(new ItemStack(Material.NETHER_STAR, 1));
				plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
				// After 20 ticks the task blasts with power plugin.starradius wherever the item
				// has moved, damages players in a box of that half-size around it, and then
				// removes the item; star is final so the anonymous Runnable can capture it.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
					@Override
					public void run() {
						star.getWorld().createExplosion(star.getLocation(), plugin.starradius);
						 for (final Entity entity : star.getNearbyEntities(plugin.starradius, plugin.starradius, plugin.starradius)) {
							 if ((entity instanceof Player)) {
								 final Player nearbyPlayer = (Player) entity;
								 if(plugin.stardamage >0){
									 nearbyPlayer.damage(plugin.stardamage);
								 }
							 }
						 }
						 star.remove();
					}
				}, 20L);
			}
			if(plugin.se && player.hasPermission("explode.slimeball") && player.getItemInHand().getType() == Material.SLIME_BALL && e.getAction() == Action.RIGHT_CLICK_AIR){
				if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							return;
						}
				}
				// Same steps as the star, using the slime-ball settings.
				final Item slime = player.getWorld().dropItem(player.getEyeLocation(),  new ItemStack(Material.SLIME_BALL));
				slime.setVelocity(player.getEyeLocation().getDirection().multiply(1));
				player.getInventory().removeItem(new ItemStack(Material.SLIME_BALL, 1));
				plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
				// The delay here is 40 ticks, twice the star's.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
					@Override
					public void run() {
						slime.getWorld().createExplosion(slime.getLocation(), plugin.slimeballradius);
						 for (final Entity entity : slime.getNearbyEntities(plugin.slimeballradius, plugin.slimeballradius, plugin.slimeballradius)) {
							 if ((entity instanceof Player)) {
								 final Player nearbyPlayer = (Player) entity;
								 if(plugin.slimeballdamage >0){
									 nearbyPlayer.damage(plugin.slimeballdamage);
								 }
							 }
						 }
						 slime.remove();
					}
				}, 40L);
			}
		}
	}
	
	@EventHandler
    public void onThrow(ProjectileHitEvent e) {
		// Projectiles from shooters other than a player are ignored.
		if(e.getEntity().getShooter() instanceof Player){
			Player player = (Player) e.getEntity().getShooter();
			if(player.hasPermission("explode.snowball") && plugin.sne && e.getEntity().getType().equals(EntityType.SNOWBALL)){
				// This second wait check matters when the wait began after launch, such as another
				// explosive used while the snowball was in flight; the snowball then lands without
				// exploding.
				if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							return;
						}
				}
				Snowball bomb = (Snowball)e.getEntity();
				// The false argument makes the blast set no fire; plugin.snowballradius serves
				// both as explosion power and as the half-size of the damage box.
				bomb.getWorld().createExplosion(bomb.getLocation(), plugin.snowballradius, false);
				for (Entity entity : bomb.getNearbyEntities(plugin.snowballradius, plugin.snowballradius, plugin.snowballradius)) {
					if ((entity instanceof Player)) {
						Player nearbyPlayer = (Player)entity;
						if(plugin.snowballdamage>0){
							nearbyPlayer.damage(plugin.snowballdamage);
						}
					}
				}
				// The cooldown is recorded at impact, not at launch, so several snowballs can be
				// thrown before the first lands, but those landing inside the new wait are stopped
				// by the check above.
				plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
			}
			if(player.hasPermission("explode.egg") && plugin.ee && e.getEntity().getType().equals(EntityType.EGG)){
				if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							return;
						}
				}
					// Egg impacts follow the same steps with the egg settings; whether a chick
					// hatches is decided separately in Options.
					Egg bomb = (Egg)e.getEntity();
					bomb.getWorld().createExplosion(bomb.getLocation(), plugin.eggradius, false);
					for (Entity entity : bomb.getNearbyEntities(plugin.eggradius, plugin.eggradius, plugin.eggradius)) {
						if ((entity instanceof Player)) {
							Player nearbyPlayer = (Player)entity;
							if(plugin.eggdamage>0){
								nearbyPlayer.damage(plugin.eggdamage);
							}
						}
					}
				plugin.cooldowns.put(player.getName(), System.currentTimeMillis());
			}
		}
	}
    
    /**
     * Runs at throw time and only blocks: during the wait the projectile is removed and the launch
     * cancelled. It checks no permission and records no cooldown, leaving both to onThrow.
     */
    @EventHandler
    public void onLaunch(ProjectileLaunchEvent e) {
        if((e.getEntity().getShooter() instanceof Player)) {
        	Player player = (Player)e.getEntity().getShooter();
	        if((e.getEntity().getType().equals(EntityType.EGG)) && plugin.ee){
	        	if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							e.getEntity().remove();
			        		e.setCancelled(true);
							return;
						}
				}
	        }
	        if((e.getEntity().getType().equals(EntityType.SNOWBALL)) && plugin.sne){
	        	if(plugin.cooldowns.containsKey(player.getName())){
					long secondsLeft = ((plugin.cooldowns.get(player.getName())/1000 + plugin.ct) - (System.currentTimeMillis() /1000));
						if(secondsLeft>0){
							String cm = plugin.getLang().getString("Cooldown Message").replace("%time%", String.valueOf(secondsLeft)).replaceAll("(&([a-z0-9]))", "\u00A7$2");
							player.sendMessage(plugin.prefix+" "+cm);
							e.getEntity().remove();
			        		e.setCancelled(true);
							return;
						}
				}
	         }
        }
    }
}
