/*
 * A 16x16 toggle for one block face whose colors come from suppliers on every frame. The border
 * shows whether the face is pushing, and the inner fill shows whether the face is allowed.
 */
package com.briveren.neovitae.client.widgets;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;

public class SideToggleButton extends Button {
	private final Direction direction;
	private final BooleanSupplier allowed;
	private final BooleanSupplier pushing;

	public SideToggleButton(int x, int y, Direction direction, Component label, BooleanSupplier allowed, BooleanSupplier pushing, OnPress onPress) {
		super(x, y, 16, 16, label, onPress);
		this.direction = direction;
		this.allowed = allowed;
		this.pushing = pushing;
	}

	public Direction getDirection() {
		return direction;
	}

	@Override
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// The 1-pixel outer ring stays visible because the next fill is inset by one on each side.
		// It is amber when pushing and dark grey otherwise.
		graphics.fill(getX(), getY(), getX() + width, getY() + height, pushing.getAsBoolean() ? 0xFFFFAA00 : 0xFF202020);
		graphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, allowed.getAsBoolean() ? 0xFF2E7D32 : 0xFF8E2424);
		graphics.drawString(Minecraft.getInstance().font, getMessage(), getX() + 5, getY() + 4, 0xFFFFFFFF, false);
	}
}
