// Stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	private ContainerData data = new SimpleContainerData(0);
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
	public MenuType<?> getType() { return menuType; }
	protected void addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
	}
	public Slot getSlot(int index) { return slots.get(index); }
	protected void addDataSlots(ContainerData data) { this.data = data; }
	public void sendDataTo(AbstractContainerMenu client) { for (int i = 0; i < data.getCount(); i++) client.data.set(i, data.get(i)); }
	public ItemStack getCarried() { return carried; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) { return true; }
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) quickMoveStack(player, slotId);
		if (clickType != ClickType.PICKUP || !slots.get(slotId).mayPlace(carried) && !carried.isEmpty()) return;
		var taken = slots.get(slotId).getItem();
		slots.get(slotId).set(carried);
		carried = taken;
	}
	/**
	 * Ignores reverse and fills only empty slots with the whole stack; Minecraft first merges into
	 * matching stacks and respects stack limits.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		for (int i = start; i < end && !stack.isEmpty(); i++) {
			if (slots.get(i).getItem().isEmpty() && slots.get(i).mayPlace(stack)) slots.get(i).set(stack.split(stack.getCount()));
		}
		return stack.isEmpty();
	}
}
