// Stand-in for Minecraft 1.20.1: the vanilla effects the mod uses. Not the real library.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = effect(MobEffectCategory.HARMFUL, 9154528);
	public static final MobEffect f_19604_ = effect(MobEffectCategory.HARMFUL, 5578058);
	public static final MobEffect f_19610_ = effect(MobEffectCategory.HARMFUL, 2039587);
	public static final MobEffect f_19614_ = effect(MobEffectCategory.HARMFUL, 8889187);

	private static MobEffect effect(MobEffectCategory category, int color) {
		return new MobEffect(category, color) {
		};
	}
}
