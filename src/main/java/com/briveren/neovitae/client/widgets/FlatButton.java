/*
 * A flat-colored button whose label and optional icon come from suppliers. Both are read on every
 * render, so text and icon can change without rebuilding the widget.
 */
package com.briveren.neovitae.client.widgets;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public class FlatButton extends Button {
	private final Supplier<Component> label;
	private final Supplier<ItemStack> icon;

	public FlatButton(int x, int y, int width, int height, Supplier<Component> label, OnPress onPress) {
		this(x, y, width, height, label, () -> ItemStack.EMPTY, onPress);
	}

	public FlatButton(int x, int y, int width, int height, Supplier<Component> label, Supplier<ItemStack> icon, OnPress onPress) {
		// The message passed to Button is empty; getMessage is overridden to return the supplier's
		// current label instead.
		super(x, y, width, height, Component.empty(), onPress);
		this.label = label;
		this.icon = icon;
	}

	@Override
	public Component getMessage() {
		return label.get();
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.fill(getX(), getY(), getX() + width, getY() + height, isMouseOver(mouseX, mouseY) ? 0xFF5A2A34 : 0xFF3A1A22);
		// Centers a 16-pixel item icon; the default supplier gives EMPTY.
		graphics.renderItem(icon.get(), getX() + (width - 16) / 2, getY() + (height - 16) / 2);
		Font font = Minecraft.getInstance().font;
		// Centers the label horizontally by its measured width and vertically assuming
		// 8-pixel-high text.
		graphics.drawString(font, getMessage(), getX() + (width - font.width(getMessage())) / 2, getY() + (height - 8) / 2, 0xFFE0C0C8, false);
	}
}
