// Stand-in for Minecraft 1.20.1: a registry kept in a map. Not the real library.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();

	/**
	 * Takes no Lifecycle argument, unlike Minecraft's register, which also needs one.
	 */
	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		Holder.Reference<T> ref = new Holder.Reference<>(key, value);
		byId.put(key.m_135782_(), ref);
		return ref;
	}

	@Override
	public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		Holder.Reference<T> ref = byId.get(key.m_135782_());
		if (ref == null)
			throw new IllegalStateException("Missing key in registry: " + key);
		return ref;
	}
}
