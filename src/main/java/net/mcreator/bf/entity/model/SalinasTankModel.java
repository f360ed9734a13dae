/*
 * Points GeckoLib at the Salinas tank's animation, geometry and texture under the bf namespace,
 * then aims the main gun bone each frame. setCustomAnimations reads the entity's gunYaw and
 * gunPitch and passes them to applyRotation. That method turns maingun when no camera bone is
 * reported or the reported one is camera_point_maingun, and zeroes it otherwise.
 */
package net.mcreator.bf.entity.model;

import net.mcreator.bf.entity.SalinasTankEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class SalinasTankModel extends GeoModel<SalinasTankEntity> {
	@Override
	public ResourceLocation getAnimationResource(SalinasTankEntity entity) {
		return new ResourceLocation("bf", "animations/salinas.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SalinasTankEntity entity) {
		return new ResourceLocation("bf", "geo/salinas.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SalinasTankEntity entity) {
		// The entity supplies the texture name on each call and .png is appended, so x resolves to
		// bf:textures/entities/x.png.
		return new ResourceLocation("bf", "textures/entities/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(SalinasTankEntity animatable, long instanceId, AnimationState<SalinasTankEntity> animationState) {
		super.setCustomAnimations(animatable, instanceId, animationState);

		String activeBone = null;
		// Catching Throwable keeps rendering going: activeBone stays null and the gun keeps
		// following its aim.
		try { activeBone = animatable.getActiveCameraBone(); } catch (Throwable ignored) {}

		AnimationProcessor<SalinasTankEntity> processor = getAnimationProcessor();

		// main gun: axes - Y = yaw, -- X = pitch
		CoreGeoBone maingun = processor.getBone("maingun");
		if (maingun != null) {
			// If the geometry has no maingun bone, aiming is skipped; pitch is negated, so
			// gunPitch 8 becomes an X rotation of -8 degrees.
			applyRotation(maingun, activeBone, "camera_point_maingun", "maingun", animatable.gunYaw, -animatable.gunPitch, 0.0f, 0.0f);
		}
	}

	private void applyRotation(CoreGeoBone bone, String activeBone, String cameraBone, String thisBone, float yaw, float pitch, float yawOffsetDeg,
							   float pitchOffsetDeg) {
		if (activeBone == null || cameraBone.equals(activeBone)) {
			// Example: yaw 270 with no offset gives a Y rotation of about 4.7124 radians, and
			// pitch -8 gives an X rotation of about -0.1396.
			float finalYawRad = (float) Math.toRadians(yaw + yawOffsetDeg);
			float finalPitchRad = (float) Math.toRadians(pitch + pitchOffsetDeg);
			bone.setRotY(finalYawRad);
			bone.setRotX(finalPitchRad);
		} else {
			// not active camera bone for this bone -> reset to default orientation
			bone.setRotY(0f);
			bone.setRotX(0f);
		}
	}
}
