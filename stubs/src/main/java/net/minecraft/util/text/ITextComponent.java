// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.util.text;

public interface ITextComponent {
	String func_150254_d();
}
