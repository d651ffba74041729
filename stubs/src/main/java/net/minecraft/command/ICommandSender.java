// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
	void func_145747_a(ITextComponent message);
}
