// Stand-in.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
	private ItemStackHandler handler;
	private int index;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
		super(null, index, x, y);
		// Casts to ItemStackHandler, so other IItemHandler types throw ClassCastException here,
		// unlike NeoForge's slot.
		this.handler = (ItemStackHandler) handler;
		this.index = index;
	}
	public ItemStack getItem() { return handler.getStackInSlot(index); }
	public void set(ItemStack stack) { handler.setStackInSlot(index, stack); }
	public boolean mayPlace(ItemStack stack) { return handler.insertItem(index, stack, true).getCount() < stack.getCount(); }
}
