/*
 * Block for the master ritual stone. It creates the stone's block entity and ticks it on the
 * server only. On a use that no held item handles, it asks the stone to activate a ritual.
 */
package com.briveren.neovitae.common.block;

import com.briveren.neovitae.common.blockentity.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class MasterRitualStoneBlock extends Block implements EntityBlock {
	public MasterRitualStoneBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new MasterRitualStoneBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// There is no ticker on the client or for any other block entity type, so the cast is
		// reached only for this type.
		return level.isClientSide() || type != NVBlockEntities.MASTER_RITUAL_STONE.get() ? null : (l, pos, s, stone) -> ((MasterRitualStoneBlockEntity) stone).tick();
	}

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Returns SUCCESS only when a ritual started; otherwise it returns PASS.
		return level.getBlockEntity(pos) instanceof MasterRitualStoneBlockEntity stone && stone.activate(player) ? InteractionResult.SUCCESS : InteractionResult.PASS;
	}
}
