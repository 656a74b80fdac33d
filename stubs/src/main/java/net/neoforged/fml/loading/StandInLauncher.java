// Stand-in.
package net.neoforged.fml.loading;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.world.chunk.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.server.*;

/**
 * Unlike FML, loads one mod from the classpath folder holding META-INF/neoforge.mods.toml, posts
 * its mod-bus events once in a fixed order, then starts a fresh server and player on each start
 * call.
 */
public class StandInLauncher {
	private static String modId;
	private static MinecraftServer server;

	public static void main(String[] args) {
		var player = start();
		System.out.println("Loaded mod " + modId + " with " + PayloadRegistrar.PAYLOADS.size() + " payloads; " + player.getName().getString() + " logged in to a server with an overworld");
		server.stop();
	}

	public static synchronized ServerPlayer start() {
		if (modId == null) load();
		if (server != null && ServerLifecycleHooks.getCurrentServer() == server) server.stop();
		server = new MinecraftServer();
		server.start();
		var player = new ServerPlayer(server, "Dev");
		Minecraft.getInstance().level = server.overworld();
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().screen = null;
		server.getPlayerList().placeNewPlayer(player);
		return player;
	}

	private static void load() {
		try {
			Path toml = Paths.get(StandInLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
			// Keeps only the first modId in the file.
			modId = Files.readString(toml).replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
					var name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInLauncher.class.getClassLoader()));
				}
			}
			var modBus = BusBuilder.builder().build();
			Objects.requireNonNull(Enchantments.SILK_TOUCH);
			for (Class<?> type : classes) {
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
				var subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && subscriber.modid().equals(modId)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
			for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.ACCESS.registries())) modBus.post(new RegisterEvent(registry.key()));
			var datapack = modBus.post(new DataPackRegistryEvent.NewRegistry());
			datapack.registries.put(Registries.DAMAGE_TYPE, DamageType.CODEC);
			datapack.registries.forEach(StandInLauncher::loadDatapackRegistry);
			for (Event event : List.of(new RegisterPayloadHandlersEvent(), new RegisterCapabilitiesEvent(), new RegisterTicketControllersEvent(),
					new RegisterKeyMappingsEvent(), new RegisterMenuScreensEvent(), new FMLClientSetupEvent())) modBus.post(event);
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the mod", e);
		}
	}

	private static void loadDatapackRegistry(ResourceKey<? extends Registry<?>> key, Codec<?> codec) {
		var dir = key.location().toString().replace("minecraft:", "").replace(':', '/');
		Registry registry = BuiltInRegistries.ACCESS.registryOrThrow((ResourceKey) key);
		resources("data").forEach((path, url) -> {
			var entry = Pattern.compile("([^/]+)/" + dir + "/([^/]+)\\.json").matcher(path);
			if (!entry.matches()) return;
			registry.register(ResourceLocation.fromNamespaceAndPath(entry.group(1), entry.group(2)), codec.decode(json(url)));
		});
	}

	public static JsonElement json(URL url) {
		try (Reader reader = new InputStreamReader(url.openStream())) {
			return JsonParser.parseReader(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Map<String, URL> resources(String folder) {
		Map<String, URL> found = new TreeMap<>();
		try {
			for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources(folder))) {
				var base = Paths.get(url.toURI());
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
