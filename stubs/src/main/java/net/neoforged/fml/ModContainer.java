// Stand-in.
package net.neoforged.fml;

import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	/**
	 * Ignores the spec, where NeoForge registers and loads the config.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {}
}
