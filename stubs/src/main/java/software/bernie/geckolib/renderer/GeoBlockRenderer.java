// Stand-in for GeckoLib 4: renders an animated block entity through the GeoRenderer path; nothing is drawn. Not the real library.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements GeoRenderer<T>, BlockEntityRenderer<T> {
	protected final GeoModel<T> model;

	public GeoBlockRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public AnimationState<T> createAnimationState(T animatable, float partialTick) {
		AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, false);
		// Only BLOCK_ENTITY is filled in here, whereas GeckoLib's block renderer also sets other
		// tickets such as the tick.
		state.setData(DataTickets.BLOCK_ENTITY, animatable);
		return state;
	}
}
