/*
 * Runs end-to-end JUnit 5 checks of the mod against a server and logged-in player that
 * StandInLauncher.start provides before each test. Nested classes group them into gear (the
 * hellforging ritual, Lex Vitae growth, the sentient trainer), anima (syphons, severance upkeep,
 * self-sacrifice, siphon streams) and the sanguine crafter. Shared helpers place blocks,
 * right-click as the player with the main-hand item, tick the server and search chat. Config
 * changes go through config, which queues an undo that restoreConfig runs after the test. Several
 * tests stop and start the server midway to check that saved state comes back.
 */
package com.briveren.neovitae;

import static org.junit.jupiter.api.Assertions.*;

import com.briveren.neovitae.api.stream.*;
import com.briveren.neovitae.client.event.*;
import com.briveren.neovitae.client.screen.*;
import com.briveren.neovitae.common.anima.*;
import com.briveren.neovitae.common.block.*;
import com.briveren.neovitae.common.blockentity.*;
import com.briveren.neovitae.common.blockentity.SanguineCrafterBlockEntity.*;
import com.briveren.neovitae.common.datacomponent.*;
import com.briveren.neovitae.common.effect.*;
import com.briveren.neovitae.common.event.*;
import com.briveren.neovitae.common.item.*;
import com.briveren.neovitae.common.item.soul.*;
import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.network.*;
import com.briveren.neovitae.common.registry.*;
import com.briveren.neovitae.common.sentient.*;
import com.briveren.neovitae.common.world.*;
import com.briveren.neovitae.ritual.*;
import com.briveren.neovitae.ritual.types.*;
import it.unimi.dsi.fastutil.longs.*;
import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.*;
import org.junit.jupiter.api.*;

class NeoVitaeTest {
	/**
	 * JUnit builds a new test instance per test method by default, so this list only holds undos
	 * queued by the current test.
	 */
	private final List<Runnable> restore = new ArrayList<>();
	ServerPlayer player;
	ServerLevel level;
	MinecraftServer server;

	@BeforeEach
	void startHost() {
		player = StandInLauncher.start();
		level = player.serverLevel();
		server = player.server;
		// These modifier flags are static, so they are cleared here in case an earlier test left
		// shift or control held.
		Screen.shiftDown = Screen.controlDown = false;
	}

	@AfterEach
	void restoreConfig() {
		restore.forEach(Runnable::run);
	}

	<T> void config(ModConfigSpec.ConfigValue<T> value, T newValue) {
		// The old value is captured before the new one is set, so restoreConfig can put it back
		// after the test.
		T old = value.get();
		restore.add(() -> value.set(old));
		value.set(newValue);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	void place(BlockPos pos, Block block) {
		// Flag 3 combines a block update (1) with sending the change to clients (2), the usual
		// flags for placing a block.
		level.setBlock(pos, block.defaultBlockState(), 3);
	}

	void use(BlockPos pos) {
		// Right-clicks the top face of pos with whatever the player holds in the main hand.
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(null, Direction.UP, pos, false));
	}

	void useItem(ItemStack stack) {
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
	}

	Holder<SentientUpgrade> deus() {
		// Looks up the Deus Sanguinis upgrade in the server's sentient-upgrade registry;
		// getHolderOrThrow throws if it is not registered.
		return server.registryAccess().registryOrThrow(NVRegistries.Keys.SENTIENT_UPGRADES).getHolderOrThrow(DeusSanguinisTrainingHandler.DEUS_SANGUINIS);
	}

	void hold(ItemStack stack) {
		// Slot 0 is the selected hotbar slot by default, so this sets the main-hand item that use
		// and startRitual rely on.
		player.getInventory().setItem(0, stack);
	}

	SanguineCrafterBlockEntity placeCrafter(BlockPos pos, int logs) {
		place(pos, Blocks.STONE);
		hold(NVItems.SANGUINE_CRAFTER.toStack());
		use(pos);
		hold(ItemStack.EMPTY);
		// Using the crafter item on the stone's top face places the crafter one block up, so the
		// block entity is read at pos.above(), not at pos.
		var crafter = (SanguineCrafterBlockEntity) level.getBlockEntity(pos.above());
		crafter.setTemplate(SanguineCrafterBlockEntity.Mode.CRAFTING, List.of(new ItemStack(Items.OAK_LOG)));
		crafter.input.setStackInSlot(0, new ItemStack(Items.OAK_LOG, logs));
		return crafter;
	}

