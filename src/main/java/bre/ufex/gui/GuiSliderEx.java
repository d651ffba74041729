package bre.ufex.gui;

import net.minecraftforge.fml.client.config.GuiSlider;

/**
 * Slider whose label shows normalStr in place of the number while the value is normalVal; a null
 * normalStr keeps the number.
 */
public class GuiSliderEx extends GuiSlider
{
	private final String normalStr;
	private final int normalVal;

	public GuiSliderEx(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, String normalStr, int normalVal)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr);
		this.normalStr = normalStr;
		this.normalVal = normalVal;
		this.setNormalLabel();
	}

	@Override
	public void updateSlider()
	{
		super.updateSlider();
		this.setNormalLabel();
	}

	private void setNormalLabel()
	{
		if (drawString && normalStr != null && this.getValueInt() == normalVal) this.field_146126_j = dispString + normalStr;
	}
}
