// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

/**
 * Holds only the block and no properties, so each block has a single state.
 */
public record BlockState(Block getBlock) {
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(getBlock).is(tag); }
	public float getDestroySpeed(Level level, BlockPos pos) { return ((BlockBehaviour) getBlock).hardness; }
}
