/*
 * Declares the mod's tag keys: item tags for the sentient set and for hellforging, a tag over the
 * sentient upgrade datapack registry marking upgrades that can be trained, and a damage type tag.
 * The keys only name tags. Their contents come from data packs, so an id not listed there is
 * simply not in the tag.
 */
package com.briveren.neovitae.common.tag;

import com.briveren.neovitae.*;
import com.briveren.neovitae.common.registry.*;
import com.briveren.neovitae.common.sentient.*;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;

public final class NVTags {
	public static final class Items {
		public static final TagKey<Item> SENTIENT_SET = TagKey.create(Registries.ITEM, NeoVitae.rl("sentient_set"));
		public static final TagKey<Item> HELLFORGEABLE = TagKey.create(Registries.ITEM, NeoVitae.rl("hellforgeable"));
		public static final TagKey<Item> HELLFORGING_GEM = TagKey.create(Registries.ITEM, NeoVitae.rl("hellforging_gem"));
		public static final TagKey<Item> HELLFORGING_METAL = TagKey.create(Registries.ITEM, NeoVitae.rl("hellforging_metal"));
	}

	public static final class Sentient {
		public static final TagKey<SentientUpgrade> TRAINABLE = TagKey.create(NVRegistries.Keys.SENTIENT_UPGRADES, NeoVitae.rl("trainable"));
	}

	public static final class DamageTypes {
		public static final TagKey<DamageType> SELF_SACRIFICE = TagKey.create(Registries.DAMAGE_TYPE, NeoVitae.rl("self_sacrifice"));
	}
}
