// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
