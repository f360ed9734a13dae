/*
 * Defines the Frot tank's item. Its text lists stats and background, and its use action calls
 * FrotSpawnProcedure at the player's position while returning the base Item's result.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.FrotSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FrotItemItem extends Item {
	public FrotItemItem() {
		// The builder is given 64 and Rarity.COMMON, then handed to the Item constructor.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Base-class lines come first; the seven appended lines follow in the order written.
		super.m_7373_(itemstack, world, list, flag);
		// The escaped quotes in the string print as literal quote marks around Tank.
		list.add(Component.m_237113_("§lType: §rLight Assault \"Tank\""));
		list.add(Component.m_237113_("§lMax Speed: §r~17 km/h"));
		list.add(Component.m_237113_("§lArmor: §r7mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r8x Mitrailleuse Automatique Hotchkiss Modèle 1914"));
		// The crushing ability is described in text only; this class does no block or entity work.
		list.add(Component.m_237113_("§lUnique Ability: §rCan crush barbed wire and anti-tank hedgehogs"));
		list.add(Component.m_237113_("The Frot-Turmel-Laffly was developed as an early assault weapon for breaking through positional defenses, the main idea of \u200b\u200bwhich was to use a heavy armored roller to destroy barbed wire barriers. Its main task was to crush barbed wire, suppress gun emplacements, and allow infantry to advance through fortified enemy positions, turning the defensive line into passable terrain for an attack."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Captures the superclass result before running the procedure, so the procedure cannot
		// change what is returned.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Runs the procedure with the world, the player, and three values read through m_20185_,
		// m_20186_ and m_20189_.
		FrotSpawnProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
