/*
 * Raises enchantment levels reported for an active Lex Vitae. In silk touch mode, silk touch is
 * raised to at least level one. Otherwise fortune gains a bonus from the growth level.
 */
package com.briveren.neovitae.common.event;

import com.briveren.neovitae.common.item.soul.LexVitaeGrowth;
import com.briveren.neovitae.common.item.soul.LexVitaeItem;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.enchanting.GetEnchantmentLevelEvent;

/**
 * Applies the Lex Vitae's virtual enchantments while it is active: at least silk touch I in silk touch
 * mode, otherwise a fortune bonus based on its growth level.
 */
@EventBusSubscriber(modid = "neovitae")
public final class LexVitaeGrowthHandler {

	private LexVitaeGrowthHandler() {
	}

	@SubscribeEvent
	public static void onGetEnchantmentLevel(GetEnchantmentLevelEvent event) {
		if (!(event.getStack() instanceof ItemStack stack) || !(stack.getItem() instanceof LexVitaeItem) || !LexVitaeItem.isActive(stack)) {
			return;
		}
		if (LexVitaeItem.isSilkTouch(stack)) {
			// Only the queried enchantment may be changed, so other lookups pass through.
			if (event.isTargetting(Enchantments.SILK_TOUCH)) {
				// Math.max keeps any higher silk touch level already present.
				event.getHolder(Enchantments.SILK_TOUCH)
						.ifPresent(silk -> event.getEnchantments().set(silk, Math.max(1, event.getEnchantments().getLevel(silk))));
			}
			// Returning here means silk touch mode never also receives the fortune bonus.
			return;
		}
		if (!event.isTargetting(Enchantments.FORTUNE)) {
			return;
		}
		// Integer division gives one fortune level per fifteen growth levels: level 31 gives 2,
		// and any level below 15 gives 0, which the next check skips.
		int bonus = LexVitaeGrowth.fortuneBonus(LexVitaeGrowth.getLevel(stack));
		if (bonus <= 0) {
			return;
		}
		// The bonus adds to existing fortune instead of replacing it.
		event.getHolder(Enchantments.FORTUNE)
				.ifPresent(fortune -> event.getEnchantments().set(fortune, event.getEnchantments().getLevel(fortune) + bonus));
	}

}
