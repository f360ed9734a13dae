/*
 * Defines an item whose tooltip profiles an assault tank and whose use passes the level, the
 * player's coordinates and the player to A7VSpawnProcedure. The item holds no state; coordinates
 * are read fresh on each use and the procedure does the rest.
 */
package net.mcreator.bf.item;

import java.util.List;

import net.mcreator.bf.procedures.A7VSpawnProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SturmpanzerwagenA7VItem extends Item {
	public SturmpanzerwagenA7VItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Keeps the parent's lines in front; §l bolds each label and §r ends the bold before the
		// value.
		super.m_7373_(itemstack, world, list, flag);
 list.add(Component.m_237113_("§lType: §rMedium Sturm Tank")); 
list.add(Component.m_237113_("§lMax Speed: §r~17 km/h")); 
list.add(Component.m_237113_("§lArmor: §r25mm")); 
list.add(Component.m_237113_("(protects against regular bullets, heavy machine guns and 37mm shells, does not protect against anything more powerful than that)")); 
list.add(Component.m_237113_("§lArmament: §r1x 5,7-cm-Maxim-Nordenfelt-Kanone, 4x Grof (Grossflammenwerfer), 2x MG 08")); 
list.add(Component.m_237113_("§lUnique Ability: §rCan throw iron tools out")); 
// The \" escapes put literal quote marks around moving fortress in the shown text; the method's
// closing brace sits at the end of this line.
list.add(Component.m_237113_("The A7V was designed as a medium assault tank to support infantry and penetrate enemy defenses on the Western Front. Its main task was to suppress firing points and advance through fortified positions, using powerful weapons: a cannon and many flamethrowers, providing all-round protection and fire superiority. Due to its strong armament and armor it acted as a \"moving fortress\", putting pressure on enemy defenses and supporting the offensive, but its poor cross-country ability and tendency to get stuck made it a clumsy but dangerous breakthrough weapon, effective mainly on flatter terrain.")); }


	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Captured before the procedure and returned as is, so the use result never depends on the
		// procedure.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Called on each use without a side check, with the player's coordinates at that moment.
		A7VSpawnProcedure.execute(world, x, y, z, entity);
		return ar;
	}
}
