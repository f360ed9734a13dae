// Stand-in for Minecraft 1.20.1: a registry of values by key. Not the real library.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
