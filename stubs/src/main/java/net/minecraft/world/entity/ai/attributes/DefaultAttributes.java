// Stand-in for Minecraft 1.20.1: attribute suppliers per entity type; the host puts what EntityAttributeCreationEvent collects into SUPPLIERS. Not the real library.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier s = SUPPLIERS.get(type);
		if (s == null && type == EntityType.f_20532_)
			s = Player.m_36340_().m_22265_();
		return s;
	}
}
