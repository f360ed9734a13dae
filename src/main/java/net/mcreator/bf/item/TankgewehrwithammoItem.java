/*
 * Single-shot item that, when used, fires a TankgewehrShellEntity with the bf:tankgewehr sound and
 * then puts a TANKGEWEHR stack in the used hand. This class defines no per-tick procedure and no
 * custom renderer.
 */
package net.mcreator.bf.item;

import net.mcreator.bf.entity.TankgewehrShellEntity;
import net.mcreator.bf.init.BfModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class TankgewehrwithammoItem extends Item {

	public TankgewehrwithammoItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		if (!world.m_5776_()) {
			// Passes 4f, 12 and 1 to shoot, with the level's f_46441_ as the random source.
			TankgewehrShellEntity.shoot(world, entity, world.f_46441_, 4f, 12, 1);
			world.m_5594_(null, entity.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:tankgewehr")), SoundSource.NEUTRAL, 1, 1);
		}
		// The replacement is made outside the m_5776_ check, so it happens on every call, and the
		// new stack is what the holder returns.
		ItemStack empty = new ItemStack(BfModItems.TANKGEWEHR.get());
		entity.m_21008_(hand, empty);
		return InteractionResultHolder.m_19090_(empty);
	}
}
