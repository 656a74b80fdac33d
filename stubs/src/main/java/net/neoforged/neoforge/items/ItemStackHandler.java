// Stand-in.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandler {
	private List<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
	protected void onContentsChanged(int slot) {}
	/**
	 * Stores stack copies directly under "Items", not NeoForge's encoded slot list with a Size
	 * entry.
	 */
	public CompoundTag serializeNBT(HolderLookup.Provider registries) { var tag = new CompoundTag(); tag.put("Items", stacks.stream().map(ItemStack::copy).toList()); return tag; }
	public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) { stacks = new ArrayList<>((List<ItemStack>) tag.get("Items")); }
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		var existing = stacks.get(slot);
		if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, stack)) return stack;
		int count = Math.min(stack.getCount(), stack.getMaxStackSize() - existing.getCount());
		if (!simulate && count > 0) setStackInSlot(slot, stack.copyWithCount(existing.getCount() + count));
		return stack.copyWithCount(stack.getCount() - count);
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		var existing = stacks.get(slot);
		// Writes the slot and fires onContentsChanged even when nothing is taken, unlike NeoForge.
		if (!simulate) setStackInSlot(slot, existing.copyWithCount(existing.getCount() - Math.min(amount, existing.getCount())));
		return existing.copyWithCount(Math.min(amount, existing.getCount()));
	}
}
