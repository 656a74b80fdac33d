// Stand-in.
package net.minecraft.resources;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public class RegistryFixedCodec {
	public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> key) {
		// Unknown ids throw; Minecraft returns an error.
		return json -> BuiltInRegistries.ACCESS.registryOrThrow(key).getHolder(ResourceLocation.parse(json.getAsString())).orElseThrow();
	}
}
