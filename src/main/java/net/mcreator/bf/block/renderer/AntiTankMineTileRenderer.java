/*
 * GeckoLib block renderer that draws AntiTankMineTileEntity with a new AntiTankMineBlockModel
 * handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.AntiTankMineTileEntity;
import net.mcreator.bf.block.model.AntiTankMineBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AntiTankMineTileRenderer extends GeoBlockRenderer<AntiTankMineTileEntity> {
	public AntiTankMineTileRenderer() {
		super(new AntiTankMineBlockModel());
	}
}
