// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
	InputStream func_110527_b();
}
