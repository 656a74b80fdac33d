/*
 * Registers a single harmful mob effect, anima severance, and passes its constructor the hex value
 * used as the effect's colour.
 */
package com.briveren.neovitae.common.effect;

import com.briveren.neovitae.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.neoforge.registries.*;

public final class NVMobEffects {
	public static final DeferredRegister<MobEffect> REGISTER = DeferredRegister.create(Registries.MOB_EFFECT, NeoVitae.MODID);
	public static final DeferredHolder<MobEffect, AnimaSeveranceEffect> ANIMA_SEVERANCE = REGISTER.register("anima_severance",
			() -> new AnimaSeveranceEffect(MobEffectCategory.HARMFUL, 0x5A0A14));
}
