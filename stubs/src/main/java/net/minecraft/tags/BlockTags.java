// Stand-in.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("pickaxe"), MINEABLE_WITH_AXE = create("axe"), MINEABLE_WITH_SHOVEL = create("shovel");
	private static TagKey<Block> create(String tool) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("mineable/" + tool)); }
}
