/*
 * Loaded weapon item, one per stack, that fires one AmmoEntity and plays the bf:vistrel sound when
 * used, then puts a LEBELNOAMMO stack in the hand that was used. While this exact stack sits in
 * either hand slot, a per-tick procedure runs on it.
 */
package net.mcreator.bf.item;

import net.mcreator.bf.entity.AmmoEntity;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.procedures.LebelwithammoKazhdyiTikVRukieProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class LebelwithammoItem extends Item {

	public LebelwithammoItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		if (!world.m_5776_()) {
			// Values 4f, 6 and 0 go straight to shoot, with the level's f_46441_ random source;
			// the sound is looked up by id and played at the player's block position.
			AmmoEntity.shoot(world, entity, world.f_46441_, 4f, 6, 0);
			world.m_5594_(null, entity.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:vistrel")), SoundSource.NEUTRAL, 1, 1);
		}
		// The swap sits outside the m_5776_ check, so it runs on every call, and the holder
		// returns the new empty stack rather than the used one.
		ItemStack empty = new ItemStack(BfModItems.LEBELNOAMMO.get());
		entity.m_21008_(hand, empty);
		return InteractionResultHolder.m_19090_(empty);
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Identity comparison: the procedure runs only when this very stack object is in m_21205_
		// or m_21206_, not for an equal stack elsewhere in the inventory.
		if (entity instanceof LivingEntity _ent && (_ent.m_21205_() == itemstack || _ent.m_21206_() == itemstack))
			LebelwithammoKazhdyiTikVRukieProcedure.execute(world, entity, itemstack);
	}
}
