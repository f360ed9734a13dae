/*
 * Gives an item a tooltip with a support tank's stats and, on use, sends the level, the player's
 * position and the player to RenaultFT75BSpawnProcedure. No fields are kept; the procedure does
 * everything beyond reading coordinates.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.RenaultFT75BSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RenaultFT75BSItem extends Item {
	public RenaultFT75BSItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Parent lines first, then the labeled lines; the method's closing brace shares the last
		// list.add line, so any new line must go before that brace.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rLight Support Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~26 km/h")); 
list.add(Component.m_237113_("§lArmor: §r11mm")); 
list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r1x Canon de 75 court Mle 1916 Schneider")); 
list.add(Component.m_237113_("§lUnique Ability: §rCan repair fast")); 
list.add(Component.m_237113_("The Renault FT 75 BS was developed as an assault fire support weapon, designed to enhance conventional light tanks with more powerful weapons. Its main task was to destroy fortifications, destroy obstacles and suppress enemy firing points with a 75 mm gun, allowing infantry and other tanks to advance through fortified positions.")); }


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The value returned is the parent's, decided before the procedure runs.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Runs on every use with no side or cooldown check here, so two uses in a row reach the
		// procedure twice.
		RenaultFT75BSpawnProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
