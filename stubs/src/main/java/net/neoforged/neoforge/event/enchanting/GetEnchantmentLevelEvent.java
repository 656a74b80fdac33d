// Stand-in.
package net.neoforged.neoforge.event.enchanting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.bus.api.*;

public class GetEnchantmentLevelEvent extends Event {
	private ItemStack stack;
	private ItemEnchantments.Mutable enchantments;
	private Holder<Enchantment> target;
	public GetEnchantmentLevelEvent(ItemStack stack, ItemEnchantments.Mutable enchantments, Holder<Enchantment> target) {
		this.stack = stack;
		this.enchantments = enchantments;
		this.target = target;
	}
	public ItemStack getStack() { return stack; }
	public ItemEnchantments.Mutable getEnchantments() { return enchantments; }
	/**
	 * A null target throws here; NeoForge treats it as every enchantment and returns true.
	 */
	public boolean isTargetting(ResourceKey<Enchantment> key) { return key.equals(target.getKey()); }
	public Optional<Holder.Reference<Enchantment>> getHolder(ResourceKey<Enchantment> key) { return BuiltInRegistries.ACCESS.registryOrThrow(Registries.ENCHANTMENT).getHolder(key); }
}
