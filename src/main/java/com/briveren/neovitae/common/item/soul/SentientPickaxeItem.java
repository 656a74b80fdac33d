/*
 * A pickaxe on the iron tier, marked as a sentient tool, with no extra behaviour.
 */
package com.briveren.neovitae.common.item.soul;

import net.minecraft.world.item.*;

public class SentientPickaxeItem extends PickaxeItem implements ISentientTool {
	public SentientPickaxeItem(Properties properties) {
		super(Tiers.IRON, properties);
	}
}
