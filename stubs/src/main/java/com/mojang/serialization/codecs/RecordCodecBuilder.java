// Stand-in.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Codec<F> field) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
	public static class Instance<O> {
		/**
		 * Only two-field groups exist here; the real builder accepts up to sixteen.
		 */
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a.field, b.field); }
	}
	public record P2<O, A, B>(Codec<A> a, Codec<B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) { return json -> constructor.apply(a.decode(json), b.decode(json)); }
	}
}
