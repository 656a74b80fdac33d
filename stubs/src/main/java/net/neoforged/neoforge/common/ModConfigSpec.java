// Stand-in.
package net.neoforged.neoforge.common;

import java.util.function.*;

public class ModConfigSpec {
	public static class Builder {
		/**
		 * Ignores the path and keeps the value in memory only, with no file.
		 */
		public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
		public ModConfigSpec build() { return new ModConfigSpec(); }
	}
	public static class ConfigValue<T> implements Supplier<T> {
		private T value;
		ConfigValue(T value) { this.value = value; }
		public T get() { return value; }
		public void set(T value) { this.value = value; }
	}
}
