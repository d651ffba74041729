// Stand-in for Forge/FML (part of the host's stand-in, see README). True once the pointer has rested
// on its area (or its button) for the threshold in milliseconds.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

public class HoverChecker {
	private int top, bottom, left, right;
	private final int threshold;
	private GuiButton button;
	private long hoverStart = -1;

	public HoverChecker(int top, int bottom, int left, int right, int threshold) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		this.threshold = threshold;
	}

	public HoverChecker(GuiButton button, int threshold) {
		this(0, 0, 0, 0, threshold);
		this.button = button;
	}

	public boolean checkHover(int mouseX, int mouseY) {
		if (button != null) {
			top = button.field_146129_i;
			bottom = top + button.field_146121_g;
			left = button.field_146128_h;
			right = left + button.field_146120_f;
		}
		if ((button == null || button.field_146125_m) && mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
			if (hoverStart == -1) {
				hoverStart = System.currentTimeMillis();
			}
			return System.currentTimeMillis() - hoverStart >= threshold;
		}
		hoverStart = -1;
		return false;
	}

	public void resetHoverTimer() {
		hoverStart = -1;
	}
}
