/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta{
	private String displayName;

	public ItemMeta(){
	}

	public ItemMeta(ItemMeta meta){
		displayName = meta.displayName;
	}

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String name){
		displayName = name;
	}

	@Override
	public boolean equals(Object other){
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName);
	}

	@Override
	public int hashCode(){
		return Objects.hashCode(displayName);
	}
}
