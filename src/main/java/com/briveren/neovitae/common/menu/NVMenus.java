/*
 * Registers the two menu types. IMenuTypeExtension.create lets the client build each menu from the
 * buffer the server sent when opening it, which is how the crafter menu learns its block position.
 */
package com.briveren.neovitae.common.menu;

import com.briveren.neovitae.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.common.extensions.*;
import net.neoforged.neoforge.registries.*;

public final class NVMenus {
	public static final DeferredRegister<MenuType<?>> REGISTER = DeferredRegister.create(Registries.MENU, NeoVitae.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<TrainerMenu>> TRAINER = REGISTER.register("trainer", () -> IMenuTypeExtension.create(TrainerMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SanguineCrafterMenu>> SANGUINE_CRAFTER = REGISTER.register("sanguine_crafter",
			() -> IMenuTypeExtension.create(SanguineCrafterMenu::new));
}
