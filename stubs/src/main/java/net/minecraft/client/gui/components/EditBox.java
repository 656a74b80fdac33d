// Stand-in.
package net.minecraft.client.gui.components;

public class EditBox extends AbstractWidget {
	/**
	 * Takes no Font, unlike Minecraft's constructor.
	 */
	public EditBox(int x, int y, int width, int height, net.minecraft.network.chat.Component message) { super(x, y, width, height, message); }
}
