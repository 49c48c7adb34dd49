/*
 * Holds the plugin's settings from six YAML files in the data folder and hands itself to the
 * listeners, recipes and command executor it creates, so they can read the public fields and
 * configs. Each file has a File field, a FileConfiguration field, a lazy getter, and reload,
 * reset, save and save-default methods. The public setting fields are read while the instance is
 * constructed, through those getters. Their initializers run before the config fields' own
 * initializers, so each first getter call finds a null config and loads it through the reload path
 * with the jar copy as defaults. onEnable then copies any missing files from the jar, fills the
 * per-material durability map, and registers the listeners, recipes and command.
 */
package MeltaRix.plugins.explode;

import MeltaRix.plugins.explode.commands.Commands;
import MeltaRix.plugins.explode.listeners.Explosives;
import MeltaRix.plugins.explode.listeners.Mines;
import MeltaRix.plugins.explode.listeners.Options;
import MeltaRix.plugins.explode.listeners.Regeneration;
import MeltaRix.plugins.explode.listeners.TnTDestroy;
import MeltaRix.plugins.explode.other.Recipes;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class ExplodePlugin extends JavaPlugin implements Listener {

	public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	public ArrayList<UUID> FallingSands = new ArrayList<UUID>();
	public HashMap<String, Long> fbw = new HashMap<String, Long>();

	// Blocks
	public boolean bd = getBlocks().getBoolean("Block Damage");
	/**
	 * Like bd, this is read once while the instance is built; reloadBlocks later replaces
	 * blockscfg but reassigns none of these fields.
	 */
	public int bdtype = getBlocks().getInt("Block Damage Type");
	public boolean regen = getBlocks().getBoolean("Block Regen");
	public boolean regeneffect = getBlocks().getBoolean("Block Regen Particles");
	public boolean physics = getBlocks().getBoolean("Block Physics");
	public boolean form = getBlocks().getBoolean("Block Falling Form");
	public boolean fbp = getBlocks().getBoolean("Block Falling Particles");
	public double bfx = getBlocks().getDouble("Block Falling X");
	public double bfy = getBlocks().getDouble("Block Falling Y");
	public double bfz = getBlocks().getDouble("Block Falling Z");
	public int regenticks = getBlocks().getInt("Block Regen Ticks");
	public int regenspeed = getBlocks().getInt("Block Regen Speed");
	public int blocktype = getBlocks().getInt("Effect Block Id");

	// TnT
	public boolean te = getExplosives().getBoolean("TnT Throw");
	/**
	 * The first getExplosives() call, in the te initializer, finds explosivescfg still null
	 * because its initializer sits further down. It therefore loads through reloadExplosives with
	 * jar defaults, and later reads reuse that config. If the file is not on disk yet, the load
	 * yields an empty configuration and every value comes from the jar copy.
	 */
	public boolean pe = getExplosives().getBoolean("TnT Place");
	public boolean se = getExplosives().getBoolean("Slimeball Throw");
	public boolean ee = getExplosives().getBoolean("Egg Throw");
	public boolean cs = getExplosives().getBoolean("Egg Chicken Spawn");
	public boolean sne = getExplosives().getBoolean("Snowball Throw");
	public boolean stare = getExplosives().getBoolean("Star Throw");
	public int ct = getExplosives().getInt("Time");
	public int eggradius = getExplosives().getInt("Egg Explosion Radius");
	public int eggdamage = getExplosives().getInt("Egg Explosion Damage");
	public int snowballradius = getExplosives().getInt("Snowball Explosion Radius");
	public int snowballdamage = getExplosives().getInt("Snowball Explosion Damage");
	public int slimeballradius = getExplosives().getInt("Slimeball Explosion Radius");
	public int slimeballdamage = getExplosives().getInt("Slimeball Explosion Damage");
	public int starradius = getExplosives().getInt("Star Explosion Radius");
	public int stardamage = getExplosives().getInt("Star Explosion Damage");
	public int placefuse = getExplosives().getInt("TnT Place Ticks");
	public int placedamage = getExplosives().getInt("TnT Place Damage");
	public int throwfuse = getExplosives().getInt("TnT Throw Ticks");
	public int throwdamage = getExplosives().getInt("TnT Throw Damage");

	// Messages
	public String prefix = getLang().getString("Prefix").replaceAll("(&([a-z0-9]))", "§$2");
	/**
	 * The pattern turns an ampersand followed by a lowercase letter or digit into the section-sign
	 * form. For example, "&aDone &lnow" becomes "§aDone §lnow", while "&A" stays as is because the
	 * class holds only a-z and 0-9.
	 */
	public String reloadmessage = getLang().getString("Reload Message").replaceAll("(&([a-z0-9]))", "§$2");
	/**
	 * Read from mines.yml, not lang.yml, even though it sits among the messages.
	 */
	public String minepickup = getMines().getString("Mine Pick Up Message").replaceAll("(&([a-z0-9]))", "§$2");

	// Mines
	public String m1n = getMines().getString("Mine T1 Name").replaceAll("(&([a-z0-9]))", "§$2");
	public String m2n = getMines().getString("Mine T2 Name").replaceAll("(&([a-z0-9]))", "§$2");
	public String m3n = getMines().getString("Mine T3 Name").replaceAll("(&([a-z0-9]))", "§$2");
	public String m1l = getMines().getString("Mine T1 Lore").replaceAll("(&([a-z0-9]))", "§$2");
	public String m2l = getMines().getString("Mine T2 Lore").replaceAll("(&([a-z0-9]))", "§$2");
	public String m3l = getMines().getString("Mine T3 Lore").replaceAll("(&([a-z0-9]))", "§$2");
	/**
	 * Each mine tier has its own toggle, name, lore, radius, damage and drop value; all tiers
	 * share the item id in mi.
	 */
	public boolean m1 = getMines().getBoolean("Mine T1");
	public boolean m2 = getMines().getBoolean("Mine T2");
	public boolean m3 = getMines().getBoolean("Mine T3");
	public int mi = getMines().getInt("Mine Item");
	public int m1radius = getMines().getInt("Mine T1 Explosion Radius");
	public int m2radius = getMines().getInt("Mine T2 Explosion Radius");
	public int m3radius = getMines().getInt("Mine T3 Explosion Radius");
	public int m1damage = getMines().getInt("Mine T1 Explosion Damage");
	public int m2damage = getMines().getInt("Mine T2 Explosion Damage");
	public int m3damage = getMines().getInt("Mine T3 Explosion Damage");
	public int m1d = getMines().getInt("Mine T1 Drop");
	public int m2d = getMines().getInt("Mine T2 Drop");
	public int m3d = getMines().getInt("Mine T3 Drop");

	// BlockList
	public boolean waterdamage = getBlockList().getBoolean("Options.Water Damage");
	public int radius = getBlockList().getInt("Options.Radius");
	public boolean blockdrops = getBlockList().getBoolean("Options.Drop Items");
	public boolean bdcheckitem = getBlockList().getBoolean("Options.Durability Checker");
	public int bdchecker = getBlockList().getInt("Options.Durability Checker Item");
	/**
	 * Swaps %life% for two %s placeholders before the colour translation, so "&cLife: %life%"
	 * becomes "§cLife: %s/%s".
	 */
	public String bdmessage = getBlockList().getString("Options.Durability Message").replace("%life%", "%s/%s")
			.replaceAll("(&([a-z0-9]))", "§$2");
	/**
	 * odl and bdl end up as the "durability" entries for OBSIDIAN and BEDROCK in data.
	 */
	public int odl = getBlockList().getInt("Obsidian.Durability");
	public int bdl = getBlockList().getInt("BedRock.Durability");

	/**
	 * This is the last getter call among the initializers. hooks and hookscfg are assigned further
	 * down, so this call creates both inside reloadHooks, and their own initializers then replace
	 * them.
	 */
	public boolean worldguard = getHooks().getBoolean("Hook WorldGuard");

	public int tickdelay = 100;
	/**
	 * Per-material settings. onEnable gives OBSIDIAN and BEDROCK a "durability" entry from
	 * blocklist.yml (odl and bdl).
	 */
	public Map<Material, HashMap<String, Integer>> data = new HashMap<Material, HashMap<String, Integer>>();

	/**
	 * Every setting field was already filled during construction. The saveDefault calls below only
	 * write files that are missing and reread nothing.
	 */
	public void onEnable() {
		getServer().getConsoleSender()
				.sendMessage("\n" + "§a------------------- \n" + "      §cExplode \n" + "§a------------------- \n"
						+ "    §bInformation \n" + "§a------------------- \n" + "  §eVersion: §a"
						+ this.getDescription().getVersion() + " \n" + "  §eAuthor: §dPluginDev \n"
						+ "  §eStatus: §aEnabled \n" + "§a------------------- \n");
		saveDefaultHooks();
		saveDefaultBlocks();
		saveDefaultExplosives();
		saveDefaultMines();
		saveDefaultLang();
		saveDefaultBlockList();

		// Each inner map is created before its put, so data.get(...) is non-null for these two
		// materials afterwards.
		data.put(Material.OBSIDIAN, new HashMap<String, Integer>());
		data.get(Material.OBSIDIAN).put("durability", odl);
		data.put(Material.BEDROCK, new HashMap<String, Integer>());
		data.get(Material.BEDROCK).put("durability", bdl);

		// Each listener receives this instance, which is how it reaches the public settings and
		// configs.
		Bukkit.getServer().getPluginManager().registerEvents(new TnTDestroy(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new Mines(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Explosives(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Regeneration(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Options(this), this);

		new Recipes(this).RecipeMine1();
		new Recipes(this).RecipeMine2();
		new Recipes(this).RecipeMine3();

		getServer().getPluginManager().registerEvents(this, this);
		
		// Restores the jar defaults on blcfg and langcfg. Their field initializers replaced the
		// earlier instances with plain loads that have none, made before a first start copied
		// the files.
		reloadBlockList();
		reloadLang();
		// The explode command must be declared in plugin.yml, or getCommand returns null here.
		getCommand("explode").setExecutor(new Commands(this));
	}

	public void onDisable() {
		getServer().getConsoleSender().sendMessage("\n" + "§a------------------- \n" + "      §cExplode \n"
				+ "§a------------------- \n" + "    §bInformation \n" + "§a------------------- \n"
				+ "  §eVersion: §a" + this.getDescription().getVersion() + " \n" + "  §eAuthor: §dPluginDev \n"
				+ "  §eStatus: §cDisabled \n" + "§a------------------- \n");
	}

	// Worldguard
	public WorldGuardPlugin getWorldGuard() {
		// Returns null when WorldGuard is not loaded or its plugin object is not a
		// WorldGuardPlugin.
		Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");

		if (plugin != null && plugin instanceof WorldGuardPlugin) {
			return (WorldGuardPlugin) plugin;
		}

		return null;
	}

	public Boolean allowsTNT(Location loc, World world) {
		// Precondition: WorldGuard must be loaded, because the result of getWorldGuard() is used
		// here without a null check. The result tells whether the regions that apply at loc allow
		// the TNT flag.
		return getWorldGuard().getRegionManager(world).getApplicableRegions(loc).allows(DefaultFlag.TNT);
	}

	// hooks.yml
	public File hooks = new File(getDataFolder() + "/hooks.yml");
	/**
	 * This plain load has no jar defaults. onEnable does not reload hooks, so hookscfg carries
	 * defaults only after reloadHooks or resetHooks runs.
	 */
	public FileConfiguration hookscfg = YamlConfiguration.loadConfiguration(hooks);

	public FileConfiguration getHooks() {
		// hookscfg is null only before its field initializer has run, as in the worldguard
		// initializer's call.
		if (hookscfg == null) {
			reloadHooks();
		}
		return hookscfg;
	}

	/**
	 * Restores hooks.yml from the jar. Deleting comes first because saveDefaultHooks skips a file
	 * that exists; the final reload then rereads the fresh copy with defaults.
	 */
	public void resetHooks() {
		if (hooks == null) {
			hooks = new File(getDataFolder(), "/hooks.yml");
		}
		hookscfg = YamlConfiguration.loadConfiguration(hooks);
		hooks.delete();
		saveDefaultHooks();
		reloadHooks();
	}

	public void saveHooks() {
		// Does nothing when either field is null.
		if ((hookscfg == null) || (hooks == null))
			return;
		try {
			getHooks().save(hooks);
		} catch (IOException ex) {
		}
	}

	public void reloadHooks() {
		if (hooks == null)
			hooks = new File(getDataFolder(), "/hooks.yml");
		// Rereads from disk, replacing the config object; anyone holding the old one keeps its
		// stale values.
		hookscfg = YamlConfiguration.loadConfiguration(hooks);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("hooks.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				// Keys missing from the disk file now fall back to the jar copy's values when
				// read.
				hookscfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultHooks() {
		if (hooks == null)
			hooks = new File(getDataFolder(), "/hooks.yml");
		// Only writes when the file is absent, so edits on disk survive restarts; saveResource
		// with false also refuses to overwrite.
		if (!hooks.exists())
			saveResource("hooks.yml", false);
	}

	// mines.yml
	public File mines = new File(getDataFolder() + "/mines.yml");
	/**
	 * Runs after the mine fields above have been read, so it discards the defaults-backed config
	 * they used and leaves a plain load; onEnable does not reload mines.
	 */
	public FileConfiguration minescfg = YamlConfiguration.loadConfiguration(mines);

	public FileConfiguration getMines() {
		if (minescfg == null) {
			reloadMines();
		}
		return minescfg;
	}

	/**
	 * Same order as resetHooks: delete, copy from the jar, then reload with defaults.
	 */
	public void resetMines() {
		if (mines == null) {
			mines = new File(getDataFolder(), "/mines.yml");
		}
		minescfg = YamlConfiguration.loadConfiguration(mines);
		mines.delete();
		saveDefaultMines();
		reloadMines();
	}

	public void saveMines() {
		if ((minescfg == null) || (mines == null))
			return;
		try {
			getMines().save(mines);
		} catch (IOException ex) {
		}
	}

	public void reloadMines() {
		if (mines == null)
			mines = new File(getDataFolder(), "/mines.yml");
		// Reassigns minescfg but none of the m1..m3 or minepickup fields, which keep their
		// construction-time values.
		minescfg = YamlConfiguration.loadConfiguration(mines);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("mines.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				minescfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultMines() {
		if (mines == null)
			mines = new File(getDataFolder(), "/mines.yml");
		if (!mines.exists())
			saveResource("mines.yml", false);
	}

	// explosives.yml
	public File explosives = new File(getDataFolder() + "/explosives.yml");
	/**
	 * Replaces the config that the TnT and projectile fields were read from with one lacking jar
	 * defaults; onEnable does not reload it.
	 */
	public FileConfiguration explosivescfg = YamlConfiguration.loadConfiguration(explosives);

	public FileConfiguration getExplosives() {
		if (explosivescfg == null) {
			reloadExplosives();
		}
		return explosivescfg;
	}

	public void resetExplosives() {
		if (explosives == null) {
			explosives = new File(getDataFolder(), "/explosives.yml");
		}
		explosivescfg = YamlConfiguration.loadConfiguration(explosives);
		// The delete must precede saveDefaultExplosives, or the jar copy would not be written.
		explosives.delete();
		saveDefaultExplosives();
		reloadExplosives();
	}

	public void saveExplosives() {
		if ((explosivescfg == null) || (explosives == null))
			return;
		try {
			getExplosives().save(explosives);
		} catch (IOException ex) {
		}
	}

	public void reloadExplosives() {
		if (explosives == null)
			explosives = new File(getDataFolder(), "/explosives.yml");
		// The settings fields read from explosives.yml are not reassigned here.
		explosivescfg = YamlConfiguration.loadConfiguration(explosives);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("explosives.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				explosivescfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultExplosives() {
		if (explosives == null)
			explosives = new File(getDataFolder(), "/explosives.yml");
		if (!explosives.exists())
			saveResource("explosives.yml", false);
	}

	// blocks.yml
	public File blocks = new File(getDataFolder() + "/blocks.yml");
	/**
	 * Like the other config initializers, this supersedes the defaults-backed load made by the
	 * first getBlocks() call in the bd initializer.
	 */
	public FileConfiguration blockscfg = YamlConfiguration.loadConfiguration(blocks);

	public FileConfiguration getBlocks() {
		if (blockscfg == null) {
			reloadBlocks();
		}
		return blockscfg;
	}

	public void resetBlocks() {
		if (blocks == null) {
			blocks = new File(getDataFolder(), "/blocks.yml");
		}
		blockscfg = YamlConfiguration.loadConfiguration(blocks);
		// Deleting blocks.yml is what allows saveDefaultBlocks to write the jar copy back.
		blocks.delete();
		saveDefaultBlocks();
		reloadBlocks();
	}

	public void saveBlocks() {
		if ((blockscfg == null) || (blocks == null))
			return;
		try {
			getBlocks().save(blocks);
		} catch (IOException ex) {
		}
	}

	public void reloadBlocks() {
		if (blocks == null)
			blocks = new File(getDataFolder(), "/blocks.yml");
		// bd, regen, bfx and the other block settings are not reassigned here; only blockscfg
		// changes.
		blockscfg = YamlConfiguration.loadConfiguration(blocks);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("blocks.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				blockscfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultBlocks() {
		if (blocks == null)
			blocks = new File(getDataFolder(), "/blocks.yml");
		if (!blocks.exists())
			saveResource("blocks.yml", false);
	}

	// lang.yml
	public File lang = new File(getDataFolder() + "/lang.yml");
	/**
	 * Leaves a load without defaults, which onEnable replaces through reloadLang.
	 */
	public FileConfiguration langcfg = YamlConfiguration.loadConfiguration(lang);

	public FileConfiguration getLang() {
		if (langcfg == null) {
			reloadLang();
		}
		return langcfg;
	}

	public void resetLang() {
		if (lang == null) {
			lang = new File(getDataFolder(), "/lang.yml");
		}
		langcfg = YamlConfiguration.loadConfiguration(lang);
		// The delete must come before saveDefaultLang, or the existing file would be kept.
		lang.delete();
		saveDefaultLang();
		reloadLang();
	}

	public void saveLang() {
		if ((langcfg == null) || (lang == null))
			return;
		try {
			getLang().save(lang);
		} catch (IOException ex) {
		}
	}

	public void reloadLang() {
		if (lang == null)
			lang = new File(getDataFolder(), "/lang.yml");
		// prefix and reloadmessage keep their construction-time values; only langcfg changes.
		langcfg = YamlConfiguration.loadConfiguration(lang);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("lang.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				langcfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultLang() {
		if (lang == null)
			lang = new File(getDataFolder(), "/lang.yml");
		if (!lang.exists())
			saveResource("lang.yml", false);
	}

	// blocklist.yml
	public File bl = new File(getDataFolder() + "/blocklist.yml");
	/**
	 * Leaves a load without defaults, which onEnable replaces through reloadBlockList.
	 */
	public FileConfiguration blcfg = YamlConfiguration.loadConfiguration(bl);

	public FileConfiguration getBlockList() {
		if (blcfg == null) {
			reloadBlockList();
		}
		return blcfg;
	}

	public void resetBlockList() {
		if (bl == null) {
			bl = new File(getDataFolder(), "/blocklist.yml");
		}
		blcfg = YamlConfiguration.loadConfiguration(bl);
		// The file is deleted before saveDefaultBlockList, which otherwise skips an existing
		// blocklist.yml.
		bl.delete();
		saveDefaultBlockList();
		reloadBlockList();
	}

	public void saveBlockList() {
		if ((blcfg == null) || (bl == null))
			return;
		try {
			getBlockList().save(bl);
		} catch (IOException ex) {
		}
	}

	public void reloadBlockList() {
		if (bl == null)
			bl = new File(getDataFolder(), "/blocklist.yml");
		// The durability values in data and the Options fields are not refreshed here; they keep
		// what was read at construction and in onEnable.
		blcfg = YamlConfiguration.loadConfiguration(bl);
		try {
			Reader defConfigStream = new InputStreamReader(getResource("blocklist.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				blcfg.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
	}

	public void saveDefaultBlockList() {
		if (bl == null)
			bl = new File(getDataFolder(), "/blocklist.yml");
		// Writes the jar's blocklist.yml only on a first start or after a reset deleted it.
		if (!bl.exists())
			saveResource("blocklist.yml", false);
	}
}
