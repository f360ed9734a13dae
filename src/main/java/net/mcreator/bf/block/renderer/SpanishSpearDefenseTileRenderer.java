/*
 * GeckoLib block renderer that draws SpanishSpearDefenseTileEntity with a new
 * SpanishSpearDefenseBlockModel handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.SpanishSpearDefenseTileEntity;
import net.mcreator.bf.block.model.SpanishSpearDefenseBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SpanishSpearDefenseTileRenderer extends GeoBlockRenderer<SpanishSpearDefenseTileEntity> {
	public SpanishSpearDefenseTileRenderer() {
		super(new SpanishSpearDefenseBlockModel());
	}
}
