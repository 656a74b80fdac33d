// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public record DimensionDataStorage(Map<String, CompoundTag> disk, HolderLookup.Provider registries, Map<String, SavedData> cache) {
	public DimensionDataStorage(Map<String, CompoundTag> disk, HolderLookup.Provider registries) { this(disk, registries, new HashMap<>()); }
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> disk.containsKey(n) ? factory.deserializer().apply(disk.get(n), registries) : factory.constructor().get());
	}
	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) disk.put(name, data.save(new CompoundTag(), registries));
		});
		// Emptying the cache makes later lookups deserialize new objects; Minecraft keeps its
		// cache.
		cache.clear();
	}
}
