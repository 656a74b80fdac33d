// Stand-in.
package net.neoforged.neoforge.common.world.chunk;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class TicketHelper {
	private Map<BlockPos, LongSet> tickets;
	public TicketHelper(ServerLevel level, ResourceLocation controller) { tickets = level.tickets.computeIfAbsent(controller, k -> new HashMap<>()); }
	/**
	 * Gives one chunk set per owner, not NeoForge's separate non-ticking and ticking sets.
	 */
	public Map<BlockPos, LongSet> getBlockTickets() { return tickets; }
	public void removeAllTickets(BlockPos owner) { tickets.remove(owner); }
}
