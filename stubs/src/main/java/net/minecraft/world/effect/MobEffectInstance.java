// Stand-in.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.core.Holder;
import net.neoforged.neoforge.common.EffectCure;

public class MobEffectInstance {
	private Holder<MobEffect> effect;
	private Set<EffectCure> cures = new HashSet<>();
	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this.effect = effect;
		effect.value().fillEffectCures(cures, this);
	}
	public Holder<MobEffect> getEffect() { return effect; }
	public Set<EffectCure> getCures() { return cures; }
}
