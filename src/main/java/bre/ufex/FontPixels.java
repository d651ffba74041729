/*
 * Measures an AWT font in pixels and finds the point size at which its glyphs fit a square cell.
 * The constructor lays out a test string made of ASCII symbols, ModConfig.heightAdjustChars, and
 * the current language's characters when the font can show all of them. It takes height, ascent
 * and descent from the string's visual bounds and maxWidth from its widest character.
 * getFittedSize builds a new FontPixels for each candidate size and compares these numbers with
 * the cell.
 */
package bre.ufex;

import bre.ufex.util.Logger;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class FontPixels {
	
	private Font font;
	private FontMetrics fm;
	
	private boolean antiAlias;
	private boolean fractionalMetrics;
	
	private double height;
	private double ascent;
	private double descent;
	
	private double leading;
	
	private double maxWidth;
	private char maxWidthChar;

	public FontPixels(Font font,FontMetrics fm, boolean antiAlias, boolean fractionalMetrics) {
		this.font = font;
		this.fm = fm;
		this.antiAlias = antiAlias;
		this.fractionalMetrics = fractionalMetrics;
 
		final String charsAlphabet = "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{}~";
		final String charsLocal = FontUtils.getCurrentLangStr();
		
		String testString;
		// canDisplayUpTo returns -1 only when every character can be shown; a single missing glyph
		// leaves the whole local set out of the test string.
		if (font.canDisplayUpTo(charsLocal) == -1) {
			testString = charsAlphabet + charsLocal + ModConfig.heightAdjustChars;
		} else {
			testString = charsAlphabet + ModConfig.heightAdjustChars;
		}
		
    	AffineTransform affinetransform = new AffineTransform();     
    	FontRenderContext frc = new FontRenderContext(affinetransform, this.antiAlias, this.fractionalMetrics);     
    	GlyphVector gv = font.createGlyphVector(frc, testString);
    	
    	Rectangle2D rectangle = gv.getVisualBounds();
		height = rectangle.getHeight();

		// ascent from baseline
		// Baseline is y=0.
		ascent = Math.abs(rectangle.getY());   // not same as LineMetrics.getAscent()
		
		// Part below the baseline; e.g. bounds y = -12 and height 15 give ascent 12 and descent 3.
		descent = height - ascent;

		// The widest character is picked using fm's render context, but its width is then measured
		// with frc, built from antiAlias and fractionalMetrics.
		maxWidthChar = getMaxWidthChar(testString);
    	gv = font.createGlyphVector(frc, String.valueOf(maxWidthChar));
    	rectangle = gv.getVisualBounds();
		maxWidth = rectangle.getWidth();
	}

	public double getHeight() {
		return height;
	}

	public double getAscent() {
		return ascent;
	}

	public double getDescent() {
		return descent;
	}

	public double getMaxWidth() {
		return maxWidth;
	}

	/**
	 * 高さに関しては大きめになるようにする。ただし、幅は実装をわかりやすくするために1.12倍程度まで許容する。
	 */
	public float getFittedSize(int pixelSize) {

		final float step = 0.5f;
		float size = 0.0f;
		
		// Each pass tests size+step and stops once that size no longer fits, so the result is the
		// last size that did. With pixelSize 16, if 11.5 gives height 15.8 and 12.0 gives 16.2, it
		// returns 11.5; width may reach 16 × 1.12 ≈ 17.92. A zero height also stops the loop, and
		// a font that fits at no step returns 0.
		for (;;size+=step) {
			Font workFont = font.deriveFont((size+step));
			FontPixels fp = new FontPixels(workFont, fm, antiAlias, fractionalMetrics);

			Logger.debug("height = " + fp.getHeight() + ", maxWidth(" 
					+ maxWidthChar + ") = " + fp.getMaxWidth());
			
			if (fp.getHeight() == 0
        			|| !(fp.getHeight() < pixelSize) 
        			|| !(fp.getMaxWidth() < pixelSize * (double) 1.12f)) {
				break;
			}
		}
		
        Logger.info("Suitable font size is " + size + " (" + font.getFontName() + ")");
				
		return size;
	}

	/**
	 * get character width.
	 */
	@Deprecated
	public double getCharWidth(char ch) {
    	GlyphVector gv = font.createGlyphVector(fm.getFontRenderContext(), String.valueOf(ch));
    	Rectangle2D rectangle = gv.getPixelBounds(null, 0, 0);
		
		return rectangle.getWidth();		
	}
	
	@Deprecated
	public double getCharWidth2(char ch) {
    	AffineTransform affinetransform = new AffineTransform();
    	FontRenderContext frc = new FontRenderContext(affinetransform, true, true);		
		double width = font.getStringBounds(String.valueOf(ch), frc).getWidth();
		
		return width;
	}

	private char getMaxWidthChar(String testStr) {
		double maxCharWidth = 0.0;
		char maxWidthChar = 0;
		
		char[] chs = testStr.toCharArray();
		for (char ch : chs) {
			// Ties keep the first character; if no width is above 0, the result is char 0.
			double chWidth = getCharWidth(ch);
			if (chWidth > maxCharWidth) {
				maxCharWidth = chWidth;
				maxWidthChar = ch;
			}
		}

		return maxWidthChar;
	}
	
}
