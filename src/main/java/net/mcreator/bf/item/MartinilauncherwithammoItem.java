/*
 * Loaded launcher that spawns a LauncherammoEntity with the bf:vistrel sound when used, then
 * replaces the used hand's stack with MARTINILAUNCHERNOAMMO. A per-tick procedure runs while this
 * exact stack is held, and drawing goes through MartinilauncherwithammoItemRenderer. Animation is
 * driven by the stack's tag: the controller reads a 'geckoAnim' string and plays it once, falling
 * back to a looping idle when it is blank or 'empty'.
 */
package net.mcreator.bf.item;

import java.util.function.Consumer;

import net.mcreator.bf.entity.LauncherammoEntity;
import net.mcreator.bf.init.BfModItems;
import net.mcreator.bf.item.renderer.MartinilauncherwithammoItemRenderer;
import net.mcreator.bf.procedures.MartinilauncherwithammoKazhdyiTikVRukieProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MartinilauncherwithammoItem extends Item implements GeoItem {
	/**
	 * Per-item GeckoLib instance cache, returned by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public MartinilauncherwithammoItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		if (!world.m_5776_()) {
			// Values 4f, 6 and 0 are passed unchanged to LauncherammoEntity.shoot, with the
			// level's f_46441_ random source.
			LauncherammoEntity.shoot(world, entity, world.f_46441_, 4f, 6, 0);
			world.m_5594_(null, entity.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("bf:vistrel")), SoundSource.NEUTRAL, 1, 1);
		}
		// Runs outside the m_5776_ check; the unloaded stack replaces the used hand and is also
		// the returned result.
		ItemStack empty = new ItemStack(BfModItems.MARTINILAUNCHERNOAMMO.get());
		entity.m_21008_(hand, empty);
		return InteractionResultHolder.m_19090_(empty);
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Identity check on both hand slots, so only the exact held stack triggers the procedure.
		if (entity instanceof LivingEntity _ent && (_ent.m_21205_() == itemstack || _ent.m_21206_() == itemstack))
			MartinilauncherwithammoKazhdyiTikVRukieProcedure.execute(world, entity, itemstack);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// One renderer per extension object, reused across getCustomRenderer calls.
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new MartinilauncherwithammoItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	public void getTransformType(ItemDisplayContext type) {
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Controller named 'controller' with a transition length of 0 ticks, so switches between
		// animations happen at once.
		data.add(new AnimationController<>(this, "controller", 0, event -> {
			ItemStack stack = event.getData(DataTickets.ITEMSTACK);
			// A null stack yields an empty string, which the next line treats as idle.
			String anim = stack == null ? "" : stack.m_41784_().m_128461_("geckoAnim");
			// Example: geckoAnim 'reload' plays reload once through thenPlay, while '' or 'empty'
			// loops 'idle'; setAndContinue keeps the controller running after setting the
			// animation.
			return event.setAndContinue(anim.isEmpty() || anim.equals("empty") ? RawAnimation.begin().thenLoop("idle") : RawAnimation.begin().thenPlay(anim));
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
