/*
 * Animated item whose use runs the base behavior first and then passes the player's coordinates
 * and the player itself to TaschenoammoPriShchielchkiePKMProcedure on every use. It draws through
 * a stock GeoItemRenderer wrapping TaschenoammoItemModel. Its single controller plays whatever
 * animation name is stored under 'geckoAnim' in the stack's tag and loops idle otherwise.
 */
package net.mcreator.bf.item;

import java.util.function.Consumer;

import net.mcreator.bf.item.model.TaschenoammoItemModel;
import net.mcreator.bf.procedures.TaschenoammoPriShchielchkiePKMProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TaschenoammoItem extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public TaschenoammoItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The base result is captured before the procedure runs and is returned as is afterwards.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// No m_5776_ check guards this call, unlike the firing items, so it runs on whichever side
		// m_7203_ is invoked.
		TaschenoammoPriShchielchkiePKMProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Built once per extension, pairing the generic GeoItemRenderer with this item's model
			// class instead of a dedicated renderer class.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new TaschenoammoItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition length 0, so a new animation name takes effect at once.
		data.add(new AnimationController<>(this, "controller", 0, event -> {
			ItemStack stack = event.getData(DataTickets.ITEMSTACK);
			// A null stack becomes an empty string; '' or 'empty' then loops 'idle', and any other
			// name plays once through thenPlay.
			String anim = stack == null ? "" : stack.m_41784_().m_128461_("geckoAnim");
			return event.setAndContinue(anim.isEmpty() || anim.equals("empty") ? RawAnimation.begin().thenLoop("idle") : RawAnimation.begin().thenPlay(anim));
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
