/*
 * Item that, when used, spawns an ImpactGrenadeammoEntity through that entity's static shoot
 * helper and takes one from the held stack unless f_35937_ on the player's m_150110_() is set.
 * Drawing goes through an ImpactGItemRenderer handed out by initializeClient, and the cache field
 * backs the GeoItem contract. No animation controllers are registered, so this class drives no
 * animation itself.
 */
package net.mcreator.bf.item;

import java.util.function.Consumer;
import net.mcreator.bf.entity.ImpactGrenadeammoEntity;
import net.mcreator.bf.item.renderer.ImpactGItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ImpactGItem extends Item implements GeoItem {
	/**
	 * One GeckoLib instance cache per item object, returned as is by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public ImpactGItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		if (!world.m_5776_()) {
			// The values 0.75f, 2 and 0 pass straight to shoot, with the player's m_217043_() as
			// the random source; the spawn and the count change both sit inside the m_5776_ check.
			ImpactGrenadeammoEntity.shoot(world, entity, entity.m_217043_(), 0.75f, 2, 0);
			if (!entity.m_150110_().f_35937_)
				itemstack.m_41774_(1);
		}
		// The same stack object is returned, already reduced in place when m_41774_(1) ran.
		return InteractionResultHolder.m_19090_(itemstack);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// The renderer is built once per extension object and reused for every getCustomRenderer
		// call.
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new ImpactGItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	public void getTransformType(ItemDisplayContext type) {
	}

	/**
	 * Left empty: no controller is added, so nothing in this class selects an animation.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
