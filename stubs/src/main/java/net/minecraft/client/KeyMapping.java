// Stand-in.
package net.minecraft.client;

import net.minecraft.network.chat.*;

public class KeyMapping {
	private int key;
	private int clicks;
	public KeyMapping(String name, int key, String category) { this.key = key; }
	public Component getTranslatedKeyMessage() { return Component.literal(String.valueOf((char) key)); }
	/**
	 * Here a press queues a click; vanilla setDown only records held state.
	 */
	public void setDown(boolean down) { clicks += down ? 1 : 0; }
	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