	void assertSaid(String text) {
		// Passing the messages supplier gives the whole chat log as the failure message, built
		// only when the assertion fails.
		assertTrue(player.messages.toString().contains(text), player.messages::toString);
	}

	@Nested
	class Gear {
		private ItemEntity drop(ItemStack stack) {
			// Spawns the item just above block (0, 0, 0), where startRitual puts the master ritual
			// stone.
			var entity = new ItemEntity(level, 0.5D, 1.5D, 0.5D, stack);
			level.addFreshEntity(entity);
			return entity;
		}

		private static boolean forged(ItemEntity entity) {
			return HellforgedHelper.isHellforged(entity.getItem());
		}

		private AnimaNetwork startRitual(ItemStack... items) {
			place(BlockPos.ZERO, NVBlocks.MASTER_RITUAL_STONE.get());
			new RitualHellforging().gatherComponents(c -> {
				hold(NVItems.RUNES.get(c.rune()).toStack());
				// Clicking the top of the block under each offset places that rune at the offset
				// itself.
				use(c.offset().relative(Direction.DOWN));
			});
			var network = AnimaNetwork.get(server, player.getUUID());
			// ritualForgesOneItem leaves 900 after one forge and 800 after another, so a forge
			// costs 100 and starting plus the first forge costs 1,000,100.
			network.add(1_001_000);
			Arrays.stream(items).forEach(this::drop);
			use(BlockPos.ZERO);
			return network;
		}

		@Test
		void ritualForgesOneItemWithOneGemAndOneMetal() {
			var pickaxe = drop(NVItems.SENTIENT_PICKAXE.toStack());
			var metal = drop(new ItemStack(Items.NETHERITE_INGOT, 2));
			var network = startRitual(new ItemStack(Items.DIAMOND));
			tick(1);
			var result = pickaxe.getItem();
			assertTrue(result.has(DataComponents.FIRE_RESISTANT) && forged(pickaxe));
			// Forging gives the pickaxe netherite-tier mining rules and netherite durability
			// (2031).
			assertEquals(Tiers.NETHERITE.createToolProperties(BlockTags.MINEABLE_WITH_PICKAXE), result.get(DataComponents.TOOL));
			assertEquals(2031, result.getMaxDamage());
			// Of the two ingots dropped, one is used by the single forge.
			assertEquals(1, metal.getItem().getCount());
			assertEquals(900, network.getAnima());
			assertTrue(level.sounds.contains(SoundEvents.ANVIL_USE));
			assertSaid("Sentient Pickaxe is Hellforged");
			// The restart checks that the running ritual is saved: with no new activation, the axe
			// is forged on the next tick and another 100 anima is taken.
			server.stop();
			server.start();
			var axe = drop(NVItems.SENTIENT_AXE.toStack());
			drop(new ItemStack(Items.DIAMOND));
			tick(1);
			assertTrue(forged(axe));
			assertEquals(800, AnimaNetwork.get(server, player.getUUID()).getAnima());
		}

		@Test
		void unreadyPlateStopsTheRitualAndOnlySingleItemsAreForgedOnePerTick() {
			var plate = drop(NVItems.SENTIENT_PLATE.toStack());
			var network = startRitual(new ItemStack(Items.DIAMOND), new ItemStack(Items.NETHERITE_INGOT));
			tick(1);
			// A plate short of its upgrade points makes the ritual stop itself, leaving the master
			// stone with no current ritual, and the owner is told why.
			assertNull(((MasterRitualStoneBlockEntity) level.getBlockEntity(BlockPos.ZERO)).getCurrentRitual());
			assertFalse(forged(plate));
			assertSaid("The plate needs 600 upgrade points first");
			plate.remove(Entity.RemovalReason.KILLED);
			var stacked = drop(new ItemStack(NVItems.LEX_VITAE.get(), 2));
			var axe = drop(NVItems.SENTIENT_AXE.toStack());
			var shovel = drop(NVItems.SENTIENT_SHOVEL.toStack());
			network.add(1_000_000);
			// The ritual has stopped, so the stone must be used again to restart it.
			use(BlockPos.ZERO);
			tick(1);
			assertTrue(forged(axe) && !forged(shovel));
			// After the axe, the shovel and the two-item Lex Vitae stack both stay unforged for
			// two more ticks.
			tick(2);
			assertFalse(forged(shovel) || forged(stacked));
		}

