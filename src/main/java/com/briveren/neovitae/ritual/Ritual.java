/*
 * Base class for rituals. It holds the name, the activation cost and named block ranges, while
 * subclasses supply the effect of each run, the rune layout and a fresh copy of themselves. The
 * rune helpers emit positions as offsets around the origin.
 */
package com.briveren.neovitae.ritual;

import com.briveren.neovitae.api.ritual.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;

public abstract class Ritual {
	private final String name;
	private final int activationCost;
	private final Map<String, AreaDescriptor> ranges = new HashMap<>();

	public Ritual(String name, int crystalLevel, int activationCost, String translationKey) {
		this.name = name;
		this.activationCost = activationCost;
	}

	public String getName() {
		return name;
	}

	public int getActivationCost() {
		return activationCost;
	}

	public int getRefreshCost() {
		// Every ritual costs 100 per refresh unless a subclass overrides this.
		return 100;
	}

	public void addBlockRange(String range, AreaDescriptor area) {
		ranges.put(range, area);
	}

	public AreaDescriptor getBlockRange(String range) {
		// Returns null for a range name that was never added.
		return ranges.get(range);
	}

	public void setMaximumVolumeAndDistanceOfRange(String range, int volume, int horizontal, int vertical) {
	}

	public abstract void performRitual(IMasterRitualStone ritualStone);

	public abstract void gatherComponents(Consumer<RitualComponent> components);

	public abstract Ritual getNewCopy();

	protected void addCornerRunes(Consumer<RitualComponent> components, int offset, int y, EnumRuneType rune) {
		// The loop steps by twice the offset, so it visits -offset and +offset on each axis.
		// Offset 2 gives (-2,y,-2), (-2,y,2), (2,y,-2) and (2,y,2).
		for (int x = -offset; x <= offset; x += 2 * offset) {
			for (int z = -offset; z <= offset; z += 2 * offset) components.accept(new RitualComponent(new BlockPos(x, y, z), rune));
		}
	}

	protected void addParallelRunes(Consumer<RitualComponent> components, int offset, int y, EnumRuneType rune) {
		// Places four runes at distance offset along the x and z axes. Offset 3 gives (3,y,0),
		// (-3,y,0), (0,y,3) and (0,y,-3).
		components.accept(new RitualComponent(new BlockPos(offset, y, 0), rune));
		components.accept(new RitualComponent(new BlockPos(-offset, y, 0), rune));
		components.accept(new RitualComponent(new BlockPos(0, y, offset), rune));
		components.accept(new RitualComponent(new BlockPos(0, y, -offset), rune));
	}

	public enum BreakType {
		DEACTIVATE
	}
}
