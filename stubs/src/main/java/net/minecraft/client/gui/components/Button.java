// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public class Button extends AbstractWidget {
	private OnPress onPress;
	/**
	 * The real constructor also takes a narration supplier.
	 */
	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}
	protected void onClick() { onPress.onPress(this); }
	public interface OnPress {
		void onPress(Button button);
	}
}
