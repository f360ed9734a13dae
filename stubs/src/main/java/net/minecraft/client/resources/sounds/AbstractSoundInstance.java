// Stand-in for Minecraft 1.20.1: a sound event with source, volume, pitch, position and looping flag. Not the real library.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	public final SoundEvent event;
	public final SoundSource source;
	protected final RandomSource random;
	protected float f_119573_ = 1.0F;
	protected float f_119574_ = 1.0F;
	protected double f_119575_;
	protected double f_119576_;
	protected double f_119577_;
	protected boolean f_119578_;

	protected AbstractSoundInstance(SoundEvent event, SoundSource source, RandomSource random) {
		this.event = event;
		this.source = source;
		this.random = random;
	}

	public boolean isLooping() {
		return f_119578_;
	}
}
