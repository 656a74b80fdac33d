// Stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Enchantments {
	public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch"), FORTUNE = register("fortune");
	private static ResourceKey<Enchantment> register(String name) {
		var key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
		// Registers a blank Enchantment under each key, unlike Minecraft's data-pack enchantments.
		BuiltInRegistries.ACCESS.registryOrThrow(Registries.ENCHANTMENT).register(key.location(), new Enchantment());
		return key;
	}
}
