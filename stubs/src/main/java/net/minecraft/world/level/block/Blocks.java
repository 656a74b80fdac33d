// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Blocks {
	/**
	 * Only five blocks exist, each bare apart from hardness.
	 */
	public static final Block AIR = register("air", 0.0F), STONE = register("stone", 1.5F), IRON_ORE = register("iron_ore", 3.0F), SHORT_GRASS = register("short_grass", 0.0F);
	public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of().strength(5.0F)) {
		public boolean isSignalSource() { return true; }
	});
	private static Block register(String name, float hardness) { return register(name, new Block(BlockBehaviour.Properties.of().strength(hardness))); }
	private static Block register(String name, Block block) {
		BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
		return block;
	}
}
