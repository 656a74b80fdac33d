/*
 * Asks the server to allow or forbid one crafter slot on one block face. The slot index and face
 * value follow the position as VarInts, then the flag. The server ignores slot indexes outside the
 * crafter's side config.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public record SetSideConfigPayload(BlockPos pos, int slot, int face, boolean allowed) implements CustomPacketPayload {
	public static final Type<SetSideConfigPayload> TYPE = new Type<>(NeoVitae.rl("set_side_config"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SetSideConfigPayload> STREAM_CODEC = StreamCodec.composite(
			BlockPos.STREAM_CODEC, SetSideConfigPayload::pos,
			ByteBufCodecs.VAR_INT, SetSideConfigPayload::slot,
			ByteBufCodecs.VAR_INT, SetSideConfigPayload::face,
			ByteBufCodecs.BOOL, SetSideConfigPayload::allowed,
			SetSideConfigPayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
