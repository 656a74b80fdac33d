// Stand-in.
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.chunk.RegisterTicketControllersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class StandInLauncher {
	private static String modId;
	private static MinecraftServer server;

	public static void main(String[] args) {
		ServerPlayer player = start();
		System.out.println("Loaded mod " + modId + ": " + count(BuiltInRegistries.ITEM) + " items, " + count(BuiltInRegistries.BLOCK) + " blocks, " + count(BuiltInRegistries.MENU)
				+ " menus, " + PayloadRegistrar.PAYLOADS.size() + " payloads, " + count(BuiltInRegistries.ACCESS.registryOrThrow(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath(modId, "sentient_upgrade")))) + " sentient upgrades");
		System.out.println(player.getName().getString() + " logged in to a server with an overworld");
		server.stop();
	}

	private static long count(Registry<?> registry) {
		return registry.holders().stream().filter(h -> h.key().location().getNamespace().equals(modId)).count();
	}

	public static synchronized ServerPlayer start() {
		if (modId == null) load();
		if (server != null && ServerLifecycleHooks.getCurrentServer() == server) server.stop();
		server = new MinecraftServer();
		server.start();
		ServerPlayer player = new ServerPlayer(server, "Dev");
		Minecraft.getInstance().level = server.overworld();
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().screen = null;
		server.getPlayerList().placeNewPlayer(player);
		return player;
	}

	private static void load() {
		try {
			Path toml = Paths.get(StandInLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
			modId = Files.readString(toml).replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInLauncher.class.getClassLoader()));
				}
			}
			IEventBus modBus = BusBuilder.builder().build();
			Objects.requireNonNull(Enchantments.SILK_TOUCH);
			for (Class<?> type : classes) {
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && subscriber.modid().equals(modId)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
			for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.ACCESS.registries())) modBus.post(new RegisterEvent(registry.key()));
			DataPackRegistryEvent.NewRegistry datapack = modBus.post(new DataPackRegistryEvent.NewRegistry());
			datapack.registries.put(Registries.DAMAGE_TYPE, DamageType.CODEC);
			datapack.registries.forEach(StandInLauncher::loadDatapackRegistry);
			for (Event event : List.of(new RegisterPayloadHandlersEvent(), new RegisterCapabilitiesEvent(), new RegisterTicketControllersEvent(),
					new RegisterKeyMappingsEvent(), new RegisterMenuScreensEvent(), new FMLClientSetupEvent())) modBus.post(event);
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}

	private static void loadDatapackRegistry(ResourceKey<? extends Registry<?>> key, Codec<?> codec) {
		String dir = key.location().toString().replace("minecraft:", "").replace(':', '/');
		Registry registry = BuiltInRegistries.ACCESS.registryOrThrow((ResourceKey) key);
		resources("data").forEach((path, url) -> {
			Matcher entry = Pattern.compile("([^/]+)/" + dir + "/([^/]+)\\.json").matcher(path);
			if (!entry.matches()) return;
			try (Reader reader = new InputStreamReader(url.openStream())) {
				registry.register(ResourceLocation.fromNamespaceAndPath(entry.group(1), entry.group(2)), codec.decode(JsonParser.parseReader(reader)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	public static Map<String, URL> resources(String folder) {
		Map<String, URL> found = new TreeMap<>();
		try {
			for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources(folder))) {
				Path base = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(base)) {
					for (Path file : files.filter(Files::isRegularFile).toList()) found.put(base.relativize(file).toString().replace(File.separatorChar, '/'), file.toUri().toURL());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}
