// Stand-in.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
	/**
	 * Every character counts as six pixels here.
	 */
	public int width(String text) { return text.length() * 6; }
	public int width(Component text) { return width(text.getString()); }
	public Component substrByWidth(Component text, int maxWidth) { return Component.literal(text.getString().substring(0, Math.min(text.getString().length(), maxWidth / 6))); }
}
