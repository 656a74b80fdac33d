/*
 * Registers the mod's item data components through one deferred register and holds the shared
 * codec that stores a map from sentient upgrade holders to float progress values. Each component
 * is built as persistent, so its value is written with the given codec when an item stack is
 * saved. Item, network and helper code read these constants to get and set per-stack state.
 */
package com.briveren.neovitae.common.datacomponent;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.registry.*;
import com.briveren.neovitae.common.sentient.*;
import com.mojang.serialization.*;

import it.unimi.dsi.fastutil.objects.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public final class NVDataComponents {
	public static final DeferredRegister<DataComponentType<?>> REGISTER = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, NeoVitae.MODID);
	/**
	 * Upgrade keys are encoded as references into the sentient upgrade datapack registry. Decoding
	 * wraps the plain map in a new fastutil map, and encoding passes the fastutil map through
	 * unchanged. This field must stay above UPGRADES: building that component reads
	 * SentientStats.CODEC, which reads this field while the class is being set up, and it would
	 * still be null if it came later.
	 */
	public static final Codec<Object2FloatOpenHashMap<Holder<SentientUpgrade>>> UPGRADE_HOLDER_CODEC =
			Codec.unboundedMap(RegistryFixedCodec.create(NVRegistries.Keys.SENTIENT_UPGRADES), Codec.FLOAT).xmap(Object2FloatOpenHashMap::new, map -> map);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<SentientStats>> UPGRADES = register("upgrades", SentientStats.CODEC);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<UpgradeLimits>> LIMITS = register("limits", UpgradeLimits.CODEC);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> HELLFORGED = register("hellforged", Codec.BOOL);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CURRENT_MAX_UPGRADE_POINTS = register("current_max_upgrade_points", Codec.INT);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Double>> LEX_EXPERIENCE = register("lex_experience", Codec.DOUBLE);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> LEX_ACTIVE = register("lex_active", Codec.BOOL);
	public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> LEX_SILK_TOUCH = register("lex_silk_touch", Codec.BOOL);

	/**
	 * The supplier runs when the register fires, not when the field is assigned.
	 */
	private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name, Codec<T> codec) {
		return REGISTER.register(name, () -> DataComponentType.<T>builder().persistent(codec).build());
	}
}
