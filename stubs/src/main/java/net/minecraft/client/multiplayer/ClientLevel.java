// Stand-in for Minecraft 1.20.1: the client level: entities put in by id and blocks (the host mirrors the server), display ticks of the blocks near the player, particles made by the particle engine. Not the real library.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	public void m_104627_(int id, Entity entity) {
		m_171642_(id, Entity.RemovalReason.DISCARDED);
		entity.m_20234_(id);
		entities.put(id, entity);
	}

	public void m_104630_(int id, AbstractClientPlayer player) {
		m_104627_(id, player);
	}

	public void m_171642_(int id, Entity.RemovalReason reason) {
		Entity old = entities.remove(id);
		if (old != null) {
			old.m_142687_(reason);
			old.onRemovedFromWorld();
		}
	}

	// the client's display ticks: each block within 32 blocks of the player gets its animateTick
	public void animateTick(BlockPos around) {
		for (Map.Entry<BlockPos, BlockState> block : new ArrayList<>(blocks.entrySet()))
			if (block.getKey().m_123331_(around) <= 32 * 32)
				block.getValue().m_60734_().m_214162_(block.getValue(), this, block.getKey(), f_46441_);
	}

	// as vanilla, a particle added on the client is made by the particle engine through its type's provider
	@Override
	public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
		super.m_7106_(options, x, y, z, xd, yd, zd);
		Minecraft.m_91087_().particleEngine.createParticle(options, x, y, z, xd, yd, zd);
	}

	@Override
	public List<AbstractClientPlayer> m_6907_() {
		List<AbstractClientPlayer> players = new ArrayList<>();
		for (Entity e : entities.values())
			if (e instanceof AbstractClientPlayer p && !p.m_213877_())
				players.add(p);
		return players;
	}
}
