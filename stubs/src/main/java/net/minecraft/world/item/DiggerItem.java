// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public class DiggerItem extends Item {
	public DiggerItem(Tiers tier, TagKey<Block> mineable, Properties properties) { super(properties.durability(tier.getUses()).component(DataComponents.TOOL, tier.createToolProperties(mineable))); }
}
