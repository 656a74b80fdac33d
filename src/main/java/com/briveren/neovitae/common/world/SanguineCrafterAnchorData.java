/*
 * World saved data that maps a crafter's global position to an anchor holding an owner id and a
 * center block. Changes through put and remove mark the data dirty so the game writes it on the
 * next save. FACTORY creates a blank instance or rebuilds one from the stored tag.
 */
package com.briveren.neovitae.common.world;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.saveddata.*;

public class SanguineCrafterAnchorData extends SavedData {
	public static final SavedData.Factory<SanguineCrafterAnchorData> FACTORY = new SavedData.Factory<>(SanguineCrafterAnchorData::new, SanguineCrafterAnchorData::load);
	private final Map<GlobalPos, Anchor> anchors = new HashMap<>();

	public record Anchor(UUID owner, BlockPos center) {
	}

	public Map<GlobalPos, Anchor> anchors() {
		// Read-only view; writes must go through put and remove so the dirty flag is kept.
		return Collections.unmodifiableMap(anchors);
	}

	public int countFor(UUID owner) {
		// Scans every anchor, so the cost grows with the total count.
		return (int) anchors.values().stream().filter(anchor -> anchor.owner().equals(owner)).count();
	}

	public void put(GlobalPos key, Anchor anchor) {
		anchors.put(key, anchor);
		setDirty();
	}

	public void remove(GlobalPos key) {
		// Removing a key that is not present leaves the data clean.
		if (anchors.remove(key) != null) setDirty();
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
		int index = 0;
		for (Map.Entry<GlobalPos, Anchor> entry : anchors.entrySet()) {
			CompoundTag anchor = new CompoundTag();
			anchor.putString("dimension", entry.getKey().dimension().location().toString());
			anchor.putLong("pos", entry.getKey().pos().asLong());
			anchor.putUUID("owner", entry.getValue().owner());
			anchor.putLong("center", entry.getValue().center().asLong());
			// Entries go under keys "0", "1" and so on. The numbers carry no meaning and may
			// change between saves.
			tag.put(String.valueOf(index++), anchor);
		}
		return tag;
	}

	private static SanguineCrafterAnchorData load(CompoundTag tag, HolderLookup.Provider registries) {
		SanguineCrafterAnchorData data = new SanguineCrafterAnchorData();
		// Every key is read as an anchor, whatever its name. Positions come back from their packed
		// long form.
		for (String key : tag.getAllKeys()) {
			CompoundTag anchor = tag.getCompound(key);
			GlobalPos pos = GlobalPos.of(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(anchor.getString("dimension"))), BlockPos.of(anchor.getLong("pos")));
			data.anchors.put(pos, new Anchor(anchor.getUUID("owner"), BlockPos.of(anchor.getLong("center"))));
		}
		return data;
	}
}
