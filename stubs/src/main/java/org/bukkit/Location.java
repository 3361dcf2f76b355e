/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit;

public class Location{
	private final double x;
	private final double y;
	private final double z;

	public Location(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX(){
		return x;
	}

	public double getZ(){
		return z;
	}

	/**
	 * No world check here, unlike Bukkit, which throws across worlds.
	 */
	public double distance(Location other){
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}
}
