// Stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.Event;

public class ItemAttributeModifierEvent extends Event {
	private ItemStack stack;
	private List<ItemAttributeModifiers.Entry> entries = new ArrayList<>();
	public ItemAttributeModifierEvent(ItemStack stack) { this.stack = stack; }
	public ItemStack getItemStack() { return stack; }
	public void addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { entries.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot)); }
	public ItemAttributeModifiers build() { return new ItemAttributeModifiers(entries); }
}
