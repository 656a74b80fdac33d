// Stand-in.
package net.neoforged.neoforge.common.world.chunk;

import it.unimi.dsi.fastutil.longs.*;
import java.util.HashMap;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public record TicketController(ResourceLocation id, BiConsumer<ServerLevel, TicketHelper> validator) {
	public void forceChunk(ServerLevel level, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
		long chunk = chunkX & 0xFFFFFFFFL | (long) chunkZ << 32;
		var byOwner = level.tickets.computeIfAbsent(id, k -> new HashMap<>());
		if (add) byOwner.computeIfAbsent(owner, k -> new LongOpenHashSet()).add(chunk);
		else if (byOwner.containsKey(owner) && byOwner.get(owner).remove(chunk) && byOwner.get(owner).isEmpty()) byOwner.remove(owner);
	}
}
