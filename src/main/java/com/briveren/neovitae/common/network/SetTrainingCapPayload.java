/*
 * Payload naming a sentient upgrade by its resource location together with an integer level, used
 * to set that upgrade's training cap.
 */
package com.briveren.neovitae.common.network;

import com.briveren.neovitae.NeoVitae;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SetTrainingCapPayload(ResourceLocation upgrade, int level) implements CustomPacketPayload {
    public static final Type<SetTrainingCapPayload> TYPE = new Type<>(NeoVitae.rl("set_training_cap"));

    /**
     * Writes the upgrade id first and the level second as a VarInt, so a level of 5 costs one
     * byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetTrainingCapPayload> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, SetTrainingCapPayload::upgrade,
            ByteBufCodecs.VAR_INT, SetTrainingCapPayload::level,
            SetTrainingCapPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
