/*
 * Turns five diamond tools into named weapons across four tiers and changes how they fight on a
 * Bukkit server. onEnable builds twenty template stacks that differ only by colored display name,
 * and registers crafting recipes for the five base-tier ones. The ow command reads the held item's
 * display name to upgrade it to the next tier for experience levels, report the upgrade cost, or
 * reset its durability. damageChanger instead compares the held stack with each template, cancels
 * the normal hit, deals a fixed damage per weapon and pushes the target away through knockbacker.
 */
package pellalix.omegaweapons;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Registers itself as its own event listener in onEnable, so damageChanger receives entity damage
 * events without a separate listener class.
 */
public class OmegaWeapons extends JavaPlugin implements Listener{

	/**
	 * Template stacks, filled in by onEnable and never replaced afterwards: one per tier (base,
	 * supreme, alpha, omega) for each of the five weapons. They serve as recipe results, as the
	 * items handed out by the upgrade command and as the references damageChanger compares held
	 * items with, so they must be set before any event or command arrives.
	 */
	private ItemStack warhammer;
	private ItemStack battleaxe;
	private ItemStack scythe;
	private ItemStack mace;
	private ItemStack cleaver;
	private ItemStack supremeWarhammer;
	private ItemStack supremeBattleaxe;
	private ItemStack supremeScythe;
	private ItemStack supremeMace;
	private ItemStack supremeCleaver;
	private ItemStack alphaWarhammer;
	private ItemStack alphaBattleaxe;
	private ItemStack alphaScythe;
	private ItemStack alphaMace;
	private ItemStack alphaCleaver;
	private ItemStack omegaWarhammer;
	private ItemStack omegaBattleaxe;
	private ItemStack omegaScythe;
	private ItemStack omegaMace;
	private ItemStack omegaCleaver;
	
	/**
	 * One generator shared by every random roll in damageChanger: the scythe bonus-hit chance and
	 * the mace effect pick.
	 */
	private Random randomizer = new Random();
	
