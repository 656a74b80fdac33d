// Stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.enchanting.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	/**
	 * Writes only count and item id per stack, so components are lost on a round trip; Minecraft
	 * also encodes component patches.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = StreamCodec.of((buf, list) -> {
		buf.writeVarInt(list.size());
		list.forEach(s -> buf.writeVarInt(s.getCount()).writeResourceLocation(BuiltInRegistries.ITEM.getKey(s.getItem())));
	}, buf -> {
		List<ItemStack> list = new ArrayList<>();
		for (int i = buf.readVarInt(); i > 0; i--) list.add(new ItemStack(null, buf.readVarInt()).withItem(BuiltInRegistries.ITEM.get(buf.readResourceLocation())));
		return list;
	});
	private Item item;
	private int count;
	private Map<DataComponentType<?>, Object> components;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this(item, count, item == null ? Map.of() : item.components); }
	private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = new HashMap<>(components);
	}
	private ItemStack withItem(Item item) { return new ItemStack(item, count); }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void shrink(int amount) { count -= amount; }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }
	public ItemStack split(int amount) {
		var part = copyWithCount(Math.min(amount, getCount()));
		shrink(part.getCount());
		return part;
	}
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return has(type) ? get(type) : fallback; }
	public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) { return getOrDefault(type.get(), fallback); }
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
	public <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) { return set(type.get(), value); }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	/**
	 * Throws when the components lack a max stack size, as on EMPTY; Minecraft falls back to 1.
	 */
	public int getMaxStackSize() { return get(DataComponents.MAX_STACK_SIZE); }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	/**
	 * Checks no damageability, creative mode or Unbreaking; Minecraft skips items without max
	 * damage, whereas here a max damage of 0 makes any call shrink the stack.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		set(DataComponents.DAMAGE, getDamageValue() + getItem().damageItem(this, amount, entity, broken -> {}));
		if (getDamageValue() >= getMaxDamage()) shrink(1);
	}
	public Component getHoverName() { return getItem().getName(this); }
	public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
	public ItemAttributeModifiers getAttributeModifiers() { return NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(this)).build(); }
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		var levels = new ItemEnchantments.Mutable(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
		NeoForge.EVENT_BUS.post(new GetEnchantmentLevelEvent(this, levels, enchantment));
		return levels.getLevel(enchantment);
	}
	public List<Component> getTooltipLines(Player player) { return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, new ArrayList<>(List.of(getHoverName())))).getToolTip(); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.components.equals(b.components); }
}
