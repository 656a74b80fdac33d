/*
 * Runs an automatic crafting block whose 3x3 template of ghost items picks a crafting recipe. On
 * each server tick, serverTick calls craft, which checks redstone, recipe, output limit, inputs
 * and output room. craft then advances progress and, on completion, consumes inputs and inserts
 * results up to getParallel times. After that the tick pushes output into the block on outputFace
 * and asks SanguineCrafterChunkLoader to update. SlotSideConfig gates the four item groups per
 * face when getItemHandler builds an automation view. Menu sync goes through the ContainerData
 * methods.
 */
package com.briveren.neovitae.common.blockentity;

import com.briveren.neovitae.common.menu.*;
import com.briveren.neovitae.common.network.*;
import com.briveren.neovitae.common.sideconfig.*;
import com.briveren.neovitae.common.world.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.*;

import org.jetbrains.annotations.*;

public class SanguineCrafterBlockEntity extends BlockEntity implements MenuProvider, OutputFaceConfigurable, ContainerData {
	/**
	 * Progress added on each crafting tick; a cycle finishes at 1000, so 100 gives one cycle every
	 * 10 ticks. The same value is reported as ContainerData index 4.
	 */
	public static final int SPEED = 100;

	public enum Mode {
		AUTO, CRAFTING;

		/**
		 * Cycles in declaration order and wraps: AUTO.next() is CRAFTING, and CRAFTING.next() is
		 * AUTO.
		 */
		public Mode next() {
			return values()[(ordinal() + 1) % values().length];
		}
	}

	public enum RedstoneMode {
		IGNORED, HIGH, LOW;

		/**
		 * Cycles IGNORED, HIGH, LOW and back to IGNORED.
		 */
		public RedstoneMode next() {
			return values()[(ordinal() + 1) % values().length];
		}
	}

	public enum Status {
		/**
		 * The ordinal is sent as ContainerData index 0 and decoded with byIndex, so the order of
		 * these constants is part of the sync format.
		 */
		IDLE, CRAFTING, DISABLED, LIMIT_REACHED, NO_RECIPE, MISSING_INPUTS, OUTPUT_FULL;

		public static Status byIndex(int index) {
			// Out-of-range indices are clamped, so a bad ordinal maps to IDLE or OUTPUT_FULL
			// instead of throwing.
			return pick(values(), index);
		}
	}

	public enum ChunkLoading {
		/**
		 * The value returned by the chunk loader; its ordinal is sent as ContainerData index 2.
		 */
		DISABLED, TURNED_OFF, INACTIVE, LIMIT_REACHED, OWNER_OFFLINE, ACTIVE;

		public static ChunkLoading byIndex(int index) {
			return pick(values(), index);
		}
	}

	/**
	 * template holds count-1 ghost stacks that are read as the recipe pattern. It is saved but
	 * kept out of groups, so automation never sees it.
	 */
	public final ItemStackHandler template = handler(9);
	public final ItemStackHandler input = handler(9);
	public final ItemStackHandler output = handler(9);
	public final ItemStackHandler orb = handler(1);
	public final ItemStackHandler gem = handler(1);
	/**
	 * The array index is the group number used by SlotSideConfig, groupOf and getItemHandler: 0 is
	 * input, 1 output, 2 orb and 3 gem.
	 */
	private final ItemStackHandler[] groups = {input, output, orb, gem};
	/**
	 * Serialized as items0 to items4 in this order, and loadAdditional reads the same indices, so
	 * reordering the array breaks existing saves.
	 */
	private final ItemStackHandler[] saved = {template, input, output, orb, gem};
	private final SlotSideConfig sideConfig = new SlotSideConfig(groups.length);
	public int activeGroup = -1;
	private Mode mode = Mode.AUTO;
	private RedstoneMode redstoneMode = RedstoneMode.IGNORED;
	/**
	 * A value of 0 or less means no limit; otherwise craft compares it against the matching items
	 * already in output.
	 */
	private int outputLimit;
	private boolean chunkLoadingEnabled;
	private UUID owner;
	private String ownerName = "";
	@Nullable
	private Direction outputFace;
	private Status status = Status.IDLE;
	private int progress;
	private ChunkLoading chunkLoading = ChunkLoading.INACTIVE;

	public SanguineCrafterBlockEntity(BlockPos pos, BlockState state) {
		super(NVBlockEntities.SANGUINE_CRAFTER.get(), pos, state);
	}

	/**
	 * Each handler marks the block entity changed on any slot change, so item moves get saved
	 * without separate calls.
	 */
	private ItemStackHandler handler(int size) {
		return new ItemStackHandler(size) {
			@Override
			protected void onContentsChanged(int slot) {
				setChanged();
			}
		};
	}

