/*
 * One rune requirement: a block offset paired with its rune type.
 */
package com.briveren.neovitae.ritual;

import net.minecraft.core.*;

public record RitualComponent(BlockPos offset, EnumRuneType rune) {
}