	//Item Creation
	@Override
	public void onEnable(){
		//Register Events
		getServer().getPluginManager().registerEvents(this, this);
		
		//Create Default Items
		warhammer = new ItemStack(Material.DIAMOND_PICKAXE);
		// Each weapon keeps the plain diamond tool material of its kind at every tier, so the
		// display name set below is the only thing that tells the tiers of one weapon apart.
		battleaxe = new ItemStack(Material.DIAMOND_AXE);
		scythe = new ItemStack(Material.DIAMOND_HOE);
		mace = new ItemStack(Material.DIAMOND_SPADE);
		cleaver = new ItemStack(Material.DIAMOND_SWORD);
		supremeWarhammer = new ItemStack(Material.DIAMOND_PICKAXE);
		supremeBattleaxe = new ItemStack(Material.DIAMOND_AXE);
		supremeScythe = new ItemStack(Material.DIAMOND_HOE);
		supremeMace = new ItemStack(Material.DIAMOND_SPADE);
		supremeCleaver = new ItemStack(Material.DIAMOND_SWORD);
		alphaWarhammer = new ItemStack(Material.DIAMOND_PICKAXE);
		alphaBattleaxe = new ItemStack(Material.DIAMOND_AXE);
		alphaScythe = new ItemStack(Material.DIAMOND_HOE);
		alphaMace = new ItemStack(Material.DIAMOND_SPADE);
		alphaCleaver = new ItemStack(Material.DIAMOND_SWORD);
		omegaWarhammer = new ItemStack(Material.DIAMOND_PICKAXE);
		omegaBattleaxe = new ItemStack(Material.DIAMOND_AXE);
		omegaScythe = new ItemStack(Material.DIAMOND_HOE);
		omegaMace = new ItemStack(Material.DIAMOND_SPADE);
		omegaCleaver = new ItemStack(Material.DIAMOND_SWORD);
		
		//Get Meta
		ItemMeta warmeta = warhammer.getItemMeta();
		ItemMeta batmeta = battleaxe.getItemMeta();
		ItemMeta scymeta = scythe.getItemMeta();
		ItemMeta macmeta = mace.getItemMeta();
		ItemMeta clvmeta = cleaver.getItemMeta();
		ItemMeta swarmeta = cleaver.getItemMeta();
		ItemMeta sbatmeta = cleaver.getItemMeta();
		ItemMeta sscymeta = cleaver.getItemMeta();
		ItemMeta smacmeta = cleaver.getItemMeta();
		ItemMeta sclvmeta = cleaver.getItemMeta();
		ItemMeta awarmeta = cleaver.getItemMeta();
		ItemMeta abatmeta = cleaver.getItemMeta();
		ItemMeta ascymeta = cleaver.getItemMeta();
		ItemMeta amacmeta = cleaver.getItemMeta();
		ItemMeta aclvmeta = cleaver.getItemMeta();
		ItemMeta owarmeta = cleaver.getItemMeta();
		ItemMeta obatmeta = cleaver.getItemMeta();
		ItemMeta oscymeta = cleaver.getItemMeta();
		ItemMeta omacmeta = cleaver.getItemMeta();
		ItemMeta oclvmeta = cleaver.getItemMeta();

		//Set Display Names
		warmeta.setDisplayName(ChatColor.AQUA + "Warhammer");
		// Each tier has its own color prefix (aqua, blue, dark purple, dark red). The upgrade,
		// upgradexp and repair checks compare the full prefixed string, so an item carrying the
		// same words without the matching color code is not recognized.
		batmeta.setDisplayName(ChatColor.AQUA + "Battleaxe");
		scymeta.setDisplayName(ChatColor.AQUA + "Scythe");
		macmeta.setDisplayName(ChatColor.AQUA + "Mace");
		clvmeta.setDisplayName(ChatColor.AQUA + "Cleaver");
		swarmeta.setDisplayName(ChatColor.BLUE + "Supreme Warhammer");
		sbatmeta.setDisplayName(ChatColor.BLUE + "Supreme Battleaxe");
		sscymeta.setDisplayName(ChatColor.BLUE + "Supreme Scythe");
		smacmeta.setDisplayName(ChatColor.BLUE + "Supreme Mace");
		sclvmeta.setDisplayName(ChatColor.BLUE + "Supreme Cleaver");
		awarmeta.setDisplayName(ChatColor.DARK_PURPLE + "Alpha Warhammer");
		abatmeta.setDisplayName(ChatColor.DARK_PURPLE + "Alpha Battleaxe");
		ascymeta.setDisplayName(ChatColor.DARK_PURPLE + "Alpha Scythe");
		amacmeta.setDisplayName(ChatColor.DARK_PURPLE + "Alpha Mace");
		aclvmeta.setDisplayName(ChatColor.DARK_PURPLE + "Alpha Cleaver");
		owarmeta.setDisplayName(ChatColor.DARK_RED + "Omega Warhammer");
		obatmeta.setDisplayName(ChatColor.DARK_RED + "Omega Battleaxe");
		oscymeta.setDisplayName(ChatColor.DARK_RED + "Omega Scythe");
		omacmeta.setDisplayName(ChatColor.DARK_RED + "Omega Mace");
		oclvmeta.setDisplayName(ChatColor.DARK_RED + "Omega Cleaver");
		
		//Set Meta
		warhammer.setItemMeta(warmeta);
		// Changes made on an ItemMeta object reach the stack only once written back with
		// setItemMeta; before these calls the templates carry no names.
		battleaxe.setItemMeta(batmeta);
		scythe.setItemMeta(scymeta);
		mace.setItemMeta(macmeta);
		cleaver.setItemMeta(clvmeta);
		supremeWarhammer.setItemMeta(swarmeta);
		supremeBattleaxe.setItemMeta(sbatmeta);
		supremeScythe.setItemMeta(sscymeta);
		supremeMace.setItemMeta(smacmeta);
		supremeCleaver.setItemMeta(sclvmeta);
		alphaWarhammer.setItemMeta(awarmeta);
		alphaBattleaxe.setItemMeta(abatmeta);
		alphaScythe.setItemMeta(ascymeta);
		alphaMace.setItemMeta(amacmeta);
		alphaCleaver.setItemMeta(aclvmeta);
		omegaWarhammer.setItemMeta(owarmeta);
		omegaBattleaxe.setItemMeta(obatmeta);
		omegaScythe.setItemMeta(oscymeta);
		omegaMace.setItemMeta(omacmeta);
		omegaCleaver.setItemMeta(oclvmeta);
		
		//Warhammer Recipe
		ShapedRecipe warrecipe = new ShapedRecipe(new ItemStack(warhammer));
		// Recipe grid: diamonds fill both side columns, a gold ingot sits top middle, the plain
		// diamond tool in the center and an iron ingot bottom middle. The result is a new stack
		// built from the named template. Only the five base-tier weapons get recipes; the higher
		// tiers are reached only through the upgrade command.
		warrecipe.shape("BAB", "BCB", "BDB");
		warrecipe.setIngredient('A', Material.GOLD_INGOT);
		warrecipe.setIngredient('B', Material.DIAMOND);
		warrecipe.setIngredient('C', Material.DIAMOND_PICKAXE);
		warrecipe.setIngredient('D', Material.IRON_INGOT);
		getServer().addRecipe(warrecipe);
		
		//Battleaxe Recipe
		ShapedRecipe batrecipe = new ShapedRecipe(new ItemStack(battleaxe));
		batrecipe.shape("BAB", "BCB", "BDB");
		batrecipe.setIngredient('A', Material.GOLD_INGOT);
		batrecipe.setIngredient('B', Material.DIAMOND);
		batrecipe.setIngredient('C', Material.DIAMOND_AXE);
		batrecipe.setIngredient('D', Material.IRON_INGOT);
		getServer().addRecipe(batrecipe);
		
		//Scythe Recipe
		ShapedRecipe scyrecipe = new ShapedRecipe(new ItemStack(scythe));
		scyrecipe.shape("BAB", "BCB", "BDB");
		scyrecipe.setIngredient('A', Material.GOLD_INGOT);
		scyrecipe.setIngredient('B', Material.DIAMOND);
		scyrecipe.setIngredient('C', Material.DIAMOND_HOE);
		scyrecipe.setIngredient('D', Material.IRON_INGOT);
		getServer().addRecipe(scyrecipe);
				
		//Mace Recipe
		ShapedRecipe macrecipe = new ShapedRecipe(new ItemStack(mace));
		macrecipe.shape("BAB", "BCB", "BDB");
		macrecipe.setIngredient('A', Material.GOLD_INGOT);
		macrecipe.setIngredient('B', Material.DIAMOND);
		macrecipe.setIngredient('C', Material.DIAMOND_SPADE);
		macrecipe.setIngredient('D', Material.IRON_INGOT);
		getServer().addRecipe(macrecipe);
				
		//Cleaver Recipe
		ShapedRecipe clvrecipe = new ShapedRecipe(new ItemStack(cleaver));
		clvrecipe.shape("BAB", "BCB", "BDB");
		clvrecipe.setIngredient('A', Material.GOLD_INGOT);
		clvrecipe.setIngredient('B', Material.DIAMOND);
		clvrecipe.setIngredient('C', Material.DIAMOND_SWORD);
		clvrecipe.setIngredient('D', Material.IRON_INGOT);
		getServer().addRecipe(clvrecipe);		
	}
	
