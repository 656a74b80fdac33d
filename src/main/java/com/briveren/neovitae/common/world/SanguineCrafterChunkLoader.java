package com.briveren.neovitae.common.world;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.common.blockentity.SanguineCrafterBlockEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.chunk.RegisterTicketControllersEvent;
import net.neoforged.neoforge.common.world.chunk.TicketController;
import net.neoforged.neoforge.common.world.chunk.TicketHelper;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

/**
 * Keeps the chunks around Sanguine Crafters force-loaded, subject to the
 * server config and the per-player limit.
 */
public final class SanguineCrafterChunkLoader {

    /**
     * The validator runs whenever saved tickets for this controller are loaded, so it decides
     * which forced chunks survive a restart.
     */
    private static final TicketController CONTROLLER = new TicketController(NeoVitae.rl("sanguine_crafter"),
            SanguineCrafterChunkLoader::validate);

    /**
     * Crafter positions whose chunks are currently forced.
     */
    private static final Set<GlobalPos> FORCED = new HashSet<>();

    private SanguineCrafterChunkLoader() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(RegisterTicketControllersEvent.class, event -> event.register(CONTROLLER));
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedInEvent.class,
                event -> onLogin(event.getEntity().getUUID(), event.getEntity().level().getServer()));
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedOutEvent.class,
                event -> onLogout(event.getEntity().getUUID(), event.getEntity().level().getServer()));
        // The forced set is rebuilt by the ticket validator on the next server start.
        NeoForge.EVENT_BUS.addListener(ServerStoppingEvent.class, event -> FORCED.clear());
    }

    private static SanguineCrafterAnchorData data(MinecraftServer server) {
        // Stored in the overworld's data storage, so one record covers every dimension; keys carry
        // the dimension to keep them apart.
        return server.overworld().getDataStorage().computeIfAbsent(SanguineCrafterAnchorData.FACTORY, "sanguine_crafter_anchors");
    }

    private static boolean enabled() {
        return NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING.get();
    }

    private static boolean ownerOnlineOnly() {
        return NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING_OWNER_ONLINE_ONLY.get();
    }

    private static boolean isOnline(MinecraftServer server, UUID owner) {
        return server.getPlayerList().getPlayer(owner) != null;
    }

    /**
     * Keep the crafter's anchor and force tickets in sync with its state and
     * owner, and return the resulting chunk-loading status.
     */
    public static SanguineCrafterBlockEntity.ChunkLoading update(ServerLevel level, SanguineCrafterBlockEntity crafter, boolean running, boolean wanted) {
        GlobalPos key = GlobalPos.of(level.dimension(), crafter.getBlockPos());
        SanguineCrafterAnchorData data = data(level.getServer());
        UUID owner = crafter.getOwner();
        // Order sets which status wins: disabled beats turned off, which beats inactive, so each
        // reports the most global reason.
        if (!enabled()) {
            drop(level, key, data);
            return SanguineCrafterBlockEntity.ChunkLoading.DISABLED;
        }
        if (!wanted) {
            drop(level, key, data);
            return SanguineCrafterBlockEntity.ChunkLoading.TURNED_OFF;
        }
        if (!running || owner == null) {
            drop(level, key, data);
            return SanguineCrafterBlockEntity.ChunkLoading.INACTIVE;
        }
        BlockPos center = crafter.getCenter();
        SanguineCrafterAnchorData.Anchor anchor = data.anchors().get(key);
        if (anchor == null) {
            int cap = NeoVitae.SERVER_CONFIG.SANGUINE_CRAFTER_CHUNK_LOADING_MAX_PER_PLAYER.get();
            // A cap of zero or less means unlimited. Only new anchors are counted, so an anchor
            // that already exists stays under a lowered cap.
            if (cap > 0 && data.countFor(owner) >= cap) return SanguineCrafterBlockEntity.ChunkLoading.LIMIT_REACHED;
            anchor = new SanguineCrafterAnchorData.Anchor(owner, center);
            data.put(key, anchor);
        } else if (!anchor.owner().equals(owner) || !anchor.center().equals(center)) {
            // Owner or centre changed: re-anchor the stored record.
            unforce(level, key, anchor);
            anchor = new SanguineCrafterAnchorData.Anchor(owner, center);
            data.put(key, anchor);
        }
        // The anchor stays stored while the owner is offline so onLogin can force it again.
        if (ownerOnlineOnly() && !isOnline(level.getServer(), owner)) {
            unforce(level, key, anchor);
            return SanguineCrafterBlockEntity.ChunkLoading.OWNER_OFFLINE;
        }
        force(level, key, anchor);
        return SanguineCrafterBlockEntity.ChunkLoading.ACTIVE;
    }

    /**
     * Drop the stored anchor and all force tickets for a crafter being broken.
     */
    public static void release(ServerLevel level, BlockPos pos) {
        drop(level, GlobalPos.of(level.dimension(), pos), data(level.getServer()));
    }

    /**
     * Whether the crafter is currently force-loading chunks.
     */
    public static boolean isForced(ServerLevel level, BlockPos pos) {
        return FORCED.contains(GlobalPos.of(level.dimension(), pos));
    }

    private static void drop(ServerLevel level, GlobalPos key, SanguineCrafterAnchorData data) {
        SanguineCrafterAnchorData.Anchor anchor = data.anchors().get(key);
        if (anchor == null) return;
        unforce(level, key, anchor);
        data.remove(key);
    }

    private static void force(ServerLevel level, GlobalPos key, SanguineCrafterAnchorData.Anchor anchor) {
        // Add returns false when already forced, so repeated updates don't reissue tickets.
        if (FORCED.add(key)) setForced(level, key.pos(), anchor.center(), true);
    }

    private static void unforce(ServerLevel level, GlobalPos key, SanguineCrafterAnchorData.Anchor anchor) {
        // Tickets are released even when the key wasn't tracked, which covers tickets restored
        // from disk but dropped from the set.
        FORCED.remove(key);
        setForced(level, key.pos(), anchor.center(), false);
    }

    /**
     * Force (or release) the distinct chunks holding the four blocks diagonally
     * next to {@code center}, with the crafter's position as the ticket owner.
     */
    private static void setForced(ServerLevel level, BlockPos crafterPos, BlockPos center, boolean add) {
        // The four diagonal blocks often share chunks. With centre x=5, blocks x=4 and x=6 are
        // both chunk 0. With x=15, x=14 is chunk 0 and x=16 is chunk 1.
        Set<Long> chunks = new HashSet<>();
        for (int dx = -1; dx <= 1; dx += 2)
            for (int dz = -1; dz <= 1; dz += 2) {
                int cx = SectionPos.blockToSectionCoord(center.getX() + dx);
                int cz = SectionPos.blockToSectionCoord(center.getZ() + dz);
                // Packs the chunk pair into one long for de-duplication. Masking cz stops a
                // negative value from sign-extending over cx's high bits; for cz=-1, an unmasked
                // value would OR ones into every upper bit.
                if (!chunks.add(((long) cx << 32) | (cz & 0xFFFFFFFFL))) continue;
                CONTROLLER.forceChunk(level, crafterPos, cx, cz, add, true);
            }
    }

    /**
     * Re-assert forcing for every crafter the player owns when they come online.
     */
    private static void onLogin(UUID player, MinecraftServer server) {
        // The gate isn't checked here, so when owner-online-only is off this only adds crafters
        // not already forced.
        if (server == null || !enabled()) return;
        for (Map.Entry<GlobalPos, SanguineCrafterAnchorData.Anchor> entry : data(server).anchors().entrySet()) {
            if (!entry.getValue().owner().equals(player)) continue;
            ServerLevel level = server.getLevel(entry.getKey().dimension());
            if (level != null) force(level, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Drop forcing for every crafter the player owns when they go offline, rather
     * than waiting for the next update to reconcile them. Only acts when
     * the owner-online-only gate is in effect.
     */
    private static void onLogout(UUID player, MinecraftServer server) {
        // With the gate off, logout leaves forcing as is, because an offline owner doesn't stop
        // loading.
        if (server == null || !ownerOnlineOnly()) return;
        for (Map.Entry<GlobalPos, SanguineCrafterAnchorData.Anchor> entry : data(server).anchors().entrySet()) {
            if (!entry.getValue().owner().equals(player)) continue;
            ServerLevel level = server.getLevel(entry.getKey().dimension());
            if (level != null) unforce(level, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Ticket-controller validator: after (re)load, keep a block's tickets only if
     * we still anchor it and it should stay forced under the current settings;
     * otherwise drop them. Also rebuilds {@link #FORCED} (cleared on server stop)
     * for the tickets that survived a restart.
     */
    private static void validate(ServerLevel level, TicketHelper helper) {
        boolean onlineOnly = ownerOnlineOnly();
        SanguineCrafterAnchorData data = data(level.getServer());
        // Keys are copied because removing tickets changes the map being iterated.
        for (BlockPos pos : new ArrayList<>(helper.getBlockTickets().keySet())) {
            GlobalPos key = GlobalPos.of(level.dimension(), pos);
            // Owner-online-only is not restored on (re)load: the owner is offline at
            // start by definition, so re-forcing would defeat the gate. Such tickets
            // are dropped here and re-added on login by onLogin.
            if (!enabled() || onlineOnly || !data.anchors().containsKey(key)) helper.removeAllTickets(pos);
            else FORCED.add(key);
        }
    }
}
