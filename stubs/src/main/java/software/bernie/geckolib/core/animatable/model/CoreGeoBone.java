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

	void setRotZ(float value);

	void setPosX(float value);

	void setPosY(float value);

	void setPosZ(float value);

	void setScaleX(float value);

	void setScaleY(float value);

	void setScaleZ(float value);

	void setPivotX(float value);

	void setPivotY(float value);

	void setPivotZ(float value);

	boolean isHidden();

	void setHidden(boolean hidden);

	boolean isHidingChildren();

	void setChildrenHidden(boolean hideChildren);

	default void updateRotation(float x, float y, float z) {
		setRotX(x);
		setRotY(y);
		setRotZ(z);
	}

	default void updatePosition(float x, float y, float z) {
		setPosX(x);
		setPosY(y);
		setPosZ(z);
	}

	default void updateScale(float x, float y, float z) {
		setScaleX(x);
		setScaleY(y);
		setScaleZ(z);
	}
}
