// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
	void func_110549_a(IResourceManager resourceManager);
}
