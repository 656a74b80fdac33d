// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
	T value();
	Optional<ResourceKey<T>> unwrapKey();
	default ResourceKey<T> getKey() { return unwrapKey().orElse(null); }
	boolean is(TagKey<T> tag);
	record Reference<T>(Registry<T> owner, ResourceKey<T> key, T value) implements Holder<T> {
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		public boolean is(TagKey<T> tag) { return owner.getTag(tag).map(set -> set.contains(this)).orElse(false); }
	}
}
