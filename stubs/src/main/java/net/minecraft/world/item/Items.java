// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	public static final Item AIR = register("air"), DIAMOND = register("diamond"), NETHERITE_INGOT = register("netherite_ingot"), GUNPOWDER = register("gunpowder"),
			REDSTONE = register("redstone"), REDSTONE_TORCH = register("redstone_torch"), ENDER_EYE = register("ender_eye"), ENDER_PEARL = register("ender_pearl"),
			OAK_LOG = register("oak_log"), OAK_PLANKS = register("oak_planks");
	/**
	 * Every entry is a plain Item with default properties, unlike Minecraft's specialised items.
	 */
	private static Item register(String name) {
		var item = new Item(new Item.Properties());
		BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
		return item;
	}
}
