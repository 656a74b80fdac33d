// Stand-in.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;
import java.util.function.*;

public record MapCodec<A>(String name, Codec<A> element) {
	/**
	 * Getter ignored; real codecs encode with it.
	 */
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(codec()); }
	public Codec<A> codec() { return json -> element.decode(json.getAsJsonObject().get(name)); }
}
