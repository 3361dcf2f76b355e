/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.potion;

public class PotionEffect{
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier){
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType(){
		return type;
	}

	public int getDuration(){
		return duration;
	}

	public int getAmplifier(){
		return amplifier;
	}

	@Override
	public String toString(){
		return type + " " + duration + "t x" + amplifier;
	}
}
