// Stand-in for Minecraft 1.20.1: a sound ticked while it plays. Not the real library.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
	boolean m_7801_();

	void m_7788_();
}
