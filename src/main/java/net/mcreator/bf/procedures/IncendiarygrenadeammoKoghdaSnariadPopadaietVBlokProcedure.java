/*
 * Keeps an area burning after an incendiary round hits a block, by repeating one pass every
 * TICK_INTERVAL ticks until a FIRE_DURATION budget runs out. The local class FireEffectChecker
 * holds the ticksLeft counter and reschedules its own method through BfMod.queueServerWork, so
 * every repeat shares that one counter.
 */
package net.mcreator.bf.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.init.BfModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IncendiarygrenadeammoKoghdaSnariadPopadaietVBlokProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		final int FIRE_DURATION = 150;
		final int TICK_INTERVAL = 20; // проверка каждые 20 тиков = 1 секунда
		class FireEffectChecker {
			private int ticksLeft = FIRE_DURATION;
			public void applyEffects() {
				// Worked example: starting from 150 and subtracting 20, passes run at 150, 130,
				// 110, 90, 70, 50, 30 and 10, which is eight passes; after the last one the
				// counter is -10 and the chain stops.
				if (ticksLeft > 0) {
					ticksLeft -= TICK_INTERVAL;
					if (world instanceof ServerLevel _level) {
						// Sends 25 FLAME particles with spread 2, 1 and 2 and speed 0.1, only when
						// world is a ServerLevel.
						_level.m_8767_((SimpleParticleType) BfModParticleTypes.FLAME.get(), x, y, z, 25, 2, 1, 2, 0.1);
					}
					Vec3 center = new Vec3(x, y, z);
					// Radius-6 box grown around the point, keeping only LivingEntity and sorting
					// by m_20238_ to the center; every entity found gets the same call.
					List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(6), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(search -> search.m_20238_(center))).toList();
					for (Entity entityiterator : entitiesFound) {
						if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_20254_((int) 5);
					}
					// Requeued even when this pass takes ticksLeft to zero or below; that queued
					// call then does nothing and queues no more.
					BfMod.queueServerWork(TICK_INTERVAL, this::applyEffects);
				}
			}
		}
		new FireEffectChecker().applyEffects();
	}
}
