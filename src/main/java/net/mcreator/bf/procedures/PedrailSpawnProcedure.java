/*
 * Spawns a PEDRAIL_TANK at the given coordinates and copies the triggering entity's m_146908_
 * value onto it through m_146922_. It only does this on a ServerLevel; on a client world, or with
 * a null entity, nothing happens.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class PedrailSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = BfModEntities.PEDRAIL_TANK.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null)
				entityToSpawn.m_146922_(entity.m_146908_());
		}
	}
}
