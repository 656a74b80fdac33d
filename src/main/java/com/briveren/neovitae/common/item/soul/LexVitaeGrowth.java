package com.briveren.neovitae.common.item.soul;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.common.datacomponent.NVDataComponents;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;

/**
 * The Lex Vitae growth model: mined blocks and kills grant experience, which raises a level that improves
 * efficiency, fortune and wear resistance.
 */
public final class LexVitaeGrowth {

	private LexVitaeGrowth() {
	}

	/**
	 * Experience for the first level-up. Each further level costs {@link #LEVEL_COST_GROWTH} times more.
	 */
	public static final double BASE_LEVEL_COST = 50.0D;
	public static final double LEVEL_COST_GROWTH = 1.2D;
	/** Experience awarded by a directly mined block. */
	public static final double DIRECT_BLOCK_EXPERIENCE = 1.0D;
	/** Experience awarded per neighbouring block broken by a multi-block strike. */
	public static final double AREA_BLOCK_EXPERIENCE = 0.2D;
	/** Experience multiplier applied to ores. */
	public static final double ORE_MULTIPLIER = 3.0D;
	/** A kill grants a fifth of the target's maximum health as experience. */
	public static final double KILL_HEALTH_DIVISOR = 5.0D;
	/** Efficiency bonus gained per growth level. */
	public static final double EFFICIENCY_PER_LEVEL = 1.0D;
	/** A growth level grants one fortune level per this many levels. */
	public static final int LEVELS_PER_FORTUNE = 15;
	/** Growth level at which durability resistance reaches 50%. */
	public static final double WEAR_HALF_LEVEL = 10.0D;

	/**
	 * Raw accumulated experience.
	 */
	public static double getExperience(ItemStack stack) {
		return stack.getOrDefault(NVDataComponents.LEX_EXPERIENCE, 0.0D);
	}

	/**
	 * Total experience required to stand at the given level.
	 */
	public static double experienceForLevel(int level) {
		// This is the sum of a geometric series. Level costs run 50, 60, 72…, so levels 1, 2 and 3
		// need 50, 110 and 182 total experience.
		return BASE_LEVEL_COST * (Math.pow(LEVEL_COST_GROWTH, level) - 1.0D) / (LEVEL_COST_GROWTH - 1.0D);
	}

	/**
	 * The level (0 based) attained with the given experience.
	 */
	public static int levelFor(double experience) {
		// This is the closed-form inverse of experienceForLevel. Floating-point rounding can put
		// it one level off, and the two loops below correct that.
		int level = (int) Math.floor(Math.log(experience * (LEVEL_COST_GROWTH - 1.0D) / BASE_LEVEL_COST + 1.0D) / Math.log(LEVEL_COST_GROWTH));
		while (level > 0 && experienceForLevel(level) > experience) {
			level--;
		}
		// Reaching a threshold exactly counts, so 110 experience gives level 2.
		while (experienceForLevel(level + 1) <= experience) {
			level++;
		}
		// Negative experience ends up at level 0.
		return Math.max(0, level);
	}

	public static int getLevel(ItemStack stack) {
		return levelFor(getExperience(stack));
	}

	/**
	 * Progress towards the next level, in the range [0, 1).
	 */
	public static double progressToNext(ItemStack stack) {
		double experience = getExperience(stack);
		int level = levelFor(experience);
		double start = experienceForLevel(level);
		// The denominator is the cost of the current level, so it is always positive.
		return (experience - start) / (experienceForLevel(level + 1) - start);
	}

	public static double efficiencyBonus(int level) {
		return level * EFFICIENCY_PER_LEVEL;
	}

	public static int fortuneBonus(int level) {
		// Integer division: levels 0–14 give 0, 15–29 give 1, 30 gives 2.
		return level / LEVELS_PER_FORTUNE;
	}

	/**
	 * Fraction [0, 1) of durability loss resisted at the given level.
	 */
	public static double wearResistance(int level) {
		// Level 10 gives 0.5 and level 30 gives 0.75. The value approaches 1 but never reaches it.
		return level / (level + WEAR_HALF_LEVEL);
	}

	/**
	 * The amount of {@code amount} points of wear left to apply after growth resistance negates each point
	 * with a probability of {@link #wearResistance(int)}.
	 */
	public static int resistWear(int amount, int level, RandomSource random) {
		double resistance = wearResistance(level);
		// At level 0 the amount is returned unchanged and no random numbers are drawn.
		if (resistance <= 0) {
			return amount;
		}
		int kept = 0;
		for (int i = 0; i < amount; i++) {
			// Each point is kept with probability 1 − resistance.
			if (random.nextDouble() >= resistance) {
				kept++;
			}
		}
		return kept;
	}

	/**
	 * Experience awarded for a broken block. Unbreakable blocks award nothing.
	 */
	public static double blockExperience(BlockState state, float hardness, boolean area) {
		// Blocks with hardness 0 that break instantly also award nothing.
		if (hardness <= 0) {
			return 0;
		}
		double value = area ? AREA_BLOCK_EXPERIENCE : DIRECT_BLOCK_EXPERIENCE;
		if (state.is(Tags.Blocks.ORES)) {
			// For example, an ore broken by an area strike gives 0.2 × 3 = 0.6.
			value *= ORE_MULTIPLIER;
		}
		return value;
	}

	/**
	 * Experience awarded for killing a creature.
	 */
	public static double killExperience(LivingEntity target) {
		// A creature with 20 max health gives 4.
		return target.getMaxHealth() / KILL_HEALTH_DIVISOR;
	}

	/**
	 * Adds raw experience to the item, boosts it for Hellforged items, and announces level-ups to the
	 * server-side player working with it.
	 */
	public static void addExperience(ItemStack stack, Player player, double experience) {
		// Experience only accrues on the server, and it never decreases.
		if (experience <= 0 || player.level().isClientSide()) {
			return;
		}
		if (HellforgedHelper.isHellforged(stack)) {
			// The multiplier is applied before both levels are computed, so it affects level-ups
			// too.
			experience *= NeoVitae.SERVER_CONFIG.HELLFORGED_LEX_GROWTH_MULTIPLIER.get();
		}
		double before = getExperience(stack);
		int oldLevel = levelFor(before);
		stack.set(NVDataComponents.LEX_EXPERIENCE, before + experience);
		int newLevel = levelFor(before + experience);
		// A jump of several levels is announced once, with the final level.
		if (newLevel > oldLevel && player instanceof ServerPlayer sp) {
			sp.displayClientMessage(Component.translatable("message.neovitae.lex_vitae.level_up", newLevel), true);
			sp.level().playSound(null, sp.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.6F, 0.6F);
		}
	}

}
