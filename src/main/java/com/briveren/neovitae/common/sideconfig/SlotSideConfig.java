/*
 * Tracks, per slot and per block face, whether access is allowed, and every pair starts allowed.
 * Faces are indexed by their 3D data value, 0 to 5. Slot indexes must be below slotCount, or the
 * array access throws.
 */
package com.briveren.neovitae.common.sideconfig;

import java.util.*;

import net.minecraft.core.*;

public class SlotSideConfig {
	private final boolean[][] allowed;

	public SlotSideConfig(int slotCount) {
		allowed = new boolean[slotCount][Direction.values().length];
		for (boolean[] faces : allowed) Arrays.fill(faces, true);
	}

	public int slotCount() {
		return allowed.length;
	}

	public boolean isAllowed(int slot, Direction face) {
		return allowed[slot][face.get3DDataValue()];
	}

	public void setAllowed(int slot, Direction face, boolean value) {
		allowed[slot][face.get3DDataValue()] = value;
	}
}
