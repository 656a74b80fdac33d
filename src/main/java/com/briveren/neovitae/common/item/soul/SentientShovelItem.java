/*
 * A shovel on the iron tier, marked as a sentient tool.
 */
package com.briveren.neovitae.common.item.soul;

import net.minecraft.world.item.*;

public class SentientShovelItem extends ShovelItem implements ISentientTool {
	public SentientShovelItem(Properties properties) {
		super(Tiers.IRON, properties);
	}
}
