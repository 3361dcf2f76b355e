/*
 * Tests drive the plug-in from its built classes folder. Before each test a fresh server reads
 * plugin.yml, maps the declared command labels to the plug-in and enables it; the plug-in must
 * then have added its recipes and registered its hit listener. Commands are dispatched with the
 * test player as sender, and replies are read back from the messages the player kept. Hits are
 * fired as damage events, and the outcome is read from the target's health, velocity and potion
 * effects. The parallel tables below are indexed by tier (0 to 3) and weapon kind (0 to 4).
 */
package pellalix.omegaweapons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/** Reaches the plug-in as the server does: through plugin.yml, commands the player types and hits the player makes. */
public class OmegaWeaponsTest{
	private static final String[] WEAPONS = {"Warhammer", "Battleaxe", "Scythe", "Mace", "Cleaver"};
	/**
	 * TOOLS[kind] is the material that WEAPONS[kind] is built on.
	 */
	private static final Material[] TOOLS = {Material.DIAMOND_PICKAXE, Material.DIAMOND_AXE, Material.DIAMOND_HOE, Material.DIAMOND_SPADE, Material.DIAMOND_SWORD};
	/**
	 * Tier 0 adds only a colour with no prefix, so its names read as just the colour and the
	 * weapon word.
	 */
	private static final String[] TIERS = {ChatColor.AQUA + "", ChatColor.BLUE + "Supreme ", ChatColor.DARK_PURPLE + "Alpha ", ChatColor.DARK_RED + "Omega "};
	/**
	 * UPGRADE_COSTS[t] is the price in levels to go from tier t to tier t + 1, so four tiers need
	 * only three entries.
	 */
	private static final int[] UPGRADE_COSTS = {20, 35, 50};
	/**
	 * Health removed by one hit, for example DAMAGE[2][0] = 12 for the Alpha Warhammer.
	 */
	private static final int[][] DAMAGE = {{8, 9, 5, 9, 10}, {10, 11, 7, 9, 12}, {12, 13, 9, 11, 14}, {14, 16, 10, 14, 20}};
	/**
	 * The expected knockback along x is 1 / DAMPER; for example, the Alpha Warhammer's 0.5 gives
	 * 2.
	 */
	private static final double[][] DAMPER = {{1, 1.5, 2, 2, 2}, {0.9, 1.3, 2, 2, 2}, {0.5, 1.2, 2, 2, 2}, {0.3, 1, 2, 2, 2}};
	/**
	 * A Scythe crit adds this on top of DAMAGE, for example 10 + 100 = 110 for an Omega Scythe.
	 */
	private static final int[] SCYTHE_CRIT = {5, 14, 30, 100};
	private static final int[] MACE_TICKS = {60, 100, 130, 200};
	/** An empty hand, whose air has no meta, and a plain tool, whose meta has no name. */
	private static final ItemStack[] UNNAMED = {null, new ItemStack(Material.DIAMOND_PICKAXE)};

	/**
	 * JUnit builds a new test instance for each test, so every test starts with a fresh server,
	 * player and target.
	 */
	private final Server server = new Server();
	private final Player player = new Player("Steve", new Location(0, 64, 0));
	/**
	 * The target stands two blocks along +x, so knockback is expected along x with z at 0.
	 */
	private final LivingEntity target = new LivingEntity(new Location(2, 64, 0));

	@Before
	public void loadAndEnable() throws Exception{
		PluginManager manager = server.getPluginManager();
		// The plugin.yml is read from target/classes, so the plug-in must have been built there
		// first.
		manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
	}

	private static ItemStack weapon(int tier, int kind){
		// For example, weapon(1, 0) is a diamond pickaxe named with blue "Supreme " plus
		// "Warhammer".
		return named(TOOLS[kind], TIERS[tier] + WEAPONS[kind]);
	}

