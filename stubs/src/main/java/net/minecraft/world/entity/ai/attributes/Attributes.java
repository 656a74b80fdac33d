// Stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor"), ARMOR_TOUGHNESS = register("armor_toughness"),
			KNOCKBACK_RESISTANCE = register("knockback_resistance"), ATTACK_DAMAGE = register("attack_damage");
	/**
	 * Not registered, unlike Minecraft's attribute registry; holders have no owner.
	 */
	private static Holder<Attribute> register(String name) {
		var id = ResourceLocation.withDefaultNamespace(name);
		return new Holder.Reference<>(null, new ResourceKey<>(id, id), new Attribute("attribute.name." + name));
	}
}
