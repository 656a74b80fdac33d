// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record CraftingRecipe(List<Item> ingredients, ItemStack result) {
	/**
	 * Every recipe matches shapelessly by item alone; Minecraft's shaped recipes also check grid
	 * position.
	 */
	public boolean matches(CraftingInput input, Level level) {
		List<Item> left = new ArrayList<>(ingredients);
		return input.items().stream().allMatch(s -> s.isEmpty() || left.remove(s.getItem())) && left.isEmpty();
	}
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
}
