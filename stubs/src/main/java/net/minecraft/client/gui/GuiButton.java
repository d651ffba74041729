// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). Drawing a button notes its label and
// rectangle in the frame, then draws its label.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true, field_146125_m = true;

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		field_146127_k = buttonId;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = widthIn;
		field_146121_g = heightIn;
		field_146126_j = buttonText;
	}

	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
		if (field_146125_m) {
			mc.frame.add("button [" + field_146126_j + "] " + field_146128_h + "," + field_146129_i + " " + field_146120_f + "x" + field_146121_g + (field_146124_l ? "" : " disabled"));
			func_146119_b(mc, mouseX, mouseY);
			// Unlike the real button, a hovered button keeps the 0xE0E0E0 label here, where the
			// game uses 0xFFFFA0, and no background texture is drawn.
			func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
		}
	}

	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}

	public void func_146118_a(int mouseX, int mouseY) {
	}
}
