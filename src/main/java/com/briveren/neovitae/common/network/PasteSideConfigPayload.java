/*
 * Client-to-server style payload carrying a block position, a side-configuration mask and a face
 * index, written to the buffer in that order by the composed codec and tagged with the
 * paste_side_config id.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.NeoVitae;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record PasteSideConfigPayload(BlockPos pos, byte[] mask, int face) implements CustomPacketPayload {
    public static final Type<PasteSideConfigPayload> TYPE = new Type<>(NeoVitae.rl("paste_side_config"));

    /**
     * The mask is a length-prefixed byte array limited to 256 bytes, so a longer one fails at the
     * codec; the face is sent as a VarInt.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PasteSideConfigPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, PasteSideConfigPayload::pos,
            ByteBufCodecs.byteArray(256), PasteSideConfigPayload::mask,
            ByteBufCodecs.VAR_INT, PasteSideConfigPayload::face,
            PasteSideConfigPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
