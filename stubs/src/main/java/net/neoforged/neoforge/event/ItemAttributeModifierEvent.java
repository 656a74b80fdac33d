// Stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.bus.api.*;

public class ItemAttributeModifierEvent extends Event {
	private ItemStack stack;
	/**
	 * Starts empty; NeoForge starts from the stack's default modifiers.
	 */
	private List<ItemAttributeModifiers.Entry> entries = new ArrayList<>();
	public ItemAttributeModifierEvent(ItemStack stack) { this.stack = stack; }
	public ItemStack getItemStack() { return stack; }
	public void addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot)); }
	public ItemAttributeModifiers build() { return new ItemAttributeModifiers(entries); }
}
