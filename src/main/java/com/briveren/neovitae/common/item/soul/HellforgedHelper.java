package com.briveren.neovitae.common.item.soul;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.common.datacomponent.NVDataComponents;
import com.briveren.neovitae.common.item.NVItems;
import com.briveren.neovitae.common.tag.NVTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;

/**
 * Shared logic for the Hellforged upgrade.
 */
public final class HellforgedHelper {

	private HellforgedHelper() {
	}

	public enum Readiness {
		/** The item can be forged. */
		READY,
		/** The item is not eligible for Hellforging. */
		NOT_HELLFORGEABLE,
		/** The item has already been forged. */
		ALREADY_HELLFORGED,
		/** The sentient plate has not yet reached 600 upgrade points. */
		NEEDS_DEUS_EVOLUTION
	}

	public static boolean isHellforged(ItemStack stack) {
		// A stack without the component counts as not Hellforged.
		return stack.getOrDefault(NVDataComponents.HELLFORGED, false);
	}

	/**
	 * The upgrade point limit after Hellforging: 600 plus the configured Hellforged upgrade points.
	 */
	public static int maxUpgradePoints() {
		return 600 + NeoVitae.SERVER_CONFIG.HELLFORGED_UPGRADE_POINTS.get();
	}

	public static Readiness readiness(ItemStack stack) {
		// The tag check comes first, so an untagged stack reports NOT_HELLFORGEABLE even if it
		// carries the Hellforged flag.
		if (stack.isEmpty() || !stack.is(NVTags.Items.HELLFORGEABLE)) {
			return Readiness.NOT_HELLFORGEABLE;
		}
		if (isHellforged(stack)) {
			return Readiness.ALREADY_HELLFORGED;
		}
		if (stack.is(NVItems.SENTIENT_PLATE.get())) {
			// A plate with no stored limit is judged by the configured default against the 600
			// threshold.
			int max = stack.getOrDefault(NVDataComponents.CURRENT_MAX_UPGRADE_POINTS, NeoVitae.SERVER_CONFIG.DEFAULT_UPGRADE_POINTS.get());
			if (max < 600) {
				return Readiness.NEEDS_DEUS_EVOLUTION;
			}
		}
		return Readiness.READY;
	}

	/**
	 * Applies the Hellforged upgrade to the stack.
	 */
	public static void apply(ItemStack stack) {
		stack.set(NVDataComponents.HELLFORGED, true);
		if (NeoVitae.SERVER_CONFIG.HELLFORGED_FIRE_RESISTANT.get()) {
			stack.set(DataComponents.FIRE_RESISTANT, Unit.INSTANCE);
		}
		if (stack.is(NVItems.SENTIENT_PLATE.get())) {
			int max = stack.getOrDefault(NVDataComponents.CURRENT_MAX_UPGRADE_POINTS, NeoVitae.SERVER_CONFIG.DEFAULT_UPGRADE_POINTS.get());
			// Math.max never lowers a limit that is already higher. With 200 configured points,
			// the limit becomes at least 800.
			stack.set(NVDataComponents.CURRENT_MAX_UPGRADE_POINTS, Math.max(max, maxUpgradePoints()));
		}
		// These conditions match hasNetheriteFloor. That method reads the config every time, while
		// the components set here stay on the stack even if the option is later turned off.
		if (NeoVitae.SERVER_CONFIG.HELLFORGED_NETHERITE_FLOOR.get()
				&& stack.getItem() instanceof ISentientTool
				&& !(stack.getItem() instanceof LexVitaeItem)) {
			applyNetheriteFloor(stack);
		}
	}

	private static void applyNetheriteFloor(ItemStack stack) {
		// Only pickaxes, axes and shovels get the Netherite tool rules, which replace the whole
		// TOOL component. Other sentient tools only get the durability floor.
		if (stack.getItem() instanceof SentientPickaxeItem) {
			stack.set(DataComponents.TOOL, Tiers.NETHERITE.createToolProperties(BlockTags.MINEABLE_WITH_PICKAXE));
		} else if (stack.getItem() instanceof SentientAxeItem) {
			stack.set(DataComponents.TOOL, Tiers.NETHERITE.createToolProperties(BlockTags.MINEABLE_WITH_AXE));
		} else if (stack.getItem() instanceof SentientShovelItem) {
			stack.set(DataComponents.TOOL, Tiers.NETHERITE.createToolProperties(BlockTags.MINEABLE_WITH_SHOVEL));
		}
		// Raise the max durability to at least Netherite's.
		int floorDurability = Tiers.NETHERITE.getUses();
		// A missing MAX_DAMAGE reads as 0 and is set. A higher existing durability is kept.
		if (stack.getOrDefault(DataComponents.MAX_DAMAGE, 0) < floorDurability) {
			stack.set(DataComponents.MAX_DAMAGE, floorDurability);
		}
	}

	public static boolean hasNetheriteFloor(ItemStack stack) {
		return isHellforged(stack)
				&& NeoVitae.SERVER_CONFIG.HELLFORGED_NETHERITE_FLOOR.get()
				&& stack.getItem() instanceof ISentientTool
				&& !(stack.getItem() instanceof LexVitaeItem);
	}

	/**
	 * Configured drain multiplier for a Hellforged item, 1.0 otherwise.
	 */
	public static double drainMultiplier(ItemStack stack) {
		return isHellforged(stack) ? NeoVitae.SERVER_CONFIG.HELLFORGED_DRAIN_MULTIPLIER.get() : 1.0D;
	}

	/**
	 * The overcharge progress of a spiritus amount: 0 at and below the soft cap, rising logarithmically to
	 * 1 at the configured maximum spiritus.
	 */
	public static double overchargeProgress(double spiritus) {
		double softCap = NeoVitae.SERVER_CONFIG.SENTIENT_SPIRITUS_SOFT_CAP.get();
		double max = NeoVitae.SERVER_CONFIG.SENTIENT_SPIRITUS_MAX.get();
		// The second check keeps the log ratio's denominator from being zero or negative. For
		// example, with soft cap 100 and max 1000, 316 spiritus gives a progress of about 0.5.
		if (spiritus <= softCap || max <= softCap) {
			return 0.0D;
		}
		double progress = Math.log(spiritus / softCap) / Math.log(max / softCap);
		// Spiritus above the maximum stays at 1.
		return Math.min(1.0D, progress);
	}

	/**
	 * The configured overcharge bonus factor for a spiritus amount. Unlike {@link #overchargeFactor(ItemStack, double)}
	 * it ignores the Hellforged gate.
	 */
	public static double overchargeFactor(double spiritus) {
		// For example, progress 0.5 with a bonus of 0.4 gives a factor of 1.2.
		return 1.0D + overchargeProgress(spiritus) * NeoVitae.SERVER_CONFIG.SENTIENT_OVERCHARGE_BONUS.get();
	}

	/**
	 * The configured overcharge bonus factor for the spiritus of a held stack: 1.0 below the soft cap and
	 * exactly 1.0 for every non-Hellforged item, rising logarithmically to the maximum bonus at the hard
	 * maximum spiritus.
	 */
	public static double overchargeFactor(ItemStack stack, double spiritus) {
		return isHellforged(stack) ? overchargeFactor(spiritus) : 1.0D;
	}

	/**
	 * The overcharge factor of the stack when the overcharge drain option is enabled, 1.0 otherwise.
	 */
	public static double drainFactor(ItemStack stack, double spiritus) {
		return NeoVitae.SERVER_CONFIG.SENTIENT_OVERCHARGE_DRAIN.get() ? overchargeFactor(stack, spiritus) : 1.0D;
	}

}
