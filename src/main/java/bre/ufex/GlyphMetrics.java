/*
 * Measures the horizontal ink extent of one character. The character is drawn into an off-screen
 * image fontRes wide and 2*fontRes tall, and columns are scanned from each side for the first
 * pixel with non-zero RGB. The left and right columns found are then scaled to 0..15. The
 * constructor does the measuring, and the getters only report the stored values. Characters with
 * no visible pixels keep left and right at -1 and both scaled values at 0.
 */
package bre.ufex;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

@Deprecated
public class GlyphMetrics {
	
	private int left = -1;
	private int right = -1;
	
	private int glyphHigh = 0; // 0x0 - 0xf
	private int glyphLow = 0;
	
	public GlyphMetrics(char ch, Font font, int fontRes){
		computeGlyphMetricsExactly(ch, font, fontRes);
	}
	
	/**
	 * 测量真实字形宽度
	 * @param ch
	 * @param font
	 * @param fontRes
	 */
	public void computeGlyphMetricsExactly(char ch, Font font, int fontRes){
		if (ch == 46) {
			int i = 0;
		}
		BufferedImage image = new BufferedImage(fontRes, fontRes*2, BufferedImage.TYPE_4BYTE_ABGR);

		Graphics2D g2 = image.createGraphics();
		g2.setFont(font);
		FontMetrics fm = g2.getFontMetrics();
		FontPixels fp = new FontPixels(font, fm, false, false);

		// The baseline sits at 1.5 times the ascent inside an image twice fontRes tall, leaving
		// room above and below the glyph.
		float baseY = (float) (fp.getAscent() * 1.5f);
		// Fractional metrics are enabled only from 24 pixels upward.
		if (fontRes >= 24) {
			g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		}

		if(fontRes>=100){
			g2.drawString(String.valueOf(ch), (float)((fontRes - fm.charWidth(ch)) / 2), baseY);
		}else{
			g2.drawString(String.valueOf(ch), (fontRes - fm.charWidth(ch)) / 2, Math.round(baseY));
		}


		
		// The inner break leaves only the row loop, so the check on left is what ends the column
		// scan at the first inked column.
		for(int x=0; x<fontRes; x++){
			for(int y=0; y<fontRes*2; y++){
				int pixel = image.getRGB(x, y);
				// Masking drops the alpha byte, so only pixels whose RGB is non-zero count as ink.
				if((pixel & 0x00ffffff) != 0){
					left = x;
					break;
				}
			}
			if(left != -1) break;
		}
		
		for(int x=fontRes-1; x>=0; x--){
			for(int y=fontRes*2-1; y>=0; y--){
				int pixel = image.getRGB(x, y);
				if((pixel & 0x00ffffff) != 0){
					right = x;
					break;
				}
			}
			if(right != -1) break;
		}
		g2.dispose();
		
		if(left == -1 || right == -1) return; // 空格等字符没有可见像素
		
		// Scales the column to a 16-step range: left 20 at fontRes 32 gives 20*16/32 = 10, and the
		// mask keeps the value within 0..15.
		glyphHigh = (int)(left*16f/fontRes) & 0x0f;
		glyphLow = (int)(right*16f/fontRes) & 0x0f;
	}

	public int getRight() {
		return right;
	}

	public int getLeft() {
		return left;
	}
	
	public int getWidth() {
		// Inclusive width: left 3 and right 9 give 7, and a blank glyph with -1 and -1 gives 1.
		return getRight() - getLeft() + 1;
	}

	public int getGlyphHigh() {
		return glyphHigh;
	}

	public int getGlyphLow() {
		return glyphLow;
	}
	
}
