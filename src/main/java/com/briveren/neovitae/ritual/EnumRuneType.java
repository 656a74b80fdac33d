/*
 * Rune kinds that a ritual layout can ask for at a position.
 */
package com.briveren.neovitae.ritual;

public enum EnumRuneType {
	DEUS, FIRE, EARTH, AIR
}
