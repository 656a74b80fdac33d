/*
 * Caps sentient upgrades by storing, per upgrade, an xp threshold, plus a flag saying whether
 * upgrades absent from the map are unrestricted or blocked. Reads convert a stored xp cap into a
 * level, and withCap returns an edited copy.
 */
package com.briveren.neovitae.common.datacomponent;

import com.briveren.neovitae.common.sentient.SentientHelper;
import com.briveren.neovitae.common.sentient.SentientUpgrade;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;

public record UpgradeLimits(boolean allowOthers, Object2FloatOpenHashMap<Holder<SentientUpgrade>> limits) {
    public static final Codec<UpgradeLimits> CODEC = RecordCodecBuilder.create(builder -> builder.group(
            Codec.BOOL.fieldOf("allow_others").forGetter(UpgradeLimits::allowOthers),
            NVDataComponents.UPGRADE_HOLDER_CODEC.fieldOf("limits").forGetter(UpgradeLimits::limits)
    ).apply(builder, UpgradeLimits::new));

    public static final UpgradeLimits EMPTY = new UpgradeLimits(true, SentientHelper.EMPTY_UPGRADE_MAP);

    public float getLimit(Holder<SentientUpgrade> upgrade) {
        // Unlisted upgrades yield -1 when others are allowed and 0 when they are blocked.
        return this.limits.getOrDefault(upgrade, allowOthers ? -1f : 0f);
    }

    public int capLevel(Holder<SentientUpgrade> upgrade) {
        var max = SentientHelper.getMaxLevel(upgrade);
        if (!limits.containsKey(upgrade)) {
            return allowOthers ? max : 0;
        }
        // The xp cap is turned into a level, then bounded by the upgrade's maximum.
        return Math.min(max, SentientHelper.getLevelFromXp(upgrade, limits.getFloat(upgrade)));
    }

    public UpgradeLimits withCap(Holder<SentientUpgrade> upgrade, int level, Iterable<? extends Holder<SentientUpgrade>> trainable) {
        // Cloning leaves this instance's map untouched.
        var newLimits = limits.clone();
        if (!allowOthers) {
            // if setting a cap, we need to add all trainable upgrades set to 0 to disallow all
            for (var other : trainable) {
                if (!newLimits.containsKey(other)) {
                    newLimits.put(other, 0f);
                }
            }
        }
        var max = SentientHelper.getMaxLevel(upgrade);
        var newLevel = Mth.clamp(level, 0, max);
        // For example, with max 5, a requested level of 7 clamps to 5, so the entry is removed and
        // capLevel then returns 5.
        if (newLevel >= max) {
            // no cap, remove from the map
            newLimits.removeFloat(upgrade);
        } else {
            newLimits.put(upgrade, SentientHelper.getExpForLevel(upgrade, newLevel));
        }
        // The flag is always true here, since blocked trainable upgrades now carry explicit 0
        // entries.
        return new UpgradeLimits(true, newLimits);
    }
}
