/*
 * GeckoLib entity renderer drawing MacfieTankEntity with a new MacfieTankModel, setting f_114477_
 * to 3.0f after the super constructor.
 */
package net.mcreator.bf.client.renderer;

import net.mcreator.bf.entity.MacfieTankEntity;
import net.mcreator.bf.entity.model.MacfieTankModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MacfieTankRenderer extends GeoEntityRenderer<MacfieTankEntity> {
	public MacfieTankRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MacfieTankModel());
		this.f_114477_ = 3.0f;
	}

	/**
	 * Ignores entity; returns null rather than an empty Optional when the model has no bone of
	 * that name.
	 */
	public GeoBone getCameraBone(MacfieTankEntity entity, String boneName) {
		return this.getGeoModel().getBone(boneName).orElse(null);
	}
}
