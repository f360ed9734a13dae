/*
 * GeckoLib block renderer that draws MediumPileOfShellCasingsTileEntity with a new
 * MediumPileOfShellCasingsBlockModel handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.MediumPileOfShellCasingsTileEntity;
import net.mcreator.bf.block.model.MediumPileOfShellCasingsBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MediumPileOfShellCasingsTileRenderer extends GeoBlockRenderer<MediumPileOfShellCasingsTileEntity> {
	public MediumPileOfShellCasingsTileRenderer() {
		super(new MediumPileOfShellCasingsBlockModel());
	}
}
