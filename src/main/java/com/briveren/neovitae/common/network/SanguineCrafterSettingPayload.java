/*
 * Payload that asks for one setting of the sanguine crafter at a block position to take a new
 * value; the setting number picks which option changes, using the constants declared below, and
 * both numbers travel as VarInts.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.NeoVitae;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SanguineCrafterSettingPayload(BlockPos pos, int setting, int value) implements CustomPacketPayload {
    public static final Type<SanguineCrafterSettingPayload> TYPE = new Type<>(NeoVitae.rl("sanguine_crafter_setting"));

    /**
     * Uses a plain FriendlyByteBuf codec because none of the fields need registry access; VarInts
     * keep the small setting and value numbers at one byte each, though a negative value takes
     * five.
     */
    public static final StreamCodec<FriendlyByteBuf, SanguineCrafterSettingPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SanguineCrafterSettingPayload::pos,
            ByteBufCodecs.VAR_INT, SanguineCrafterSettingPayload::setting,
            ByteBufCodecs.VAR_INT, SanguineCrafterSettingPayload::value,
            SanguineCrafterSettingPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Setting selectors sent in the setting field: 0 mode, 1 redstone, 2 limit, 3 chunk loading.
     */
    public static final int MODE = 0;
    public static final int REDSTONE = 1;
    public static final int LIMIT = 2;
    public static final int CHUNK_LOADING = 3;
}
