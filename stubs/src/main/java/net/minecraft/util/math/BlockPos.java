// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.util.math;

public class BlockPos {
}
