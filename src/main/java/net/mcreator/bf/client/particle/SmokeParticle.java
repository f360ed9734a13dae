/*
 * Client-only particle built through SmokeParticleProvider, which keeps the sprite set it was
 * given. The provider passes that set, with position and speeds, into every particle it creates.
 * The constructor sets size, scale, lifetime, gravity and velocity once, and m_5989_ only
 * delegates to super.
 */
package net.mcreator.bf.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SmokeParticle extends TextureSheetParticle {
	public static SmokeParticleProvider provider(SpriteSet spriteSet) {
		return new SmokeParticleProvider(spriteSet);
	}

	public static class SmokeParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SmokeParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new SmokeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
		}
	}

	protected SmokeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.m_107250_(2.0f, 4.0f); // Размер частицы
		this.f_107663_ *= 20.0F; // Масштаб

		// 100 + 200 - 300 cancel out, so lifetime equals the result of m_188503_(600), raised to 1
		// when that result is 0; e.g. 450 stays 450.
		this.f_107225_ = Math.max(1, 100 + 200 + (this.f_107223_.m_188503_(600) - 300)); // Время жизни частицы
		this.f_107226_ = 0.0F; // Гравитация
		this.f_107219_ = true;
		
		// Incoming speeds are cut to one twentieth, so a requested 2.0 becomes 0.1.
		this.f_107215_ = vx * 0.05; // Скорость частицы по X
		this.f_107216_ = vy * 0.05; // Скорость частицы по Y
		this.f_107217_ = vz * 0.05; // Скорость частицы по Z

		this.m_108335_(spriteSet); // Применяем спрайтсет
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		// Adds nothing beyond the superclass behaviour.
		super.m_5989_();
	}
}
