/*
 * Holds the master ritual stone's state. activate picks the first registered ritual whose rune
 * layout is complete, charges its activation cost from the player's anima network and keeps a
 * fresh copy. tick runs that copy on each server tick, and stopRitual clears it. Only the owner
 * UUID and the ritual name are saved.
 */
package com.briveren.neovitae.common.blockentity;

import com.briveren.neovitae.common.anima.*;
import com.briveren.neovitae.common.block.*;
import com.briveren.neovitae.ritual.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class MasterRitualStoneBlockEntity extends BlockEntity implements IMasterRitualStone {
	private UUID owner;
	private Ritual ritual;

	public MasterRitualStoneBlockEntity(BlockPos pos, BlockState state) {
		super(NVBlockEntities.MASTER_RITUAL_STONE.get(), pos, state);
	}

	public boolean activate(Player player) {
		// An active ritual, or a level with no server, blocks activation.
		if (ritual != null || level.getServer() == null) return false;
		for (Ritual candidate : RitualHelper.RITUALS) {
			if (!runesInPlace(candidate)) continue;
			AnimaNetwork network = AnimaNetwork.get(level.getServer(), player.getUUID());
			// The first ritual with matching runes decides the outcome: if it costs too much,
			// activation fails without trying later rituals.
			if (network.getAnima() < candidate.getActivationCost()) return false;
			network.syphon(candidate.getActivationCost());
			owner = player.getUUID();
			ritual = candidate.getNewCopy();
			setChanged();
			return true;
		}
		return false;
	}

	private boolean runesInPlace(Ritual candidate) {
		boolean[] inPlace = {true};
		// A one-element array lets the lambda accumulate a result; &= keeps it false once any
		// component's offset block is not a rune of the wanted type.
		candidate.gatherComponents(component -> inPlace[0] &= level.getBlockState(worldPosition.offset(component.offset())).getBlock() instanceof RuneBlock rune
				&& rune.type == component.rune());
		return inPlace[0];
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		if (ritual == null) return;
		tag.putUUID("owner", owner);
		tag.putString("ritual", ritual.getName());
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		for (Ritual candidate : RitualHelper.RITUALS) {
			// A saved name with no registered match leaves ritual as it was.
			if (!candidate.getName().equals(tag.getString("ritual"))) continue;
			owner = tag.getUUID("owner");
			ritual = candidate.getNewCopy();
		}
	}

	public void tick() {
		if (ritual != null) ritual.performRitual(this);
	}

	public Ritual getCurrentRitual() {
		return ritual;
	}

	@Override
	public UUID getOwner() {
		return owner;
	}

	@Override
	public void stopRitual(Ritual.BreakType breakType) {
		// breakType is not used; every stop simply clears the ritual.
		ritual = null;
		setChanged();
	}
}
