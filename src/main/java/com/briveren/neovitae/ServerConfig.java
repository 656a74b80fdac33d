/*
 * Declares the mod's server-side settings on a ModConfigSpec builder. NeoVitae constructs it on a
 * shared builder and then builds the spec from that builder. Other code reads each value through
 * the public ConfigValue fields.
 */
package com.briveren.neovitae;

import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

public class ServerConfig {
	/**
	 * Fields are grouped by value type, and field names differ from their keys
	 * (HELLFORGED_ARMOR_HELMET is the key armor_helmet), so the only link between a field and its
	 * key is the assignment in the constructor.
	 */
	public final ConfigValue<Boolean> HELLFORGED_FIRE_RESISTANT, HELLFORGED_NETHERITE_FLOOR, SENTIENT_OVERCHARGE_DRAIN, SANGUINE_CRAFTER_CHUNK_LOADING,
			SANGUINE_CRAFTER_CHUNK_LOADING_OWNER_ONLINE_ONLY;
	public final ConfigValue<Integer> DEUS_SANGUINIS_COOLDOWN, DEUS_SANGUINIS_MIN_EV, HELLFORGED_UPGRADE_POINTS, DEFAULT_UPGRADE_POINTS, SANGUINE_CRAFTER_CHUNK_LOADING_MAX_PER_PLAYER;
	public final ConfigValue<Double> DEUS_SANGUINIS_EXP_PER_CREDIT, HELLFORGED_ARMOR_HELMET, HELLFORGED_ARMOR_CHESTPLATE, HELLFORGED_ARMOR_LEGGINGS, HELLFORGED_ARMOR_BOOTS,
			HELLFORGED_ARMOR_TOUGHNESS, HELLFORGED_KNOCKBACK_RESISTANCE, HELLFORGED_FLOOR_DAMAGE, HELLFORGED_DAMAGE_MULTIPLIER, HELLFORGED_DRAIN_MULTIPLIER,
			HELLFORGED_LEX_GROWTH_MULTIPLIER, HELLFORGED_TRAINING_MULTIPLIER, SENTIENT_SPIRITUS_SOFT_CAP, SENTIENT_SPIRITUS_MAX, SENTIENT_OVERCHARGE_BONUS;

	/**
	 * Every value is defined at the top level with no push or pop, so all keys sit in one flat
	 * section. define infers the type from the default and checks only that a loaded value has
	 * that type, not that it lies in a range.
	 */
	public ServerConfig(ModConfigSpec.Builder builder) {
		// Defaults are the values used when the config file lacks the key.
		DEUS_SANGUINIS_EXP_PER_CREDIT = builder.define("deus_sanguinis_exp_per_credit", 1.0D);
		DEUS_SANGUINIS_COOLDOWN = builder.define("deus_sanguinis_cooldown", 100);
		DEUS_SANGUINIS_MIN_EV = builder.define("deus_sanguinis_min_ev", 100);
		HELLFORGED_ARMOR_HELMET = builder.define("armor_helmet", 1.0D);
		HELLFORGED_ARMOR_CHESTPLATE = builder.define("armor_chestplate", 2.0D);
		HELLFORGED_ARMOR_LEGGINGS = builder.define("armor_leggings", 2.0D);
		HELLFORGED_ARMOR_BOOTS = builder.define("armor_boots", 1.0D);
		HELLFORGED_ARMOR_TOUGHNESS = builder.define("armor_toughness", 1.0D);
		HELLFORGED_KNOCKBACK_RESISTANCE = builder.define("knockback_resistance", 0.05D);
		HELLFORGED_FLOOR_DAMAGE = builder.define("floor_damage", 2.0D);
		HELLFORGED_DAMAGE_MULTIPLIER = builder.define("damage_multiplier", 1.25D);
		HELLFORGED_UPGRADE_POINTS = builder.define("upgrade_points", 200);
		HELLFORGED_FIRE_RESISTANT = builder.define("fire_resistant", true);
		HELLFORGED_NETHERITE_FLOOR = builder.define("netherite_floor", true);
		HELLFORGED_DRAIN_MULTIPLIER = builder.define("drain_multiplier", 0.75D);
		HELLFORGED_LEX_GROWTH_MULTIPLIER = builder.define("lex_growth_multiplier", 1.5D);
		HELLFORGED_TRAINING_MULTIPLIER = builder.define("training_multiplier", 2.0D);
		DEFAULT_UPGRADE_POINTS = builder.define("default_upgrade_points", 100);
		// Double settings use defaults written with D so that define infers Double instead of
		// Integer.
		SENTIENT_SPIRITUS_SOFT_CAP = builder.define("spiritus_soft_cap", 100.0D);
		SENTIENT_SPIRITUS_MAX = builder.define("spiritus_max", 1000.0D);
		SENTIENT_OVERCHARGE_BONUS = builder.define("overcharge_bonus", 0.4D);
		SENTIENT_OVERCHARGE_DRAIN = builder.define("overcharge_drain", true);
		SANGUINE_CRAFTER_CHUNK_LOADING = builder.define("chunk_loading", true);
		SANGUINE_CRAFTER_CHUNK_LOADING_OWNER_ONLINE_ONLY = builder.define("chunk_loading_owner_online_only", false);
		SANGUINE_CRAFTER_CHUNK_LOADING_MAX_PER_PLAYER = builder.define("chunk_loading_max_per_player", 4);
	}
}
