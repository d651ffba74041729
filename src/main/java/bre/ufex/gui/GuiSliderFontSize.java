/*
 * Forge slider whose label shows integer steps as percentage size changes; the constructor and
 * each update compute the same rounded step and replace the label with it.
 */
package bre.ufex.gui;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.config.GuiSlider;

public class GuiSliderFontSize extends GuiSlider
{
	public GuiSliderFontSize(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr);
		// Maps the 0..1 knob position onto min..max and rounds, so the label uses the integer step
		// the slider stands for.
		int val = (int) Math.round(this.sliderValue * (maxValue - minValue) + minValue);
		if (drawString) this.field_146126_j = dispString + this.getSizeString(val);
	}

	@Override
	public void updateSlider()
	{
		super.updateSlider();
		int val = (int) Math.round(this.sliderValue * (maxValue - minValue) + minValue);
		if (drawString) this.field_146126_j = dispString + this.getSizeString(val);
	}

	/**
	 * Zero shows the localised normal label. Other steps count 5% each, with a plus sign for
	 * positive values: 4 gives +20% and -2 gives -10%.
	 */
	private String getSizeString(int size)
	{
		switch (size)
		{
			case 0:
				return I18n.func_135052_a("ufex.config.font.size.normal");
			default:
				return (size > 0 ? "+" : "") + String.valueOf((int) (size * 0.05F * 100.0F)) + "%";
		}
	}
}
