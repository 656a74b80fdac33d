/*
 * Right-clicking opens the trainer menu, but only while the player wears the sentient chestplate.
 */
package com.briveren.neovitae.common.item;

import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.sentient.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class SentientTrainerItem extends Item {
	public SentientTrainerItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// This check runs on both sides before anything else, so without the chestplate the use
		// fails and no menu opens.
		if (SentientHelper.isNeverValid(SentientHelper.getChest(player))) return InteractionResultHolder.fail(stack);
		// Only the server player opens the menu. The client side just reports success.
		if (player instanceof ServerPlayer serverPlayer) {
			serverPlayer.openMenu(new MenuProvider() {
				@Override
				public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player p) {
					return new TrainerMenu(containerId, inventory);
				}

				@Override
				public Component getDisplayName() {
					return Component.translatable("gui.neovitae.trainer");
				}
			}, buf -> { });
		}
		return InteractionResultHolder.success(stack);
	}
}
