/*
 * Block with an animated AntiTankMineTileEntity that reacts to entities in m_7892_. When m_5776_
 * is false and the entity's class name ends in TankEntity, it removes itself at its own position.
 * For every such tank except PomilioTankEntity, it then calls m_254849_ at the block's center with
 * 4 and ExplosionInteraction.NONE.
 */
package net.mcreator.bf.block;

import net.mcreator.bf.block.entity.AntiTankMineTileEntity;
import net.mcreator.bf.entity.PomilioTankEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AntiTankMineBlock extends Block implements EntityBlock {
	public AntiTankMineBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60910_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new AntiTankMineTileEntity(pos, state);
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Matching is by simple class name, so any class named something ending in TankEntity
		// triggers the mine, whatever it extends.
		if (!world.m_5776_() && entity.getClass().getSimpleName().endsWith("TankEntity")) {
			world.m_7471_(pos, false);
			if (!(entity instanceof PomilioTankEntity))
				world.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 4, Level.ExplosionInteraction.NONE);
		}
	}
}
