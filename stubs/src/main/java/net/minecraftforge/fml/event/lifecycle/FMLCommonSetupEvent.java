// Stand-in for Forge 47: the common setup event on the mod bus. Not the real library.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
