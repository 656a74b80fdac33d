// Stand-in.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
	private MinecraftServer server;
	public final Map<ResourceLocation, Map<BlockPos, LongSet>> tickets = new HashMap<>();
	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return server.dataStorage(); }
	public void removePlayerImmediately(ServerPlayer player) { entities.remove(player); }
	public LongSet getForcedChunks() {
		var forced = new LongOpenHashSet();
		tickets.values().forEach(byOwner -> byOwner.values().forEach(forced::addAll));
		return forced;
	}
	/**
	 * Only records the particle type; position, count and spread are ignored and nothing is sent
	 * to players.
	 */
	public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); }
	public void loadBlockEntities() {
		blockEntities.replaceAll((pos, saved) -> {
			var loaded = ((EntityBlock) saved.getBlockState().getBlock()).newBlockEntity(pos, saved.getBlockState());
			loaded.loadWithComponents(saved.saveWithoutMetadata(registryAccess()), registryAccess());
			loaded.setLevel(this);
			return loaded;
		});
	}
	/**
	 * Only advances game time and runs block entity tickers.
	 */
	public void tick() {
		gameTime++;
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			var ticker = ((EntityBlock) be.getBlockState().getBlock()).getTicker(this, be.getBlockState(), (BlockEntityType<BlockEntity>) be.getType());
			if (ticker != null && getBlockEntity(be.getBlockPos()) == be) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
		}
	}
}
