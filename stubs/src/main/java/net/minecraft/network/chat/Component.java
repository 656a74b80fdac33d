// Stand-in.
package net.minecraft.network.chat;

public interface Component {
	String getString();
	MutableComponent copy();
	static MutableComponent literal(String text) { return new MutableComponent(null, text); }
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, null, args); }
	static MutableComponent empty() { return literal(""); }
}
