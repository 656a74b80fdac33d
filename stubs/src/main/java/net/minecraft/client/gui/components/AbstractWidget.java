// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget implements GuiEventListener {
	private int x, y;
	protected int width, height;
	private Component message;
	private Tooltip tooltip;
	public boolean visible = true;
	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	public int getX() { return x; }
	public int getY() { return y; }
	public Component getMessage() { return message; }
	public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
	public boolean isMouseOver(double mx, double my) { return visible && mx >= x && my >= y && mx < x + width && my < y + height; }
	public boolean mouseClicked(double mx, double my, int button) {
		// Only visibility is checked and no click sound plays; vanilla widgets also need to be
		// active.
		if (button != 0 || !isMouseOver(mx, my)) return false;
		onClick();
		return true;
	}
	protected void onClick() {}
	public void render(GuiGraphics graphics, int mx, int my, float partialTick) {
		if (visible) renderWidget(graphics, mx, my, partialTick);
	}
	protected void renderWidget(GuiGraphics graphics, int mx, int my, float partialTick) {}
}
