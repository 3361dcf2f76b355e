/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){
		this.type = type;
	}

	public ItemStack(ItemStack stack){
		this(stack.type);
		durability = stack.durability;
		setItemMeta(stack.meta);
	}

	/** Null for air, which carries no meta, as on a real server. */
	public ItemMeta getItemMeta(){
		return type == Material.AIR ? null : new ItemMeta(meta);
	}

	/**
	 * A null meta throws here; Bukkit's clears the meta.
	 */
	public void setItemMeta(ItemMeta meta){
		this.meta = new ItemMeta(meta);
	}

	public short getDurability(){
		return durability;
	}

	public void setDurability(short durability){
		this.durability = durability;
	}

	@Override
	public boolean equals(Object other){
		if(!(other instanceof ItemStack)){
			return false;
		}
		ItemStack stack = (ItemStack) other;
		return type == stack.type && durability == stack.durability && meta.equals(stack.meta);
	}

	@Override
	public int hashCode(){
		return Objects.hash(type, durability, meta);
	}
}