	private static <E> E pick(E[] values, int index) {
		// Clamps the index into range: pick(Mode.values(), 7) gives CRAFTING, and -3 gives AUTO.
		return values[Mth.clamp(index, 0, values.length - 1)];
	}

	public static int groupOf(int slot) {
		// Maps a slot number to a group: 9–17 give 0 (input), 18–26 give 1 (output), 27 gives 2
		// (orb), 28 gives 3 (gem), and anything below 9 or above 28 gives -1. For 28, 28 - 25 = 3.
		return slot < 9 || slot > 28 ? -1 : slot < 18 ? 0 : slot < 27 ? 1 : slot - 25;
	}

	public void serverTick(ServerLevel level) {
		// progress is reset whenever the tick ends in any status but CRAFTING, so an interrupted
		// cycle starts again from zero.
		status = craft(level);
		if (status != Status.CRAFTING) progress = 0;
		if (outputFace != null) {
			// Looks up the neighbour's item handler from the side facing this block; if there is
			// no handler, the push is skipped.
			IItemHandler target = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.relative(outputFace), outputFace.getOpposite());
			for (int slot = 0; target != null && slot < output.getSlots(); slot++) {
				// A real insertion: whatever the neighbour refuses is written back as the slot's
				// new content.
				output.setStackInSlot(slot, insert(target, output.getStackInSlot(slot), false));
			}
		}
		// The loader receives whether crafting is running and the player's toggle; its result is
		// kept for ContainerData index 2.
		chunkLoading = SanguineCrafterChunkLoader.update(level, this, status == Status.CRAFTING, chunkLoadingEnabled);
	}

	private Status craft(ServerLevel level) {
		// HIGH runs only while powered, LOW only while unpowered, and IGNORED always runs.
		boolean powered = level.hasNeighborSignal(worldPosition);
		if (redstoneMode == RedstoneMode.HIGH && !powered || redstoneMode == RedstoneMode.LOW && powered) return Status.DISABLED;
		List<ItemStack> pattern = new ArrayList<>();
		for (int slot = 0; slot < template.getSlots(); slot++) pattern.add(template.getStackInSlot(slot));
		// An all-empty template gives IDLE rather than NO_RECIPE.
		if (pattern.stream().allMatch(ItemStack::isEmpty)) return Status.IDLE;
		// The nine template slots are read in order as a 3x3 grid.
		CraftingInput grid = CraftingInput.of(3, 3, pattern);
		Optional<RecipeHolder<CraftingRecipe>> recipe = level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level);
		if (recipe.isEmpty()) return Status.NO_RECIPE;
		// Only the result's item and count are used below.
		ItemStack result = recipe.get().value().assemble(grid, level.registryAccess());
		int made = 0;
		for (int slot = 0; slot < output.getSlots(); slot++) {
			// Counts every output stack of the result's item, ignoring components. For example, a
			// limit of 64 with 40 and 24 in two slots gives LIMIT_REACHED.
			made += output.getStackInSlot(slot).is(result.getItem()) ? output.getStackInSlot(slot).getCount() : 0;
		}
		if (outputLimit > 0 && made >= outputLimit) return Status.LIMIT_REACHED;
		// Both checks are simulations: the inputs for one craft and room for one result must be
		// present before progress advances.
		if (!consume(pattern, true)) return Status.MISSING_INPUTS;
		if (!insert(output, result, true).isEmpty()) return Status.OUTPUT_FULL;
		progress += SPEED;
		// With SPEED 100, the tenth crafting tick reaches 1000; progress then resets and the loop
		// crafts up to getParallel times.
		if (progress >= 1000) {
			progress = 0;
			// Each round re-simulates against the current input and output, and the loop stops at
			// the first failure, at the limit, or after getParallel rounds. The limit is checked
			// before each round, so with a limit of 10, 8 already made and a result of 4, one more
			// round runs and made becomes 12.
			for (int i = 0; i < getParallel() && (outputLimit <= 0 || made < outputLimit) && consume(pattern, true) && insert(output, result, true).isEmpty(); i++) {
				consume(pattern, false);
				insert(output, result, false);
				made += result.getCount();
			}
		}
		return Status.CRAFTING;
	}

	/**
	 * Matches pattern entries to input stacks by item only, working on copies: each non-empty
	 * entry takes one item from the first copy of that item that still holds some. For example,
	 * three plank entries against one input stack of 2 planks fail on the third. The copies are
	 * written back to the input slots only when every entry is matched and simulate is false.
	 */
	private boolean consume(List<ItemStack> pattern, boolean simulate) {
		List<ItemStack> stock = new ArrayList<>();
		for (int slot = 0; slot < input.getSlots(); slot++) stock.add(input.getStackInSlot(slot).copy());
		for (ItemStack needed : pattern) {
			Optional<ItemStack> found = stock.stream().filter(s -> !needed.isEmpty() && !s.isEmpty() && s.is(needed.getItem())).findFirst();
			if (!needed.isEmpty() && found.isEmpty()) return false;
			found.ifPresent(s -> s.shrink(1));
		}
		for (int slot = 0; !simulate && slot < stock.size(); slot++) {
			// Copies shrunk to nothing are stored as ItemStack.EMPTY.
			input.setStackInSlot(slot, stock.get(slot).isEmpty() ? ItemStack.EMPTY : stock.get(slot));
		}
		return true;
	}

	/**
	 * Offers the remainder to each slot in turn and returns what is left; an empty result means
	 * everything fit. The caller's stack is never modified because only a copy is offered.
	 */
	private static ItemStack insert(IItemHandler handler, ItemStack stack, boolean simulate) {
		ItemStack left = stack.copy();
		for (int slot = 0; slot < handler.getSlots() && !left.isEmpty(); slot++) left = handler.insertItem(slot, left, simulate);
		return left;
	}

	/** The groups the face allows; output gives items out, the others take them in. */
	public IItemHandler getItemHandler(@Nullable Direction side) {
		// Flattens the allowed (group, slot) pairs into one index space. The list is fixed when
		// the handler is built, so later side changes depend on the capability invalidation in
		// sideConfigChanged.
		List<int[]> slots = new ArrayList<>();
		for (int group = 0; group < groups.length; group++) {
			// The allowed check sits in the loop condition, so a group disallowed on this side
			// adds no slots.
			for (int slot = 0; (side == null || sideConfig.isAllowed(group, side)) && slot < groups[group].getSlots(); slot++) {
				slots.add(new int[] {group, slot});
			}
		}
		return new IItemHandler() {
			@Override
			public int getSlots() {
				return slots.size();
			}

			@Override
			public ItemStack getStackInSlot(int slot) {
				return groups[slots.get(slot)[0]].getStackInSlot(slots.get(slot)[1]);
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				int[] at = slots.get(slot);
				// Output slots refuse insertion by returning the whole stack; the other groups
				// insert normally.
				return at[0] == 1 ? stack : groups[at[0]].insertItem(at[1], stack, simulate);
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				int[] at = slots.get(slot);
				// Only output slots give items out; input, orb and gem slots return EMPTY.
				return at[0] == 1 ? output.extractItem(at[1], amount, simulate) : ItemStack.EMPTY;
			}
		};
	}

	public void applySetting(int setting, int value) {
		switch (setting) {
			case SanguineCrafterSettingPayload.MODE -> setMode(pick(Mode.values(), value));
			case SanguineCrafterSettingPayload.REDSTONE -> setRedstoneMode(pick(RedstoneMode.values(), value));
			// Negative limits become 0, which craft treats as unlimited.
			case SanguineCrafterSettingPayload.LIMIT -> setOutputLimit(Math.max(0, value));
			// Any non-zero value enables chunk loading.
			case SanguineCrafterSettingPayload.CHUNK_LOADING -> setChunkLoadingEnabled(value != 0);
			default -> {
			}
		}
	}

	/** One byte per group and face, and the output face (-1: none). */
	public void pasteSideConfig(byte[] mask, int face) {
		Direction[] faces = Direction.values();
		// A mask of the wrong length is ignored entirely, and the output face is left unchanged
		// too. For the four groups, the expected length is 24.
		if (mask.length != sideConfig.slotCount() * faces.length) return;
		for (int group = 0; group < sideConfig.slotCount(); group++) {
			// The byte index is group * 6 plus the face's 3D data value; for example, output (1)
			// on north (2) is byte 8.
			for (Direction dir : faces) sideConfig.setAllowed(group, dir, mask[group * faces.length + dir.get3DDataValue()] != 0);
		}
		// -1 clears the output face; any other value goes through Direction.from3DDataValue.
		setOutputFace(face < 0 ? null : Direction.from3DDataValue(face));
	}

	public void setTemplate(Mode mode, List<ItemStack> stacks) {
		this.mode = mode;
		for (int slot = 0; slot < template.getSlots(); slot++) {
			// Stores count-1 copies; slots past the end of the list are cleared, so a short or
			// empty list still resets all nine.
			template.setStackInSlot(slot, slot < stacks.size() ? stacks.get(slot).copyWithCount(1) : ItemStack.EMPTY);
		}
	}

	@Override
	public int get(int index) {
		// Indices: 0 status ordinal, 1 progress, 2 chunk loading ordinal, 3 parallel crafts, and
		// everything else SPEED.
		return switch (index) {
			case 0 -> status.ordinal();
			case 1 -> progress;
			case 2 -> chunkLoading.ordinal();
			case 3 -> getParallel();
			default -> SPEED;
		};
	}

	@Override
	public void set(int index, int value) {
	}

	@Override
	public int getCount() {
		// Must match the indices get handles, 0 to 4.
		return 5;
	}

	public int getParallel() {
		// For example, 3 gems give 4 crafts per completed cycle, and an empty gem slot gives 1.
		return 1 + gem.getStackInSlot(0).getCount();
	}

	public SlotSideConfig getSideConfig() {
		return sideConfig;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		setChanged();
	}

	public RedstoneMode getRedstoneMode() {
		return redstoneMode;
	}

	public void setRedstoneMode(RedstoneMode redstoneMode) {
		this.redstoneMode = redstoneMode;
		setChanged();
	}

	public int getOutputLimit() {
		return outputLimit;
	}

	public void setOutputLimit(int outputLimit) {
		this.outputLimit = outputLimit;
		setChanged();
	}

	public boolean isChunkLoadingEnabled() {
		return chunkLoadingEnabled;
	}

	public void setChunkLoadingEnabled(boolean chunkLoadingEnabled) {
		this.chunkLoadingEnabled = chunkLoadingEnabled;
		setChanged();
	}

	public UUID getOwner() {
		return owner;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwner(UUID owner, String ownerName) {
		this.owner = owner;
		this.ownerName = ownerName;
		setChanged();
	}

	public BlockPos getCenter() {
		return worldPosition;
	}

	@Override
	@Nullable
	public Direction getOutputFace() {
		return outputFace;
	}

	@Override
	public void setOutputFace(@Nullable Direction face) {
		outputFace = face;
		sideConfigChanged();
	}

	public void sideConfigChanged() {
		// setChanged gets the change saved, and invalidateCapabilities drops cached views from
		// getItemHandler, which captured the old side permissions.
		setChanged();
		invalidateCapabilities();
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		// Each handler is written under items plus its index in saved.
		for (int i = 0; i < saved.length; i++) tag.put("items" + i, saved[i].serializeNBT(registries));
		tag.putInt("mode", mode.ordinal());
		tag.putInt("redstone", redstoneMode.ordinal());
		tag.putInt("limit", outputLimit);
		tag.putBoolean("chunkLoading", chunkLoadingEnabled);
		if (owner != null) tag.putUUID("owner", owner);
		tag.putString("ownerName", ownerName);
		byte[] mask = new byte[groups.length * 6];
		// i / 6 is the group and i % 6 the face, since from3DDataValue wraps; this matches the
		// layout pasteSideConfig reads.
		for (int i = 0; i < mask.length; i++) mask[i] = (byte) (sideConfig.isAllowed(i / 6, Direction.from3DDataValue(i)) ? 1 : 0);
		tag.putByteArray("sides", mask);
		// -1 stores no output face.
		tag.putInt("outputFace", outputFace == null ? -1 : outputFace.get3DDataValue());
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		for (int i = 0; i < saved.length; i++) saved[i].deserializeNBT(registries, tag.getCompound("items" + i));
		// Stored ordinals go through pick, so out-of-range values are clamped.
		mode = pick(Mode.values(), tag.getInt("mode"));
		redstoneMode = pick(RedstoneMode.values(), tag.getInt("redstone"));
		outputLimit = tag.getInt("limit");
		chunkLoadingEnabled = tag.getBoolean("chunkLoading");
		// An absent owner loads as null.
		owner = tag.hasUUID("owner") ? tag.getUUID("owner") : null;
		ownerName = tag.getString("ownerName");
		// The sides mask and the output face share pasteSideConfig, so a missing or wrong-length
		// sides array leaves both at their current values.
		pasteSideConfig(tag.getByteArray("sides"), tag.getInt("outputFace"));
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// The client update tag carries the full saved state, including items and owner.
		return saveWithoutMetadata(registries);
	}

	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		// Passes itself both as the block entity and as the ContainerData the menu syncs.
		return new SanguineCrafterMenu(containerId, inventory, this, this);
	}

	@Override
	public Component getDisplayName() {
		return getBlockState().getBlock().getName();
	}
}
