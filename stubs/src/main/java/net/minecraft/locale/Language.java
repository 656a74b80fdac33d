// Stand-in.
package net.minecraft.locale;

import com.google.gson.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.loading.*;

public class Language {
	private static Map<String, String> entries;
	/**
	 * Only en_us files are read, whatever language is chosen.
	 */
	public static String format(String key, Object... args) {
		if (entries == null) {
			entries = new HashMap<>();
			StandInLauncher.resources("assets").forEach((path, url) -> {
				if (!path.endsWith("/lang/en_us.json")) return;
				StandInLauncher.json(url).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
			});
		}
		var strings = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
		return entries.containsKey(key) ? String.format(Locale.ROOT, entries.get(key), strings) : key;
	}
}
