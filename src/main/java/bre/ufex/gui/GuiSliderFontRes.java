/*
 * Labels a GuiSlider with FontUtils.getFontRes of its integer value, plus "px" and the suffix, in
 * place of the raw index. The label is written after the superclass constructor and after every
 * updateSlider, so it replaces what the superclass set. With drawString false, the label is left
 * alone.
 */
package bre.ufex.gui;

import bre.ufex.FontUtils;

import net.minecraftforge.fml.client.config.GuiSlider;

/**
 * Slider over the font resolution indexes whose label shows the resolution in pixels.
 */
public class GuiSliderFontRes extends GuiSlider
{
	public GuiSliderFontRes(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, GuiSlider.ISlider par)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, par);
		if (drawString) this.field_146126_j = dispString + FontUtils.getFontRes(this.getValueInt()) + "px" + suffix;
	}

	@Override
	public void updateSlider()
	{
		super.updateSlider();
		if (drawString) this.field_146126_j = dispString + FontUtils.getFontRes(this.getValueInt()) + "px" + suffix;
	}
}
