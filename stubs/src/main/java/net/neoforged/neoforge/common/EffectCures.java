// Stand-in.
package net.neoforged.neoforge.common;

public final class EffectCures {
	public static final EffectCure MILK = EffectCure.get("milk");
}
