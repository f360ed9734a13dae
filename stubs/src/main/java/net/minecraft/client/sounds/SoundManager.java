// Stand-in for Minecraft 1.20.1: keeps the sounds playing (no audio); tick() ticks them and ends stopped and one-shot ones. Not the real library.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
	public final List<SoundInstance> playing = new ArrayList<>();
	public final List<SoundInstance> played = new ArrayList<>();

	public void m_120367_(SoundInstance sound) {
		if (!playing.contains(sound)) {
			playing.add(sound);
			played.add(sound);
		}
	}

	public void m_120399_(SoundInstance sound) {
		playing.remove(sound);
	}

	public boolean m_120403_(SoundInstance sound) {
		return playing.contains(sound);
	}

	public void tick() {
		for (SoundInstance sound : new ArrayList<>(playing)) {
			if (sound instanceof TickableSoundInstance tickable)
				tickable.m_7788_();
			if (sound instanceof TickableSoundInstance tickable && tickable.m_7801_() || sound instanceof AbstractSoundInstance a && !a.isLooping())
				playing.remove(sound);
		}
	}
}
