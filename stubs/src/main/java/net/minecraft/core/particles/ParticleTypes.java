// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions LAVA = new ParticleOptions("lava"), CRIMSON_SPORE = new ParticleOptions("crimson_spore");
}
