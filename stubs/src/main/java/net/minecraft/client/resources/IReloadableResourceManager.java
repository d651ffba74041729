// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
	void func_110542_a(IResourceManagerReloadListener listener);
}
