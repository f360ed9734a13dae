/*
 * GeckoLib entity renderer drawing HoltTankEntity with a new HoltTankModel, setting f_114477_ to
 * 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.HoltTankEntity;
import net.mcreator.bf.entity.model.HoltTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HoltTankRenderer extends GeoEntityRenderer<HoltTankEntity> {
	public HoltTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new HoltTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(HoltTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
