/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.command;

public class Command{
	private final String name;

	public Command(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
