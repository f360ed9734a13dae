// Stand-in for GeckoLib 4: gives the model's bones by name. Not the real library.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
	private final BakedGeoModel model;

	public AnimationProcessor(BakedGeoModel model) {
		this.model = model;
	}

	public CoreGeoBone getBone(String boneName) {
		return model.getBone(boneName).orElse(null);
	}
}
