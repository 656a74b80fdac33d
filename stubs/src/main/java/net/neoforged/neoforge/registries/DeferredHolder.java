// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	/**
	 * Looks the entry up anew on each call, where NeoForge caches the bound holder.
	 */
	private Holder.Reference<R> reference() { return BuiltInRegistries.ACCESS.<R>registryOrThrow(ResourceKey.createRegistryKey(key.registry())).getHolderOrThrow(key); }
	public T get() { return (T) reference().value(); }
	public R value() { return get(); }
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
	public boolean is(TagKey<R> tag) { return reference().is(tag); }
}
