// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	public final float hardness;
	protected BlockBehaviour(Properties properties) { hardness = properties.hardness; }
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	/**
	 * Always removes the block entity, where Minecraft does so only when the block changes.
	 */
	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { level.removeBlockEntity(pos); }
	public boolean isSignalSource() { return false; }
	public static class Properties {
		private float hardness;
		public static Properties of() { return new Properties(); }
		public Properties strength(float hardness) {
			this.hardness = hardness;
			return this;
		}
	}
}
