package com.briveren.neovitae.common.effect;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.common.EffectCure;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Marker effect. While a player has it, the anima upkeep of their network is charged at a 2x
 * multiplier.
 */
public class AnimaSeveranceEffect extends MobEffect {
    /**
     * 200 ticks, which is ten seconds at the standard 20 ticks per second.
     */
    public static final int DURATION_TICKS = 20 * 10;

    /**
     * Set while the upkeep penalty is suppressed on the current thread.
     */
    private static final ThreadLocal<Boolean> BYPASS_UPKEEP = ThreadLocal.withInitial(() -> false);

    public AnimaSeveranceEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance) {
        // No cures; milk and similar do not remove this effect.
    }

    /** {@code true} if the given player is online and currently has the Anima Severance effect. */
    public static boolean isSevered(UUID owner) {
        if (owner == null) {
            return false;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return false;
        }
        // Offline owners are never severed, so their networks pay 1x.
        ServerPlayer player = server.getPlayerList().getPlayer(owner);
        return player != null && player.hasEffect(NVMobEffects.ANIMA_SEVERANCE);
    }

    /** {@code 2} when this owner is severed (anima upkeep doubles), otherwise {@code 1}. */
    public static int upkeepMultiplier(UUID owner) {
        // The bypass wins over the effect, so inside withoutUpkeepPenalty a severed owner still
        // pays 1x.
        return BYPASS_UPKEEP.get() ? 1 : (isSevered(owner) ? 2 : 1);
    }

    /** Runs {@code action} with the upkeep penalty suppressed on the current thread. */
    public static void withoutUpkeepPenalty(Runnable action) {
        // Saving and restoring the previous value keeps nested calls correct: an inner call does
        // not clear the outer bypass, and finally restores it even if action throws.
        boolean prev = BYPASS_UPKEEP.get();
        BYPASS_UPKEEP.set(true);
        try {
            action.run();
        } finally {
            BYPASS_UPKEEP.set(prev);
        }
    }
}
