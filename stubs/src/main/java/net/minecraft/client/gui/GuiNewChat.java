// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). Each message is printed as it arrives,
// and the HUD draws the latest ten.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat {
	private final Minecraft mc;
	private final List<String> lines = new ArrayList<>();

	public GuiNewChat(Minecraft mc) {
		this.mc = mc;
	}

	public void func_146227_a(ITextComponent chatComponent) {
		lines.add(0, chatComponent.func_150254_d());
		System.out.println("[chat] " + chatComponent.func_150254_d());
	}

	/** Blended, as the game fades its lines. */
	public void drawChat(int screenHeight) {
		GlStateManager.func_179147_l();
		for (int i = 0; i < Math.min(10, lines.size()); i++) {
			mc.field_71466_p.func_175063_a(lines.get(i), 2, screenHeight - 48 - 9 * i, 0xFFFFFF);
		}
		GlStateManager.func_179084_k();
	}
}
