// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class RegistryAccess implements HolderLookup.Provider {
	private Map<ResourceLocation, Registry<?>> registries = new LinkedHashMap<>();
	/**
	 * Never throws: an unknown key gets a new empty registry.
	 */
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return (Registry<E>) registries.computeIfAbsent(key.location(), id -> new Registry<>((ResourceKey) key));
	}
	public Collection<Registry<?>> registries() { return registries.values(); }
}
