// Stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.world.chunk.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.server.*;

public class MinecraftServer {
	/**
	 * Saved data goes to this in-memory map rather than to files.
	 */
	private Map<String, CompoundTag> disk = new HashMap<>();
	private ServerLevel overworld = new ServerLevel(this);
	private PlayerList playerList = new PlayerList();
	private DimensionDataStorage storage;
	public DimensionDataStorage dataStorage() { return storage; }
	public void start() {
		storage = new DimensionDataStorage(disk, registryAccess());
		ServerLifecycleHooks.handleServerAboutToStart(this);
		RegisterTicketControllersEvent.CONTROLLERS.forEach(c -> c.validator().accept(overworld, new TicketHelper(overworld, c.id())));
		overworld.loadBlockEntities();
	}
	public void tick() {
		overworld.tick();
		playerList.getPlayers().stream().filter(p -> p.containerMenu != null && !p.containerMenu.stillValid(p)).forEach(ServerPlayer::closeContainer);
		Minecraft.getInstance().tick();
	}
	public void stop() {
		NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
		new ArrayList<>(playerList.getPlayers()).forEach(playerList::remove);
		storage.save();
		ServerLifecycleHooks.handleServerStopped(this);
	}
	public ServerLevel overworld() { return overworld; }
	/**
	 * Only the overworld exists, so every other dimension gives null.
	 */
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }
	public PlayerList getPlayerList() { return playerList; }
	public RegistryAccess registryAccess() { return BuiltInRegistries.ACCESS; }
}
