// Stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
	public MenuType<?> getType() { return menuType; }
	protected void addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
	}
	public Slot getSlot(int index) { return slots.get(index); }
	public ItemStack getCarried() { return carried; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) quickMoveStack(player, slotId);
		if (clickType != ClickType.PICKUP || !slots.get(slotId).mayPlace(carried) && !carried.isEmpty()) return;
		ItemStack taken = slots.get(slotId).getItem();
		slots.get(slotId).set(carried);
		carried = taken;
	}
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		for (int i = start; i < end && !stack.isEmpty(); i++) {
			if (slots.get(i).getItem().isEmpty() && slots.get(i).mayPlace(stack)) slots.get(i).set(stack.split(stack.getCount()));
		}
		return stack.isEmpty();
	}
}
