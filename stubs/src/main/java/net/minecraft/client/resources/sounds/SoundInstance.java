// Stand-in for Minecraft 1.20.1: a sound to play. Not the real library.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
}
