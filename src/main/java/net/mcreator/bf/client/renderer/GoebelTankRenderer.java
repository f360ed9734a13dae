/*
 * GeckoLib entity renderer drawing GoebelTankEntity with a new GoebelTankModel, setting f_114477_
 * to 3.6f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.GoebelTankEntity;
import net.mcreator.bf.entity.model.GoebelTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GoebelTankRenderer extends GeoEntityRenderer<GoebelTankEntity> {
	public GoebelTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GoebelTankModel());
		this.f_114477_ = 3.6f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(GoebelTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
