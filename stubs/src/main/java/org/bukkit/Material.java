/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit;

public enum Material{
	AIR, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_HOE, DIAMOND_SPADE, DIAMOND_SWORD, GOLD_INGOT, DIAMOND, IRON_INGOT
}
