/*
 * Registers three shaped crafting recipes that all yield plugin.mi, differing in grid pattern and
 * in the display name and one-line lore read from plugin fields. Each method builds the item, sets
 * its meta, defines shape and ingredients, then adds the recipe to the server, so it takes effect
 * only once called.
 */
package MeltaRix.plugins.explode.other;

import MeltaRix.plugins.explode.ExplodePlugin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipes implements Listener{
	
	ExplodePlugin plugin;

	public Recipes(ExplodePlugin instance) {
		plugin = instance;
	}
	// Mine 1
	public void RecipeMine1(){
		ItemStack mine1 = new ItemStack(plugin.mi);
		// Meta edits reach the item only when setItemMeta writes them back.
		ItemMeta mine1m = mine1.getItemMeta();
			ArrayList<String> mine1l = new ArrayList<String>();
			mine1l.add(plugin.m1l);
		mine1m.setDisplayName(plugin.m1n);
		mine1m.setLore(mine1l);
		mine1.setItemMeta(mine1m);
			ShapedRecipe mal1 = new ShapedRecipe(mine1);
			// Rows read top to bottom: stone, TNT, then gunpowder (SULPHUR).
			mal1.shape("sss","ttt","ggg");
			mal1.setIngredient('s', Material.STONE);
			mal1.setIngredient('t', Material.TNT);
			mal1.setIngredient('g', Material.SULPHUR);

		Bukkit.getServer().addRecipe(mal1);
	}
	//Mine 2
	public void RecipeMine2(){
		ItemStack mine2 = new ItemStack(plugin.mi);
		ItemMeta mine2m = mine2.getItemMeta();
			ArrayList<String> mine2l = new ArrayList<String>();
			mine2l.add(plugin.m2l);
		mine2m.setDisplayName(plugin.m2n);
		mine2m.setLore(mine2l);
		mine2.setItemMeta(mine2m);
			ShapedRecipe mal2 = new ShapedRecipe(mine2);
			// Stone corners, TNT on each edge and gunpowder in the centre.
			mal2.shape("sts", "tgt", "sts");
			mal2.setIngredient('s', Material.STONE);
			mal2.setIngredient('t', Material.TNT);
			mal2.setIngredient('g', Material.SULPHUR);

		Bukkit.getServer().addRecipe(mal2);
	}
	//Mine 3 (Tool)
	public void RecipeMine3(){
		ItemStack tool = new ItemStack(plugin.mi);
		ItemMeta toolm = tool.getItemMeta();
		ArrayList<String> tooll = new ArrayList<String>();
		tooll.add(plugin.m3l);
		toolm.setDisplayName(plugin.m3n);
		toolm.setLore(tooll);
		tool.setItemMeta(toolm);
			ShapedRecipe tr = new ShapedRecipe(tool);
			// TNT corners and centre, gunpowder in the top and bottom middle, stone at the middle
			// of each side.
			tr.shape("tgt", "sts", "tgt");
			tr.setIngredient('s', Material.STONE);
			tr.setIngredient('t', Material.TNT);
			tr.setIngredient('g', Material.SULPHUR);
		
		Bukkit.getServer().addRecipe(tr);
	}
}
