// Stand-in.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
	private String key, text;
	private Object[] args;
	private List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;
	MutableComponent(String key, String text, Object... args) {
		this.key = key;
		this.text = text;
		this.args = args;
	}
	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}
	public MutableComponent append(String sibling) { return append(Component.literal(sibling)); }
	/**
	 * Replaces the whole style, whereas the real method merges the given style over the current
	 * one.
	 */
	public MutableComponent withStyle(Style style) {
		this.style = style;
		return this;
	}
	public MutableComponent withStyle(ChatFormatting format) { return withColor(format.getColor()); }
	public MutableComponent withColor(int rgb) { return withStyle(style.withColor(TextColor.fromRgb(rgb))); }
	public MutableComponent copy() {
		var copy = new MutableComponent(key, text, args).withStyle(style);
		copy.siblings.addAll(siblings);
		return copy;
	}
	public String getString() { return (key == null ? text : Language.format(key, args)) + String.join("", siblings.stream().map(Component::getString).toList()); }
	public String toString() { return getString(); }
}
