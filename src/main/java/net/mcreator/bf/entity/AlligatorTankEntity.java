/*
 * Rideable tank mob whose movement is computed on the server from four input flags set by
 * setInput. Each server travel step turns those flags into a heading and a speed ramp and writes
 * the velocity directly. Synced entity data carries animation, texture, camera bone, gun angles
 * and a smoothed yaw to the client, whose tick goes to AlligatorTankEntityClient. The server tick
 * counts down the main-gun reload and the ability cooldown, and it sends engine-loop packets only
 * when the moving state changes. The side guns aim along the player's look, while the cartridge
 * volley uses the synced gun angles.
 */
package net.mcreator.bf.entity;

import net.mcreator.bf.BfMod;
import net.mcreator.bf.client.entity.AlligatorTankEntityClient;
import net.mcreator.bf.init.BfModEntities;
import net.mcreator.bf.network.StartLoopPacket;
import net.mcreator.bf.network.StopLoopPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AlligatorTankEntity extends PathfinderMob implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> CAMERA_BONE = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Float> GUN_YAW = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Float> GUN_PITCH = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Float> SMOOTH_YAW = SynchedEntityData.m_135353_(AlligatorTankEntity.class, EntityDataSerializers.f_135029_);
	/**
	 * 8 km/h is about 2.22 m/s, which is 0.111 blocks per tick at 20 ticks per second, the same as
	 * 8/72.
	 */
	private static final double MAX_SPEED = 8 / 72.0; // ~8 km/h in blocks per tick
	/**
	 * The horizontal distance from the centre to the shell spawn point.
	 */
	private static final double REACH = 4.2;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	public float gunYaw, gunPitch;
	public float vickerLeftYaw, vickerLeftPitch, vickerRightYaw, vickerRightPitch;
	/**
	 * moveYaw is NaN until the first server travel step copies the body yaw. The two smooth-yaw
	 * fields are local and not synced.
	 */
	private float smoothYaw, prevSmoothYaw, moveYaw = Float.NaN;
	/**
	 * engineLoop holds the last loop state sent, so start and stop packets are not repeated every
	 * tick.
	 */
	private boolean inForward, inBackward, inLeft, inRight, engineLoop;
	/**
	 * Signed speed in blocks per tick along moveYaw. A negative value means reversing.
	 */
	private double speed;
	private int mainReload, uniqueCooldown;

	public AlligatorTankEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet contents are not read. The registered entity type is used instead.
		this(BfModEntities.ALLIGATOR_TANK.get(), world);
	}

	public AlligatorTankEntity(EntityType<AlligatorTankEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		// A step height of 1.1 lets the tank climb a full block.
		m_274367_(1.1f);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults for every synced entry. These must be defined here before any get or set.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "alligator");
		this.f_19804_.m_135372_(CAMERA_BONE, "camera_point_maingun");
		this.f_19804_.m_135372_(GUN_YAW, 0f);
		this.f_19804_.m_135372_(GUN_PITCH, 0f);
		this.f_19804_.m_135372_(SMOOTH_YAW, 0f);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public String getActiveCameraBone() {
		return this.f_19804_.m_135370_(CAMERA_BONE);
	}

	public void setActiveCameraBone(String bone) {
		this.f_19804_.m_135381_(CAMERA_BONE, bone);
	}

	public float getGunYaw() {
		return this.f_19804_.m_135370_(GUN_YAW);
	}

	public void setGunYaw(float yaw) {
		this.f_19804_.m_135381_(GUN_YAW, yaw);
	}

	public float getGunPitch() {
		return this.f_19804_.m_135370_(GUN_PITCH);
	}

	public void setGunPitch(float pitch) {
		this.f_19804_.m_135381_(GUN_PITCH, pitch);
	}

	public float getSyncedSmoothYaw() {
		return this.f_19804_.m_135370_(SMOOTH_YAW);
	}

	public void setSyncedSmoothYaw(float yaw) {
		this.f_19804_.m_135381_(SMOOTH_YAW, yaw);
	}

	public float getSmoothYaw() {
		return smoothYaw;
	}

	public void setSmoothYaw(float yaw) {
		smoothYaw = yaw;
	}

	public float getPrevSmoothYaw() {
		return prevSmoothYaw;
	}

	public void setPrevSmoothYaw(float yaw) {
		prevSmoothYaw = yaw;
	}

	public void resetHurtTime() {
		this.f_20916_ = 0;
	}

	/**
	 * The flags are stored now and read by the next server travel step. They are cleared there
	 * whenever the tank has no rider.
	 */
	public void setInput(boolean forward, boolean backward, boolean left, boolean right) {
		inForward = forward;
		inBackward = backward;
		inLeft = left;
		inRight = right;
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Success on the client and consume on the server. The super result is discarded and the
		// player always starts riding.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		sourceentity.m_20329_(this);
		return retval;
	}

	@Override
	protected boolean m_7310_(Entity passenger) {
		// Up to four passengers fit, because three riders still pass the check.
		return this.m_20197_().size() < 4;
	}

	@Override
	public void m_7023_(Vec3 dir) {
		if (this.m_9236_().m_5776_()) {
			super.m_7023_(dir);
			return;
		}
		if (Float.isNaN(moveYaw))
			moveYaw = this.m_146908_();
		// Without a rider the input is dropped, so the tank slows to a stop.
		if (!this.m_20160_())
			inForward = inBackward = inLeft = inRight = false;
		if (inLeft)
			moveYaw -= 2.5f;
		// Turning is 2.5 degrees per tick each way, so holding both sides cancels out.
		if (inRight)
			moveYaw += 2.5f;
		// Forward beats backward when both are held. Reverse is limited to about 0.056 blocks per
		// tick.
		double target = inForward ? MAX_SPEED : (inBackward ? -MAX_SPEED / 2 : 0);
		// Speed changes by at most 0.01 per tick. Going from rest to 0.111 takes 12 ticks, and
		// stopping from full takes the same.
		speed += Mth.m_14008_(target - speed, -0.01, 0.01);
		float yr = moveYaw * ((float) Math.PI / 180f);
		// A heading of 90 degrees gives (-speed, y, 0). Keeping the vertical velocity lets gravity
		// still act.
		this.m_20334_(-Mth.m_14031_(yr) * speed, this.m_20184_().f_82480_, Mth.m_14089_(yr) * speed);
		// A zero input makes the vanilla step move by the velocity set above, with collision and
		// gravity.
		super.m_7023_(Vec3.f_82478_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_()) {
			// The client hands the whole tick to the helper and skips the server logic below.
			AlligatorTankEntityClient.tickClient(this);
			return;
		}
		// With no rider, the synced smooth yaw tracks the body yaw.
		if (!this.m_20160_())
			setSyncedSmoothYaw(this.m_146908_());
		if (mainReload > 0)
			mainReload--;
		if (uniqueCooldown > 0)
			uniqueCooldown--;
		// A speed within one ramp step of zero counts as stopped.
		boolean moving = Math.abs(speed) > 0.01;
		if (moving != engineLoop) {
			engineLoop = moving;
			for (Player p : this.m_9236_().m_6907_()) {
				// Each qualifying server player gets a start or stop packet keyed by this entity's
				// id and the sound name.
				if (p instanceof ServerPlayer sp && !this.m_20363_(sp)) {
					if (moving)
						BfMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp), new StartLoopPacket(this.m_19879_(), "bf:enginemoving", 2f, 1f));
					else
						BfMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> sp), new StopLoopPacket(this.m_19879_(), "bf:enginemoving"));
				}
			}
		}
	}

	@Override
	public void onRemovedFromWorld() {
		// On the client, tells the helper to drop this tank before the base removal runs.
		if (this.m_9236_().m_5776_())
			AlligatorTankEntityClient.removeEntity(this);
		super.onRemovedFromWorld();
	}

	public void applyRepairFromClient(ServerPlayer player, int pressedms) {
		// Heals 1 point per request when the press time is positive and the sender rides this
		// tank. Press length does not change the amount.
		if (pressedms > 0 && player.m_20202_() == this)
			this.m_5634_(1f);
	}

	// 1-pdr. Driggs-Schroeder side guns
	public void tryShoot(Player player, AlligatorTankEntity tank) {
		// Fires at most once per 40 ticks, which is 2 seconds. A blocked shot makes no sound.
		if (mainReload > 0)
			return;
		mainReload = 40;
		// Aims along the player's view direction rather than the synced gun angles. muzzle still
		// uses only its horizontal part.
		Vec3 dir = player.m_20252_(1f);
		launch(Shell37mmEntity.shoot(this.m_9236_(), player, this.m_217043_(), 3f, 20, 1), muzzle(dir), dir, 6f, "bf:maingunfire");
		sound("bf:reload_maingun");
	}

	// Maxim machine guns
	public void tryShootVickerServer(Player player, boolean front, Vec3 spawn, Vec3 dir, AlligatorTankEntity tank) {
		// No cooldown is applied here. The caller supplies the spawn point and direction.
		launch(MachienGunAmmoEntity.shoot(this.m_9236_(), player, this.m_217043_(), 3f, 4, 0), spawn, dir, 6f, "bf:falregunfires");
	}

	/**
	 * Forwards unchanged to tryShootVickerServer, taking a server player.
	 */
	public void tryShootVickerServerLeft(ServerPlayer player, boolean front, Vec3 spawn, Vec3 dir, AlligatorTankEntity tank) {
		tryShootVickerServer(player, front, spawn, dir, tank);
	}

	// volley of cartridges from the main gun
	public void attemptUniqueFunction(ServerPlayer player) {
		// Only the rider of this tank can fire the volley, once per 600 ticks (30 seconds).
		if (player.m_20202_() != this || uniqueCooldown > 0)
			return;
		uniqueCooldown = 600;
		Vec3 dir = gunDir();
		Vec3 pos = muzzle(dir);
		// Ten cartridges leave from one muzzle point with power 4 and inaccuracy 12, so they
		// spread out. Only one sound plays, after the loop.
		for (int i = 0; i < 10; i++) {
			ShotgunCartidgeArrowEntity shot = ShotgunCartidgeArrowEntity.shoot(this.m_9236_(), player, this.m_217043_(), 2f, 6, 0);
			shot.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
			shot.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 4f, 12f);
		}
		sound("bf:maingunfire");
	}

	private Vec3 gunDir() {
		// Positive pitch points down. Yaw 0 and pitch 0 give (0, 0, 1).
		float yr = (float) Math.toRadians(this.m_146908_() + this.getGunYaw());
		float pr = (float) Math.toRadians(this.getGunPitch());
		return new Vec3(-Math.sin(yr) * Math.cos(pr), -Math.sin(pr), Math.cos(yr) * Math.cos(pr));
	}

	private Vec3 muzzle(Vec3 dir) {
		// With yaw 0, the spawn point lands 4.2 blocks along +Z at 60% of the hitbox height. The
		// vertical part of dir is ignored.
		return new Vec3(this.m_20185_() + dir.f_82479_ * REACH, this.m_20186_() + this.m_20206_() * 0.6, this.m_20189_() + dir.f_82481_ * REACH);
	}

	private void launch(Projectile projectile, Vec3 pos, Vec3 dir, float power, String sound) {
		projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
		// An inaccuracy of 0 makes every shot exact along dir, and the sound follows the launch.
		projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, power, 0);
		sound(sound);
	}

	private void sound(String name) {
		// The sound is fetched by name and played at the tank's position, with no player excluded.
		this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(name)),
				SoundSource.NEUTRAL, 2f, 1f);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base mob attributes plus movement speed set to MAX_SPEED, 400 health, 20 armour and
		// knockback resistance of 1.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, MAX_SPEED);
		builder = builder.m_22268_(Attributes.f_22276_, 400);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
