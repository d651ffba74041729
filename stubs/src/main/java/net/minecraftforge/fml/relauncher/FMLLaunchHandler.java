// Stand-in for Forge/FML (part of the host's stand-in, see README). The launcher is the client.
package net.minecraftforge.fml.relauncher;

public class FMLLaunchHandler {
	public static Side side() {
		return Side.CLIENT;
	}
}
