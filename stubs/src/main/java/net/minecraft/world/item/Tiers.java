// Stand-in.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;

public enum Tiers {
	IRON(250, 6.0F), DIAMOND(1561, 8.0F), NETHERITE(2031, 9.0F);
	private int uses;
	private float speed;
	Tiers(int uses, float speed) {
		this.uses = uses;
		this.speed = speed;
	}
	public int getUses() { return uses; }
	/**
	 * Lacks Minecraft's deny-drops rule for too-hard blocks.
	 */
	public Tool createToolProperties(TagKey<Block> mineable) { return new Tool(mineable, speed, 1); }
}
