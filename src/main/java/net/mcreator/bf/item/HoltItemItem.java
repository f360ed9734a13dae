/*
 * Defines the Holt tank's item. It appends seven text lines to the given list, and on use it runs
 * HoltItemPriShchielchkiePKMProcedure with the player while returning the base Item's result.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.HoltItemPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HoltItemItem extends Item {
	public HoltItemItem() {
		// The builder gets 64 and Rarity.COMMON, and the built properties go to Item.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Lines from the superclass stay first because this call precedes the appends.
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_("§lType: §rMedium Demolish Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~14 km/h"));
		list.add(Component.m_237113_("§lArmor: §r7mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		// The armament string lists three weapon groups in one line, so it shows as a single text
		// line.
		list.add(Component.m_237113_("§lArmament: §r1x 6-pounder Single Tube Hotchkiss, 6 x M1917 Browning, 4 x Vickers-Hay"));
		// The 25 seconds and 70 blocks are text only; nothing in this class applies those numbers.
		list.add(Component.m_237113_("§lUnique Ability: §rAll entities are highlighted for 25 seconds and within a radius of 70 blocks."));
		list.add(Component.m_237113_("The Holt “America First” could be used as a heavy assault infantry support weapon, designed to break through fortified positions and overcome trenches on the battlefield. Its primary mission would be to suppress gun emplacements and advance through devastated terrain, using the tractor's tracked chassis to move where conventional vehicles could not go."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The result to return is fixed by the superclass before any procedure work runs.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Forwards the world, three values read from the player, and the player to the procedure;
		// the hand is not passed.
		HoltItemPriShchielchkiePKMProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
