// Stand-in for Minecraft 1.20.1: the synced data value kinds. Not the real library.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<net.minecraft.world.item.ItemStack> f_135033_ = new EntityDataSerializer<>() {
		@Override
		public net.minecraft.world.item.ItemStack m_7020_(net.minecraft.world.item.ItemStack value) {
			return value.m_41777_();
		}
	};
	public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
	};
}
