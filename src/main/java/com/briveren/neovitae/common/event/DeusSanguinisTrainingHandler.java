package com.briveren.neovitae.common.event;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.ServerConfig;
import com.briveren.neovitae.api.event.AnimaEvent;
import com.briveren.neovitae.common.datacomponent.NVDataComponents;
import com.briveren.neovitae.common.datacomponent.SentientStats;
import com.briveren.neovitae.common.registry.NVRegistries;
import com.briveren.neovitae.common.sentient.SentientHelper;
import com.briveren.neovitae.common.sentient.SentientUpgrade;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Deus Sanguinis levels by spending anima. Each syphon from the owner's network is banked toward
 * the upgrade's leveling.
 *
 * <ul>
 *     <li>The upgrade must be equipped on the chest, else nothing is banked or grown.</li>
 *     <li>Spends accumulate until they reach {@code deus_sanguinis_min_ev}; only then is a credit
 *     granted.</li>
 *     <li>At most one credit per {@code deus_sanguinis_cooldown} ticks.</li>
 *     <li>Each credit grants {@code deus_sanguinis_exp_per_credit} XP toward the next level.</li>
 * </ul>
 */
@EventBusSubscriber(modid = "neovitae")
public final class DeusSanguinisTrainingHandler {
    /** The Deus Sanguinis upgrade key. */
    public static final ResourceKey<SentientUpgrade> DEUS_SANGUINIS =
            ResourceKey.create(NVRegistries.Keys.SENTIENT_UPGRADES, NeoVitae.rl("deus_sanguinis"));

    /** Per-owner banked spend and the game time of the last credit. */
    private static final class Progress {
        long spent;
        long lastCredit = Long.MIN_VALUE;
    }

    /**
     * An entry appears on an owner's first banked spend and lasts until that player logs out.
     */
    private static final Map<UUID, Progress> PROGRESS = new ConcurrentHashMap<>();

    private DeusSanguinisTrainingHandler() {
    }

    @SubscribeEvent
    public static void onSyphon(AnimaEvent.PostSyphon event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Zero or negative syphons neither bank spend nor start a cooldown.
        if (server == null || event.getActualAmount() <= 0) {
            return;
        }
        UUID owner = event.getNetwork().getPlayerId();
        if (owner == null) {
            return;
        }
        ServerPlayer player = server.getPlayerList().getPlayer(owner);
        if (player == null) {
            return;
        }
        ItemStack chest = SentientHelper.getChest(player);
        Optional<Holder.Reference<SentientUpgrade>> holder = upgrade(server);
        // Only grows when the upgrade is present and worn.
        if (holder.isEmpty() || !hasUpgrade(chest, holder.get())) {
            return;
        }
        // Spend is banked only once the owner is online and wearing the upgrade; spends made
        // otherwise are lost, not stored.
        if (!recordSpend(owner, event.getActualAmount(), player.level().getGameTime())) {
            return;
        }
        SentientHelper.applyExp(player, holder.get(), NeoVitae.SERVER_CONFIG.DEUS_SANGUINIS_EXP_PER_CREDIT.get().floatValue());
    }

    /** Adds a spend and returns whether it converts to a leveling credit, consuming the credit when it does. */
    public static boolean recordSpend(UUID owner, int amount, long now) {
        ServerConfig config = NeoVitae.SERVER_CONFIG;
        Progress progress = PROGRESS.computeIfAbsent(owner, id -> new Progress());
        // Spend is banked before the cooldown check, so syphons during cooldown still count. With
        // min_ev 100, 60 spent during cooldown plus 50 after it gives one credit, and the extra 10
        // is dropped.
        progress.spent += amount;
        // Leveling locked by the per-credit cooldown: keep banking, defer the check.
        if (progress.lastCredit != Long.MIN_VALUE && now - progress.lastCredit < config.DEUS_SANGUINIS_COOLDOWN.get()) {
            return false;
        }
        if (progress.spent < config.DEUS_SANGUINIS_MIN_EV.get()) {
            return false;
        }
        // One credit. Surplus is discarded rather than banked for later, so a single large spend
        // is also capped to a single credit.
        progress.spent = 0;
        progress.lastCredit = now;
        return true;
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logging out drops the banked spend and the cooldown, so a returning player starts again
        // from zero.
        PROGRESS.remove(event.getEntity().getUUID());
    }

    private static Optional<Holder.Reference<SentientUpgrade>> upgrade(MinecraftServer server) {
        Registry<SentientUpgrade> registry = server.registryAccess().registryOrThrow(NVRegistries.Keys.SENTIENT_UPGRADES);
        return registry.getHolder(DEUS_SANGUINIS);
    }

    private static boolean hasUpgrade(ItemStack chest, Holder<SentientUpgrade> upgrade) {
        if (chest.isEmpty()) {
            return false;
        }
        // An upgrade listed at level 0 or below counts as absent.
        return chest.getOrDefault(NVDataComponents.UPGRADES, SentientStats.EMPTY).upgrades().getFloat(upgrade) > 0;
    }
}
