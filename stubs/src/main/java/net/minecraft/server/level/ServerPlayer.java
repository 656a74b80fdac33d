// Stand-in.
package net.minecraft.server.level;

import io.netty.buffer.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private int containerCounter;
	public ServerPlayer(MinecraftServer server, String name) {
		super(server.overworld(), name);
		this.server = server;
	}
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	/**
	 * Opens the client screen in the same process instead of sending an open-screen packet.
	 */
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
		extraData.accept(buf);
		MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName(), buf);
	}
	public void closeContainer() {
		containerMenu = null;
		Minecraft.getInstance().screen = null;
	}
}
