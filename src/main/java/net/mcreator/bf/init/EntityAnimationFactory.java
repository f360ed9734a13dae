/*
 * Hands animation requests for fifteen tank entity types from a synced value to a local field, on
 * every living-entity tick. For each matching tank, the handler reads the synced animation. If it
 * holds anything other than the "undefined" marker, the handler resets the synced value to
 * "undefined" and copies the request into animationprocedure. Each request is therefore consumed
 * once. The state shared per entity is getSyncedAnimation/setAnimation together with the
 * animationprocedure field.
 */
package net.mcreator.bf.init;

import net.mcreator.bf.entity.A7VTankEntity;
import net.mcreator.bf.entity.AlligatorTankEntity;
import net.mcreator.bf.entity.BurstynTankEntity;
import net.mcreator.bf.entity.FordTankEntity;
import net.mcreator.bf.entity.FrotTankEntity;
import net.mcreator.bf.entity.Ft17TankEntity;
import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.GussalliTankEntity;
import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.LauterburTankEntity;
import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.PedrailTankEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.TreffasTankEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {

	/**
	 * Runs for every living entity, not only tanks. Entities of any other type fail all fifteen
	 * instanceof checks and are left untouched.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// With a null entity every instanceof below would already be false, so this guard mainly
		// stops getEntity being called on a null event.
		if (event == null || event.getEntity() == null)
			return;
		// Each tank type has its own independent if block repeating the same three steps.
		// Supporting another tank type means adding one more block of this shape with its class.
		if (event.getEntity() instanceof SalinasTankEntity salinasTank) {
			// getSyncedAnimation must return a non-null value here, because equals is called on
			// its result. "undefined" is the marker for no pending request.
			String animation = salinasTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				// Resetting the synced value before storing makes the handoff one-shot. For
				// example, a synced "run" becomes animationprocedure "run" on this tick; on the
				// next tick the synced value reads "undefined", so the block is skipped.
				salinasTank.setAnimation("undefined");
				// animationprocedure keeps the last request until a later non-"undefined" synced
				// value replaces it; this handler never clears it.
				salinasTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof BurstynTankEntity burstynTank) {
			String animation = burstynTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				burstynTank.setAnimation("undefined");
				burstynTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof GussalliTankEntity gussalliTank) {
			String animation = gussalliTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				gussalliTank.setAnimation("undefined");
				gussalliTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof FordTankEntity fordTank) {
			String animation = fordTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				fordTank.setAnimation("undefined");
				fordTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof TreffasTankEntity treffasTank) {
			String animation = treffasTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				treffasTank.setAnimation("undefined");
				treffasTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof HoltTankEntity holtTank) {
			String animation = holtTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				holtTank.setAnimation("undefined");
				holtTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof PedrailTankEntity pedrailTank) {
			String animation = pedrailTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				pedrailTank.setAnimation("undefined");
				pedrailTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof FrotTankEntity frotTank) {
			String animation = frotTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				frotTank.setAnimation("undefined");
				frotTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof GoebelTankEntity goebelTank) {
			String animation = goebelTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				goebelTank.setAnimation("undefined");
				goebelTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof LauterburTankEntity lauterburTank) {
			String animation = lauterburTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				lauterburTank.setAnimation("undefined");
				lauterburTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof AlligatorTankEntity alligatorTank) {
			String animation = alligatorTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				alligatorTank.setAnimation("undefined");
				alligatorTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof MacfieTankEntity macfieTank) {
			String animation = macfieTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				macfieTank.setAnimation("undefined");
				macfieTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof PomilioTankEntity pomilioTank) {
			String animation = pomilioTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				pomilioTank.setAnimation("undefined");
				pomilioTank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof Ft17TankEntity ft17Tank) {
			String animation = ft17Tank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				ft17Tank.setAnimation("undefined");
				ft17Tank.animationprocedure = animation;
			}
		}
		if (event.getEntity() instanceof A7VTankEntity a7vTank) {
			String animation = a7vTank.getSyncedAnimation();
			if (!animation.equals("undefined")) {
				a7vTank.setAnimation("undefined");
				a7vTank.animationprocedure = animation;
			}
		}
	}
}
