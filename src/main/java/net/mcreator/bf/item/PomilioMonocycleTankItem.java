/*
 * Backs an item that shows a single-wheeled tank's profile when hovered and, when used, hands the
 * level, the player's position and the player to PomilioSpawnProcedure. It stores no state, so
 * every stack behaves the same and each use starts from the player's current coordinates.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.PomilioSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PomilioMonocycleTankItem extends Item {
	public PomilioMonocycleTankItem() {
		// Properties are fixed once here and shared by every stack of this item.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The parent's lines go first; each label uses §l for bold and §r to return to normal text
		// before the value, and neither the world nor the flag changes the text.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rHeavy Support Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~15 km/h")); 
list.add(Component.m_237113_("§lArmor: §r10mm")); 
list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r2x SIA Mod. 1918, 2x Vickers-Terni 37/40")); 
list.add(Component.m_237113_("§lUnique Ability: §rCan break AT Mines and is immune to AT Mines")); 
list.add(Component.m_237113_("The Pomilio Monocycle Tank was conceived as an experimental combat vehicle for off-road and trench warfare, capable of moving where there are no roads. Its main task was to break through enemy defenses, suppress firing points and advance through destroyed terrain, using an unusual single-wheeled design that was supposed to literally roll over obstacles and barriers. Thanks to the placement of weapons on all sides, the vehicle could provide all-round fire and infantry support.")); 
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Returned unchanged at the end, so the procedure's effects never alter the reported
		// result.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();

		// Positions are passed as doubles without rounding to a block, leaving any such conversion
		// to the procedure.
		PomilioSpawnProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
