// Stand-in.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
	/**
	 * Plays nothing, unlike the real sound manager.
	 */
	public void play(SimpleSoundInstance sound) { }
}
