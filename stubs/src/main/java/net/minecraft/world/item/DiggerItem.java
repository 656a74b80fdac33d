// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
	public DiggerItem(Tiers tier, TagKey<Block> mineable, Properties properties) { super(properties.durability(tier.getUses()).component(DataComponents.TOOL, tier.createToolProperties(mineable))); }
}
