// Stand-in.
package net.minecraft.world.effect;

import java.util.*;
import net.neoforged.neoforge.common.*;

public class MobEffect {
	/**
	 * Category and color are dropped; Minecraft stores both.
	 */
	protected MobEffect(MobEffectCategory category, int color) {}
	public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance) { cures.add(EffectCures.MILK); }
}
