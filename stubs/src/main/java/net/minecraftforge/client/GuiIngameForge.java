// Stand-in for Forge/FML (part of the host's stand-in, see README). Forge's HUD, which draws the
// experience level itself (renderExperience) in place of the game's func_175176_b.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class GuiIngameForge extends GuiIngame {
	public GuiIngameForge(Minecraft mc) {
		super(mc);
	}

	@Override
	public void func_175180_a(float partialTicks) {
		ScaledResolution res = new ScaledResolution(mc);
		renderExperience(res.func_78326_a(), res.func_78328_b());
		func_146158_b().drawChat(res.func_78328_b());
	}

	protected void renderExperience(int width, int height) {
		int level = mc.field_71439_g.experienceLevel;
		if (level > 0) {
			FontRenderer font = mc.field_71466_p;
			String text = "" + level;
			int x = (width - font.func_78256_a(text)) / 2;
			int y = height - 31 - 4;
			font.func_78276_b(text, x + 1, y, 0);
			font.func_78276_b(text, x - 1, y, 0);
			font.func_78276_b(text, x, y + 1, 0);
			font.func_78276_b(text, x, y - 1, 0);
			font.func_78276_b(text, x, y, 8453920);
		}
	}
}
