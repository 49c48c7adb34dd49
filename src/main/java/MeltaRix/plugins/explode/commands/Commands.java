/*
 * Handles the /explode command for players and for other senders by dispatching on a single
 * argument: show plugin info, list commands, reset or reload the plugin's config files, or give
 * one of three mine items. The branches work through the shared plugin instance. Reset and reload
 * call its per-file config methods, reload then copies each setting into the plugin's public
 * fields, and the mine branches build items from those fields. Player branches need a permission
 * node. The non-player branches run without a permission check and reply through the server
 * console.
 */
package MeltaRix.plugins.explode.commands;

import MeltaRix.plugins.explode.ExplodePlugin;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for every command it is registered for; only the command named explode is acted on, and
 * any other name falls straight through to return false.
 */
public class Commands implements CommandExecutor {

    /**
     * Shared plugin instance, set once in the constructor; its config accessors, reset and reload
     * methods and public setting fields are read and overwritten here.
     */
    ExplodePlugin plugin;

    public Commands(ExplodePlugin instance) {
        plugin = instance;
    }

    /**
     * Subcommand names are matched case-insensitively, so "Mine1" and "MINE1" both work. The
     * length checks run before args[0] is read, so indexing is only reached with exactly one
     * argument. With two or more arguments no branch matches and the method ends at return false.
     */
    public boolean onCommand(final CommandSender sender, final Command cmd, String label, final String[] args) {
        if (cmd.getName().equalsIgnoreCase("explode")) {
            // With no arguments only a player sees the usage line; a console call prints nothing
            // and ends at return false.
            if(args.length == 0) {
                if ((sender instanceof Player)) {
                    sender.sendMessage(this.plugin.prefix + ChatColor.YELLOW + " Usage: /Explode [args] \n" + ChatColor.GREEN + "Use " + "/Explode Cmds For A List Of Commands!");
                }
            }
            // The subcommand checks below are separate if statements, not an else chain, but
            // args[0] can equal at most one name, so at most one block runs; an unknown name
            // matches none and gives no reply.
            if(args.length == 1) {
                if ((sender instanceof Player)) {
                    // A player without the permission gets no message at all.
                    if(args[0].equalsIgnoreCase("info") && sender.hasPermission("explode.info")) {
                        sender.sendMessage(ChatColor.GOLD + "=============== \n" + ChatColor.YELLOW + "       Explode     " + "\n" + ChatColor.GREEN 
                                + "         " + this.plugin.getDescription().getVersion() + "           " + "\n" + ChatColor.YELLOW + "  Author: " + ChatColor.AQUA 
                                + "ExampleAuthor" + " \n" + ChatColor.GOLD + "=============== \n");
                    }
                } else {
                    // Any sender that is not a player, such as a command block, skips the
                    // permission check, and its reply goes to the server console rather than back
                    // to the sender.
                    if(args[0].equalsIgnoreCase("info")) {
                        this.plugin.getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "\n================== \n" + ChatColor.YELLOW + "      Explode     " + "\n" + ChatColor.GREEN 
                                + "       " + this.plugin.getDescription().getVersion() + " \n" + ChatColor.YELLOW + "  Author: " + ChatColor.AQUA 
                                + "ExampleAuthor" + " \n" + ChatColor.GOLD + "================== \n");
                    }
                }
                if ((sender instanceof Player)) {
                    // Six reset calls, one for each config file the plugin exposes (blocks,
                    // explosives, mines, lang, block list, hooks); the confirmation is sent only
                    // after all of them return.
                    if(args[0].equalsIgnoreCase("reset") && sender.hasPermission("explode.reset")) {
                        this.plugin.resetBlocks();
                        this.plugin.resetExplosives();
                        this.plugin.resetMines();
                        this.plugin.resetLang();
                        this.plugin.resetBlockList();
                        this.plugin.resetHooks();
                        sender.sendMessage(this.plugin.prefix + ChatColor.GREEN + " All Configs Reset To Their Defaults!");
                    }
                } else {
                    // Same reset sequence as the player branch but with no permission check; the
                    // two lists of calls must be kept in step when a config file is added.
                    if(args[0].equalsIgnoreCase("reset")) {
                        this.plugin.resetBlocks();
                        this.plugin.resetExplosives();
                        this.plugin.resetMines();
                        this.plugin.resetLang();
                        this.plugin.resetBlockList();
                        this.plugin.resetHooks();
                        this.plugin.getServer().getConsoleSender().sendMessage(this.plugin.prefix + ChatColor.GREEN + " All Configs Reset To Their Defaults!");
                    }
                }
                if ((sender instanceof Player)) {
                    if(args[0].equalsIgnoreCase("cmds") && sender.hasPermission("explode.cmds")) {
                        // The help text is a fixed string; it lists reload and all three mine
                        // subcommands whether or not the sender has the permissions or the tier is
                        // enabled.
                        sender.sendMessage(ChatColor.AQUA + "==========[" + ChatColor.YELLOW + "Commands" + ChatColor.AQUA + "]==========" + " \n" + ChatColor.GREEN + "/Explode Info - Displays Information About The Plugin" + " \n" + ChatColor.GREEN 
                                + "/Explode Reload - Reloadeds The Config" + " \n" + ChatColor.GREEN + "/Explode Reset - Resets All Configs To Defaults" + " \n" + ChatColor.GREEN + "/Explode Cmds - Displays All Of The Commands" + " \n" + ChatColor.GREEN 
                                + "/Explode Mine1 - Gives You A Mine Tier I"+ " \n" + ChatColor.GREEN + "/Explode Mine2 - Gives You A Mine Tier II" + " \n" + ChatColor.GREEN + "/Explode Mine3 - Gives You A Mine Tier III" + " \n" 
                                + ChatColor.AQUA + "==============================" + " \n");
                    }
                } else {
                    // Console copy of the help text, with a leading newline so the banner starts
                    // on its own console line.
                    if(args[0].equalsIgnoreCase("cmds")) {
                        this.plugin.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "\n==========[" + ChatColor.YELLOW + "Commands" + ChatColor.AQUA + "]==========" + " \n" + ChatColor.GREEN + "/Explode Info - Displays Information About The Plugin" + " \n" + ChatColor.GREEN 
                                + "/Explode Reload - Reloadeds The Config" + " \n" + ChatColor.GREEN + "/Explode Reset - Resets All Configs To Defaults" + " \n" + ChatColor.GREEN + "/Explode Cmds - Displays All Of The Commands" + " \n" + ChatColor.GREEN 
                                + "/Explode Mine1 - Gives You A Mine Tier I"+ " \n" + ChatColor.GREEN + "/Explode Mine2 - Gives You A Mine Tier II" + " \n" + ChatColor.GREEN + "/Explode Mine3 - Gives You A Mine Tier III" + " \n" 
                                + ChatColor.AQUA + "==============================" + " \n");
                    }
                }
                // The conditions are evaluated left to right, so the instanceof test guards the
                // later cast to Player. A disabled tier (plugin.m1 false) or a missing permission
                // gives no message at all, and a console sender gets nothing here.
                if (sender instanceof Player && args[0].equalsIgnoreCase("mine1") && plugin.m1 && sender.hasPermission("explode.mine1.give")) {
                    // The item type comes from the numeric id in plugin.mi, which all three tiers
                    // share; the tiers differ only in display name and lore, which is what marks
                    // which tier a stack is.
                    ItemStack mine1 = new ItemStack(plugin.mi);
                    ItemMeta mine1m = mine1.getItemMeta();
                    // The lore holds exactly one line, the colour-translated lore string read on
                    // reload.
                    ArrayList<String> mine1l = new ArrayList<String>();
                    mine1l.add(plugin.m1l);
                    mine1m.setDisplayName(plugin.m1n);
                    mine1m.setLore(mine1l);
                    // The meta object has to be set back on the stack for the name and lore to
                    // take effect; editing mine1m alone does not change the item.
                    mine1.setItemMeta(mine1m);
                    ((Player) sender).getInventory().addItem(mine1);
                    sender.sendMessage(plugin.prefix + ChatColor.YELLOW + " You Have Been Given A Mine Tier 1!");
                }
                // Same construction as tier 1, using the tier-2 flag, name, lore and permission
                // node.
                if (sender instanceof Player && args[0].equalsIgnoreCase("mine2") && plugin.m2 && sender.hasPermission("explode.mine2.give")) {
                    ItemStack mine2 = new ItemStack(plugin.mi);
                    ItemMeta mine2m = mine2.getItemMeta();
                    ArrayList<String> mine2l = new ArrayList<String>();
                    mine2l.add(plugin.m2l);
                    mine2m.setDisplayName(plugin.m2n);
                    mine2m.setLore(mine2l);
                    mine2.setItemMeta(mine2m);
                    ((Player) sender).getInventory().addItem(mine2);
                    sender.sendMessage(plugin.prefix + ChatColor.YELLOW + " You Have Been Given A Mine Tier 2!");
                }
                // Same construction as tier 1, using the tier-3 flag, name, lore and permission
                // node.
                if (sender instanceof Player && args[0].equalsIgnoreCase("mine3") && plugin.m3 && sender.hasPermission("explode.mine3.give")) {
                    ItemStack mine3 = new ItemStack(plugin.mi);
                    ItemMeta mine3m = mine3.getItemMeta();
                    ArrayList<String> mine3l = new ArrayList<String>();
                    mine3l.add(plugin.m3l);
                    mine3m.setDisplayName(plugin.m3n);
                    mine3m.setLore(mine3l);
                    mine3.setItemMeta(mine3m);
                    ((Player) sender).getInventory().addItem(mine3);
                    sender.sendMessage(plugin.prefix + ChatColor.YELLOW + " You Have Been Given A Mine Tier 3!");
                }
                if ((sender instanceof Player)) {
                    // For a player, reaching this branch always ends at return true below, even
                    // without the permission. This is the only path that returns true.
                    if(args[0].equalsIgnoreCase("reload")) {
                        if(sender.hasPermission("explode.reload")) {
                            // The config files are reloaded before any value is read, so every
                            // getter below sees the fresh file contents rather than the previously
                            // loaded ones.
                            this.plugin.reloadLang();
                            this.plugin.reloadBlocks();
                            this.plugin.reloadExplosives();
                            this.plugin.reloadMines();
                            this.plugin.reloadBlockList();
                            this.plugin.reloadHooks();
                            // Each line copies one setting into a plugin field that other code
                            // reads. The console branch repeats the same list, so a new setting
                            // must be added in both places or one kind of reload will leave it
                            // stale.
                            plugin.worldguard = plugin.getHooks().getBoolean("Hook WorldGuard");
                            plugin.bd = plugin.getBlocks().getBoolean("Block Damage");
                            plugin.bdtype = plugin.getBlocks().getInt("Block Damage Type");
                            plugin.regenspeed = plugin.getBlocks().getInt("Block Regen Speed");
                            plugin.regeneffect = plugin.getBlocks().getBoolean("Block Regen Particles");
                            plugin.regen = plugin.getBlocks().getBoolean("Block Regen");
                            plugin.physics = plugin.getBlocks().getBoolean("Block Physics");
                            plugin.form = plugin.getBlocks().getBoolean("Block Falling Form");
                            plugin.fbp = plugin.getBlocks().getBoolean("Block Falling Particles");
                            // The three falling-block values are read as doubles, unlike the
                            // integer tick and radius settings around them.
                            plugin.bfx = plugin.getBlocks().getDouble("Block Falling X");
                            plugin.bfy = plugin.getBlocks().getDouble("Block Falling Y");
                            plugin.bfz = plugin.getBlocks().getDouble("Block Falling Z");
                            plugin.regenticks = plugin.getBlocks().getInt("Block Regen Ticks");
                            plugin.blocktype = plugin.getBlocks().getInt("Effect Block Id");
                            plugin.te = plugin.getExplosives().getBoolean("TnT Throw");
                            plugin.pe = plugin.getExplosives().getBoolean("TnT Place");
                            plugin.se = plugin.getExplosives().getBoolean("Slimeball Throw");
                            plugin.ee = plugin.getExplosives().getBoolean("Egg Throw");
                            plugin.cs = plugin.getExplosives().getBoolean("Egg Chicken Spawn");
                            plugin.sne = plugin.getExplosives().getBoolean("Snowball Throw");
                            plugin.stare = plugin.getExplosives().getBoolean("Star Throw");
                            // The Time setting is stored in the field ct.
                            plugin.ct = plugin.getExplosives().getInt("Time");
                            plugin.eggradius= plugin.getExplosives().getInt("Egg Explosion Radius");
                            plugin.eggdamage = plugin.getExplosives().getInt("Egg Explosion Damage");
                            plugin.snowballradius = plugin.getExplosives().getInt("Snowball Explosion Radius");
                            plugin.snowballdamage = plugin.getExplosives().getInt("Snowball Explosion Damage");
                            plugin.slimeballradius = plugin.getExplosives().getInt("Slimeball Explosion Radius");
                            plugin.slimeballdamage = plugin.getExplosives().getInt("Slimeball Explosion Damage");
                            plugin.starradius = plugin.getExplosives().getInt("Star Explosion Radius");
                            plugin.stardamage = plugin.getExplosives().getInt("Star Explosion Damage");
                            // Fuse lengths for placed and thrown TNT are read as integer tick
                            // counts from the explosives file.
                            plugin.placefuse = plugin.getExplosives().getInt("TnT Place Ticks");
                            plugin.placedamage = plugin.getExplosives().getInt("TnT Place Damage");
                            plugin.throwfuse = plugin.getExplosives().getInt("TnT Throw Ticks");
                            plugin.throwdamage = plugin.getExplosives().getInt("TnT Throw Damage");
                            // The regex turns an ampersand followed by a lowercase letter or digit
                            // into the section-sign colour code, keeping only the code character
                            // (group 2). For example, "&6[Explode]" becomes "§6[Explode]". An
                            // uppercase code such as "&A" does not match and stays as typed.
                            plugin.prefix = plugin.getLang().getString("Prefix").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.reloadmessage = plugin.getLang().getString("Reload Message").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            // All text settings from the lang and mines files go through the same
                            // colour translation before they are stored.
                            plugin.minepickup = plugin.getMines().getString("Mine Pick Up Message").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m1n = plugin.getMines().getString("Mine T1 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m2n = plugin.getMines().getString("Mine T2 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m3n = plugin.getMines().getString("Mine T3 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m1l = plugin.getMines().getString("Mine T1 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m2l = plugin.getMines().getString("Mine T2 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            plugin.m3l = plugin.getMines().getString("Mine T3 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            // These three flags gate the mine1, mine2 and mine3 give branches
                            // above; a false value makes that subcommand silently do nothing.
                            plugin.m1 = plugin.getMines().getBoolean("Mine T1");
                            plugin.m2 = plugin.getMines().getBoolean("Mine T2");
                            plugin.m3 = plugin.getMines().getBoolean("Mine T3");
                            // Mine Item is read as an integer id and passed straight to new
                            // ItemStack when a mine is given.
                            plugin.mi = plugin.getMines().getInt("Mine Item");
                            plugin.m1radius = plugin.getMines().getInt("Mine T1 Explosion Radius");
                            plugin.m2radius = plugin.getMines().getInt("Mine T2 Explosion Radius");
                            plugin.m3radius = plugin.getMines().getInt("Mine T3 Explosion Radius");
                            plugin.m1damage = plugin.getMines().getInt("Mine T1 Explosion Damage");
                            plugin.m2damage = plugin.getMines().getInt("Mine T2 Explosion Damage");
                            plugin.m3damage = plugin.getMines().getInt("Mine T3 Explosion Damage");
                            plugin.m1d = plugin.getMines().getInt("Mine T1 Drop");
                            plugin.m2d = plugin.getMines().getInt("Mine T2 Drop");
                            plugin.m3d = plugin.getMines().getInt("Mine T3 Drop");
                            // Keys in the block list file are nested under sections, so they use
                            // dotted paths such as Options.Radius and Obsidian.Durability.
                            plugin.waterdamage = plugin.getBlockList().getBoolean("Options.Water Damage");
                            plugin.radius = plugin.getBlockList().getInt("Options.Radius");
                            plugin.blockdrops = plugin.getBlockList().getBoolean("Options.Drop Items");
                            plugin.bdcheckitem = plugin.getBlockList().getBoolean("Options.Durability Checker");
                            plugin.bdchecker = plugin.getBlockList().getInt("Options.Durability Checker Item");
                            // %life% is replaced before the colour translation, leaving two %s
                            // slots for a pair of values. For example, "&cLife: %life%" becomes
                            // "&cLife: %s/%s" and then "§cLife: %s/%s".
                            plugin.bdmessage = plugin.getBlockList().getString("Options.Durability Message").replace("%life%", "%s/%s").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                            // Durability values for obsidian and bedrock are read from their own
                            // sections of the block list file.
                            plugin.odl = plugin.getBlockList().getInt("Obsidian.Durability");
                            plugin.bdl = plugin.getBlockList().getInt("BedRock.Durability");
                            // The prefix and reload message were reassigned above, so this
                            // confirmation already uses the newly loaded text.
                            sender.sendMessage(this.plugin.prefix + ChatColor.GREEN + " " + plugin.reloadmessage);
                        }
                        // Returned even when the permission check failed, so an unpermitted player
                        // gets no reply and no usage message.
                        return true;
                    }
                } else {
                    // Console reload: the same keys as the player list with no permission check;
                    // only the order of the regen and regeneffect lines differs, which has no
                    // effect because every read is independent.
                    if(args[0].equalsIgnoreCase("reload")) {
                        this.plugin.reloadLang();
                        this.plugin.reloadBlocks();
                        this.plugin.reloadExplosives();
                        this.plugin.reloadMines();
                        this.plugin.reloadBlockList();
                        this.plugin.reloadHooks();
                        plugin.worldguard = plugin.getHooks().getBoolean("Hook WorldGuard");
                        plugin.bd = plugin.getBlocks().getBoolean("Block Damage");
                        plugin.bdtype = plugin.getBlocks().getInt("Block Damage Type");
                        plugin.regenspeed = plugin.getBlocks().getInt("Block Regen Speed");
                        plugin.regen = plugin.getBlocks().getBoolean("Block Regen");
                        plugin.regeneffect = plugin.getBlocks().getBoolean("Block Regen Particles");
                        plugin.physics = plugin.getBlocks().getBoolean("Block Physics");
                        plugin.form = plugin.getBlocks().getBoolean("Block Falling Form");
                        plugin.fbp = plugin.getBlocks().getBoolean("Block Falling Particles");
                        plugin.bfx = plugin.getBlocks().getDouble("Block Falling X");
                        plugin.bfy = plugin.getBlocks().getDouble("Block Falling Y");
                        plugin.bfz = plugin.getBlocks().getDouble("Block Falling Z");
                        plugin.regenticks = plugin.getBlocks().getInt("Block Regen Ticks");
                        plugin.blocktype = plugin.getBlocks().getInt("Effect Block Id");
                        plugin.te = plugin.getExplosives().getBoolean("TnT Throw");
                        plugin.pe = plugin.getExplosives().getBoolean("TnT Place");
                        plugin.se = plugin.getExplosives().getBoolean("Slimeball Throw");
                        plugin.ee = plugin.getExplosives().getBoolean("Egg Throw");
                        plugin.cs = plugin.getExplosives().getBoolean("Egg Chicken Spawn");
                        plugin.sne = plugin.getExplosives().getBoolean("Snowball Throw");
                        plugin.stare = plugin.getExplosives().getBoolean("Star Throw");
                        plugin.ct = plugin.getExplosives().getInt("Time");
                        plugin.eggradius= plugin.getExplosives().getInt("Egg Explosion Radius");
                        plugin.eggdamage = plugin.getExplosives().getInt("Egg Explosion Damage");
                        plugin.snowballradius = plugin.getExplosives().getInt("Snowball Explosion Radius");
                        plugin.snowballdamage = plugin.getExplosives().getInt("Snowball Explosion Damage");
                        plugin.slimeballradius = plugin.getExplosives().getInt("Slimeball Explosion Radius");
                        plugin.slimeballdamage = plugin.getExplosives().getInt("Slimeball Explosion Damage");
                        plugin.starradius = plugin.getExplosives().getInt("Star Explosion Radius");
                        plugin.stardamage = plugin.getExplosives().getInt("Star Explosion Damage");
                        plugin.placefuse = plugin.getExplosives().getInt("TnT Place Ticks");
                        plugin.placedamage = plugin.getExplosives().getInt("TnT Place Damage");
                        plugin.throwfuse = plugin.getExplosives().getInt("TnT Throw Ticks");
                        plugin.throwdamage = plugin.getExplosives().getInt("TnT Throw Damage");
                        plugin.prefix = plugin.getLang().getString("Prefix").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.reloadmessage = plugin.getLang().getString("Reload Message").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.minepickup = plugin.getMines().getString("Mine Pick Up Message").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m1n = plugin.getMines().getString("Mine T1 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m2n = plugin.getMines().getString("Mine T2 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m3n = plugin.getMines().getString("Mine T3 Name").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m1l = plugin.getMines().getString("Mine T1 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m2l = plugin.getMines().getString("Mine T2 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m3l = plugin.getMines().getString("Mine T3 Lore").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.m1 = plugin.getMines().getBoolean("Mine T1");
                        plugin.m2 = plugin.getMines().getBoolean("Mine T2");
                        plugin.m3 = plugin.getMines().getBoolean("Mine T3");
                        plugin.mi = plugin.getMines().getInt("Mine Item");
                        plugin.m1radius = plugin.getMines().getInt("Mine T1 Explosion Radius");
                        plugin.m2radius = plugin.getMines().getInt("Mine T2 Explosion Radius");
                        plugin.m3radius = plugin.getMines().getInt("Mine T3 Explosion Radius");
                        plugin.m1damage = plugin.getMines().getInt("Mine T1 Explosion Damage");
                        plugin.m2damage = plugin.getMines().getInt("Mine T2 Explosion Damage");
                        plugin.m3damage = plugin.getMines().getInt("Mine T3 Explosion Damage");
                        plugin.m1d = plugin.getMines().getInt("Mine T1 Drop");
                        plugin.m2d = plugin.getMines().getInt("Mine T2 Drop");
                        plugin.m3d = plugin.getMines().getInt("Mine T3 Drop");
                        plugin.waterdamage = plugin.getBlockList().getBoolean("Options.Water Damage");
                        plugin.radius = plugin.getBlockList().getInt("Options.Radius");
                        plugin.blockdrops = plugin.getBlockList().getBoolean("Options.Drop Items");
                        plugin.bdcheckitem = plugin.getBlockList().getBoolean("Options.Durability Checker");
                        plugin.bdchecker = plugin.getBlockList().getInt("Options.Durability Checker Item");
                        // Same substitution as the player branch: %life% becomes %s/%s before the
                        // colour codes are translated.
                        plugin.bdmessage = plugin.getBlockList().getString("Options.Durability Message").replace("%life%", "%s/%s").replaceAll("(&([a-z0-9]))", "\u00A7$2");
                        plugin.odl = plugin.getBlockList().getInt("Obsidian.Durability");
                        plugin.bdl = plugin.getBlockList().getInt("BedRock.Durability");
                        // The confirmation goes to the server console whatever kind of non-player
                        // sender ran the command.
                        this.plugin.getServer().getConsoleSender().sendMessage(this.plugin.prefix + ChatColor.GREEN + " " + plugin.reloadmessage);
                    }
                }
            }
        }
        // Reached by every path except a player's reload, including successful info, reset, cmds
        // and mine commands; on false, Bukkit sends the command's configured usage message, if one
        // is set.
        return false;
    }

}
