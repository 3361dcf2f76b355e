/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit;

public enum ChatColor{
	AQUA('b'), BLUE('9'), DARK_PURPLE('5'), DARK_RED('4'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	@Override
	public String toString(){
		return "\u00A7" + code;
	}
}
