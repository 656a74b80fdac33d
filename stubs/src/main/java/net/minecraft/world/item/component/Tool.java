// Stand-in.
package net.minecraft.world.item.component;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record Tool(TagKey<Block> correctFor, float speed, int damagePerBlock) {
	public float getMiningSpeed(BlockState state) { return state.is(correctFor) ? speed : 1.0F; }
}
