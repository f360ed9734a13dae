/*
 * Strips two effects from an entity that has BELGIAN_GAS_MASK_HELMET in its EquipmentSlot.HEAD
 * slot, and returns true only in that case. A null entity, or one with any other head item,
 * returns false and keeps its effects.
 */
package net.mcreator.bf.procedures;

import net.mcreator.bf.init.BfModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class IudpshftpfyfyltshchdshchiarutshuUsloviiePokazaNalozhieniiaProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == BfModItems.BELGIAN_GAS_MASK_HELMET.get()) {
			// Both MobEffects, f_19604_ and then f_19614_, are removed through m_21195_ on each
			// call while the helmet is worn.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19604_);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_(MobEffects.f_19614_);
			return true;
		}
		return false;
	}
}
