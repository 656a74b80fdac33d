// Stand-in.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T>(T value) {}
