/*
 * Declares the mod's five particle types in a deferred register under the bf namespace. Each
 * RegistryObject resolves only after REGISTRY has been added to the mod event bus and the registry
 * event has run.
 */
package net.mcreator.bf.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BfModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bf");
	public static final RegistryObject<SimpleParticleType> BLOOOD = REGISTRY.register("bloood", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FIRERE = REGISTRY.register("firere", () -> new SimpleParticleType(false));
	/**
	 * Gas, flame and smoke pass true to SimpleParticleType, while bloood and firere pass false.
	 */
	public static final RegistryObject<SimpleParticleType> GAS = REGISTRY.register("gas", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FLAME = REGISTRY.register("flame", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(true));
}
