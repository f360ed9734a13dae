// Stand-in for Minecraft 1.20.1: the server level: its server, players, sendParticles (recorded, and handed to the host's client level as the particles packet would be). Not the real library.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
		if (server != null)
			server.levels.add(this);
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : entities.values())
			if (e instanceof ServerPlayer p && !p.m_213877_())
				players.add(p);
		return players;
	}

	public void m_8834_(ServerPlayer player) {
		m_7967_(player);
		if (server != null && !server.m_6846_().m_11314_().contains(player))
			server.m_6846_().m_11314_().add(player);
	}

	public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(new Level.AddedParticle(options, x, y, z, xDist, yDist, zDist, count));
		Host host = Host.get();
		if (host != null && host.serverLevel == this) {
			// as the client handles the particles packet: one particle moving at speed times the spread, or count particles spread around the point
			RandomSource random = host.clientLevel.f_46441_;
			if (count == 0)
				host.clientLevel.m_7106_(options, x, y, z, speed * xDist, speed * yDist, speed * zDist);
			for (int i = 0; i < count; i++)
				host.clientLevel.m_7106_(options, x + random.m_188583_() * xDist, y + random.m_188583_() * yDist, z + random.m_188583_() * zDist, random.m_188583_() * speed,
						random.m_188583_() * speed, random.m_188583_() * speed);
		}
		return m_6907_().size();
	}
}
