/*
 * Carries a whole template from client to server: the crafter position, a raw mode number and a
 * list of stacks. The optional list codec allows empty stacks, so blank grid cells keep their
 * places. The mode is sent unchecked and reduced to a valid Mode on the server.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.item.*;

public record SanguineCrafterTemplatePayload(BlockPos pos, int mode, List<ItemStack> stacks) implements CustomPacketPayload {
	public static final Type<SanguineCrafterTemplatePayload> TYPE = new Type<>(NeoVitae.rl("sanguine_crafter_template"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SanguineCrafterTemplatePayload> STREAM_CODEC = StreamCodec.composite(
			BlockPos.STREAM_CODEC, SanguineCrafterTemplatePayload::pos,
			ByteBufCodecs.VAR_INT, SanguineCrafterTemplatePayload::mode,
			ItemStack.OPTIONAL_LIST_STREAM_CODEC, SanguineCrafterTemplatePayload::stacks,
			SanguineCrafterTemplatePayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
