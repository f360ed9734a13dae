/*
 * Attaches a client-side sprite-set provider to each of the five particle types from
 * BfModParticleTypes when Forge fires the particle provider registration event. This lets the
 * client build particles of those types from their textures.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.client.particle.BlooodParticle;
import net.mcreator.bf.client.particle.FirereParticle;
import net.mcreator.bf.client.particle.FlameParticle;
import net.mcreator.bf.client.particle.GasParticle;
import net.mcreator.bf.client.particle.SmokeParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BfModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(BfModParticleTypes.BLOOOD.get(), BlooodParticle::provider);
		event.registerSpriteSet(BfModParticleTypes.FIRERE.get(), FirereParticle::provider);
		event.registerSpriteSet(BfModParticleTypes.GAS.get(), GasParticle::provider);
		event.registerSpriteSet(BfModParticleTypes.FLAME.get(), FlameParticle::provider);
		event.registerSpriteSet(BfModParticleTypes.SMOKE.get(), SmokeParticle::provider);
	}
}
