// Stand-in.
package net.minecraft.core;

import java.util.*;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	final BlockPos step;
	Direction(int x, int y, int z) { step = new BlockPos(x, y, z); }
	public int get3DDataValue() { return ordinal(); }
	public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public String getName() { return name().toLowerCase(Locale.ROOT); }
}
