// Stand-in for Minecraft 1.20.1: an NBT value. Not the real library.
package net.minecraft.nbt;

public interface Tag {
	Tag m_6426_();
}
