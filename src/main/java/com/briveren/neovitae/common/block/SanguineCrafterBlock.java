/*
 * Block for the sanguine crafter. It creates and server-ticks the crafter's block entity and
 * records the placing player as owner. On use it opens the crafter menu. On removal it releases
 * the chunk loading and drops the stored items.
 */
package com.briveren.neovitae.common.block;

import com.briveren.neovitae.common.blockentity.*;
import com.briveren.neovitae.common.world.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.items.*;

public class SanguineCrafterBlock extends Block implements EntityBlock {
	public SanguineCrafterBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new SanguineCrafterBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return level.isClientSide() || type != NVBlockEntities.SANGUINE_CRAFTER.get() ? null
				: (l, pos, s, crafter) -> ((SanguineCrafterBlockEntity) crafter).serverTick((ServerLevel) l);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Only players become owners; any other placer leaves the owner unset.
		if (placer instanceof Player player && level.getBlockEntity(pos) instanceof SanguineCrafterBlockEntity crafter) {
			crafter.setOwner(player.getUUID(), player.getName().getString());
		}
	}

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof SanguineCrafterBlockEntity crafter) {
			// The block position is written after the menu-open packet so the client side can find
			// the block entity.
			serverPlayer.openMenu(crafter, buf -> buf.writeBlockPos(pos));
		}
		// Returns SUCCESS on both sides, including the client, where no menu is opened here.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		// The chunk loading release runs before the block entity check, so it happens even when no
		// crafter entity is found.
		if (level instanceof ServerLevel serverLevel) SanguineCrafterChunkLoader.release(serverLevel, pos);
		if (level.getBlockEntity(pos) instanceof SanguineCrafterBlockEntity crafter) {
			// Not the template's ghosts.
			IItemHandler items = crafter.getItemHandler(null);
			for (int slot = 0; slot < items.getSlots(); slot++) popResource(level, pos, items.getStackInSlot(slot));
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}
}
