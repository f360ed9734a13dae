// Stand-in for Minecraft 1.20.1: a level: entities by id (tickEntities() ticks them, passengers through their vehicle, and drops removed ones), blocks in a map (air by default) with block entities, and the public lists sounds, particles and explosions. Not the real library.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final List<Level.PlayedSound> sounds = new ArrayList<>();
	public final List<Level.AddedParticle> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final Map<Integer, Entity> entities = new LinkedHashMap<>();
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final DamageSources damageSources = new DamageSources(registryAccess);

	protected Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registryAccess;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	// entities
	public Entity m_6815_(int id) {
		Entity e = entities.get(id);
		return e == null || e.m_213877_() ? null : e;
	}

	@Override
	public boolean m_7967_(Entity entity) {
		// In Minecraft only a server level takes fresh entities; this stub adds them on either
		// side, and an entity with the same id silently replaces the earlier one.
		if (entity.m_213877_())
			return false;
		entities.put(entity.m_19879_(), entity);
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities.values())
			if (!e.m_213877_() && clazz.isInstance(e) && e.m_20191_().m_82381_(box) && predicate.test(clazz.cast(e)))
				found.add(clazz.cast(e));
		return found;
	}

	@Override
	public List<Entity> m_45933_(Entity except, AABB box) {
		return m_6249_(except, box, e -> true);
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
		return m_6443_(Entity.class, box, e -> e != except && predicate.test(e));
	}

	@Override
	public List<? extends Player> m_6907_() {
		return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true);
	}

	public void tickEntities() {
		for (Entity e : new ArrayList<>(entities.values()))
			if (!e.m_213877_() && !e.m_20159_())
				tickEntity(null, e);
		entities.values().removeIf(Entity::m_213877_);
	}

	private void tickEntity(Entity vehicle, Entity e) {
		if (vehicle != null && (e.m_213877_() || e.m_20202_() != vehicle)) {
			e.m_8127_();
			return;
		}
		e.f_19854_ = e.m_20185_();
		e.f_19855_ = e.m_20186_();
		e.f_19856_ = e.m_20189_();
		e.f_19859_ = e.m_146908_();
		e.f_19860_ = e.m_146909_();
		++e.f_19797_;
		if (vehicle == null)
			e.m_8119_();
		else
			e.m_6083_();
		for (Entity p : e.m_20197_())
			tickEntity(e, p);
	}

	// blocks
	@Override
	public BlockState m_8055_(BlockPos pos) {
		// No chunks or height limits here: any position missing from the map reads as air, where
		// Minecraft gives void air outside the build height.
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			old.m_60734_().m_6810_(old, this, pos, state, false);
			BlockEntity be = blockEntities.remove(pos);
			if (be != null)
				be.m_7651_();
			if (state.m_60734_() instanceof EntityBlock eb) {
				be = eb.m_142194_(pos, state);
				if (be != null) {
					be.m_142339_(this);
					blockEntities.put(pos, be);
				}
			}
			state.m_60734_().m_6807_(state, this, pos, old, false);
		}
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		// Minecraft also fires the break effect event and leaves the fluid's own block where there
		// was one, such as water; this stub always sets air and spawns loot only on a server
		// level.
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (dropBlock && this instanceof ServerLevel server)
			for (ItemStack drop : state.m_60734_().m_49635_(state, new LootParams.Builder(server)))
				m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		Vec3 d = to.m_82546_(from);
		// Points are sampled every 0.1 blocks instead of visiting each block the ray crosses, and
		// fluids are never hit; a ray 1 block long takes 10 steps and tests 11 points.
		int steps = Math.max(1, (int) Math.ceil(d.m_82553_() / 0.1));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			if (pos.equals(last))
				continue;
			last = pos;
			BlockState state = m_8055_(pos);
			if (state.m_60795_())
				continue;
			VoxelShape shape = context.block() == ClipContext.Block.OUTLINE ? state.m_60808_(this, pos) : state.m_60812_(this, pos);
			for (AABB box : shape.m_83299_()) {
				AABB b = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
				Optional<Vec3> hit = b.m_82371_(from, to);
				if (hit.isPresent())
					return new BlockHitResult(hit.get(), faceOf(b, hit.get()), pos, false);
			}
		}
		// A miss here always reports one fixed direction; Minecraft picks the direction nearest
		// the ray's own.
		return BlockHitResult.m_82426_(to, Direction.m_122364_(0), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	private static Direction faceOf(AABB b, Vec3 p) {
		double e = 1.0E-6;
		if (Math.abs(p.f_82479_ - b.f_82288_) < e)
			return Direction.WEST;
		if (Math.abs(p.f_82479_ - b.f_82291_) < e)
			return Direction.EAST;
		if (Math.abs(p.f_82480_ - b.f_82289_) < e)
			return Direction.DOWN;
		if (Math.abs(p.f_82480_ - b.f_82292_) < e)
			return Direction.UP;
		if (Math.abs(p.f_82481_ - b.f_82290_) < e)
			return Direction.NORTH;
		return Direction.SOUTH;
	}

	// sounds, particles, explosions
	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new Level.PlayedSound(sound, source, x, y, z, volume, pitch, player));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			sounds.add(new Level.PlayedSound(sound, source, x, y, z, volume, pitch, null));
	}

	@Override
	public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
		particles.add(new Level.AddedParticle(options, x, y, z, xd, yd, zd, 1));
	}

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		// The interaction is ignored and no blocks break; entities are hurt only on a non-client
		// level, while Minecraft's base level runs the explosion on either side.
		Explosion explosion = new Explosion(this, source, x, y, z, radius);
		explosions.add(explosion);
		if (!f_46443_)
			explosion.m_46061_();
		return explosion;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch, Player except) {
		public ResourceLocation location() {
			return sound == null ? null : sound.m_11660_();
		}
	}

	public record AddedParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd, int count) {
		public ParticleType<?> type() {
			return options.m_6012_();
		}
	}
}
