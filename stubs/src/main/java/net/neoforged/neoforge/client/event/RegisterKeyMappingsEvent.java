// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;

public class RegisterKeyMappingsEvent extends Event {
	/**
	 * Discards the key, unlike NeoForge, which adds it to the options.
	 */
	public void register(KeyMapping key) {}
}
