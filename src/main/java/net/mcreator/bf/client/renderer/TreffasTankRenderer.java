/*
 * GeckoLib entity renderer drawing TreffasTankEntity with a new TreffasTankModel, setting
 * f_114477_ to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.TreffasTankEntity;
import net.mcreator.bf.entity.model.TreffasTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TreffasTankRenderer extends GeoEntityRenderer<TreffasTankEntity> {
	public TreffasTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TreffasTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(TreffasTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