	//Commands
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Every branch below reads the held item and the experience level of this player.
		Player player = (Player) sender;
				
		// Only the exact label ow with exactly one argument does anything; any other combination
		// falls through to the final return. The four argument checks are separate if statements
		// rather than an else chain, but at most one can match because the words differ.
		if(commandLabel.equals("ow") && args.length == 1){
			//Upgrade Function
			if(args[0].equals("upgrade")){
				// An empty hand or an unnamed item has no name to match, so it is rejected before
				// any comparison; this also keeps the getDisplayName().equals calls below from
				// running on null.
				if(player.getItemInHand().getItemMeta() == null || player.getItemInHand().getItemMeta().getDisplayName() == null){
					player.sendMessage("Upgrade not available");
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Warhammer")){
					// Base tier to supreme costs 20 levels. For example a player at level 27
					// holding the base Warhammer ends with a Supreme Warhammer and 7 levels; at
					// level 19 they only get the red message and keep the item.
					if(player.getLevel() >= 20){
						// Only the held stack is cleared, not every stack equal to it. Then the
						// next tier's template is added, and the level cost taken last.
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(supremeWarhammer);
						player.setLevel(player.getLevel() - 20);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Battleaxe")){
					if(player.getLevel() >= 20){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(supremeBattleaxe);
						player.setLevel(player.getLevel() - 20);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Scythe")){
					if(player.getLevel() >= 20){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(supremeScythe);
						player.setLevel(player.getLevel() - 20);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}				
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Mace")){
					if(player.getLevel() >= 20){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(supremeMace);
						player.setLevel(player.getLevel() - 20);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Cleaver")){
					if(player.getLevel() >= 20){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(supremeCleaver);
						player.setLevel(player.getLevel() - 20);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Warhammer")){
					// Supreme to alpha costs 35 levels, with the same clear, add and deduct steps
					// as the base tier.
					if(player.getLevel() >= 35){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(alphaWarhammer);
						player.setLevel(player.getLevel() - 35);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Battleaxe")){
					if(player.getLevel() >= 35){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(alphaBattleaxe);
						player.setLevel(player.getLevel() - 35);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Scythe")){
					if(player.getLevel() >= 35){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(alphaScythe);
						player.setLevel(player.getLevel() - 35);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Mace")){
					if(player.getLevel() >= 35){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(alphaMace);
						player.setLevel(player.getLevel() - 35);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Cleaver")){
					if(player.getLevel() >= 35){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(alphaCleaver);
						player.setLevel(player.getLevel() - 35);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Warhammer")){
					// Alpha to omega costs 50 levels. No branch matches an omega name, so an omega
					// weapon drops to the final else.
					if(player.getLevel() >= 50){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(omegaWarhammer);
						player.setLevel(player.getLevel() - 50);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Battleaxe")){
					if(player.getLevel() >= 50){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(omegaBattleaxe);
						player.setLevel(player.getLevel() - 50);
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Scythe")){
					if(player.getLevel() >= 50){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(omegaScythe);
						player.setLevel(player.getLevel() - 50);						
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Mace")){
					if(player.getLevel() >= 50){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(omegaMace);
						player.setLevel(player.getLevel() - 50);						
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Cleaver")){
					if(player.getLevel() >= 50){
						player.getInventory().setItemInHand(null);
						player.getInventory().addItem(omegaCleaver);
						player.setLevel(player.getLevel() - 50);						
					}
					else{
						player.sendMessage(ChatColor.RED + "Not enough xp to upgrade!");
					}					
				}
				else{
					// Reached by any named item that matches none of the fifteen upgradable names,
					// including all five omega weapons.
					player.sendMessage("Upgrade not available");
				}
			}
				
			//Upgrade XP Function
			if(args[0].equals("upgradexp") && player.getItemInHand().getItemMeta() != null && player.getItemInHand().getItemMeta().getDisplayName() != null){
				// The three cost messages mirror the levels the upgrade branch takes (20, 35 and
				// 50), and the omega names get a maximum-level message instead. An unnamed item,
				// or a named item matching no weapon name, gets no reply at all here.
				if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Cleaver")){
					player.sendMessage("XP required to upgrade: 20 Levels");
				}
				if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Cleaver")){
					player.sendMessage("XP required to upgrade: 35 Levels");
				}
				if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Cleaver")){
					player.sendMessage("XP required to upgrade: 50 Levels");
				}				
				if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Cleaver")){
					player.sendMessage("This weapon is at it's maximum upgrade level!");
				}
			}
			
			//Repair Function
			if(args[0].equals("repair")){
				// Repair accepts any of the twenty weapon names. An empty hand, an unnamed item
				// and everything else are rejected first.
				if(player.getItemInHand().getItemMeta() == null || player.getItemInHand().getItemMeta().getDisplayName() == null ||
						!(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Cleaver") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Supreme Cleaver") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "Alpha Cleaver") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Warhammer") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Battleaxe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Scythe") ||
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Mace") || 
						player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Omega Cleaver"))){
					// Keep this name list in step with the twenty display names set in onEnable; a
					// weapon name missing here cannot be repaired.
					player.sendMessage("Only Omega Weapons can be repaired in this way!");
				}
				else if(player.getLevel() >= 10){
					// Durability 0 is a fully repaired tool and is also the value the templates
					// were created with. The 10 levels are taken only after the reset, and only
					// when the player has at least 10.
					player.getInventory().getItemInHand().setDurability((short) 0);
					player.setLevel(player.getLevel() - 10);
				}
				else{
					player.sendMessage("Not enough XP; 10 levels required");
				}
			}
			
			//Credits Function
			if(args[0].equals("credits")){
				player.sendMessage("Omega Weapons was created by " + ChatColor.DARK_PURPLE + "(" + ChatColor.DARK_RED + "(((" + ChatColor.GOLD + "examplecrafter" + ChatColor.DARK_RED + ")))" + ChatColor.DARK_PURPLE + ")");
			}
		}
		
		// Returning true in every case means Bukkit never prints the command's usage text, even
		// for unknown arguments.
		return true;
	}
	
	//Speciality Functions
	public void knockbacker(LivingEntity target, Player player, double damper){
		// Pushes target straight away from player across the horizontal plane, with a fixed upward
		// component of 0.3.
		Location loc1 = player.getLocation();
		Location loc2 = target.getLocation();
		double dist = player.getLocation().distance(target.getLocation());
		// Subtracting player from target gives the direction away from the attacker; dividing by
		// the full distance makes it at most one long, and dividing again by damper scales it to
		// 1/damper. Example: player at x 0 z 0, target at x 3 z 4 at the same height, damper 2:
		// dist is 5, so x = 3/10 = 0.3, z = 4/10 = 0.4, a horizontal speed of 0.5. Because dist is
		// measured in three dimensions, a height difference shortens the horizontal push.
		double x = -(loc1.getX() - loc2.getX())/(dist * damper);
		double z = -(loc1.getZ() - loc2.getZ())/(dist * damper);
		// setVelocity sets the target's motion to this vector rather than adding to its current
		// motion.
		Vector v = new Vector(x, 0.3, z);
		target.setVelocity(v);
	}
	
	//Weapon Effects and Damage Changes
	@EventHandler
	public void damageChanger(EntityDamageByEntityEvent event){
		//Only living victims attacked by players are handled
		if(!(event.getEntity() instanceof LivingEntity)){
			// The cast below needs a LivingEntity; any other victim keeps its normal damage
			// handling.
			return;
		}
		LivingEntity target = (LivingEntity) event.getEntity();
		// Only a direct player attacker is handled, so a projectile fired by a player is not a
		// Player damager and its hit keeps the normal handling.
		if(event.getDamager() instanceof Player){
			Player player = (Player) event.getDamager();
			
			//BASIC WEAPONS
			//Warhammer
			if(player.getItemInHand().equals(warhammer)){
				// Cancelling drops the normal hit with its damage and knockback, so the fixed
				// damage and knockbacker below are the only effects. The event stays cancelled
				// even when the target is still invulnerable and nothing is applied.
				event.setCancelled(true);
				// The weapon's damage and knockback land only once the target's no-damage ticks
				// are down to 9 or lower, which limits how fast repeated hits land on the same
				// target.
				if(target.getNoDamageTicks() <= 9){
				// damage is called without a source entity, so this amount is the whole hit: the
				// base tier deals 8, 9, 5, 9 and 10 for warhammer, battleaxe, scythe, mace and
				// cleaver.
				target.damage(8);
				//Bonuses
				knockbacker(target, player, 1);
				//End Bonuses
				}
			}
			//Battleaxe
			else if(player.getItemInHand().equals(battleaxe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(9);
				//Bonuses
				knockbacker(target, player, 1.5);
				//End Bonuses
				}
			}
			//Scythe
			else if(player.getItemInHand().equals(scythe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				int d = 5;
				// nextInt(10) returns 0 to 9, so the bonus fires on one value in ten, a 10%
				// chance; a base scythe then deals 5 + 5 = 10. The sound and flame effect are
				// played through the attacking player's own methods, so only that player sees and
				// hears them.
				if(randomizer.nextInt(10)==1){
					d += 5;
					player.playSound(target.getLocation(), Sound.EXPLODE, 1, 1);
					player.playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
				}
				target.damage(d);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
			//Mace
			else if(player.getItemInHand().equals(mace)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(9);
				//Bonuses
				knockbacker(target, player, 2);
				// One roll from 0 to 19 picks at most one effect: values 5, 10, 12, 15 and 18 each
				// map to a different effect, 1 chance in 20 each and 25% in all, while the other
				// fifteen values give nothing. Durations are in ticks, so 60 is three seconds at
				// the standard 20 ticks per second; amplifier 1 is level II. The true flag lets
				// the new effect replace one the target already has.
				int ran = randomizer.nextInt(20);
				if(ran == 5){
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 1), true);
				}
				if(ran == 10){
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 1), true);
				}
				if(ran == 12){
					target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 60, 1), true);
				}
				if(ran == 15){
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 60, 1), true);
				}
				if(ran == 18){
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 60, 1), true);
				}
				//End Bonuses
				}
			}
			//Cleaver
			else if(player.getItemInHand().equals(cleaver)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(10);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
	
			//INTERMEDIATE WEAPONS
			//Supreme Warhammer
			else if(player.getItemInHand().equals(supremeWarhammer)){
				// The supreme tier raises damage and lowers damper for the warhammer and battleaxe
				// (0.9 and 1.3), which makes their knockback stronger than the base tier's 1 and
				// 1.5.
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(10);
				//Bonuses
				knockbacker(target, player, 0.9);
				//End Bonuses
				}
			}
			//Supreme Battleaxe
			else if(player.getItemInHand().equals(supremeBattleaxe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(11);
				//Bonuses
				knockbacker(target, player, 1.3);
				//End Bonuses
				}
			}
			//Supreme Scythe
			else if(player.getItemInHand().equals(supremeScythe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				// Supreme scythe deals 7 normally and 7 + 14 = 21 on the same one-in-ten roll.
				int d = 7;
				if(randomizer.nextInt(10)==1){
					d += 14;
					player.playSound(target.getLocation(), Sound.EXPLODE, 1, 1);
					player.playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
				}
				target.damage(d);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
			//Supreme Mace
			else if(player.getItemInHand().equals(supremeMace)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(9);
				//Bonuses
				knockbacker(target, player, 2);
				// Same 20-value roll and effect table as the base mace; only the duration grows,
				// to 100 ticks (five seconds).
				int ran = randomizer.nextInt(20);
				if(ran == 5){
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1), true);
				}
				if(ran == 10){
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1), true);
				}
				if(ran == 12){
					target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 100, 1), true);
				}
				if(ran == 15){
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 1), true);
				}
				if(ran == 18){
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 100, 1), true);
				}
				//End Bonuses
				}
			}
			//Supreme Cleaver
			else if(player.getItemInHand().equals(supremeCleaver)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(12);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
	
			//ADVANCED WEAPONS
			//Alpha Warhammer
			else if(player.getItemInHand().equals(alphaWarhammer)){
				// Alpha warhammer damper 0.5 gives a horizontal push of 1/0.5 = 2, twice the base
				// warhammer's.
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(12);
				//Bonuses
				knockbacker(target, player, 0.5);
				//End Bonuses
				}
			}
			//Alpha Battleaxe
			else if(player.getItemInHand().equals(alphaBattleaxe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(13);
				//Bonuses
				knockbacker(target, player, 1.2);
				//End Bonuses
				}
			}
			//Alpha Scythe
			else if(player.getItemInHand().equals(alphaScythe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
			
				int d = 9;
				if(randomizer.nextInt(10)==1){
					// Alpha scythe deals 9 normally and 9 + 30 = 39 on a bonus roll.
					d += 30;
					player.playSound(target.getLocation(), Sound.EXPLODE, 1, 1);
					player.playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
				}
				target.damage(d);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
			//Alpha Mace
			else if(player.getItemInHand().equals(alphaMace)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(11);
				//Bonuses
				knockbacker(target, player, 2);
				// Alpha mace effects last 130 ticks, six and a half seconds.
				int ran = randomizer.nextInt(20);
				if(ran == 5){
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 130, 1), true);
				}
				if(ran == 10){
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 130, 1), true);
				}
				if(ran == 12){
					target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 130, 1), true);
				}
				if(ran == 15){
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 130, 1), true);
				}
				if(ran == 18){
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 130, 1), true);
				}
				//End Bonuses
				}
			}
			//Alpha Cleaver
			else if(player.getItemInHand().equals(alphaCleaver)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(14);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}

			//OMEGA WEAPONS
			//Omega Warhammer
			else if(player.getItemInHand().equals(omegaWarhammer)){
				// Omega warhammer damper 0.3 gives the strongest push of all weapons, about 1/0.3
				// = 3.3 horizontally.
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(14);
				//Bonuses
				knockbacker(target, player, 0.3);
				//End Bonuses
				}
			}
			//Omega Battleaxe
			else if(player.getItemInHand().equals(omegaBattleaxe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(16);
				//Bonuses
				knockbacker(target, player, 1);
				//End Bonuses
				}
			}
			//Omega Scythe
			else if(player.getItemInHand().equals(omegaScythe)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				int d = 10;
				if(randomizer.nextInt(10)==1){
					// Omega scythe deals 10 normally and 10 + 100 = 110 on a bonus roll.
					d += 100;
					player.playSound(target.getLocation(), Sound.EXPLODE, 1, 1);
					player.playEffect(target.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
				}
				target.damage(d);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
			//Omega Mace
			else if(player.getItemInHand().equals(omegaMace)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				target.damage(14);
				//Bonuses
				knockbacker(target, player, 2);
				int ran = randomizer.nextInt(20);
				if(ran == 5){
					target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 1), true);
				}
				if(ran == 10){
					// For the omega mace, poison and wither use amplifier 2 (level III) while the
					// other three effects stay at 1; every effect lasts 200 ticks, ten seconds.
					target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 2), true);
				}
				if(ran == 12){
					target.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 200, 2), true);
				}
				if(ran == 15){
					target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 1), true);
				}
				if(ran == 18){
					target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 200, 1), true);
				}
				//End Bonuses
				}
			}
			//Omega Cleaver
			else if(player.getItemInHand().equals(omegaCleaver)){
				event.setCancelled(true);
				if(target.getNoDamageTicks() <= 9){
				// Omega cleaver deals 20, the largest fixed hit outside the scythe bonus rolls;
				// like every cleaver it keeps damper 2.
				target.damage(20);
				//Bonuses
				knockbacker(target, player, 2);
				//End Bonuses
				}
			}
		}
	}
	
	
}
