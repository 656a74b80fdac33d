/*
 * Registers every custom packet and its handler under the protocol string "1". Client-to-server
 * handlers defer their work to the main thread with enqueueWork, then find their target through
 * the sending player's level and the payload data. The crafter messages share one helper that does
 * nothing unless a sanguine crafter block entity stands at the given position. The last
 * registration goes the other way, handing siphon stream packets to a client handler.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.client.event.*;
import com.briveren.neovitae.common.blockentity.*;
import com.briveren.neovitae.common.datacomponent.*;
import com.briveren.neovitae.common.item.soul.*;
import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.registry.*;
import com.briveren.neovitae.common.sentient.*;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.handling.*;

public final class NVNetwork {
	public static void register(RegisterPayloadHandlersEvent event) {
		// The template mode is reduced with floorMod(mode, 2), so any int picks Mode index 0 or 1;
		// for example, -1 becomes 1. An output face below 0 clears the output face to null.
		event.registrar("1")
				.playToServer(SanguineCrafterSettingPayload.TYPE, SanguineCrafterSettingPayload.STREAM_CODEC,
						(payload, ctx) -> crafter(ctx, payload.pos(), crafter -> crafter.applySetting(payload.setting(), payload.value())))
				.playToServer(SanguineCrafterTemplatePayload.TYPE, SanguineCrafterTemplatePayload.STREAM_CODEC,
						(payload, ctx) -> crafter(ctx, payload.pos(), crafter -> crafter.setTemplate(
								SanguineCrafterBlockEntity.Mode.values()[Math.floorMod(payload.mode(), 2)], payload.stacks())))
				.playToServer(SetSideConfigPayload.TYPE, SetSideConfigPayload.STREAM_CODEC, (payload, ctx) -> crafter(ctx, payload.pos(), crafter -> {
					// Slot indexes out of range are dropped here, because SlotSideConfig indexes
					// its array directly and would throw.
					if (payload.slot() >= 0 && payload.slot() < crafter.getSideConfig().slotCount()) {
						crafter.getSideConfig().setAllowed(payload.slot(), Direction.from3DDataValue(payload.face()), payload.allowed());
						crafter.sideConfigChanged();
					}
				}))
				.playToServer(SetOutputFacePayload.TYPE, SetOutputFacePayload.STREAM_CODEC, (payload, ctx) -> crafter(ctx, payload.pos(),
						crafter -> crafter.setOutputFace(payload.face() < 0 ? null : Direction.from3DDataValue(payload.face()))))
				.playToServer(PasteSideConfigPayload.TYPE, PasteSideConfigPayload.STREAM_CODEC,
						(payload, ctx) -> crafter(ctx, payload.pos(), crafter -> crafter.pasteSideConfig(payload.mask(), payload.face())))
				.playToServer(SetTrainingCapPayload.TYPE, SetTrainingCapPayload.STREAM_CODEC, NVNetwork::setTrainingCap)
				.playToServer(LexModePayload.TYPE, LexModePayload.STREAM_CODEC, (payload, ctx) -> ctx.enqueueWork(() -> {
					ItemStack stack = ctx.player().getMainHandItem();
					// Only the main-hand stack is read, and the flag flips only on a hellforged
					// Lex Vitae.
					if (LexVitaeItem.canToggleSilkTouch(stack)) stack.set(NVDataComponents.LEX_SILK_TOUCH, !LexVitaeItem.isSilkTouch(stack));
				}))
				.playToClient(SiphonStreamPayload.TYPE, SiphonStreamPayload.STREAM_CODEC, ClientModEventHandler::drawSiphonStream);
	}

	private static void crafter(IPayloadContext ctx, BlockPos pos, Consumer<SanguineCrafterBlockEntity> action) {
		ctx.enqueueWork(() -> {
			// If the block entity there is no longer a crafter by the time the work runs, the
			// action is skipped.
			if (ctx.player().level().getBlockEntity(pos) instanceof SanguineCrafterBlockEntity crafter) action.accept(crafter);
		});
	}

	private static void setTrainingCap(SetTrainingCapPayload payload, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			RegistryAccess access = ctx.player().level().registryAccess();
			ItemStack chest = SentientHelper.getChest(ctx.player());
			// Looks up the upgrade in the live datapack registry. An unknown upgrade, or a player
			// without the sentient chestplate, leaves everything unchanged. Otherwise the chest's
			// limits, or the empty limits, take the new cap through withCap along with the
			// trainable set, and the result is stored back on the chest.
			access.registryOrThrow(NVRegistries.Keys.SENTIENT_UPGRADES).getHolder(payload.upgrade()).filter(holder -> !SentientHelper.isNeverValid(chest))
					.ifPresent(holder -> chest.set(NVDataComponents.LIMITS, chest.getOrDefault(NVDataComponents.LIMITS, UpgradeLimits.EMPTY)
							.withCap(holder, payload.level(), TrainerMenu.trainable(access))));
		});
	}
}
