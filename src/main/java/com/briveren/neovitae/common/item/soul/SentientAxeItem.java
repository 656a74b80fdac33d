/*
 * An axe on the iron tier, marked as a sentient tool.
 */
package com.briveren.neovitae.common.item.soul;

import net.minecraft.world.item.*;

public class SentientAxeItem extends AxeItem implements ISentientTool {
	public SentientAxeItem(Properties properties) {
		super(Tiers.IRON, properties);
	}
}
