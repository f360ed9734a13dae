/*
 * Defines the Gussalli tank's item: text lines about the vehicle, and a use action that runs
 * GussalliSpawnPriShchielchkiePKMProcedure with the player. The text and use paths are separate.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.GussalliSpawnPriShchielchkiePKMProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GussalliSpawnItem extends Item {
	public GussalliSpawnItem() {
		// Passes 64 and Rarity.COMMON to the builder before the Item constructor receives it.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The seven lines are appended after anything the base class adds.
		super.m_7373_(itemstack, world, list, flag);
		// Escaped quotes make "Tank" appear in quote marks after the bold label.
		list.add(Component.m_237113_("§lType: §rLight Attack \"Tank\""));
		list.add(Component.m_237113_("§lMax Speed: §r~29 km/h"));
		list.add(Component.m_237113_("§lArmor: §r6mm"));
		list.add(Component.m_237113_("(protects against regular bullets, does not protect against heavy machine guns and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r1x Perino Model 1908"));
		// The gas grenade is named in text only; no grenade logic is present in this class.
		list.add(Component.m_237113_("§lUnique Ability: §rGas Grenade"));
		list.add(Component.m_237113_("His primary task was to break through light fortified positions and cross difficult, destroyed terrain: Gussalli had to storm trenches, ditches and light defense lines, where it was difficult for ordinary wheeled or tracked vehicles to reach."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base result is read before the procedure runs and is what the method returns.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Calls the procedure with the world, values from the player's m_20185_, m_20186_ and
		// m_20189_, and the player.
		GussalliSpawnPriShchielchkiePKMProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
