/*
 * Block that, on each m_214162_ call, runs the base behaviour first and then hands
 * FieldKitchenObnovlieniieTikaProcedure the world and a point above itself.
 */
package net.mcreator.bf.block;

import net.mcreator.bf.procedures.FieldKitchenObnovlieniieTikaProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FieldKitchenBlock extends Block {
	public FieldKitchenBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		super.m_214162_(blockstate, world, pos, random);
		// The point is the block's horizontal center one block up, e.g. pos (4, 70, 8) gives (4.5,
		// 71, 8.5).
		FieldKitchenObnovlieniieTikaProcedure.execute(world, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
	}
}
