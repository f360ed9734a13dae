// Stand-in for Minecraft 1.20.1: the data registries of a level (damage types). Not the real library.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
	/**
	 * Only these damage types exist here, unlike Minecraft, which loads many more from data packs.
	 */
	private static final String[] DAMAGE_TYPES = {"generic", "player_attack", "mob_attack", "arrow", "thrown", "explosion", "on_fire", "in_fire", "magic"};
	private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new HashMap<>();

	public RegistryAccess() {
		MappedRegistry<DamageType> damageTypes = new MappedRegistry<>();
		for (String name : DAMAGE_TYPES)
			damageTypes.register(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)), new DamageType(name));
		registries.put(Registries.f_268580_, damageTypes);
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<E> r = (Registry<E>) registries.get(key);
		if (r == null)
			throw new IllegalStateException("Missing registry: " + key);
		return r;
	}
}
