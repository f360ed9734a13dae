/*
 * Maps each bf entity type to the client renderer that draws it, only on the client, when Forge
 * fires its renderer registration event on the mod bus. Projectiles, shells, grenades, the shotgun
 * cartridge and the fire particle entity all share ThrownItemRenderer, which draws the entity as
 * its item. Each tank entity gets its own renderer class. Each BfModEntities entry is read with
 * get(), so those entity types must already be registered when this event fires.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.client.renderer.A7VTankRenderer;
import net.mcreator.bf.client.renderer.AlligatorTankRenderer;
import net.mcreator.bf.client.renderer.BurstynTankRenderer;
import net.mcreator.bf.client.renderer.FordTankRenderer;
import net.mcreator.bf.client.renderer.FrotTankRenderer;
import net.mcreator.bf.client.renderer.Ft17TankRenderer;
import net.mcreator.bf.client.renderer.GoebelTankRenderer;
import net.mcreator.bf.client.renderer.GussalliTankRenderer;
import net.mcreator.bf.client.renderer.HoltTankRenderer;
import net.mcreator.bf.client.renderer.LauterburTankRenderer;
import net.mcreator.bf.client.renderer.MacfieTankRenderer;
import net.mcreator.bf.client.renderer.PedrailTankRenderer;
import net.mcreator.bf.client.renderer.PomilioTankRenderer;
import net.mcreator.bf.client.renderer.SalinasTankRenderer;
import net.mcreator.bf.client.renderer.TreffasTankRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the mod bus with Dist.CLIENT keeps this class from being loaded on a dedicated
 * server, where the client renderer classes are unavailable.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BfModEntityRenderers {
	// Each call pairs one entity type with a renderer factory rather than a renderer, and Forge
	// invokes the factory later with its own context to build the renderer, so nothing is
	// constructed here.
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// ThrownItemRenderer::new serves as the factory for every projectile-style entry below, so
		// those entities need no renderer class of their own.
		event.registerEntityRenderer(BfModEntities.AMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.LAUNCHERAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.FRAGGRENADESTANDARTAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.ROHRGRANATE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.GASGRENADEAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.IMPACT_GRENADEAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.INCENDIARYGRENADEAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.MINIGRENADEAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.SMOKEAMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.LIGHT_ANTI_TANK_GRENADE_ITEM.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.IMPROVISED_GRENADE_AMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.SHOTGUN_CARTIDGE_ARROW.get(), ThrownItemRenderer::new);
		// Tank entries use their dedicated renderer classes and are mixed in among the projectile
		// entries; the order does not matter, since each call is keyed on its own entity type.
		event.registerEntityRenderer(BfModEntities.SALINAS_TANK.get(), SalinasTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.SHELL_37MM.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.VICKERS_SHELL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.MACHIEN_GUN_AMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.TANKGEWEHR_SHELL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.BURSTYN_TANK.get(), BurstynTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.GUSSALLI_TANK.get(), GussalliTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.FORD_TANK.get(), FordTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.TREFFAS_TANK.get(), TreffasTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.HOLT_TANK.get(), HoltTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.SHELL_57MM.get(), ThrownItemRenderer::new);
		// FIRE_PARTICLE is registered as an entity type, not a particle type, so it is drawn
		// through ThrownItemRenderer like the other projectiles.
		event.registerEntityRenderer(BfModEntities.FIRE_PARTICLE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.PEDRAIL_TANK.get(), PedrailTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.FROT_TANK.get(), FrotTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.GOEBEL_TANK.get(), GoebelTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.FLASHBOMB_AMMO.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(BfModEntities.LAUTERBUR_TANK.get(), LauterburTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.ALLIGATOR_TANK.get(), AlligatorTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.MACFIE_TANK.get(), MacfieTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.POMILIO_TANK.get(), PomilioTankRenderer::new);
		event.registerEntityRenderer(BfModEntities.FT_17_TANK.get(), Ft17TankRenderer::new);
		event.registerEntityRenderer(BfModEntities.A_7_V_TANK.get(), A7VTankRenderer::new);
	}
}
