/*
 * Throws each kind of grenade straight down onto a sandbag floor and checks its effect: the
 * explosion position, fire, delayed smoke and blindness, and gas that spares a masked mob and
 * whose client particles expire. `world` sets up the scene and `mob` adds bystanders. `throwDown`
 * uses one grenade and waits until its entity is gone before the effect is checked.
 */
package net.mcreator.bf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;
import host.Launcher;
import net.mcreator.bf.client.particle.GasParticle;
import net.mcreator.bf.init.BfModBlocks;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.init.BfModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class GrenadesTest {
	// a fresh world with a floor block at 0,0,0; the player stands 10 blocks above it and looks straight down
	private static Host world() {
		Host host = Launcher.boot();
		host.serverLevel.m_46597_(BlockPos.f_121853_, BfModBlocks.SANDBAGS.get().m_49966_());
		host.serverPlayer.m_6034_(0.5, 10, 0.5);
		host.serverPlayer.m_146926_(90);
		return host;
	}

	/**
	 * A second server player stands at (3, 1, 0.5), 2.5 blocks along x from the landing point at x
	 * 0.5, z 0.5.
	 */
	private static ServerPlayer mob(Host host) {
		ServerPlayer mob = new ServerPlayer(host.serverLevel, "Mob");
		host.serverLevel.m_8834_(mob);
		mob.m_6034_(3, 1, 0.5);
		return mob;
	}

	// throws one grenade and ticks until it has landed
	private static void throwDown(Host host, Item grenade) {
		// A stack of two means a count of one after the throw proves that exactly one grenade was
		// used.
		host.serverPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(grenade, 2));
		// The thrown entity raises the count above this baseline, and its removal on landing
		// brings the count back down.
		int before = host.serverLevel.entities.size();
		host.useItem(InteractionHand.MAIN_HAND);
		assertTrue(host.serverLevel.entities.size() > before, "thrown");
		assertTrue(host.serverPlayer.m_21205_().m_41613_() == 1, "one grenade used");
		// The loop runs at most 20 ticks and stops early once the grenade entity has gone.
		for (int i = 0; i < 20 && host.serverLevel.entities.size() > before; i++)
			host.tick();
		assertTrue(host.serverLevel.entities.size() == before, "landed");
	}

	private static boolean smoke(Level level) {
		return level.particles.stream().anyMatch(p -> p.type() == BfModParticleTypes.SMOKE.get());
	}

	@Test
	void fragGrenadeExplodesWhereItLands() {
		Host host = world();
		throwDown(host, BfModItems.FRAGGRENADESTANDART.get());
		assertFalse(host.serverLevel.explosions.isEmpty());
		// The explosion's y must be under 2, near the floor rather than up at the thrower's height
		// of 10.
		assertTrue(host.serverLevel.explosions.get(0).getPosition().f_82480_ < 2);
	}

	@Test
	void incendiarySetsNearbyMobOnFireOverThePulses() {
		Host host = world();
		ServerPlayer mob = mob(host);
		throwDown(host, BfModItems.INCENDIARY_GRENADE.get());
		assertTrue(mob.m_6060_());
		// 140 ticks are 7 s at 20 ticks per second, past the 5 s of the first pulse, so the mob
		// must have been set alight again by a later pulse.
		host.tick(140);
		assertTrue(mob.m_6060_(), "still burning after the 5 s of the first pulse");
	}

	@Test
	void smokeGrenadeSmokesAfter80Ticks() {
		Host host = world();
		throwDown(host, BfModItems.SMOKE_GRENADE.get());
		// No smoke at 70 ticks but smoke by 80 brackets the start between ticks 70 and 80 after
		// landing.
		host.tick(70);
		assertFalse(smoke(host.serverLevel));
		host.tick(10);
		assertTrue(smoke(host.serverLevel));
	}

	@Test
	void flashbombBlindsNearbyMobAfter120Ticks() {
		Host host = world();
		ServerPlayer mob = mob(host);
		throwDown(host, BfModItems.FLASHBOMB.get());
		// This is the same bracket as the smoke test: no blindness at 110 ticks, blindness by 120.
		host.tick(110);
		assertFalse(mob.m_21023_(MobEffects.f_19610_));
		host.tick(10);
		assertTrue(mob.m_21023_(MobEffects.f_19610_));
	}

	@Test
	void gasGrenadePoisonsMobsWithoutAMask() {
		Host host = world();
		ServerPlayer bare = mob(host), masked = mob(host);
		// Both mobs stand 2.5 blocks from the landing point, one along x and one along z, so the
		// mask is the only difference between them.
		masked.m_6034_(0.5, 1, 3);
		masked.m_8061_(EquipmentSlot.HEAD, new ItemStack(BfModItems.GERMNA_GAS_M_ASK_HELMET.get()));
		throwDown(host, BfModItems.GASGRENADE.get());
		assertTrue(bare.m_21023_(MobEffects.f_19614_) && bare.m_21023_(MobEffects.f_19604_));
		assertFalse(masked.m_21023_(MobEffects.f_19614_));
		assertTrue(host.serverLevel.particles.stream().anyMatch(p -> p.type() == BfModParticleTypes.GAS.get()));
		// The list is taken once here and read again after the 600 ticks below.
		List<Particle> live = Minecraft.m_91087_().particleEngine.particles;
		assertTrue(live.stream().anyMatch(p -> p instanceof GasParticle), "the client's particle engine makes the gas");
		// 600 ticks are 30 s, by which time every GasParticle must have left the list.
		host.tick(600);
		assertTrue(live.stream().noneMatch(p -> p instanceof GasParticle), "and it expires");
	}

	@Test
	void everyParticleTypeHasAProvider() {
		Launcher.boot();
		for (SimpleParticleType type : new SimpleParticleType[] {BfModParticleTypes.BLOOOD.get(), BfModParticleTypes.FIRERE.get(), BfModParticleTypes.GAS.get(),
				BfModParticleTypes.FLAME.get(), BfModParticleTypes.SMOKE.get()})
			assertNotNull(Minecraft.m_91087_().particleEngine.createParticle(type, 0, 1, 0, 0, 0.1, 0), type.toString());
	}
}
