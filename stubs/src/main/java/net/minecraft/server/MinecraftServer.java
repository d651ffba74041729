// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.server;

/** No server runs: client commands get null. */
public class MinecraftServer {
}
