// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import java.util.*;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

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
		screen.init(this, 427, 260);
	}
	public void tick() {
		if (screen != null) screen.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}
}
