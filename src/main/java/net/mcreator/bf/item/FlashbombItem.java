/*
 * Throwable item stacking to 16. Each right-click on the server launches a FlashbombAmmoEntity
 * from the player and removes one item, unless the player is in creative mode.
 */
package net.mcreator.bf.item;

import net.mcreator.bf.entity.FlashbombAmmoEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class FlashbombItem extends Item {
	public FlashbombItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The projectile is spawned and the item spent only on the server; the client just returns
		// the held stack.
		if (!world.m_5776_()) {
			FlashbombAmmoEntity.shoot(world, entity, entity.m_217043_(), 0.75f, 2, 0);
			// Creative players keep the stack; otherwise a full stack of 16 gives exactly 16
			// throws.
			if (!entity.m_150110_().f_35937_)
				itemstack.m_41774_(1);
		}
		return InteractionResultHolder.m_19090_(itemstack);
	}
}
