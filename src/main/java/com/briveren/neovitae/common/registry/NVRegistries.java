/*
 * Declares the sentient upgrade datapack registry. The same codec serves for loading and for
 * network sync, so clients receive the upgrade entries too. Keys holds the registry key used to
 * look it up.
 */
package com.briveren.neovitae.common.registry;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.sentient.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public final class NVRegistries {
	public static void register(DataPackRegistryEvent.NewRegistry event) {
		event.dataPackRegistry(Keys.SENTIENT_UPGRADES, SentientUpgrade.CODEC, SentientUpgrade.CODEC);
	}

	public static final class Keys {
		public static final ResourceKey<Registry<SentientUpgrade>> SENTIENT_UPGRADES = ResourceKey.createRegistryKey(NeoVitae.rl("sentient_upgrade"));
	}
}
