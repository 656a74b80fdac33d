// Stand-in.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public record ServerPlayerGameMode(ServerPlayer player) {
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		var state = level.getBlockState(hit.getBlockPos());
		var result = state.getBlock().useWithoutItem(state, level, hit.getBlockPos(), player, hit);
		// Places the block without checking that the target is free, and ignores the hand.
		if (result != InteractionResult.PASS || !(stack.getItem() instanceof BlockItem item)) return result;
		var at = hit.getBlockPos().relative(hit.getDirection());
		var placed = item.getBlock().defaultBlockState();
		level.setBlock(at, placed, 3);
		placed.getBlock().setPlacedBy(level, at, placed, player, stack);
		stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { return stack.getItem().use(level, player, hand).getResult(); }
	public void destroyBlock(BlockPos pos) {
		var state = player.level().getBlockState(pos);
		player.level().removeBlock(pos, false);
		player.getMainHandItem().getItem().mineBlock(player.getMainHandItem(), player.level(), state, pos, player);
	}
}
