package net.mcreator.bf.entity.model;

import net.mcreator.bf.entity.FordTankEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Maps the entity to its ford files in the "bf" namespace and aims the "gun" bone from gunYaw and
 * gunPitch.
 */
public class FordTankModel extends GeoModel<FordTankEntity> {
	@Override
	public ResourceLocation getAnimationResource(FordTankEntity entity) {
		return new ResourceLocation("bf", "animations/ford.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FordTankEntity entity) {
		return new ResourceLocation("bf", "geo/ford.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FordTankEntity entity) {
		return new ResourceLocation("bf", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(FordTankEntity animatable, long instanceId, AnimationState<FordTankEntity> animationState) {
		super.setCustomAnimations(animatable, instanceId, animationState);
		// Stays null if getActiveCameraBone throws. applyRotation treats null as a match and still
		// aims the gun.
		String activeBone = null;
		try {
			activeBone = animatable.getActiveCameraBone();
		} catch (Throwable ignored) {
		}
		final AnimationProcessor<FordTankEntity> processor = getAnimationProcessor();
		// If the geo file has no "gun" bone, this is null and nothing is rotated.
		final CoreGeoBone maingun = processor.getBone("gun");
		if (maingun != null) {
			// Pitch is negated here, so a positive gunPitch turns the bone the opposite way around
			// X.
			applyRotation(maingun, activeBone, "camera_maingun", "gun", animatable.gunYaw, -animatable.gunPitch, 0, 0);
		}
	}

	/**
	 * Применяет поворот к кости с учетом активной камеры.
	 *
	 * @param bone           кость, которую нужно повернуть
	 * @param activeBone     текущая активная кость камеры
	 * @param cameraBone     идентификатор кости камеры
	 * @param thisBone       идентификатор кости, которую поворачиваем
	 * @param yaw            угол yaw из entity
	 * @param pitch          угол pitch из entity
	 * @param yawOffsetDeg   смещение yaw в градусах
	 * @param pitchOffsetDeg смещение pitch в градусах
	 */
	private void applyRotation(CoreGeoBone bone, String activeBone, String cameraBone,
							   String thisBone, float yaw, float pitch,
							   float yawOffsetDeg, float pitchOffsetDeg) {
		// Only the matching camera, or no known camera, aims the bone. Any other active camera
		// resets it to 0.
		if (activeBone == null || cameraBone.equals(activeBone)) {
			// Angles arrive in degrees and the bone takes radians. For example, 90 gives about
			// 1.571.
			float finalYawRad = (float) Math.toRadians(yaw + yawOffsetDeg);
			float finalPitchRad = (float) Math.toRadians(pitch + pitchOffsetDeg);

			bone.setRotY(finalYawRad);
			bone.setRotX(finalPitchRad);
		} else {
			bone.setRotY(0);
			bone.setRotX(0);
		}
	}
}
