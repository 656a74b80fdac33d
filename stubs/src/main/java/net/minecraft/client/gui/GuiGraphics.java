// Stand-in.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.List;
import java.util.Optional;
import javax.imageio.ImageIO;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	private BufferedImage image;
	private Graphics2D g;
	public GuiGraphics(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
	}
	public BufferedImage image() { return image; }
	public void translate(int x, int y) { g.translate(x, y); }
	public void fill(int x1, int y1, int x2, int y2, int color) {
		g.setColor(new Color(color, true));
		g.fillRect(x1, y1, x2 - x1, y2 - y1);
	}
	/**
	 * Font and shadow are ignored; text is drawn with AWT in a monospaced face.
	 */
	public void drawString(net.minecraft.client.gui.Font font, String text, int x, int y, int color, boolean shadow) {
		g.setColor(new Color(color | 0xFF000000));
		g.drawString(text, x, y + 8);
	}
	public void drawString(net.minecraft.client.gui.Font font, Component text, int x, int y, int color, boolean shadow) { drawString(font, text.getString(), x, y, color, shadow); }
	/**
	 * textureWidth and textureHeight are unused; the region is cut from the loaded image's own
	 * pixels.
	 */
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.getNamespace() + "/" + texture.getPath())) {
			g.drawImage(ImageIO.read(in), x, y, x + width, y + height, (int) u, (int) v, (int) u + width, (int) v + height, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Draws a square coloured from the id's hash and its first letter, not the item model.
	 */
	public void renderItem(ItemStack stack, int x, int y) {
		if (stack.isEmpty()) return;
		var id = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
		fill(x, y, x + 16, y + 16, 0xFF000000 | id.hashCode());
		drawString(null, id.substring(0, 1), x + 5, y + 4, 0xFFFFFF, false);
	}
	public void renderTooltip(net.minecraft.client.gui.Font font, List<Component> lines, Optional<?> image, int x, int y) {
		var rows = lines.stream().flatMap(c -> c.getString().lines()).toList();
		fill(x + 12, y - 12, x + 16 + rows.stream().mapToInt(font::width).max().orElse(0), y - 8 + rows.size() * 10, 0xF0100010);
		for (int i = 0; i < rows.size(); i++) drawString(font, rows.get(i), x + 14, y - 10 + i * 10, 0xFFFFFF, false);
	}
}
