/*
 * Mod entry point: the constructor hands every deferred register, the datapack-registry, payload
 * and capability listeners, the server config and the chunk loader to the mod event bus, and rl
 * builds identifiers in the mod's namespace.
 */
package com.briveren.neovitae;

import com.briveren.neovitae.common.block.*;
import com.briveren.neovitae.common.blockentity.*;
import com.briveren.neovitae.common.datacomponent.*;
import com.briveren.neovitae.common.effect.*;
import com.briveren.neovitae.common.item.*;
import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.network.*;
import com.briveren.neovitae.common.registry.*;
import com.briveren.neovitae.common.world.*;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

@Mod(NeoVitae.MODID)
public class NeoVitae {
	public static final String MODID = "neovitae";
	private static final ModConfigSpec.Builder SERVER_BUILDER = new ModConfigSpec.Builder();
	public static final ServerConfig SERVER_CONFIG = new ServerConfig(SERVER_BUILDER);
	/**
	 * The order of these three fields matters: ServerConfig must define its values on the builder
	 * before build() is called, and static initializers run top to bottom.
	 */
	private static final ModConfigSpec SERVER_SPEC = SERVER_BUILDER.build();

	public NeoVitae(IEventBus modBus, ModContainer container) {
		// These calls only attach the registers to the mod bus; the entries are created later,
		// when the registry events fire.
		NVDataComponents.REGISTER.register(modBus);
		NVMobEffects.REGISTER.register(modBus);
		NVBlocks.REGISTER.register(modBus);
		NVItems.REGISTER.register(modBus);
		NVBlockEntities.REGISTER.register(modBus);
		NVMenus.REGISTER.register(modBus);
		modBus.addListener(DataPackRegistryEvent.NewRegistry.class, NVRegistries::register);
		modBus.addListener(RegisterPayloadHandlersEvent.class, NVNetwork::register);
		modBus.addListener(RegisterCapabilitiesEvent.class, NVBlockEntities::registerCapabilities);
		container.registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
		SanguineCrafterChunkLoader.register(modBus);
	}

	public static ResourceLocation rl(String path) {
		// For example, rl("sanguine_crafter") gives neovitae:sanguine_crafter.
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}
}
