/*
 * Delays a flashbomb's blast, then hurts every entity near the blast point, gives the living ones
 * mob effects, plays the bf:flash sound and fires particle bursts. execute only schedules work
 * through BfMod.queueServerWork. The outer task does the damage, effects, sound and first burst,
 * then queues fifteen more bursts at delays 1 to 15. No state is kept between calls: each task
 * captures the world and the coordinates passed in, so the blast happens at the given position
 * even if whatever triggered it has moved since.
 */
package net.mcreator.bf.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.bf.BfMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class FlashbombExplodeProcedure {
	/**
	 * Returns at once, because every effect happens inside the queued task; nothing checks the
	 * world's side before queueing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The delay is 6 * 20 = 120, which is six seconds if queueServerWork counts ticks at the
		// usual 20 per second, as the comments below assume.
		BfMod.queueServerWork(6 * 20, () -> {
			{
				Vec3 _center = new Vec3(x, y, z);
				// Collects every entity whose box meets a zero-size box at the center widened by
				// m_82400_(5). The filter e -> true keeps every kind of entity, living or not. The
				// list is sorted ascending by m_20238_ against the center, which only changes the
				// order in which entities are handled.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Every found entity takes 5 damage, living or not, from a DamageSource built
					// per entity from the level's registry entry for DamageTypes.f_268433_.
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) 5);
					// Three separate checks give each living entity three effects, unless its
					// level reports m_5776_: f_19610_ for 200 ticks at amplifier 1, f_19597_ for
					// 200 at amplifier 2, and f_19604_ for 180 at amplifier 1, each with both
					// boolean flags false.
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 1, false, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2, false, false));
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 180, 1, false, false));
				}
			}
			// The sound plays once per blast; the branch on m_5776_ picks between the call that
			// takes a null player and the local call, and both use bf:flash at volume 1 and pitch
			// 1 in the NEUTRAL source.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:flash")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:flash")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Only a ServerLevel sends particles; this first burst is 40 of f_123747_ with offsets
			// 2, 1, 2 and speed 1.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 40, 2, 1, 2, 1);
			// через 1 тик
			BfMod.queueServerWork(1, () -> {
				// These fifteen tasks are queued only once the outer task runs, at delays 1 to 15.
				// Each adds 80 of f_123747_ and 40 of f_123815_, so 15 × 120 = 1800 particles
				// follow the first 40.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 2 тика
			BfMod.queueServerWork(2, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 3 тика
			BfMod.queueServerWork(3, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 4 тика
			BfMod.queueServerWork(4, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 5 тика
			BfMod.queueServerWork(5, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 6 тика
			BfMod.queueServerWork(6, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 7 тика
			BfMod.queueServerWork(7, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 8 тика
			BfMod.queueServerWork(8, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 9 тика
			BfMod.queueServerWork(9, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 10 тика
			BfMod.queueServerWork(10, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 11 тика
			BfMod.queueServerWork(11, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 12 тика
			BfMod.queueServerWork(12, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 13 тика
			BfMod.queueServerWork(13, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 14 тика
			BfMod.queueServerWork(14, () -> {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
			// через 15 тика
			BfMod.queueServerWork(15, () -> {
				// This is the last burst; nothing else is scheduled, so one execute call yields
				// exactly one blast.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123747_, x, y, z, 80, 2, 2, 2, 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123815_, x, y, z, 40, 2, 1, 2, 1);
			});
		});
	}
}
