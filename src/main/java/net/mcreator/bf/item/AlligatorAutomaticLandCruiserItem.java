/*
 * Defines an item whose text lists the Alligator tank's stats and whose use action runs
 * AlligatorSpawnProcedure at the player's position. The two overrides are independent: one only
 * appends text, the other forwards the world and player to the procedure.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.AlligatorSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AlligatorAutomaticLandCruiserItem extends Item {
	public AlligatorAutomaticLandCruiserItem() {
		// The builder receives 64 and Rarity.COMMON before the properties reach the Item
		// constructor.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The superclass lines are added first, and list.add appends after them, so the seven
		// lines below always follow whatever the base class supplies.
		super.m_7373_(itemstack, world, list, flag);
		// §l starts bold and §r resets formatting, so only the label before the colon is bold.
		list.add(Component.m_237113_("§lType: §rSuperheavy Attack Tank"));
		list.add(Component.m_237113_("§lMax Speed: §r~8 km/h"));
		list.add(Component.m_237113_("§lArmor: §r98mm"));
		// This parenthetical line has no formatting codes, so it shows as plain text under the
		// armor value.
		list.add(Component.m_237113_("(protects against 76mm cannon and anything weaker than that, does not protect against anti-tank grenades and anything more powerful than that)"));
		list.add(Component.m_237113_("§lArmament: §r2x 1-pdr. Driggs-Schroeder Mark 6, 5x Maxim machine gun"));
		list.add(Component.m_237113_("§lUnique Ability: §rCan make a volley of cartridge"));
		list.add(Component.m_237113_("The Alligator Automatic Land Cruiser was conceived as a completely impenetrable vehicle for trench warfare: according to the plan, it was supposed to act as an “anti-trench military tractor”, overcoming destroyed terrain and supporting advancing infantry. If we imagine it as an armed combat vehicle, its main task would be to break through the enemy’s defenses, suppress firing points and accompany the attack in trench warfare, that is, in the role of a superheavy assault weapon of close support."));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The result is taken from the superclass before the procedure runs, so what this method
		// returns does not depend on what the procedure does.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The procedure receives the world, three values read from the player via m_20185_,
		// m_20186_ and m_20189_, and the player itself. The hand is only passed to the superclass.
		AlligatorSpawnProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}
}
