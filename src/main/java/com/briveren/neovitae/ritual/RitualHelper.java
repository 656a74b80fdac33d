/*
 * Gives rituals a server-side context. createContext admits a master stone only in a ServerLevel,
 * with an owner whose AnimaNetwork holds the cost times the severance upkeep multiplier.
 * RitualContext.syphon then charges with that same multiplier. RITUALS lists the known rituals,
 * and getEntitiesInRange finds entities in a ritual's named block range around the master stone.
 */
package com.briveren.neovitae.ritual;

import com.briveren.neovitae.common.anima.*;
import com.briveren.neovitae.common.effect.*;
import com.briveren.neovitae.ritual.types.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class RitualHelper {
	public static final List<Ritual> RITUALS = List.of(new RitualHellforging());

	public record RitualContext(IMasterRitualStone stone, ServerLevel serverLevel, UUID owner) {
		public BlockPos masterPos() {
			return stone.getBlockPos();
		}

		public Level level() {
			return serverLevel;
		}

		/** Doubled while the owner is severed. */
		public int syphon(int amount) {
			return AnimaNetwork.get(serverLevel.getServer(), owner).syphon(amount * AnimaSeveranceEffect.upkeepMultiplier(owner));
		}
	}

	/** Null on a client, without an owner, or when the owner can't pay {@code cost}. */
	public static RitualContext createContext(IMasterRitualStone stone, int cost) {
		UUID owner = stone.getOwner();
		if (!(stone.getLevel() instanceof ServerLevel level) || owner == null
				|| AnimaNetwork.get(level.getServer(), owner).getAnima() < cost * AnimaSeveranceEffect.upkeepMultiplier(owner)) {
			return null;
		}
		return new RitualContext(stone, level, owner);
	}

	public static <T extends Entity> List<T> getEntitiesInRange(RitualContext ctx, Ritual ritual, String range, Class<T> type) {
		return ctx.level().getEntitiesOfClass(type, ritual.getBlockRange(range).getAABB(ctx.masterPos()));
	}
}
