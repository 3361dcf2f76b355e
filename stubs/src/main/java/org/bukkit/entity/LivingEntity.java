/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity{
	private double health = 20;
	private int noDamageTicks;
	private Vector velocity = new Vector(0, 0, 0);
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public LivingEntity(Location location){
		super(location);
	}

	public double getHealth(){
		return health;
	}

	/**
	 * Takes any value, unlike Bukkit, which throws below 0 or above maximum health.
	 */
	public void setHealth(double health){
		this.health = health;
	}

	/** As a hit in the game: the health drops, not below 0, and the target is briefly invulnerable. */
	public void damage(double amount){
		health = Math.max(0, health - amount);
		noDamageTicks = 20;
	}

	public int getNoDamageTicks(){
		return noDamageTicks;
	}

	public void setNoDamageTicks(int ticks){
		noDamageTicks = ticks;
	}

	public Vector getVelocity(){
		return velocity;
	}

	public void setVelocity(Vector velocity){
		this.velocity = velocity;
	}

	/** One effect per type: a forced one replaces the old, an unforced one is refused while one is active. */
	public boolean addPotionEffect(PotionEffect effect, boolean force){
		if(!force && effects.containsKey(effect.getType())){
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects(){
		return effects.values();
	}
}
