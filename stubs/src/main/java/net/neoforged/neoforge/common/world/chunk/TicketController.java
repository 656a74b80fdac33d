// Stand-in.
package net.neoforged.neoforge.common.world.chunk;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public record TicketController(ResourceLocation id, BiConsumer<ServerLevel, TicketHelper> validator) {
	/**
	 * Ignores the ticking flag and returns nothing, where NeoForge reports whether the ticket
	 * changed.
	 */
	public void forceChunk(ServerLevel level, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
		long chunk = chunkX & 0xFFFFFFFFL | (long) chunkZ << 32;
		var byOwner = level.tickets.computeIfAbsent(id, k -> new HashMap<>());
		if (add) byOwner.computeIfAbsent(owner, k -> new LongOpenHashSet()).add(chunk);
		else if (byOwner.containsKey(owner) && byOwner.get(owner).remove(chunk) && byOwner.get(owner).isEmpty()) byOwner.remove(owner);
	}
}
