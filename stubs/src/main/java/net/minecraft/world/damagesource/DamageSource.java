// Stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public record DamageSource(Holder<DamageType> type, Entity getEntity) {
	public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
}
