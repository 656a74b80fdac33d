/*
 * Wraps the upgrade progress map as an item component value using the shared holder codec. EMPTY
 * points at the shared empty map, so callers must copy it before changing it.
 */
package com.briveren.neovitae.common.datacomponent;

import com.briveren.neovitae.common.sentient.*;
import com.mojang.serialization.*;

import it.unimi.dsi.fastutil.objects.*;

import net.minecraft.core.*;

public record SentientStats(Object2FloatOpenHashMap<Holder<SentientUpgrade>> upgrades) {
	public static final Codec<SentientStats> CODEC = NVDataComponents.UPGRADE_HOLDER_CODEC.xmap(SentientStats::new, SentientStats::upgrades);
	public static final SentientStats EMPTY = new SentientStats(SentientHelper.EMPTY_UPGRADE_MAP);
}
