// Stand-in.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	Codec<Boolean> BOOL = JsonElement::getAsBoolean;
	Codec<Integer> INT = JsonElement::getAsInt;
	Codec<Double> DOUBLE = JsonElement::getAsDouble;
	Codec<Float> FLOAT = JsonElement::getAsFloat;
	Codec<String> STRING = JsonElement::getAsString;
	A decode(JsonElement json);
	/**
	 * The from function is ignored, as this interface only decodes; the real xmap also encodes
	 * with it.
	 */
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return json -> to.apply(decode(json)); }
	default Codec<List<A>> listOf() { return json -> json.getAsJsonArray().asList().stream().map(this::decode).toList(); }
	default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return json -> {
			Map<K, V> map = new LinkedHashMap<>();
			json.getAsJsonObject().entrySet().forEach(e -> map.put(keys.decode(new JsonPrimitive(e.getKey())), values.decode(e.getValue())));
			return map;
		};
	}
}
