/*
 * GeckoLib entity renderer drawing SalinasTankEntity with a new SalinasTankModel, setting
 * f_114477_ to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.SalinasTankEntity;
import net.mcreator.bf.entity.model.SalinasTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SalinasTankRenderer extends GeoEntityRenderer<SalinasTankEntity> {
	public SalinasTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SalinasTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(SalinasTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
