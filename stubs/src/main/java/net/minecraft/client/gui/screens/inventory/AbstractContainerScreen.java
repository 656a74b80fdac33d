// Stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected T menu;
	protected Component playerInventoryTitle;
	protected int imageWidth, imageHeight, leftPos, topPos, titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = inventory.getDisplayName();
	}
	public T getMenu() { return menu; }
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	public void render(GuiGraphics graphics, int mx, int my, float partialTick) {
		renderBg(graphics, partialTick, mx, my);
		menu.slots.forEach(slot -> graphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y));
		graphics.translate(leftPos, topPos);
		renderLabels(graphics, mx, my);
		graphics.translate(-leftPos, -topPos);
		super.render(graphics, mx, my, partialTick);
	}
	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mx, int my);
	protected abstract void renderLabels(GuiGraphics graphics, int mx, int my);
	/**
	 * Draws nothing here, while the real screen shows the hovered item's tooltip.
	 */
	protected void renderTooltip(GuiGraphics graphics, int mx, int my) {}
	private Slot slotAt(double mx, double my) {
		return menu.slots.stream().filter(s -> mx >= leftPos + s.x && mx < leftPos + s.x + 16 && my >= topPos + s.y && my < topPos + s.y + 16).findFirst().orElse(null);
	}
	public boolean mouseClicked(double mx, double my, int button) {
		var slot = slotAt(mx, my);
		if (super.mouseClicked(mx, my, button)) return true;
		if (slot == null) return false;
		// The click goes straight to the menu's clicked method, not through the game mode to the
		// server as in the real screen.
		minecraft.player.containerMenu.clicked(slot.index, button, button == 2 ? ClickType.CLONE : hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.player);
		return true;
	}
	protected void containerTick() {}
	public void tick() { containerTick(); }
}
