/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** A row of slots; slot 0 is the one held in hand, and an empty slot holds null. */
public class PlayerInventory{
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInHand(){
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	public ItemStack getItem(int index){
		return slots[index];
	}

	public void setItemInHand(ItemStack stack){
		slots[0] = stack;
	}

	/**
	 * Leftovers vanish here; Bukkit returns them.
	 */
	public void addItem(ItemStack... stacks){
		for(ItemStack stack : stacks){
			for(int i = 0; i < slots.length; i++){
				if(slots[i] == null){
					slots[i] = new ItemStack(stack);
					break;
				}
			}
		}
	}
}
