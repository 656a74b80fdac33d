// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.entity.*;

public class ArmorItem extends Item {
	private Type type;
	/**
	 * Takes no armor material, unlike Minecraft, which needs one.
	 */
	public ArmorItem(Type type, Properties properties) {
		super(properties.stacksTo(1));
		this.type = type;
	}
	public Type getType() { return type; }
	public EquipmentSlot getEquipmentSlot() { return type.slot; }
	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET), BODY(EquipmentSlot.BODY);
		private EquipmentSlot slot;
		Type(EquipmentSlot slot) { this.slot = slot; }
		public String getName() { return name().toLowerCase(Locale.ROOT); }
	}
}
