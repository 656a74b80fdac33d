// Stand-in.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public record BlockCapability<T, C>(ResourceLocation name, Map<BlockEntityType<?>, BiFunction<BlockEntity, C, T>> providers) {
	/**
	 * Each call makes a new capability; NeoForge reuses one per name.
	 */
	public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) { return new BlockCapability<>(name, new HashMap<>()); }
	public T getCapability(Level level, BlockPos pos, C context) {
		var be = level.getBlockEntity(pos);
		return be == null || !providers.containsKey(be.getType()) ? null : providers.get(be.getType()).apply(be, context);
	}
}