	private static ItemStack named(Material material, String name){
		ItemStack stack = new ItemStack(material);
		// getItemMeta hands back a copy, so the name only sticks once setItemMeta stores it.
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		return stack;
	}

	/** Types the command and gives the last message it sent the player, or null for none. */
	private String command(String line){
		List<String> received = player.getReceivedMessages();
		// Clearing first keeps an earlier reply from being read as this command's answer.
		received.clear();
		// dispatchCommand turns an exception into a red internal-error message, so a crash shows
		// up as an unexpected reply.
		server.dispatchCommand(player, line);
		return received.isEmpty() ? null : received.get(received.size() - 1);
	}

	/** A hit on a target that is no longer invulnerable; the damage it dealt is read from a health of 200 before it. */
	private EntityDamageByEntityEvent hit(Entity damager, Entity entity){
		// The target is reset to 200 health because even the largest hit, an Omega Scythe crit of
		// 110, cannot push it to the floor of 0. That keeps 200 minus health equal to the damage
		// dealt.
		if(entity instanceof LivingEntity){
			((LivingEntity) entity).setNoDamageTicks(0);
			((LivingEntity) entity).setHealth(200);
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, entity);
		// callEvent invokes, by reflection, each @EventHandler of each registered listener whose
		// parameter accepts this event.
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	public void enablingAddsTheFiveBaseWeaponRecipes(){
		List<ShapedRecipe> recipes = server.getRecipes();
		assertEquals(5, recipes.size());
		for(int kind = 0; kind < 5; kind++){
			// The recipes must appear in WEAPONS order, each making the tier-0 weapon.
			assertEquals(weapon(0, kind), recipes.get(kind).getResult());
			assertArrayEquals(new String[]{"BAB", "BCB", "BDB"}, recipes.get(kind).getShape());
			Map<Character, Material> ingredients = new HashMap<>();
			ingredients.put('A', Material.GOLD_INGOT);
			ingredients.put('B', Material.DIAMOND);
			ingredients.put('C', TOOLS[kind]);
			ingredients.put('D', Material.IRON_INGOT);
			assertEquals(ingredients, recipes.get(kind).getIngredientMap());
		}
	}

	@Test
	public void upgradeTakesEachTiersLevelsForTheNextTierUpToOmega(){
		for(int kind = 0; kind < 5; kind++){
			player.getInventory().setItemInHand(weapon(0, kind));
			// A spare of the same weapon elsewhere in the inventory is kept.
			player.getInventory().addItem(weapon(0, kind));
			for(int tier = 0; tier < 3; tier++){
				// One level short must be refused, leaving both the weapon and the level
				// unchanged.
				player.setLevel(UPGRADE_COSTS[tier] - 1);
				assertEquals(ChatColor.RED + "Not enough xp to upgrade!", command("ow upgrade"));
				assertEquals(weapon(tier, kind), player.getItemInHand());
				assertEquals(UPGRADE_COSTS[tier] - 1, player.getLevel());
				// A level-42 player upgrading a Supreme weapon ends at level 7.
				player.setLevel(UPGRADE_COSTS[tier] + 7);
				command("ow upgrade");
				assertEquals(weapon(tier + 1, kind), player.getItemInHand());
				assertEquals(7, player.getLevel());
			}
			// After three upgrades the weapon is Omega and has no next tier.
			assertEquals("Upgrade not available", command("ow upgrade"));
			assertEquals(weapon(3, kind), player.getItemInHand());
			assertEquals(weapon(0, kind), player.getInventory().getItem(kind + 1));
		}
		for(ItemStack hand : UNNAMED){
			// A null hand reads back as air, whose meta is null; the plain pickaxe has meta but no
			// name.
			player.getInventory().setItemInHand(hand);
			assertEquals("Upgrade not available", command("ow upgrade"));
		}
	}

	@Test
	public void upgradexpTellsEachTiersCost(){
		String[] answers = {"XP required to upgrade: 20 Levels", "XP required to upgrade: 35 Levels", "XP required to upgrade: 50 Levels",
				"This weapon is at it's maximum upgrade level!"};
		for(int tier = 0; tier < 4; tier++){
			for(int kind = 0; kind < 5; kind++){
				player.getInventory().setItemInHand(weapon(tier, kind));
				assertEquals(answers[tier], command("ow upgradexp"));
			}
		}
		for(ItemStack hand : UNNAMED){
			player.getInventory().setItemInHand(hand);
			// Unlike upgrade, upgradexp sends nothing at all for an unnamed item.
			assertEquals(null, command("ow upgradexp"));
		}
	}

	@Test
	public void repairMendsAWornWeaponForTenLevelsSoThatItHitsAsItsTierAgain(){
		for(int tier = 0; tier < 4; tier++){
			for(int kind = 0; kind < 5; kind++){
				ItemStack worn = weapon(tier, kind);
				// The repaired item must equal a fresh weapon, and ItemStack equality compares
				// type, durability and name.
				worn.setDurability((short) 100);
				player.getInventory().setItemInHand(worn);
				player.setLevel(9);
				assertEquals("Not enough XP; 10 levels required", command("ow repair"));
				assertEquals(100, player.getItemInHand().getDurability());
				player.setLevel(10);
				command("ow repair");
				assertEquals(weapon(tier, kind), player.getItemInHand());
				// The repair costs exactly 10 levels, so 10 goes to 0.
				assertEquals(0, player.getLevel());
			}
		}
		// The hand still holds the last repaired weapon, the Omega Cleaver, and its 20 damage
		// leaves 180.
		assertTrue(hit(player, target).isCancelled());
		assertEquals(180, target.getHealth(), 0);
		// A named sword whose name is no Omega Weapon's is refused the same way as unnamed items.
		player.getInventory().setItemInHand(named(Material.DIAMOND_SWORD, "Excalibur"));
		assertEquals("Only Omega Weapons can be repaired in this way!", command("ow repair"));
		for(ItemStack hand : UNNAMED){
			player.getInventory().setItemInHand(hand);
			assertEquals("Only Omega Weapons can be repaired in this way!", command("ow repair"));
		}
	}

	@Test
	public void creditsNameTheMaker(){
		assertEquals("Omega Weapons was created by " + ChatColor.DARK_PURPLE + "(" + ChatColor.DARK_RED + "(((" + ChatColor.GOLD + "examplecrafter"
				+ ChatColor.DARK_RED + ")))" + ChatColor.DARK_PURPLE + ")", command("ow credits"));
	}

	@Test
	public void aWeaponHitDealsItsDamageAndKnockbackOncePerInvulnerability(){
		player.getInventory().setItemInHand(weapon(2, 0));
		// Without hit(), the target starts at its default 20 health with no invulnerability.
		EntityDamageByEntityEvent first = new EntityDamageByEntityEvent(player, target);
		server.getPluginManager().callEvent(first);
		assertTrue(first.isCancelled());
		// The Alpha Warhammer deals 12, and 20 - 12 = 8.
		assertEquals(8, target.getHealth(), 0);
		assertEquals(2, target.getVelocity().getX(), 1e-9);
		// The vertical lift is a fixed 0.3 whatever the weapon.
		assertEquals(0.3, target.getVelocity().getY(), 1e-9);
		assertEquals(0, target.getVelocity().getZ(), 1e-9);
		EntityDamageByEntityEvent second = new EntityDamageByEntityEvent(player, target);
		// The first hit left the target invulnerable for 20 ticks, so this event is still
		// cancelled but deals nothing.
		server.getPluginManager().callEvent(second);
		assertTrue(second.isCancelled());
		assertEquals(8, target.getHealth(), 0);
		target.setNoDamageTicks(9);
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, target));
		assertEquals(0, target.getHealth(), 0);
	}

	@Test
	public void eachWeaponDealsItsTiersDamageAndKnockbackUnlessTheTargetIsStillInvulnerable(){
		for(int tier = 0; tier < 4; tier++){
			for(int kind = 0; kind < 5; kind++){
				player.getInventory().setItemInHand(weapon(tier, kind));
				assertTrue(hit(player, target).isCancelled());
				double dealt = 200 - target.getHealth();
				// A Scythe hit may crit at random, so either the base damage or the base plus its
				// crit is accepted.
				assertTrue(dealt == DAMAGE[tier][kind] || kind == 2 && dealt == DAMAGE[tier][kind] + SCYTHE_CRIT[tier]);
				// For example, the tier-0 Battleaxe's damper of 1.5 gives a knockback of about
				// 0.667.
				assertEquals(1 / DAMPER[tier][kind], target.getVelocity().getX(), 1e-9);
				double health = target.getHealth();
				target.setNoDamageTicks(10);
				server.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, target));
				assertEquals(health, target.getHealth(), 0);
			}
		}
	}

	@Test
	public void scytheCritsDealTheirExtraDamageWithinBoundedHits(){
		for(int tier = 0; tier < 4; tier++){
			player.getInventory().setItemInHand(weapon(tier, 2));
			boolean crit = false;
			// Crits are random, so up to 300 hits are tried before giving up. A tier-0 Scythe crit
			// shows as 5 + 5 = 10.
			for(int hits = 0; hits < 300 && !crit; hits++){
				hit(player, target);
				crit = 200 - target.getHealth() == DAMAGE[tier][2] + SCYTHE_CRIT[tier];
			}
			assertTrue(TIERS[tier] + "Scythe never crit", crit);
		}
	}

	@Test
	public void maceAppliesEachOfItsFiveEffectsForItsTiersDurationWithinBoundedHits(){
		for(int tier = 0; tier < 4; tier++){
			// A fresh victim is used for each tier because effects never expire here, and an
			// effect from an earlier tier would otherwise remain.
			LivingEntity victim = new LivingEntity(new Location(2, 64, 0));
			player.getInventory().setItemInHand(weapon(tier, 3));
			for(int hits = 0; hits < 1000 && victim.getActivePotionEffects().size() < 5; hits++){
				hit(player, victim);
			}
			assertEquals(5, victim.getActivePotionEffects().size());
			for(PotionEffect effect : victim.getActivePotionEffects()){
				// Only Omega's poison and wither are expected at amplifier 2; every other effect
				// is at 1.
				boolean strong = tier == 3 && (effect.getType() == PotionEffectType.POISON || effect.getType() == PotionEffectType.WITHER);
				assertEquals(MACE_TICKS[tier], effect.getDuration());
				assertEquals(strong ? 2 : 1, effect.getAmplifier());
			}
		}
	}

	@Test
	public void wornWeaponsPlainToolsOtherDamagersAndLifelessTargetsAreLeftToTheGame(){
		ItemStack worn = weapon(0, 0);
		// Wear of just 1 is enough for the plug-in to leave the hit to the game.
		worn.setDurability((short) 1);
		player.getInventory().setItemInHand(worn);
		assertFalse(hit(player, target).isCancelled());
		player.getInventory().setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE));
		assertFalse(hit(player, target).isCancelled());
		// Health stays at the 200 that hit() set, since neither hit dealt damage.
		assertEquals(200, target.getHealth(), 0);
		player.getInventory().setItemInHand(weapon(3, 4));
		// The Omega Cleaver is still in the player's hand, but the damager is a different entity.
		assertFalse(hit(new LivingEntity(new Location(0, 64, 0)), target).isCancelled());
		// A lifeless target skips the reset in hit(), and its hit is not cancelled.
		assertFalse(hit(player, new Entity(new Location(2, 64, 0))).isCancelled());
		assertEquals(200, target.getHealth(), 0);
	}
}
