// Stand-in.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

/**
 * Unlike NeoForge, delivery runs the handler in-process at once, and sendToPlayer ignores its
 * player argument.
 */
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { deliver(payload, true); }
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(payload, false); }
	private static <T> void deliver(T payload, boolean toServer) {
		var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(((CustomPacketPayload) payload).type().id());
		if (registration.toServer() != toServer) throw new IllegalStateException("Wrong direction for " + payload);
		var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), BuiltInRegistries.ACCESS);
		registration.codec().encode(buf, payload);
		registration.handler().accept(registration.codec().decode(buf), () -> Minecraft.getInstance().player);
	}
}
