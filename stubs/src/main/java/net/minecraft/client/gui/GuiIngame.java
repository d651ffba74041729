// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). The HUD: the experience level and the
// chat.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
	protected final Minecraft mc;
	private final GuiNewChat persistantChatGUI;

	public GuiIngame(Minecraft mcIn) {
		mc = mcIn;
		persistantChatGUI = new GuiNewChat(mcIn);
	}

	/**
	 * Draws only the experience level and the chat; the game's HUD also draws the hotbar, health,
	 * crosshair and more.
	 */
	public void func_175180_a(float partialTicks) {
		ScaledResolution res = new ScaledResolution(mc);
		func_175176_b(res, res.func_78326_a() / 2 - 91);
		persistantChatGUI.drawChat(res.func_78328_b());
	}

	public GuiNewChat func_146158_b() {
		return persistantChatGUI;
	}

	public FontRenderer func_175179_f() {
		return mc.field_71466_p;
	}

	public void func_175176_b(ScaledResolution scaledRes, int x) {
		int level = mc.field_71439_g.experienceLevel;
		if (level > 0) {
			String text = "" + level;
			int textX = (scaledRes.func_78326_a() - func_175179_f().func_78256_a(text)) / 2;
			int textY = scaledRes.func_78328_b() - 31 - 4;
			func_175179_f().func_78276_b(text, textX + 1, textY, 0);
			func_175179_f().func_78276_b(text, textX - 1, textY, 0);
			func_175179_f().func_78276_b(text, textX, textY + 1, 0);
			func_175179_f().func_78276_b(text, textX, textY - 1, 0);
			func_175179_f().func_78276_b(text, textX, textY, 8453920);
		}
	}
}
