// Stand-in.
package net.minecraft.core;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.neoforged.fml.loading.*;

public class Registry<T> {
	private ResourceKey<? extends Registry<T>> key;
	private Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private Map<TagKey<T>, Optional<List<Holder<T>>>> tags = new HashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
		byId.put(id, holder);
		byValue.put(value, holder);
		tags.clear();
		return holder;
	}
	public T get(ResourceLocation id) { return getHolder(id).map(Holder::value).orElse(null); }
	/**
	 * Throws for a value that is not registered, where the real registry gives null.
	 */
	public ResourceLocation getKey(T value) { return byValue.get(value).key().location(); }
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return getHolder(key.location()); }
	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(); }
	public Holder<T> wrapAsHolder(T value) { return byValue.get(value); }
	/**
	 * Tags are read lazily from every matching tag JSON on the class path and merged, with any
	 * replace flag ignored.
	 */
	public Optional<List<Holder<T>>> getTag(TagKey<T> tag) {
		if (tags.containsKey(tag)) return tags.get(tag);
		var dir = key.location().toString().replace("minecraft:", "").replace(':', '/');
		List<Holder<T>> contents = new ArrayList<>();
		try {
			var files = Collections.list(Registry.class.getClassLoader().getResources("data/" + tag.location().getNamespace() + "/tags/" + dir + "/" + tag.location().getPath() + ".json"));
			for (java.net.URL url : files) {
				for (JsonElement value : StandInLauncher.json(url).getAsJsonObject().getAsJsonArray("values")) {
					var id = value.getAsString();
					if (id.startsWith("#")) getTag(TagKey.create(key, ResourceLocation.parse(id.substring(1)))).ifPresent(set -> set.forEach(contents::add));
					else getHolder(ResourceLocation.parse(id)).ifPresent(contents::add);
				}
			}
			tags.put(tag, files.isEmpty() ? Optional.empty() : Optional.of(contents));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return tags.get(tag);
	}
}
