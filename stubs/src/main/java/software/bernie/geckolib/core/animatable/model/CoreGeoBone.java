// Stand-in for GeckoLib 4: a named bone with rotation, position, scale, pivot and visibility. Not the real library.
package software.bernie.geckolib.core.animatable.model;

import java.util.List;

public interface CoreGeoBone {
	String getName();

	CoreGeoBone getParent();

	List<? extends CoreGeoBone> getChildBones();

	float getRotX();

	float getRotY();

	float getRotZ();

	float getPosX();

	float getPosY();

	float getPosZ();

	float getScaleX();

	float getScaleY();

	float getScaleZ();

	float getPivotX();

	float getPivotY();

	float getPivotZ();

	void setRotX(float value);

	void setRotY(float value);

	void setHidden(boolean hidden);

	boolean isHidingChildren();
}
