// Stand-in.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only seven of the real constants exist.
	 */
	DARK_GRAY(0x555555), GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555), GOLD(0xFFAA00), YELLOW(0xFFFF55), WHITE(0xFFFFFF);
	private Integer color;
	ChatFormatting(int color) { this.color = color; }
	public Integer getColor() { return color; }
}
