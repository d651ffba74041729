package bre.ufex.gui;

/**
 * Slider whose label shows zeroStr in place of the number at 0.
 */
public class GuiSliderZero extends GuiSliderEx
{
	public GuiSliderZero(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, String zeroStr)
	{
		super(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, zeroStr, 0);
	}
}
