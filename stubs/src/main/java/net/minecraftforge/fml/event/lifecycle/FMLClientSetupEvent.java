// Stand-in for Forge 47: the client setup event on the mod bus. Not the real library.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
