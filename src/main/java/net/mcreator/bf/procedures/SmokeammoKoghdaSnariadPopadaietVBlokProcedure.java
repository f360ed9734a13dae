/*
 * On server levels only, 80 ticks after the call (four seconds at 20 ticks per second), this
 * spawns 35 SMOKE particles at the given point, spread by 1 on each axis, with speed 1.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.init.BfModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class SmokeammoKoghdaSnariadPopadaietVBlokProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BfMod.queueServerWork(80, () -> {
			if (world instanceof ServerLevel _level) {
				_level.m_8767_((SimpleParticleType) (BfModParticleTypes.SMOKE.get()), x, y, z, 35, 1, 1, 1, 1);
			}
		});
	}
}
