/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity{
	private final Location location;

	public Entity(Location location){
		this.location = location;
	}

	public Location getLocation(){
		return location;
	}
}
