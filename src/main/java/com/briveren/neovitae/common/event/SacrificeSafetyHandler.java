package com.briveren.neovitae.common.event;

import com.briveren.neovitae.common.tag.NVTags;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * Keeps self-sacrifice damage from being lethal: the incoming hit is capped to leave
 * {@link #MIN_REMAINING_HEALTH}, and a death caused by it anyway is cancelled.
 */
@EventBusSubscriber(modid = "neovitae")
public class SacrificeSafetyHandler {

	/**
	 * The minimum health a self-sacrifice hit leaves behind.
	 */
	public static final float MIN_REMAINING_HEALTH = 1.0F;

	private static boolean isSelfSacrifice(DamageSource damageSource) {
		return damageSource.is(NVTags.DamageTypes.SELF_SACRIFICE);
	}

	/**
	 * Caps self-sacrifice damage to leave {@link #MIN_REMAINING_HEALTH}.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void capSacrificeDamage(LivingDamageEvent.Pre event) {
		// This runs at LOWEST priority so that the cap sees the damage after other listeners have
		// changed it.
		if (event.getEntity() instanceof Player player && isSelfSacrifice(event.getSource())) {
			// The max with 0 covers health at or below the minimum. At 0.5 health nothing is
			// allowed, and at 6 health up to 5 damage goes through.
			float allowed = Math.max(0.0F, player.getHealth() - MIN_REMAINING_HEALTH);
			if (event.getNewDamage() > allowed) {
				event.setNewDamage(allowed);
			}
		}
	}

	/**
	 * Cancels a death caused by self-sacrifice and restores the player to {@link #MIN_REMAINING_HEALTH}.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void preventSacrificeDeath(LivingDeathEvent event) {
		// This runs at HIGHEST priority so that the death is cancelled before other listeners act
		// on it.
		if (event.getEntity() instanceof Player player && isSelfSacrifice(event.getSource())) {
			event.setCanceled(true);
			// The min keeps the restored health within a max health below 1.
			player.setHealth(Math.min(player.getMaxHealth(), MIN_REMAINING_HEALTH));
		}
	}

}
