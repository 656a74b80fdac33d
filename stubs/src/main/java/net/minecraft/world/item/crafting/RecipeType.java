// Stand-in.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
	public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
}
