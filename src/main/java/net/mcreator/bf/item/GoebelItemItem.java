/*
 * Defines the Goebel tank's item: seven descriptive lines added to the component list, and a use
 * action that runs GoebelSpawnProcedure. The superclass's result is returned unchanged.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.GoebelSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GoebelItemItem extends Item {
	public GoebelItemItem() {
		// 64 and Rarity.COMMON are passed through the properties chain to Item.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The superclass runs first so that its own lines stay ahead of the seven lines added
		// here.
		super.m_7373_(itemstack, world, list, flag);
		// Uses the same bold-label pattern as the other lines: §l before the label and §r before
		// the value.
		list.add(Component.m_237113_("§lType: §rMedium Defense Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~11 km/h"));
		list.add(Component.m_237113_("§lArmor: §r10mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r1x Salvator-Dormus M1893"));
		// "Flashbomb" is a label only; the ability's behaviour is not in this class.
		list.add(Component.m_237113_("§lUnique Ability: §rFlashbomb"));
		list.add(Component.m_237113_("The Goebel Landpanzerkreuzer is designed as a protected assault breakthrough weapon, designed to overcome difficult terrain and attack fortified enemy positions. Its primary mission would be to traverse trenches, destroyed terrain and suppress gun emplacements, using an unusual \"walking\" propulsion system to allow it to advance where conventional tracked vehicles get stuck."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The InteractionResultHolder comes from the base Item and is returned after the procedure
		// call without modification.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The hand parameter is not forwarded; the procedure gets the world, three player-derived
		// values and the player.
		GoebelSpawnProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
