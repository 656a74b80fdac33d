/*
 * Client-to-server signal with no content: the codec writes and reads nothing. Receiving it asks
 * the server to toggle silk touch on the held Lex Vitae.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public record LexModePayload() implements CustomPacketPayload {
	public static final Type<LexModePayload> TYPE = new Type<>(NeoVitae.rl("lex_mode"));
	public static final StreamCodec<FriendlyByteBuf, LexModePayload> STREAM_CODEC = StreamCodec.of((buf, payload) -> { }, buf -> new LexModePayload());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
