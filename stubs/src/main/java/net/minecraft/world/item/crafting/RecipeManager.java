// Stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.loading.*;

public class RecipeManager {
	private List<RecipeHolder<CraftingRecipe>> recipes = new ArrayList<>();
	public RecipeManager() {
		StandInLauncher.resources("data").forEach((path, url) -> {
			if (!path.matches("[^/]+/recipe/[^/]+\\.json")) return;
			JsonObject json = StandInLauncher.json(url).getAsJsonObject(), result = json.getAsJsonObject("result");
			// Only shapeless crafting recipes load; Minecraft also loads shaped and smelting
			// types.
			if (!json.get("type").getAsString().equals("minecraft:crafting_shapeless")) return;
			var ingredients = json.getAsJsonArray("ingredients").asList().stream().map(e -> item(e.getAsJsonObject().get("item"))).toList();
			recipes.add(new RecipeHolder<>(new CraftingRecipe(ingredients, new ItemStack(item(result.get("id")), result.has("count") ? result.get("count").getAsInt() : 1))));
		});
	}
	private static Item item(JsonElement id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id.getAsString())); }
	/**
	 * The type argument is ignored here.
	 */
	public <T> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, CraftingInput input, Level level) {
		return recipes.stream().filter(r -> r.value().matches(input, level)).map(r -> (RecipeHolder<T>) r).findFirst();
	}
}
