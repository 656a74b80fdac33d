/*
 * Payload for a siphon stream visual effect: a flag saying whether the stream starts at an orb,
 * followed by a StreamEffect that serialises itself.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.NeoVitae;
import com.briveren.neovitae.api.stream.StreamEffect;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SiphonStreamPayload(boolean fromOrb, StreamEffect effect) implements CustomPacketPayload {
    public static final Type<SiphonStreamPayload> TYPE = new Type<>(NeoVitae.rl("siphon_stream_fx"));

    /**
     * Hand-written rather than composed because StreamEffect supplies its own encode and static
     * decode instead of a StreamCodec.
     */
    public static final StreamCodec<FriendlyByteBuf, SiphonStreamPayload> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public SiphonStreamPayload decode(FriendlyByteBuf buf) {
            // The flag is read before the effect because encode writes it first; both methods must
            // keep this order or the effect bytes are misread.
            boolean fromOrb = buf.readBoolean();
            return new SiphonStreamPayload(fromOrb, StreamEffect.decode(buf));
        }

        @Override
        public void encode(FriendlyByteBuf buf, SiphonStreamPayload payload) {
            buf.writeBoolean(payload.fromOrb());
            payload.effect().encode(buf);
        }
    };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
