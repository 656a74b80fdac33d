/*
 * Asks the server to set a crafter's output face. The face is a Direction 3D data value sent as a
 * VarInt, and any negative value means no output face, which the handler turns into null.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public record SetOutputFacePayload(BlockPos pos, int face) implements CustomPacketPayload {
	public static final Type<SetOutputFacePayload> TYPE = new Type<>(NeoVitae.rl("set_output_face"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SetOutputFacePayload> STREAM_CODEC = StreamCodec.composite(
			BlockPos.STREAM_CODEC, SetOutputFacePayload::pos,
			ByteBufCodecs.VAR_INT, SetOutputFacePayload::face,
			SetOutputFacePayload::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
