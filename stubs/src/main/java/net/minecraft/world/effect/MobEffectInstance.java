// Stand-in.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.core.*;
import net.neoforged.neoforge.common.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, Set<EffectCure> getCures) {
	/**
	 * Duration is ignored, unlike Minecraft.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, new HashSet<>());
		effect.value().fillEffectCures(getCures, this);
	}
}
