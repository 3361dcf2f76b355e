/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe{
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result){
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows){
		this.rows = rows.clone();
		return this;
	}

	/**
	 * Unlike Bukkit, accepts keys the shape lacks.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient){
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult(){
		return new ItemStack(result);
	}

	public String[] getShape(){
		return rows.clone();
	}

	public Map<Character, Material> getIngredientMap(){
		return new HashMap<>(ingredients);
	}
}
