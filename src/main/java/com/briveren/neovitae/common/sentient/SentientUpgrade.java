/*
 * One upgrade loaded from data: an object whose "levels" field lists the xp needed for each level.
 * descriptionId builds a translation key; for example, neovitae:example becomes
 * sentient_upgrade.neovitae.example.
 */
package com.briveren.neovitae.common.sentient;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.resources.*;

public record SentientUpgrade(List<Float> levels) {
	public static final Codec<SentientUpgrade> CODEC = Codec.FLOAT.listOf().fieldOf("levels").codec().xmap(SentientUpgrade::new, SentientUpgrade::levels);

	public static String descriptionId(ResourceKey<SentientUpgrade> key) {
		return "sentient_upgrade." + key.location().getNamespace() + "." + key.location().getPath();
	}
}
