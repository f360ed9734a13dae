/*
 * GeckoLib block renderer that draws AntiTankHedgehogTileEntity with a new
 * AntiTankHedgehogBlockModel handed to the super constructor.
 */
package net.mcreator.bf.block.renderer;

import net.mcreator.bf.block.entity.AntiTankHedgehogTileEntity;
import net.mcreator.bf.block.model.AntiTankHedgehogBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class AntiTankHedgehogTileRenderer extends GeoBlockRenderer<AntiTankHedgehogTileEntity> {
	public AntiTankHedgehogTileRenderer() {
		super(new AntiTankHedgehogBlockModel());
	}
}
