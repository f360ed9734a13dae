// Stand-in for GeckoLib 4: names an animatable's geo, texture and animation files (none are read); one baked model whose bones are made on request; handleAnimations runs the controllers. Not the real library.
package software.bernie.geckolib.model;

import java.util.Optional;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

/**
 * One empty baked model serves every location, and bones come into being when first asked for,
 * unlike GeckoLib, which looks up models loaded from geo files.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
	private final BakedGeoModel bakedModel = new BakedGeoModel();
	private final AnimationProcessor<T> processor = new AnimationProcessor<>(bakedModel);

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public RenderType getRenderType(T animatable, ResourceLocation texture) {
		return RenderType.m_110458_(texture);
	}

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		return bakedModel;
	}

	public Optional<GeoBone> getBone(String name) {
		return bakedModel.getBone(name);
	}

	public AnimationProcessor<T> getAnimationProcessor() {
		return processor;
	}

	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values())
			controller.process(animationState);
		setCustomAnimations(animatable, instanceId, animationState);
	}

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}
}
