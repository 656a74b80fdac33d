/*
 * Deferred registry of the mod's blocks: the crafter, the master ritual stone, and one rune block
 * per EnumRuneType, kept in RUNES by type.
 */
package com.briveren.neovitae.common.block;

import com.briveren.neovitae.*;
import com.briveren.neovitae.ritual.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.registries.*;

public final class NVBlocks {
	public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(Registries.BLOCK, NeoVitae.MODID);
	public static final DeferredHolder<Block, SanguineCrafterBlock> SANGUINE_CRAFTER = REGISTER.register("sanguine_crafter",
			() -> new SanguineCrafterBlock(BlockBehaviour.Properties.of().strength(3.0F)));
	public static final DeferredHolder<Block, MasterRitualStoneBlock> MASTER_RITUAL_STONE = REGISTER.register("master_ritual_stone",
			() -> new MasterRitualStoneBlock(BlockBehaviour.Properties.of().strength(2.0F)));
	public static final Map<EnumRuneType, DeferredHolder<Block, RuneBlock>> RUNES = new EnumMap<>(EnumRuneType.class);

	static {
		for (EnumRuneType type : EnumRuneType.values()) {
			// Names are lowercased with Locale.ROOT so registry ids do not depend on the system
			// locale; a constant FOO would register as rune_foo.
			RUNES.put(type, REGISTER.register("rune_" + type.name().toLowerCase(Locale.ROOT), () -> new RuneBlock(type, BlockBehaviour.Properties.of().strength(2.0F))));
		}
	}
}
