// Stand-in.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private Map<String, SavedData> cache = new HashMap<>();
	private Map<String, CompoundTag> disk;
	private HolderLookup.Provider registries;
	public DimensionDataStorage(Map<String, CompoundTag> disk, HolderLookup.Provider registries) {
		this.disk = disk;
		this.registries = registries;
	}
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> disk.containsKey(n) ? factory.deserializer().apply(disk.get(n), registries) : factory.constructor().get());
	}
	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) disk.put(name, data.save(new CompoundTag(), registries));
		});
		cache.clear();
	}
}