		/**
		 * Hellforges the stack in place, then maps each attribute modifier's id path to its
		 * amount; Collectors.toMap throws if two paths repeat.
		 */
		private static Map<String, Double> modifiers(ItemStack stack) {
			HellforgedHelper.apply(stack);
			return stack.getAttributeModifiers().modifiers().stream().collect(Collectors.toMap(e -> e.modifier().id().getPath(), e -> e.modifier().amount()));
		}

		@Test
		void hellforgedGearGetsItsModifiersTooltipRowsAndOvercharge() {
			assertEquals(Map.of("hellforged_armor_chestplate", 2.0D, "hellforged_toughness_chestplate", 1.0D, "hellforged_knockback_chestplate", 0.05D),
					modifiers(NVItems.SENTIENT_PLATE.toStack()));
			assertEquals(Map.of("hellforged_floor_damage", 2.0D, "hellforged_damage", 0.25D), modifiers(NVItems.SENTIENT_SHOVEL.toStack()));
			var lex = NVItems.LEX_VITAE.toStack();
			// An inactive Lex Vitae gets no modifiers from hellforging; once LEX_ACTIVE is set,
			// the same call adds only the damage modifier.
			assertEquals(Map.of(), modifiers(lex));
			lex.set(NVDataComponents.LEX_ACTIVE, true);
			assertEquals(Map.of("hellforged_damage", 0.25D), modifiers(lex));
			assertEquals("[Lex Vitae, Hellforged,  25% less drain,  Press G for silk touch]", lex.getTooltipLines(player).toString());
			var plate = NVItems.SENTIENT_PLATE.toStack();
			HellforgedHelper.apply(plate);
			assertEquals("[Sentient Plate, Hellforged,  Trains 2x faster,  Fire resistant]", plate.getTooltipLines(player).toString());
			assertEquals(HellforgedHelper.Readiness.ALREADY_HELLFORGED, HellforgedHelper.readiness(plate));
			var flagged = new ItemStack(Items.DIAMOND);
			flagged.set(NVDataComponents.HELLFORGED, true);
			// The HELLFORGED flag alone does not make an item count: a flagged diamond is
			// NOT_HELLFORGEABLE rather than ALREADY_HELLFORGED.
			assertEquals(HellforgedHelper.Readiness.NOT_HELLFORGEABLE, HellforgedHelper.readiness(flagged));
			assertEquals(0.5D, HellforgedHelper.overchargeProgress(Math.sqrt(100_000.0D)), 1.0E-9D);
			assertEquals(1.4D, HellforgedHelper.drainFactor(lex, 5000.0D), 1.0E-9D);
			assertEquals(1.0D, HellforgedHelper.overchargeFactor(plate, 50.0D));
		}

		private double mine(ItemStack lex, Block block) {
			double before = LexVitaeGrowth.getExperience(lex);
			place(BlockPos.ZERO, block);
			player.gameMode.destroyBlock(BlockPos.ZERO);
			return LexVitaeGrowth.getExperience(lex) - before;
		}

		private int enchantment(ItemStack lex, ResourceKey<Enchantment> key) {
			return lex.getEnchantmentLevel(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key));
		}

