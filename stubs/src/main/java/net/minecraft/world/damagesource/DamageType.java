// Stand-in.
package net.minecraft.world.damagesource;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public record DamageType(String msgId, String scaling) {
	/**
	 * Ignores exhaustion, which Minecraft's codec requires.
	 */
	public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(b -> b.group(
			Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
			Codec.STRING.fieldOf("scaling").forGetter(DamageType::scaling)
	).apply(b, DamageType::new));
}
