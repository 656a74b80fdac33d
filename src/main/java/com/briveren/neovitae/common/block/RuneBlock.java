/*
 * A plain block tagged with a rune type, which the ritual stone compares when checking a ritual's
 * layout.
 */
package com.briveren.neovitae.common.block;

import com.briveren.neovitae.ritual.*;

import net.minecraft.world.level.block.*;

public class RuneBlock extends Block {
	public final EnumRuneType type;

	public RuneBlock(EnumRuneType type, Properties properties) {
		super(properties);
		this.type = type;
	}
}
