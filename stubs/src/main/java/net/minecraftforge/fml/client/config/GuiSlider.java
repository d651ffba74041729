// Stand-in for Forge/FML (part of the host's stand-in, see README). A button whose value follows the
// pointer between its ends while it is pressed or dragged.
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiSlider extends GuiButton {
	public double sliderValue, minValue, maxValue;
	public String dispString, suffix;
	public boolean dragging, showDecimal, drawString;
	public ISlider parent;

	public GuiSlider(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr) {
		this(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, null);
	}

	public GuiSlider(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, ISlider par) {
		super(id, xPos, yPos, width, height, prefix);
		minValue = minVal;
		maxValue = maxVal;
		sliderValue = (currentVal - minVal) / (maxVal - minVal);
		dispString = prefix;
		suffix = suf;
		showDecimal = showDec;
		drawString = drawStr;
		parent = par;
		if (drawString) {
			field_146126_j = dispString + valueText() + suffix;
		}
	}

	public int getValueInt() {
		return (int) Math.round(sliderValue * (maxValue - minValue) + minValue);
	}

	private String valueText() {
		// Two decimals are fixed here, while Forge's slider takes its decimal count from the
		// starting value, up to four.
		return showDecimal ? String.format("%.2f", sliderValue * (maxValue - minValue) + minValue) : Integer.toString(getValueInt());
	}

	public void updateSlider() {
		sliderValue = Math.max(0, Math.min(1, sliderValue));
		if (drawString) {
			field_146126_j = dispString + valueText() + suffix;
		}
		if (parent != null) {
			parent.onChangeSliderValue(this);
		}
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (field_146125_m && dragging) {
			sliderValue = (mouseX - (field_146128_h + 4)) / (double) (field_146120_f - 8);
			updateSlider();
		}
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) {
			return false;
		}
		sliderValue = (mouseX - (field_146128_h + 4)) / (double) (field_146120_f - 8);
		updateSlider();
		dragging = true;
		return true;
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}

	public interface ISlider {
		void onChangeSliderValue(GuiSlider slider);
	}
}
