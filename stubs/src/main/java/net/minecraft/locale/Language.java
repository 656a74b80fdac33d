// Stand-in.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.loading.StandInLauncher;

public final class Language {
	private static Map<String, String> entries;
	public static String format(String key, Object... args) {
		if (entries == null) {
			entries = new HashMap<>();
			StandInLauncher.resources("assets").forEach((path, url) -> {
				if (!path.endsWith("/lang/en_us.json")) return;
				try (Reader reader = new InputStreamReader(url.openStream())) {
					JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
		}
		Object[] strings = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
		return entries.containsKey(key) ? String.format(Locale.ROOT, entries.get(key), strings) : key;
	}
}
