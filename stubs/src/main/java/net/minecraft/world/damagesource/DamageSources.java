// Stand-in for Minecraft 1.20.1: damage source factories of a level. Not the real library.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registryAccess) {
		this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
	}

	/**
	 * Takes an id string where Minecraft's source takes a ResourceKey.
	 */
	public DamageSource source(String type, Entity direct, Entity causing) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type));
		return new DamageSource(damageTypes.m_246971_(key), direct, causing);
	}
}
