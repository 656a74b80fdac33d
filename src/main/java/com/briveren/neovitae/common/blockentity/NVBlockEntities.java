/*
 * Deferred registry of the two block entity types, each valid on exactly one block, plus the item
 * handler capability for the crafter.
 */
package com.briveren.neovitae.common.blockentity;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.block.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.registries.*;

public final class NVBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, NeoVitae.MODID);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SanguineCrafterBlockEntity>> SANGUINE_CRAFTER = REGISTER.register("sanguine_crafter",
			() -> new BlockEntityType<>(SanguineCrafterBlockEntity::new, Set.of(NVBlocks.SANGUINE_CRAFTER.get())));
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MasterRitualStoneBlockEntity>> MASTER_RITUAL_STONE = REGISTER.register("master_ritual_stone",
			() -> new BlockEntityType<>(MasterRitualStoneBlockEntity::new, Set.of(NVBlocks.MASTER_RITUAL_STONE.get())));

	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The provider receives the queried side, which may be null, and getItemHandler builds a
		// new view on each call.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, SANGUINE_CRAFTER.get(), SanguineCrafterBlockEntity::getItemHandler);
	}
}
