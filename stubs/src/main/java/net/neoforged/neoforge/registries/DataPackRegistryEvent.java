// Stand-in.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public abstract class DataPackRegistryEvent extends Event {
	public static class NewRegistry extends DataPackRegistryEvent {
		public final Map<ResourceKey<? extends Registry<?>>, Codec<?>> registries = new LinkedHashMap<>();
		/**
		 * Ignores networkCodec; keeps only the data codec.
		 */
		public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) { registries.put(key, codec); }
	}
}
