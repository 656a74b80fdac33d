// Stand-in.
package net.minecraft.network.codec;

import net.minecraft.network.*;

public class ByteBufCodecs {
	public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
	public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
	public static StreamCodec<FriendlyByteBuf, byte[]> byteArray(int max) {
		return StreamCodec.of((buf, bytes) -> {
			if (bytes.length > max) throw new IllegalArgumentException("ByteArray with size " + bytes.length + " is bigger than allowed " + max);
			buf.writeByteArray(bytes);
		}, buf -> buf.readByteArray(max));
	}
}
