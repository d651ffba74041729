// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.gui;

public class Gui {
	/** No device to fill a rectangle on. */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
	}

	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_175063_a(text, x, y, color);
	}
}
