// Stand-in.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public record ServerPlayerGameMode(ServerPlayer player) {
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockState state = level.getBlockState(hit.getBlockPos());
		InteractionResult result = state.getBlock().useWithoutItem(state, level, hit.getBlockPos(), player, hit);
		if (result != InteractionResult.PASS || !(stack.getItem() instanceof BlockItem item)) return result;
		var at = hit.getBlockPos().relative(hit.getDirection());
		BlockState placed = item.getBlock().defaultBlockState();
		level.setBlock(at, placed, 3);
		placed.getBlock().setPlacedBy(level, at, placed, player, stack);
		stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { return stack.getItem().use(level, player, hand).getResult(); }
	public void destroyBlock(BlockPos pos) {
		BlockState state = player.level().getBlockState(pos);
		player.level().removeBlock(pos, false);
		player.getMainHandItem().getItem().mineBlock(player.getMainHandItem(), player.level(), state, pos, player);
	}
}
