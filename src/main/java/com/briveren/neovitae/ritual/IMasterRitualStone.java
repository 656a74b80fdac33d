/*
 * What a ritual needs from its master stone: owner, world, position and a way to stop it.
 */
package com.briveren.neovitae.ritual;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface IMasterRitualStone {
	UUID getOwner();

	Level getLevel();

	BlockPos getBlockPos();

	void stopRitual(Ritual.BreakType breakType);
}
