// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import java.util.*;
import net.minecraft.client.gui.components.toasts.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	private List<SystemToast> toasts = new ArrayList<>();
	private SoundManager soundManager = new SoundManager();
	public Level level;
	public Player player;
	public Screen screen;
	public static Minecraft getInstance() { return INSTANCE; }
	public List<SystemToast> getToasts() { return toasts; }
	public SoundManager getSoundManager() { return soundManager; }
	public void setScreen(Screen screen) {
		this.screen = screen;
		// Lays out every screen at a fixed 427 by 260; unlike the real method, a null screen
		// throws instead of closing.
		screen.init(this, 427, 260);
	}
	public void tick() {
		if (screen instanceof AbstractContainerScreen<?> open && player.containerMenu != null) player.containerMenu.sendDataTo(open.getMenu());
		if (screen != null) screen.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
