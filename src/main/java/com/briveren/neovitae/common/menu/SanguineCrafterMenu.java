/*
 * Container menu for the sanguine crafter block entity. It lays out 29 crafter slots followed by
 * the 36 player inventory slots and syncs five integer data values. The template grid holds ghost
 * copies that are set by clicking rather than real items, and middle-clicks on crafter slots
 * choose which slot group is active in the block entity.
 */
package com.briveren.neovitae.common.menu;

import com.briveren.neovitae.common.blockentity.*;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;

public class SanguineCrafterMenu extends AbstractContainerMenu {
	/**
	 * 9 template + 9 input + 9 output + orb + gem; player inventory slots start at this index.
	 */
	private static final int CRAFTER_SLOTS = 29;
	public final SanguineCrafterBlockEntity tile;
	private final ContainerData data;

	public SanguineCrafterMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
		// Client-side constructor. It reads the position the server wrote and uses a blank data
		// array that slot syncing fills in.
		this(containerId, inventory, (SanguineCrafterBlockEntity) inventory.player.level().getBlockEntity(buf.readBlockPos()), new SimpleContainerData(5));
	}

	public SanguineCrafterMenu(int containerId, Inventory inventory, SanguineCrafterBlockEntity tile, ContainerData data) {
		super(NVMenus.SANGUINE_CRAFTER.get(), containerId);
		this.tile = tile;
		this.data = data;
		addDataSlots(data);
		// Slot order fixes the indices used below: 0-8 template, 9-17 input, 18-26 output, 27 orb,
		// 28 gem.
		for (int i = 0; i < 9; i++) addSlot(new SlotItemHandler(tile.template, i, 8 + i % 3 * 18, 18 + i / 3 * 18));
		for (int i = 0; i < 9; i++) addSlot(new SlotItemHandler(tile.input, i, 8 + i * 18, 128));
		for (int i = 0; i < 9; i++) addSlot(new SlotItemHandler(tile.output, i, 94 + i % 3 * 18, 18 + i / 3 * 18));
		addSlot(new SlotItemHandler(tile.orb, 0, 157, 18));
		addSlot(new SlotItemHandler(tile.gem, 0, 175, 18));
		// Inventory indices 0-8 are the hotbar, drawn in a row below the three main inventory
		// rows.
		for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 220 : 144 + i / 9 * 18));
	}

	public int getData(int index) {
		return data.get(index);
	}

	@Override
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// CLONE is the middle-click. Pressing it on the group that is already active clears the
		// selection to -1, and a negative result from groupOf means the slot is in no group, so
		// nothing changes.
		if (clickType == ClickType.CLONE && slotId >= 0 && slotId < CRAFTER_SLOTS) {
			int group = SanguineCrafterBlockEntity.groupOf(slotId);
			if (group >= 0) tile.activeGroup = tile.activeGroup == group ? -1 : group;
		} else if (slotId >= 0 && slotId < 9) {
			// Any other click on a template slot stores a one-item copy of the carried stack
			// without taking it, so an empty carried stack clears the slot.
			tile.template.setStackInSlot(slotId, getCarried().copyWithCount(1));
		} else {
			super.clicked(slotId, button, clickType, player);
		}
	}

	@Override
	public boolean canTakeItemForPickAll(ItemStack stack, Slot slot) {
		// Keeps double-click gathering from pulling items out of the template ghost slots.
		return slot.index > 8;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		// Template slots never shift-click.
		if (index < 9 || slot.getItem().isEmpty()) return ItemStack.EMPTY;
		ItemStack moving = slot.getItem().copy();
		ItemStack original = moving.copy();
		// Crafter slots move into the player inventory. Player slots move only into the input row,
		// indices 9 to 17, because the end index 18 is exclusive.
		if (!(index < CRAFTER_SLOTS ? moveItemStackTo(moving, CRAFTER_SLOTS, slots.size(), false) : moveItemStackTo(moving, 9, 18, false))) {
			return ItemStack.EMPTY;
		}
		slot.set(moving.isEmpty() ? ItemStack.EMPTY : moving);
		return original;
	}

	@Override
	public boolean stillValid(Player player) {
		// Closes the menu once the block entity at that position is removed or replaced by another
		// instance.
		return player.level().getBlockEntity(tile.getBlockPos()) == tile;
	}
}