		@Test
		void activeLexVitaeGrowsFromMiningAndKillsMinesFasterAndResistsWear() {
			var lex = NVItems.LEX_VITAE.toStack();
			hold(lex);
			assertEquals(0.0D, mine(lex, Blocks.STONE));
			// After the held Lex Vitae is used, mining earns experience: 3 for iron ore and none
			// for grass. Hitting the mob then adds 0.2, taking 3.0 to 3.2.
			useItem(lex);
			assertEquals(3.0D, mine(lex, Blocks.IRON_ORE));
			assertEquals(0.0D, mine(lex, Blocks.SHORT_GRASS));
			player.attack(new LivingEntity(level, 1.0F));
			assertEquals(3.2D, LexVitaeGrowth.getExperience(lex), 1.0E-9D);
			// 49.5 plus the 1 that stone now gives crosses the level 1 threshold, which sends the
			// chat line and plays the level-up sound.
			lex.set(NVDataComponents.LEX_EXPERIENCE, 49.5D);
			assertEquals(1.0D, mine(lex, Blocks.STONE));
			assertSaid("Lex Vitae reached level 1");
			assertTrue(level.sounds.contains(SoundEvents.PLAYER_LEVELUP));
			assertEquals(9.0F, lex.getDestroySpeed(Blocks.STONE.defaultBlockState()));
			lex.set(NVDataComponents.LEX_EXPERIENCE, 1.0E6D);
			// With a huge experience total, 100 points of wear land as fewer than 60.
			lex.hurtAndBreak(100, player, EquipmentSlot.MAINHAND);
			assertTrue(lex.getDamageValue() < 60, "wear resisted: " + lex.getDamageValue());
		}

		@Test
		void fortuneRisesEveryFifteenLevelsAndLexModeSwapsItForSilkTouchWhenHellforged() {
			var lex = NVItems.LEX_VITAE.toStack();
			hold(lex);
			lex.set(NVDataComponents.LEX_EXPERIENCE, LexVitaeGrowth.experienceForLevel(32));
			assertEquals(0, enchantment(lex, Enchantments.FORTUNE));
			useItem(lex);
			// Level 32 gives 32 / 15 = 2 fortune levels. One point below level 15's experience is
			// level 14, which gives none.
			assertEquals(2, enchantment(lex, Enchantments.FORTUNE));
			lex.set(NVDataComponents.LEX_EXPERIENCE, LexVitaeGrowth.experienceForLevel(15) - 1);
			assertEquals(0, enchantment(lex, Enchantments.FORTUNE));
			// KeyMapping.setDown(true) queues one click that the next tick consumes; an
			// unhellforged Lex Vitae ignores the mode switch.
			ClientModEventHandler.LEX_MODE.setDown(true);
			tick(1);
			assertFalse(LexVitaeItem.isSilkTouch(lex));
			HellforgedHelper.apply(lex);
			// Once hellforged, the same Lex Vitae earns 1.5 experience from stone.
			assertEquals(1.5D, mine(lex, Blocks.STONE));
			// A second press, now on a hellforged tool, swaps fortune for silk touch.
			ClientModEventHandler.LEX_MODE.setDown(true);
			tick(1);
			assertEquals(1, enchantment(lex, Enchantments.SILK_TOUCH));
			assertEquals(0, enchantment(lex, Enchantments.FORTUNE));
		}

