/*
 * Plays one of six bf sound IDs, chosen at random with equal odds, at the given coordinates.
 * Nothing plays if the world is not a Level or the chosen ID has no registered SoundEvent.
 */
package net.mcreator.bf.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class AmmoKoghdaSnariadPopadaietVBlokProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Массив ID звуков
		String[] soundIds = {
			"bf:patron",
			"bf:shell",
			"bf:shell1",
			"bf:shell2",
			"bf:shell3",
			"bf:shell4"
		};

		// Генератор случайных чисел
		Random random = new Random();

		// Выбираем случайный звук
		int index = random.nextInt(soundIds.length);
		// nextInt(6) returns 0 to 5, so the index always falls inside the array. For example, 2
		// selects bf:shell1.
		String selectedSoundId = soundIds[index];

		// Получаем звуковое событие
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(selectedSoundId));

		// Воспроизводим звук
		if (sound != null && world instanceof Level level) {
			// m_5594_ is used when m_5776_ is false and m_7785_ when it is true. Both use the
			// NEUTRAL source, volume 0.5 and pitch 1.
			if (!level.m_5776_()) {
				level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.NEUTRAL, (float) 0.5, 1.0f);
			} else {
				level.m_7785_(x, y, z, sound, SoundSource.NEUTRAL, (float) 0.5, 1.0f, false);
			}
		}
	}
}
