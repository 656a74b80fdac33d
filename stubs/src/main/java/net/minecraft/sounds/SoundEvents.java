// Stand-in.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class SoundEvents {
	public static final SoundEvent ANVIL_USE = register("block.anvil.use").value(), PLAYER_LEVELUP = register("entity.player.levelup").value();
	public static final Holder.Reference<SoundEvent> UI_BUTTON_CLICK = register("ui.button.click");
	/**
	 * Not registered anywhere, unlike Minecraft's sound event registry.
	 */
	private static Holder.Reference<SoundEvent> register(String name) {
		var id = ResourceLocation.withDefaultNamespace(name);
		return new Holder.Reference<>(null, new ResourceKey<>(id, id), new SoundEvent(id));
	}
}
