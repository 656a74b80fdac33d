/*
 * Reads and writes the sentient chestplate's upgrade progress. Each upgrade defines a list of xp
 * thresholds, one per level. The chestplate stores xp per upgrade in the UPGRADES component and
 * optional caps in LIMITS, and applyExp combines them so that stored xp only grows and never
 * passes the cap.
 */
package com.briveren.neovitae.common.sentient;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.datacomponent.*;
import com.briveren.neovitae.common.item.*;
import com.briveren.neovitae.common.item.soul.*;

import it.unimi.dsi.fastutil.objects.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public final class SentientHelper {
	/** Shared and never changed: copy it before adding to it. */
	public static final Object2FloatOpenHashMap<Holder<SentientUpgrade>> EMPTY_UPGRADE_MAP = new Object2FloatOpenHashMap<>();

	public static ItemStack getChest(Player player) {
		return player.getItemBySlot(EquipmentSlot.CHEST);
	}

	public static boolean isNeverValid(ItemStack stack) {
		return !stack.is(NVItems.SENTIENT_PLATE.get());
	}

	/**
	 * The number of thresholds is the number of levels.
	 */
	public static int getMaxLevel(Holder<SentientUpgrade> upgrade) {
		return upgrade.value().levels().size();
	}

	/**
	 * Counts the thresholds reached. For example, thresholds [10, 30, 60] with xp 35 give level 2.
	 */
	public static int getLevelFromXp(Holder<SentientUpgrade> upgrade, float xp) {
		int level = 0;
		for (float threshold : upgrade.value().levels()) {
			if (xp >= threshold) level++;
		}
		return level;
	}

	/**
	 * Level 0 or below needs no xp, and levels above the top are clamped to the last threshold.
	 * With [10, 30, 60], level 2 gives 30 and level 5 gives 60.
	 */
	public static float getExpForLevel(Holder<SentientUpgrade> upgrade, int level) {
		List<Float> levels = upgrade.value().levels();
		return level <= 0 ? 0.0F : levels.get(Math.min(level, levels.size()) - 1);
	}

	public static void applyExp(Player player, Holder<SentientUpgrade> upgrade, float exp) {
		ItemStack chest = getChest(player);
		if (isNeverValid(chest)) return;
		// The server-config multiplier scales a hellforged chest's gain before capping.
		if (HellforgedHelper.isHellforged(chest)) exp *= NeoVitae.SERVER_CONFIG.HELLFORGED_TRAINING_MULTIPLIER.get();
		SentientStats stats = chest.getOrDefault(NVDataComponents.UPGRADES, SentientStats.EMPTY);
		float current = stats.upgrades().getFloat(upgrade);
		float cap = getExpForLevel(upgrade, getMaxLevel(upgrade));
		float limit = chest.getOrDefault(NVDataComponents.LIMITS, UpgradeLimits.EMPTY).getLimit(upgrade);
		// A negative limit means no trainer cap. For example, current 20, gain 15, top threshold
		// 60 and limit 30 give min(35, 30) = 30.
		float next = Math.min(current + exp, limit < 0 ? cap : Math.min(cap, limit));
		// Nothing is written unless progress rises, so a cap set below the current xp never lowers
		// it.
		if (next > current) {
			// The map is cloned so that neither the shared empty map nor the old component value
			// is changed in place.
			Object2FloatOpenHashMap<Holder<SentientUpgrade>> upgrades = stats.upgrades().clone();
			upgrades.put(upgrade, next);
			chest.set(NVDataComponents.UPGRADES, new SentientStats(upgrades));
		}
	}
}
