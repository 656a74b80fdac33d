// Stand-in.
package net.minecraft.server;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.chunk.*;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private Map<String, CompoundTag> disk = new HashMap<>();
	private ServerLevel overworld = new ServerLevel(this);
	private PlayerList playerList = new PlayerList();
	private DimensionDataStorage storage;
	public DimensionDataStorage dataStorage() { return storage; }
	public void start() {
		storage = new DimensionDataStorage(disk, registryAccess());
		ServerLifecycleHooks.handleServerAboutToStart(this);
		RegisterTicketControllersEvent.CONTROLLERS.forEach(c -> c.validator().accept(overworld, new TicketHelper(overworld, c.id())));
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
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }
	public PlayerList getPlayerList() { return playerList; }
	public RegistryAccess registryAccess() { return BuiltInRegistries.ACCESS; }
}
