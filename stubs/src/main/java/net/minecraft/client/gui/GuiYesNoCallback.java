// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
	void func_73878_a(boolean result, int id);
}
