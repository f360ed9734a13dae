/*
 * Provides a stackable item whose hover text describes a tracked landship and whose use passes the
 * level, the player's position and the player to MacfieProcedure. The class keeps no fields; each
 * use reads coordinates anew and leaves all effects to the procedure.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.MacfieProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MacfieSpawnItem extends Item {
	public MacfieSpawnItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The parent's lines are added first, so these always follow them; §l turns bold on for
		// each label and §r resets it before the value.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rHeavy Suppressive Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~15 km/h")); 
list.add(Component.m_237113_("§lArmor: §r11mm")); 
list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r4x Ordnance QF 6-pounder 6 cwt Hotchkiss, 4x Lewis machine gun")); 
list.add(Component.m_237113_("§lUnique Ability: §rCan climb walls up to 3 blocks high")); 
list.add(Component.m_237113_("Macfie's Landship (1916–17) was conceived as a tracked assault vehicle designed to break through positional defenses and operate in trench warfare. Its main task was to overcome trenches, barbed wire and destroyed terrain, as well as suppress enemy firing points, ensuring the infantry moved forward. Thanks to its multi-track design and raised front track, the vehicle was designed to confidently climb obstacles and traverse difficult terrain.")); }


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result is taken before the procedure runs and returned untouched, so the
		// procedure cannot change what this use reports.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// No client or server check comes first, so the procedure is called on whichever level
		// this call arrives.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		MacfieProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
