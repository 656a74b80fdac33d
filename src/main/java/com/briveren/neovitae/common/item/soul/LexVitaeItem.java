/*
 * A diamond-tier pickaxe that can be switched on and off. While it is on, mining and kills feed
 * experience into LexVitaeGrowth, and the stack's level raises dig speed and lowers wear. Both the
 * on flag and the silk touch flag live in item data components and read as false when absent.
 */
package com.briveren.neovitae.common.item.soul;

import com.briveren.neovitae.common.datacomponent.*;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class LexVitaeItem extends PickaxeItem implements ISentientTool {
	public LexVitaeItem(Properties properties) {
		super(Tiers.DIAMOND, properties);
	}

	public static boolean isActive(ItemStack stack) {
		return stack.getOrDefault(NVDataComponents.LEX_ACTIVE, false);
	}

	public static boolean isSilkTouch(ItemStack stack) {
		return stack.getOrDefault(NVDataComponents.LEX_SILK_TOUCH, false);
	}

	/**
	 * Only a hellforged Lex Vitae may toggle silk touch. The server checks this before flipping
	 * the flag.
	 */
	public static boolean canToggleSilkTouch(ItemStack stack) {
		return stack.getItem() instanceof LexVitaeItem && HellforgedHelper.isHellforged(stack);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// Runs on both client and server, so each side flips its own copy of the flag.
		stack.set(NVDataComponents.LEX_ACTIVE, !isActive(stack));
		return InteractionResultHolder.success(stack);
	}

	@Override
	public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
		// Block experience depends on the block's hardness at that position. Miners that are not
		// players earn nothing.
		if (isActive(stack) && miner instanceof Player player) {
			LexVitaeGrowth.addExperience(stack, player, LexVitaeGrowth.blockExperience(state, state.getDestroySpeed(level, pos), false));
		}
		return super.mineBlock(stack, level, state, pos, miner);
	}

	@Override
	public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// Kill experience is granted only when this hit leaves the target dead or dying.
		if (isActive(stack) && target.isDeadOrDying() && attacker instanceof Player player) {
			LexVitaeGrowth.addExperience(stack, player, LexVitaeGrowth.killExperience(target));
		}
		return true;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, BlockState state) {
		float speed = super.getDestroySpeed(stack, state);
		// The parent returns more than 1 only for blocks this tier mines well, so the level bonus
		// is added only there. For example, a base of 8 plus a bonus of 2 gives 10.
		return isActive(stack) && speed > 1.0F ? speed + (float) LexVitaeGrowth.efficiencyBonus(LexVitaeGrowth.getLevel(stack)) : speed;
	}

	@Override
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<Item> onBroken) {
		// While inactive, the requested wear passes through unchanged.
		return isActive(stack) ? LexVitaeGrowth.resistWear(amount, LexVitaeGrowth.getLevel(stack), entity.getRandom()) : amount;
	}
}
