// Stand-in.
package net.neoforged.neoforge.server;

import net.minecraft.server.*;

/**
 * Only records the server and posts no events.
 */
public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;
	public static MinecraftServer getCurrentServer() { return currentServer; }
	public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }
	public static void handleServerStopped(MinecraftServer server) { currentServer = null; }
}
