/* Stand-in for the part of the Bukkit API that OmegaWeapons uses: a plain replacement for the Minecraft server, not Bukkit itself. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<ShapedRecipe> recipes = new ArrayList<>();

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe){
		return recipes.add(recipe);
	}

	public List<ShapedRecipe> getRecipes(){
		return recipes;
	}

	/** Runs what a player types after the slash, such as "ow upgrade", through the plug-in that declared its label. */
	public boolean dispatchCommand(CommandSender sender, String commandLine){
		String[] words = commandLine.split(" ");
		// Matched as typed, without Bukkit's lowercasing or plugin.yml aliases.
		JavaPlugin plugin = pluginManager.getCommandOwner(words[0]);
		if(plugin == null){
			sender.sendMessage("Unknown command");
			return false;
		}
		try{
			return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		catch(Throwable e){
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace();
			return false;
		}
	}
}
