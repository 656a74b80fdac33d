/*
 * Keeps one anima balance per player UUID in saved data attached to the overworld. get looks up or
 * creates the shared Data and the player's network within it. add and syphon change the balance
 * and mark Data dirty so it is written on save. syphon also posts a PostSyphon event with the
 * amount it took.
 */
package com.briveren.neovitae.common.anima;

import com.briveren.neovitae.api.event.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.level.saveddata.*;
import net.neoforged.neoforge.common.*;

public class AnimaNetwork {
	private static final SavedData.Factory<Data> FACTORY = new SavedData.Factory<>(Data::new, Data::load);
	private final UUID playerId;
	private final Data data;
	private int anima;

	private AnimaNetwork(UUID playerId, Data data) {
		this.playerId = playerId;
		this.data = data;
	}

	public static AnimaNetwork get(MinecraftServer server, UUID playerId) {
		Data data = server.overworld().getDataStorage().computeIfAbsent(FACTORY, "neovitae_anima");
		// Repeated calls for the same UUID return the same instance while the saved data stays
		// loaded.
		return data.networks.computeIfAbsent(playerId, id -> new AnimaNetwork(id, data));
	}

	public UUID getPlayerId() {
		return playerId;
	}

	public int getAnima() {
		return anima;
	}

	public void add(int amount) {
		anima += amount;
		data.setDirty();
	}

	public int syphon(int amount) {
		// The amount is clamped to [0, anima]: asking 50 from a balance of 30 takes 30, and a
		// negative request takes 0.
		int actual = Math.max(0, Math.min(amount, anima));
		anima -= actual;
		data.setDirty();
		NeoForge.EVENT_BUS.post(new AnimaEvent.PostSyphon(this, actual));
		return actual;
	}

	private static final class Data extends SavedData {
		private final Map<UUID, AnimaNetwork> networks = new HashMap<>();

		private static Data load(CompoundTag tag, HolderLookup.Provider registries) {
			Data data = new Data();
			for (String id : tag.getAllKeys()) {
				data.networks.computeIfAbsent(UUID.fromString(id), owner -> new AnimaNetwork(owner, data)).anima = tag.getInt(id);
			}
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
			// Balances are saved as one int per UUID string key; load parses the keys back with
			// UUID.fromString.
			networks.forEach((id, network) -> tag.putInt(id.toString(), network.anima));
			return tag;
		}
	}
}
