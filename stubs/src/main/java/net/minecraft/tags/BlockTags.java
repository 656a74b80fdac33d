// Stand-in.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("pickaxe"), MINEABLE_WITH_AXE = create("axe"), MINEABLE_WITH_SHOVEL = create("shovel");
	private static TagKey<Block> create(String tool) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("mineable/" + tool)); }
}
