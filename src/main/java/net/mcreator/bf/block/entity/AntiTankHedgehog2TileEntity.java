/*
 * GeckoLib block entity tied to the ANTI_TANK_HEDGEHOG_2 type from BfModBlockEntities. It owns one
 * animation instance cache and returns that same object on every request.
 */
package net.mcreator.bf.block.entity;

import net.mcreator.bf.init.BfModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AntiTankHedgehog2TileEntity extends BlockEntity implements GeoBlockEntity {
	/**
	 * Created once per block entity from this, so each placed block has its own cache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public AntiTankHedgehog2TileEntity(BlockPos pos, BlockState state) {
		super(BfModBlockEntities.ANTI_TANK_HEDGEHOG_2.get(), pos, state);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
