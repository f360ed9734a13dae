/*
 * GeckoLib block renderer that draws SmallPileOfShellCasingsTileEntity with a new
 * SmallPileOfShellCasingsBlockModel handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.SmallPileOfShellCasingsTileEntity;
import net.mcreator.bf.block.model.SmallPileOfShellCasingsBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class SmallPileOfShellCasingsTileRenderer extends GeoBlockRenderer<SmallPileOfShellCasingsTileEntity> {
	public SmallPileOfShellCasingsTileRenderer() {
		super(new SmallPileOfShellCasingsBlockModel());
	}
}
