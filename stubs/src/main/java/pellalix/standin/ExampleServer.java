/* Stand-in for the server's part of a Minecraft server, not the game: loads a plug-in jar and plays one player's actions from standard input. */
package pellalix.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Given a plug-in's jar, loads and enables it, puts Steve at 0, 64, 0 and a zombie two blocks east, then reads one action a
 * line: "/command line", "craft Name", "level n", "wear n", "hit" or "wait ticks".
 */
public class ExampleServer{

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		PluginManager manager = server.getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(new File(args[0]));
		manager.enablePlugin(plugin);
		Player player = new Player("Steve", new Location(0, 64, 0));
		LivingEntity zombie = new LivingEntity(new Location(2, 64, 0));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for(String line = input.readLine(); line != null; line = input.readLine()){
			String[] words = line.trim().split(" ", 2);
			String argument = words.length > 1 ? words[1] : "";
			if(line.startsWith("/")){
				server.dispatchCommand(player, line.substring(1));
			}
			else if(words[0].equals("craft")){
				craft(server, player, argument);
			}
			else if(words[0].equals("level")){
				player.setLevel(Integer.parseInt(argument));
			}
			else if(words[0].equals("wear")){
				player.getItemInHand().setDurability(Short.parseShort(argument));
			}
			else if(words[0].equals("hit")){
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, zombie);
				manager.callEvent(event);
				System.out.println(event.isCancelled() ? "hit cancelled: the plug-in dealt its own damage" : "hit not cancelled: left to the game");
			}
			else if(words[0].equals("wait")){
				zombie.setNoDamageTicks(Math.max(0, zombie.getNoDamageTicks() - Integer.parseInt(argument)));
			}
			else{
				System.out.println("Unknown action: " + line);
			}
			ItemStack hand = player.getItemInHand();
			System.out.println("level " + player.getLevel() + " | hand " + (hand.getItemMeta() == null ? "empty" : hand.getItemMeta().getDisplayName()) + ", durability " + hand.getDurability()
					+ " | zombie health " + zombie.getHealth() + ", velocity " + zombie.getVelocity() + ", effects " + zombie.getActivePotionEffects());
		}
	}

	/** Hands over, as the crafting table does, a copy of the result of the recipe whose result has this name. */
	private static void craft(Server server, Player player, String name){
		for(ShapedRecipe recipe : server.getRecipes()){
			String result = recipe.getResult().getItemMeta().getDisplayName();
			if(result != null && result.replaceAll("\u00A7.", "").equals(name)){
				player.getInventory().setItemInHand(recipe.getResult());
				return;
			}
		}
		System.out.println("No recipe makes " + name);
	}
}
