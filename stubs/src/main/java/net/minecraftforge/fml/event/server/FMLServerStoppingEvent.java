// Stand-in for Forge.
package net.minecraftforge.fml.event.server;

public class FMLServerStoppingEvent {
}
