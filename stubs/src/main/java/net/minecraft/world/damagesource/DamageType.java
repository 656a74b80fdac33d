// Stand-in.
package net.minecraft.world.damagesource;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

public record DamageType(String msgId, float exhaustion) {
	public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(b -> b.group(
			Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
			Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)
	).apply(b, DamageType::new));
}
