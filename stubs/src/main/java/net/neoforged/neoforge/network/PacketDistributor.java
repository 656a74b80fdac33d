// Stand-in.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { deliver(payload, true); }
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(payload, false); }
	private static <T> void deliver(T payload, boolean toServer) {
		var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(((CustomPacketPayload) payload).type().id());
		if (registration.toServer() != toServer) throw new IllegalStateException("Wrong direction for " + payload);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), BuiltInRegistries.ACCESS);
		registration.codec().encode(buf, payload);
		registration.handler().accept(registration.codec().decode(buf), () -> Minecraft.getInstance().player);
	}
}
