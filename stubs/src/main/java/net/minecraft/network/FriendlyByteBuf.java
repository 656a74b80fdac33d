// Stand-in.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class FriendlyByteBuf {
	private ByteBuf source;
	public FriendlyByteBuf(ByteBuf source) { this.source = source; }
	public boolean readBoolean() { return source.readBoolean(); }
	public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
	public double readDouble() { return source.readDouble(); }
	public FriendlyByteBuf writeDouble(double value) { source.writeDouble(value); return this; }
	/**
	 * Fixed four-byte ints stand in for variable-length encoding.
	 */
	public int readVarInt() { return source.readInt(); }
	public FriendlyByteBuf writeVarInt(int value) { source.writeInt(value); return this; }
	public byte[] readByteArray(int max) {
		int length = readVarInt();
		if (length > max) throw new IllegalArgumentException("ByteArray with size " + length + " is bigger than allowed " + max);
		byte[] bytes = new byte[length];
		source.readBytes(bytes);
		return bytes;
	}
	public FriendlyByteBuf writeByteArray(byte[] bytes) { writeVarInt(bytes.length).source.writeBytes(bytes); return this; }
	/**
	 * Three ints are used here, where the real buffer writes one packed long.
	 */
	public BlockPos readBlockPos() { return new BlockPos(readVarInt(), readVarInt(), readVarInt()); }
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeVarInt(pos.getX()).writeVarInt(pos.getY()).writeVarInt(pos.getZ()); }
	public ResourceLocation readResourceLocation() { return ResourceLocation.parse(new String(readByteArray(32767), StandardCharsets.UTF_8)); }
	public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeByteArray(id.toString().getBytes(StandardCharsets.UTF_8)); }
}
