// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;

public class Entity {
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private boolean removed;
	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public boolean isAlive() { return !removed; }
	public void remove(RemovalReason reason) { removed = true; }
	/**
	 * Always uses NEUTRAL at the block position; Minecraft uses the entity's own sound source and
	 * exact coordinates.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, blockPosition(), sound, SoundSource.NEUTRAL, volume, pitch); }
	public enum RemovalReason {
		KILLED
	}
}
