// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.*;
import net.minecraft.sounds.*;

public record SimpleSoundInstance(SoundEvent sound, float pitch) {
	public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) { return new SimpleSoundInstance(sound.value(), pitch); }
}
