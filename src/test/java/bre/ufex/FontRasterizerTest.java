/*
 * Checks the page images and glyph metrics that FontRasterizer builds from system fonts. It covers
 * image size and type, which cells get ink, the glyph box byte, falling back to a secondary font,
 * anti-aliasing on or off, thickening, vertical fit and the gap's effect on advance. setUp fixes
 * the ModConfig fields these tests depend on, and setFont rebuilds with the sans font as primary.
 * cell reads one glyph's alpha values out of its page image.
 */
package bre.ufex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameRunner.class)
public class FontRasterizerTest {

	private static final String SANS = "DejaVu Sans";
	private final FontRasterizer rasterizer = FontRasterizer.getInstance();

	@Before
	public void setUp() {
		ModConfig.fontAutoSizing = true;
		ModConfig.fontAlignBaseline = true;
		ModConfig.fontSizeAdjustment = 0;
		ModConfig.heightAdjustChars = "";
	}

	private void setFont(String secondary, int fontRes, int fontGap, int antiAlias, int fontDouble) {
		rasterizer.setFont(SANS, secondary, fontRes, fontGap, 0, antiAlias, fontDouble);
	}

	/** The alpha values of ch's whole cell, row by row. */
	private int[] cell(char ch) {
		int res = rasterizer.getFontRes();
		// A cell is the resolution plus the border width; a page is 16 by 16 cells.
		int size = res + FontUtils.getBorderWidth(res);
		BufferedImage image = rasterizer.getFontImage(ch >> 8);
		// High byte picks the page, low nibble the column, the next nibble the row. Example: 'A'
		// (0x41) is page 0, column 1, row 4, so its cell starts at x = size, y = 4 * size.
		int[] argb = image.getRGB((ch & 15) * size, (ch >> 4 & 15) * size, size, size, null, 0, size);
		for (int i = 0; i < argb.length; i++) {
			// Keeps only the alpha byte of each ARGB pixel.
			argb[i] >>>= 24;
		}
		return argb;
	}

	private static int sum(int[] alpha) {
		int sum = 0;
		for (int a : alpha) {
			sum += a;
		}
		return sum;
	}

	@Test
	public void imageHasSixteenCellsPerSideAndInksPrintableCells() {
		for (int res : new int[] { 16, 8 }) {
			setFont(SANS, res, 0, 1, 0);
			int expected = 16 * (res + FontUtils.getBorderWidth(res));
			BufferedImage image = rasterizer.getFontImage(0);
			assertEquals(expected, image.getWidth());
			assertEquals(expected, image.getHeight());
			assertEquals(BufferedImage.TYPE_INT_ARGB, image.getType());
			for (char ch = 0; ch < 0x7f; ch++) {
				// Characters above the space must have ink; the space and control characters must
				// have none.
				assertEquals("ink of " + (int) ch + " at " + res, ch > ' ', sum(cell(ch)) > 0);
			}
			assertEquals(0, rasterizer.getGlyphSize(' '));
		}
	}

	@Test
	public void glyphSizeMatchesInkColumns() {
		setFont(SANS, 16, 0, 1, 0);
		for (char ch : "AiW|".toCharArray()) {
			int[] alpha = cell(ch);
			// 99 and -1 are sentinels that any inked column replaces.
			int first = 99;
			int last = -1;
			for (int i = 0; i < alpha.length; i++) {
				// Takes the 32-pixel cell of resolution 16, with the glyph area starting 8 pixels
				// in.
				int x = i % 32 - 8;
				if (alpha[i] != 0) {
					first = Math.min(first, x);
					last = Math.max(last, x);
				}
			}
			// Expected byte: first inked column in the high nibble, last in the low. Example:
			// columns 2 to 13 give 0x2D.
			assertEquals("box of " + ch, first << 4 | last, rasterizer.getGlyphSize(ch) & 0xff);
		}
	}

	@Test
	public void secondaryFontDrawsWhatThePrimaryLacks() {
		char dz = '\u01c4';
		// The mono primary lacks this character, so with sans as secondary it gets ink and a size.
		// With mono in both roles it gets no ink, size 0 and advance 0.
		rasterizer.setFont("DejaVu Sans Mono", SANS, 16, 0, 0, 1, 0);
		assertTrue(sum(cell(dz)) > 0);
		assertTrue(rasterizer.getGlyphSize(dz) != 0);
		rasterizer.setFont("DejaVu Sans Mono", "DejaVu Sans Mono", 16, 0, 0, 1, 0);
		assertEquals(0, sum(cell(dz)));
		assertEquals(0, rasterizer.getGlyphSize(dz));
		assertEquals(0.0f, rasterizer.getAdvance(dz), 0.0f);
	}

	@Test
	public void antiAliasOffGivesOnlyOpaqueOrClearPixels() {
		for (int antiAlias = 0; antiAlias <= 1; antiAlias++) {
			setFont(SANS, 16, 0, antiAlias, 0);
			boolean partial = false;
			for (char ch = 'A'; ch <= 'z'; ch++) {
				for (int a : cell(ch)) {
					// Any alpha other than 0 or 255 counts as partial, which may only happen with
					// anti-aliasing on.
					partial |= a != 0 && a != 255;
				}
			}
			assertEquals(antiAlias == 1, partial);
		}
	}

	@Test
	public void fontDoubleOneThickensAsciiOnly() {
		setFont(SANS, 16, 0, 1, 0);
		int a = sum(cell('A'));
		int e = sum(cell('\u00e9'));
		// fontDouble 1 adds ink to 'A' but leaves the accented letter, outside ASCII, exactly as
		// it was.
		setFont(SANS, 16, 0, 1, 1);
		assertTrue(sum(cell('A')) > a);
		assertEquals(e, sum(cell('\u00e9')));
	}

	@Test
	public void autoSizingKeepsTallestTestGlyphInsideFontRes() {
		// The test character makes the rasterizer size the font by this letter's height.
		ModConfig.heightAdjustChars = "\u00c5";
		setFont(SANS, 16, 0, 1, 0);
		for (char ch : "\u00c5Agjy|$()".toCharArray()) {
			int[] alpha = cell(ch);
			for (int i = 0; i < alpha.length; i++) {
				// Rows are offset by 8 like the columns; inked rows must lie in 0 to 15 of the
				// glyph area.
				int y = i / 32 - 8;
				assertFalse("row " + y + " of " + ch, alpha[i] != 0 && (y < 0 || y >= 16));
			}
		}
	}

	@Test
	public void fontGapChangesAdvance() {
		setFont(SANS, 16, 0, 1, 0);
		float advance = rasterizer.getAdvance('A');
		assertTrue(advance > 4);
		// A gap of -3 lowers the advance by exactly 3.
		setFont(SANS, 16, -3, 1, 0);
		assertEquals(advance - 3, rasterizer.getAdvance('A'), 1e-4f);
	}
}
