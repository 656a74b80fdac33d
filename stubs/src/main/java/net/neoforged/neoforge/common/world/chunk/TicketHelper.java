// Stand-in.
package net.neoforged.neoforge.common.world.chunk;

import it.unimi.dsi.fastutil.longs.LongSet;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class TicketHelper {
	private Map<BlockPos, LongSet> tickets;
	public TicketHelper(ServerLevel level, ResourceLocation controller) { tickets = level.tickets.computeIfAbsent(controller, k -> new HashMap<>()); }
	public Map<BlockPos, LongSet> getBlockTickets() { return tickets; }
	public void removeAllTickets(BlockPos owner) { tickets.remove(owner); }
}
