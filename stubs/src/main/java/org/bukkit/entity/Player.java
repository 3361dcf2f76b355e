/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender{
	private final String name;
	private int level;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> received = new ArrayList<>();

	public Player(String name, Location location){
		super(location);
		this.name = name;
	}

	public int getLevel(){
		return level;
	}

	public void setLevel(int level){
		this.level = level;
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	public ItemStack getItemInHand(){
		return inventory.getItemInHand();
	}

	/** Shows the message on standard output and keeps it, so that what the player was told can be read back. */
	@Override
	public void sendMessage(String message){
		received.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getReceivedMessages(){
		return received;
	}

	/**
	 * Only prints, unlike Bukkit; location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch){
		System.out.println("[sound for " + name + "] " + sound);
	}

	public void playEffect(Location location, Effect effect, int data){
		System.out.println("[effect for " + name + "] " + effect);
	}
}
