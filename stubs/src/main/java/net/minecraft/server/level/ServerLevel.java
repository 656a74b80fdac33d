// Stand-in.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private MinecraftServer server;
	public final Map<ResourceLocation, Map<BlockPos, LongSet>> tickets = new HashMap<>();
	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return server.dataStorage(); }
	public void removePlayerImmediately(ServerPlayer player) { entities.remove(player); }
	public LongSet getForcedChunks() {
		LongSet forced = new LongOpenHashSet();
		tickets.values().forEach(byOwner -> byOwner.values().forEach(forced::addAll));
		return forced;
	}
	public void sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(particle); }
	public void tick() {
		gameTime++;
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			var ticker = ((EntityBlock) be.getBlockState().getBlock()).getTicker(this, be.getBlockState(), (BlockEntityType<BlockEntity>) be.getType());
			if (ticker != null && getBlockEntity(be.getBlockPos()) == be) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
		}
	}
}
