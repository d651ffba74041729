// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.common;

public class ModMetadata {
	public String modId, name;
}
