// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	public static boolean shiftDown, controlDown;
	protected Component title;
	private List<AbstractWidget> widgets = new ArrayList<>();
	protected Minecraft minecraft;
	protected Font font;
	protected int width, height;
	protected Screen(Component title) { this.title = title; }
	public static boolean hasShiftDown() { return shiftDown; }
	public static boolean hasControlDown() { return controlDown; }
	public static boolean isCopy(int keyCode) { return keyCode == 67 && controlDown; }
	public static boolean isPaste(int keyCode) { return keyCode == 86 && controlDown; }
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
	}
	protected void init() {}
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}
	public GuiEventListener getFocused() { return null; }
	public void render(GuiGraphics graphics, int mx, int my, float partialTick) { widgets.forEach(w -> w.render(graphics, mx, my, partialTick)); }
	public boolean mouseClicked(double mx, double my, int button) { return widgets.stream().anyMatch(w -> w.mouseClicked(mx, my, button)); }
	public boolean mouseScrolled(double mx, double my, double scrollX, double scrollY) { return false; }
	/**
	 * Always false here, while the real screen closes on Escape and moves focus with Tab.
	 */
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
	public void tick() {}
}
