/*
 * Client-only mod-bus hooks that register the lex mode key and the two menu screens. At client
 * setup they attach game-bus listeners for hellforged tooltips and for sending a LexModePayload
 * per key press. drawSiphonStream renders a received SiphonStreamPayload as a line of particles.
 */
package com.briveren.neovitae.client.event;

import com.briveren.neovitae.client.helper.*;
import com.briveren.neovitae.client.screen.*;
import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.network.*;

import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.handling.*;

@EventBusSubscriber(modid = "neovitae", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEventHandler {
	public static final KeyMapping LEX_MODE = new KeyMapping("key.neovitae.lex_mode", 'G', "key.categories.neovitae");
	private static final int STREAM_PARTICLES = 16;

	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event) {
		event.register(LEX_MODE);
	}

	@SubscribeEvent
	public static void registerScreens(RegisterMenuScreensEvent event) {
		event.register(NVMenus.TRAINER.get(), TrainerScreen::new);
		event.register(NVMenus.SANGUINE_CRAFTER.get(), SanguineCrafterScreen::new);
	}

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// Tooltip and tick events fire on NeoForge.EVENT_BUS, not on the mod bus this class
		// subscribes to, so they are added here.
		NeoForge.EVENT_BUS.addListener(ItemTooltipEvent.class, tooltip -> HellforgedTooltipHelper.append(tooltip.getItemStack(), tooltip.getToolTip()));
		// consumeClick is drained in a loop, so each of several presses queued within one tick
		// sends its own payload.
		NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, tick -> {
			while (LEX_MODE.consumeClick()) PacketDistributor.sendToServer(new LexModePayload());
		});
	}

	public static void drawSiphonStream(SiphonStreamPayload payload, IPayloadContext ctx) {
		Player player = ctx.player();
		// When fromOrb is set, the stream starts one block above the receiving player instead of
		// at the effect's start.
		Vec3 from = payload.fromOrb() ? new Vec3(player.getX(), player.getY() + 1.0D, player.getZ()) : payload.effect().from();
		// The inclusive bound gives 17 particles: i = 0 sits at the start, 16 at the end and 8
		// halfway.
		for (int i = 0; i <= STREAM_PARTICLES; i++) {
			Vec3 at = from.lerp(payload.effect().to(), i / (double) STREAM_PARTICLES);
			Minecraft.getInstance().level.addParticle(ParticleTypes.CRIMSON_SPORE, at.x(), at.y(), at.z(), 0.0D, 0.0D, 0.0D);
		}
	}
}