		@Test
		void trainerSetsTheCapThatTrainingStopsAt() {
			var plate = NVItems.SENTIENT_PLATE.toStack();
			player.setItemSlot(EquipmentSlot.CHEST, plate);
			var deus = deus();
			useItem(NVItems.SENTIENT_TRAINER.toStack());
			var screen = assertInstanceOf(TrainerScreen.class, Minecraft.getInstance().screen);
			// Mouse coordinates assume the 427 by 260 layout that Minecraft.setScreen gives every
			// screen; the click at (270, 70) sets the cap to level 4.
			assertTrue(screen.mouseScrolled(150, 100, 0, -1));
			screen.mouseScrolled(150, 100, 0, 1);
			screen.mouseClicked(270, 70, 0);
			assertEquals(4, plate.get(NVDataComponents.LIMITS).capLevel(deus));
			SentientHelper.applyExp(player, deus, 10_000.0F);
			// The 10,000 experience stops at 1,500 points, the cap for level 4.
			assertEquals(1500.0F, plate.get(NVDataComponents.UPGRADES).upgrades().getFloat(deus));
			Screen.shiftDown = true;
			screen.mouseClicked(310, 70, 0);
			assertFalse(plate.get(NVDataComponents.LIMITS).limits().containsKey(deus));
			var trainable = TrainerMenu.trainable(level.registryAccess());
			assertEquals(0, new UpgradeLimits(false, new Object2FloatOpenHashMap<>()).withCap(deus, 9, trainable).capLevel(trainable.get(1)));
			PacketDistributor.sendToServer(new SetTrainingCapPayload(NeoVitae.rl("nope"), 1));
			// After the payload naming an unknown upgrade, deus reports cap level 5 with no limit
			// entry stored.
			assertEquals(5, plate.get(NVDataComponents.LIMITS).capLevel(deus));
			// Taking the plate off closes the trainer screen on the next tick.
			player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
			tick(1);
			assertNull(Minecraft.getInstance().screen);
		}
	}

	@Nested
	class Anima {
		private AnimaNetwork network;
		private ItemStack plate;

		@BeforeEach
		void wearPlateWithDeusSanguinis() {
			network = AnimaNetwork.get(server, player.getUUID());
			network.add(10_000);
			var upgrades = new Object2FloatOpenHashMap<>(SentientStats.EMPTY.upgrades());
			upgrades.put(deus(), 1.0F);
			plate = NVItems.SENTIENT_PLATE.toStack();
			plate.set(NVDataComponents.UPGRADES, new SentientStats(upgrades));
			player.setItemSlot(EquipmentSlot.CHEST, plate);
		}

		private double deusXp() {
			// Sums every upgrade value on the plate; setup adds only deus, so the tests read this
			// as deus experience.
			return plate.get(NVDataComponents.UPGRADES).upgrades().values().doubleStream().sum();
		}

		@Test
		void loadsTheModAndLogsAPlayerIn() {
			assertEquals(List.of(player), server.getPlayerList().getPlayers());
		}

		@Test
		void syphonsTrainDeusSanguinisOncePerCooldownUntilLogout() {
			network.syphon(250);
			network.syphon(60);
			// Both syphons fall in one cooldown, so deus trains once, from 1 to 2, while all 310
			// anima is still taken (10,000 to 9,690).
			assertEquals(2.0D, deusXp());
			assertEquals(9_690, network.getAnima());
			tick(100);
			network.syphon(50);
			assertEquals(3.0D, deusXp());
			tick(100);
			// None of the next three syphons (before logout, while offline and after rejoining)
			// raises deus above 3.
			network.syphon(60);
			server.getPlayerList().remove(player);
			network.syphon(200);
			server.getPlayerList().placeNewPlayer(player);
			network.syphon(50);
			assertEquals(3.0D, deusXp());
			plate.set(NVDataComponents.CURRENT_MAX_UPGRADE_POINTS, 600);
			HellforgedHelper.apply(plate);
			// 600 is the point total the ritual asks a plate to reach before hellforging.
			// Hellforged, one syphon adds 2, matching the "Trains 2x faster" tooltip.
			network.syphon(250);
			assertEquals(5.0D, deusXp());
		}

		@Test
		void severedOwnerPaysDoubleUpkeepUnlessBypassedOrOfflineAndMilkDoesNotCureIt() {
			player.addEffect(new MobEffectInstance(NVMobEffects.ANIMA_SEVERANCE, AnimaSeveranceEffect.DURATION_TICKS));
			// The severance must survive the milk cure, or the doubled cost below would not
			// appear.
			player.removeEffectsCuredBy(EffectCures.MILK);
			// A null stone works here because syphon only reads the level and the owner.
			var ritual = new RitualHelper.RitualContext(null, level, player.getUUID());
			assertEquals(200, ritual.syphon(100));
			AnimaSeveranceEffect.withoutUpkeepPenalty(() -> {
				// Ending a nested bypass must not end the outer one: the next syphon is still
				// charged at the plain amount.
				AnimaSeveranceEffect.withoutUpkeepPenalty(() -> { });
				assertEquals(100, ritual.syphon(100));
			});
			server.getPlayerList().remove(player);
			// An offline owner pays the plain amount even while severed.
			assertEquals(100, ritual.syphon(100));
		}

		@Test
		void selfSacrificeNeverKills() {
			var sacrifice = level.damageSources().source(ResourceKey.create(Registries.DAMAGE_TYPE, NeoVitae.rl("self_sacrifice")), player);
			player.hurt(sacrifice, 50.0F);
			// Self-sacrifice leaves at least 1 health. At 0.5 health it neither kills nor raises
			// health back to 1, while generic damage still kills.
			assertEquals(1.0F, player.getHealth());
			player.setHealth(0.5F);
			player.hurt(sacrifice, 5.0F);
			assertEquals(0.5F, player.getHealth());
			player.hurt(level.damageSources().generic(), 50.0F);
			assertFalse(player.isAlive());
		}

		@Test
		void siphonStreamReachesTheClientAndIsDrawn() {
			PacketDistributor.sendToPlayer(player, new SiphonStreamPayload(true, new StreamEffect(new Vec3(1, 2, 3), new Vec3(4, 5, 6))));
			// 17 is the number of spores drawn for this stream from (1, 2, 3) to (4, 5, 6).
			assertEquals(17, Collections.frequency(level.particles, ParticleTypes.CRIMSON_SPORE));
		}
	}

	@Nested
	class Crafter {
		private SanguineCrafterBlockEntity crafter;
		private BlockPos pos;

		@BeforeEach
		void setUp() {
			crafter = placeCrafter(BlockPos.ZERO, 0);
			pos = crafter.getBlockPos();
		}

		private SanguineCrafterScreen open(BlockPos at) {
			use(at);
			tick(1);
			return assertInstanceOf(SanguineCrafterScreen.class, Minecraft.getInstance().screen);
		}

		private Status status() {
			// Container data slot 0 holds the Status index, which Status.byIndex turns back into
			// the enum.
			return Status.byIndex(crafter.get(0));
		}

		private static ChunkLoading chunks(SanguineCrafterBlockEntity of) {
			// Data slot 2 holds the ChunkLoading index.
			return ChunkLoading.byIndex(of.get(2));
		}

		@Test
		void crafterCraftsItsTemplateFromItsInputsIntoItsOutputs() {
			var screen = open(pos);
			screen.setTemplateSlotFromJei(1, new ItemStack(Items.OAK_LOG, 5));
			// Inserts one log through the item-handler capability on the crafter's top face.
			level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP).insertItem(0, new ItemStack(Items.OAK_LOG), false);
			tick(10);
			// Ten ticks with this template still report NO_RECIPE through the menu's synced data.
			assertEquals(Status.NO_RECIPE.ordinal(), screen.getMenu().getData(0));
			screen.mouseClicked(137, 30, 0);
			tick(3);
			assertEquals(300, screen.getMenu().getData(1));
			tick(7);
			// Ten ticks after the click, one log has become 4 output items; the next tick finds
			// the inputs used up.
			assertEquals(4, crafter.output.getStackInSlot(0).getCount());
			tick(1);
			assertEquals(Status.MISSING_INPUTS, status());
		}

		@Test
		void screenButtonsScrollAndRightClickChangeTheCrafter() {
			var screen = open(pos);
			screen.mouseClicked(120, 90, 0);
			screen.mouseClicked(177, 90, 0);
			screen.mouseClicked(292, 134, 0);
			assertEquals(Mode.AUTO, crafter.getMode());
			assertEquals(RedstoneMode.HIGH, crafter.getRedstoneMode());
			assertTrue(crafter.isChunkLoadingEnabled());
			Screen.controlDown = true;
			// Control with scroll up sets the limit to 64, shift with scroll down takes 10 off
			// (54), and a right click resets it to 0.
			screen.mouseScrolled(200, 90, 0, 1);
			assertEquals(64, crafter.getOutputLimit());
			Screen.controlDown = false;
			Screen.shiftDown = true;
			screen.mouseScrolled(200, 90, 0, -1);
			assertEquals(54, crafter.getOutputLimit());
			screen.mouseClicked(200, 90, 1);
			assertEquals(0, crafter.getOutputLimit());
		}

		@Test
		void crafterStopsAtItsOutputLimitAndObeysRedstone() {
			crafter.input.setStackInSlot(0, new ItemStack(Items.OAK_LOG, 8));
			crafter.gem.setStackInSlot(0, new ItemStack(Items.DIAMOND, 2));
			crafter.setOutputLimit(6);
			tick(20);
			assertEquals(Status.LIMIT_REACHED, status());
			// Each craft makes 4, so with a limit of 6 the crafter still crafts at 4 and stops at
			// 8: the limit is checked before a craft, not clamped after it.
			assertEquals(8, crafter.output.getStackInSlot(0).getCount());
			// Limit 0 lifts the cap, so with 8 already in the output the crafter can craft again
			// once powered.
			crafter.setOutputLimit(0);
			crafter.setRedstoneMode(RedstoneMode.HIGH);
			tick(1);
			assertEquals(Status.DISABLED, status());
			// The redstone block directly on top powers the crafter, so HIGH mode resumes and LOW
			// mode then disables it.
			place(pos.above(), Blocks.REDSTONE_BLOCK);
			tick(1);
			assertEquals(Status.CRAFTING, status());
			crafter.setRedstoneMode(RedstoneMode.LOW);
			tick(1);
			assertEquals(Status.DISABLED, status());
		}

		@Test
		void sidePanelConfiguresFacesOutputAndCopyPaste() {
			var other = placeCrafter(new BlockPos(1, 0, 0), 0);
			var screen = open(pos);
			screen.mouseClicked(119, 140, 2);
			tick(1);
			screen.mouseClicked(270, 70, 0);
			// With DOWN disallowed for slot 0, all three logs come back uninserted.
			assertEquals(3, crafter.getItemHandler(Direction.DOWN).insertItem(0, new ItemStack(Items.OAK_LOG, 3), false).getCount());
			screen.mouseClicked(205, 30, 2);
			tick(1);
			screen.mouseClicked(288, 106, 1);
			crafter.output.setStackInSlot(0, new ItemStack(Items.OAK_PLANKS, 5));
			tick(1);
			// Output is pushed out of the east face into the other crafter, which sits one block
			// east at the same height on its own stone.
			assertEquals(5, other.input.getStackInSlot(0).getCount());
			Screen.controlDown = true;
			// GLFW key codes for letters are their ASCII codes, so 67 and 86 are C and V: with
			// Control held this copies, then pastes into the other crafter.
			screen.keyPressed(67, 0, 0);
			open(other.getBlockPos()).keyPressed(86, 0, 0);
			assertEquals("Pasted to Sanguine Crafter", Minecraft.getInstance().getToasts().getLast().message().getString());
			assertFalse(other.getSideConfig().isAllowed(0, Direction.DOWN));
			assertEquals(Direction.EAST, other.getOutputFace());
			// A 6-byte payload leaves the output face as it was, while a 24-byte one ends with no
			// output face.
			PacketDistributor.sendToServer(new PasteSideConfigPayload(pos, new byte[6], -1));
			assertEquals(Direction.EAST, crafter.getOutputFace());
			PacketDistributor.sendToServer(new PasteSideConfigPayload(pos, new byte[24], -1));
			assertNull(crafter.getOutputFace());
		}

		@Test
		void templateDropMergesIntoTheTemplate() {
			crafter.setMode(Mode.AUTO);
			open(pos).setTemplateSlotFromJei(4, new ItemStack(Items.OAK_PLANKS, 2));
			// A JEI drop keeps the existing template slots, stores a single item whatever count
			// was dragged, and switches AUTO back to CRAFTING.
			assertTrue(crafter.template.getStackInSlot(0).is(Items.OAK_LOG) && crafter.template.getStackInSlot(4).getCount() == 1);
			assertEquals(Mode.CRAFTING, crafter.getMode());
		}

		@Test
		void runningCrafterForcesTheChunksAroundItUpToTheCapAndOverARestart() {
			crafter.input.setStackInSlot(0, new ItemStack(Items.OAK_LOG, 64));
			crafter.setChunkLoadingEnabled(true);
			config(NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING_MAX_PER_PLAYER, 1);
			var second = placeCrafter(new BlockPos(64, 0, 64), 64);
			second.setChunkLoadingEnabled(true);
			tick(1);
			assertEquals(ChunkLoading.ACTIVE, chunks(crafter));
			// Forced chunks are ChunkPos.asLong values, with x in the low 32 bits and z in the
			// high. These four are chunks (0, 0), (-1, 0), (0, -1) and (-1, -1), the 2 by 2 block
			// meeting at the crafter's corner.
			assertEquals(LongSet.of(0L, 0xFFFFFFFFL, 0xFFFFFFFF00000000L, -1L), level.getForcedChunks());
			// The per-player cap of 1 is taken by the first crafter, so the second one, with the
			// same owner, reports LIMIT_REACHED.
			assertEquals(ChunkLoading.LIMIT_REACHED, chunks(second));
			crafter.setRedstoneMode(RedstoneMode.LOW);
			crafter.setOutputLimit(60);
			crafter.getSideConfig().setAllowed(0, Direction.DOWN, false);
			crafter.setOutputFace(Direction.EAST);
			crafter.output.setStackInSlot(0, new ItemStack(Items.OAK_PLANKS, 5));
			crafter.orb.setStackInSlot(0, new ItemStack(Items.ENDER_PEARL));
			crafter.gem.setStackInSlot(0, new ItemStack(Items.DIAMOND));
			server.stop();
			server.start();
			assertTrue(SanguineCrafterChunkLoader.isForced(level, pos));
			crafter = (SanguineCrafterBlockEntity) level.getBlockEntity(pos);
			// Every setting and slot set above must come back from saved data after the restart,
			// including the owner name Dev.
			assertEquals(List.of(Mode.CRAFTING, RedstoneMode.LOW, 60, "Dev", false, Direction.EAST, 5, Items.ENDER_PEARL, 1), List.of(crafter.getMode(), crafter.getRedstoneMode(),
					crafter.getOutputLimit(), crafter.getOwnerName(), crafter.getSideConfig().isAllowed(0, Direction.DOWN), crafter.getOutputFace(),
					crafter.output.getStackInSlot(0).getCount(), crafter.orb.getStackInSlot(0).getItem(), crafter.gem.getStackInSlot(0).getCount()));
			tick(1);
			assertEquals(Status.CRAFTING, status());
			assertTrue(SanguineCrafterChunkLoader.isForced(level, pos));
			server.stop();
			config(NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING_OWNER_ONLINE_ONLY, true);
			server.start();
			assertTrue(level.getForcedChunks().isEmpty());
		}

		@Test
		void chunkLoadingFollowsItsSwitchTheConfigTheOwnerAndBreaking() {
			crafter.input.setStackInSlot(0, new ItemStack(Items.OAK_LOG, 64));
			tick(1);
			assertEquals(ChunkLoading.TURNED_OFF, chunks(crafter));
			crafter.setChunkLoadingEnabled(true);
			config(NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING_OWNER_ONLINE_ONLY, true);
			tick(1);
			server.getPlayerList().remove(player);
			// Logging out releases the chunks at once, before any tick, while the status only
			// changes on the next tick.
			assertTrue(level.getForcedChunks().isEmpty());
			tick(1);
			assertEquals(ChunkLoading.OWNER_OFFLINE, chunks(crafter));
			server.getPlayerList().placeNewPlayer(player);
			// Rejoining forces the four chunks again without waiting for a tick.
			assertEquals(4, level.getForcedChunks().size());
			level.removeBlock(pos, false);
			assertTrue(level.getForcedChunks().isEmpty());
			assertNull(level.getBlockEntity(pos));
			// Breaking the block drops its 64 input logs as a single item entity.
			assertEquals(List.of(64), level.getEntitiesOfClass(ItemEntity.class, new AABB(pos)).stream().map(e -> e.getItem().getCount()).toList());
			config(NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING, false);
			crafter = placeCrafter(BlockPos.ZERO, 0);
			crafter.setChunkLoadingEnabled(true);
			tick(1);
			// With the server-wide chunk-loading option off, the crafter's own switch yields
			// DISABLED.
			assertEquals(ChunkLoading.DISABLED, chunks(crafter));
		}
	}
}
