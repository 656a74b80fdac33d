// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
	/**
	 * Every registry here starts empty, unlike the game's, which hold the vanilla entries.
	 */
	public static final RegistryAccess ACCESS = new RegistryAccess();
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = ACCESS.registryOrThrow(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<MobEffect> MOB_EFFECT = ACCESS.registryOrThrow(Registries.MOB_EFFECT);
	public static final Registry<Block> BLOCK = ACCESS.registryOrThrow(Registries.BLOCK);
	public static final Registry<Item> ITEM = ACCESS.registryOrThrow(Registries.ITEM);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = ACCESS.registryOrThrow(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = ACCESS.registryOrThrow(Registries.MENU);
}
