// Stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	public static class Mutable {
		private Map<Holder<Enchantment>, Integer> levels;
		public Mutable(ItemEnchantments enchantments) { levels = new HashMap<>(enchantments.levels()); }
		/**
		 * Keeps zero or negative levels, which Minecraft removes instead.
		 */
		public void set(Holder<Enchantment> enchantment, int level) { levels.put(enchantment, level); }
		public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
	}
}
