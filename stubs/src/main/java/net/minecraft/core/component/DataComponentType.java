// Stand-in.
package net.minecraft.core.component;

import com.mojang.serialization.*;

public class DataComponentType<T> {
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public static class Builder<T> {
		/**
		 * The codec is ignored.
		 */
		public Builder<T> persistent(Codec<T> codec) { return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(); }
	}
}
