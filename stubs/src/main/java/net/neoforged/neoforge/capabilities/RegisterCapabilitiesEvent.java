// Stand-in.
package net.neoforged.neoforge.capabilities;

import java.util.function.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.*;

public class RegisterCapabilitiesEvent extends Event {
	public <T, C, B extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<B> type, BiFunction<B, C, T> provider) {
		// Replaces any earlier provider for the type; NeoForge keeps all and tries each.
		capability.providers().put(type, (be, context) -> provider.apply((B) be, context));
	}
}
