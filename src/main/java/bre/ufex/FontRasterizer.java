package bre.ufex;

import bre.ufex.util.ModLib;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

/**
 * Draws OS fonts into 256-character page images laid out like the game's unicode pages, and gives
 * the glyph boxes and advances that belong to them.
 * <p>
 * A page is 16 x 16 cells of fontRes + border pixels. Each cell holds a glyph area of fontRes
 * pixels, half a border in from the cell's top-left corner. A glyph's pen origin lies on the left
 * edge of that area (moved right only for ink that would start left of it), on a fixed baseline
 * row, so the column-0 edge of the area is where the renderer's pen should be.
 */
public class FontRasterizer {

	private static final FontRasterizer INSTANCE = new FontRasterizer();

	private Font primaryFont;
	private Font secondaryFont;
	private int fontRes;
	private int fontGap;
	private int antiAlias;
	private int fontDouble;
	private FontRenderContext frc;
	/**
	 * Baseline rows, counted from the top of the glyph area, at which each font's visual ascent
	 * and descent are centred in fontRes.
	 */
	private int primaryBaseline;
	private int secondaryBaseline;

	/**
	 * Set by layout for the character it was given.
	 */
	private int penX;
	private int penY;
	private int inkLeft;
	private int inkRight;
	private BufferedImage scratch;
	private int[] scratchPixels;
	private Graphics2D scratchGraphics;

	private final BufferedImage[] pageImages = new BufferedImage[256];
	private final byte[][] pageGlyphSizes = new byte[256][];
	private final float[][] pageAdvances = new float[256][];

	private FontRasterizer() {
	}

	public static FontRasterizer getInstance() {
		return INSTANCE;
	}

	/**
	 * @param fontRes glyph area size in pixels (8 GUI units)
	 * @param fontGap added to every advance, in pixels of fontRes (-5..0)
	 * @param fontSizeAdjustment size steps of 5% (-4..4)
	 * @param antiAlias 0: off, 1: on, 2: on with fractional metrics
	 * @param fontDouble draw twice: 0 none, 1 ASCII, 2 non-ASCII, 3 all
	 */
	public void setFont(String fontName, String secondaryFontName, int fontRes, int fontGap, int fontSizeAdjustment, int antiAlias, int fontDouble) {
		this.fontRes = fontRes;
		this.fontGap = fontGap;
		this.antiAlias = antiAlias;
		this.fontDouble = fontDouble;
		frc = new FontRenderContext(null, antiAlias > 0, antiAlias == 2);

		float scale = 1.0f + 0.05f * fontSizeAdjustment;
		primaryFont = sizedFont(fontName, scale);
		secondaryFont = sizedFont(secondaryFontName, scale);
		primaryBaseline = baseline(primaryFont);
		secondaryBaseline = baseline(secondaryFont);
		clearFontCache();
	}

	public BufferedImage getFontImage(int page) {
		init();
		if (pageImages[page] == null) {
			pageImages[page] = drawPage(page);
		}
		return pageImages[page];
	}

	/**
	 * The glyph area size in pixels; before the font is set up, the one ModConfig selects.
	 */
	public int getFontRes() {
		return primaryFont != null ? fontRes : FontUtils.getFontRes(ModConfig.fontResIndex);
	}

	public void clearFontCache() {
		for (int i = 0; i < 256; i++) {
			pageImages[i] = null;
			pageGlyphSizes[i] = null;
			pageAdvances[i] = null;
		}
		scratch = null;
	}

	/**
	 * (first ink column << 4) | last ink column, in 16ths of the glyph area; 0 without ink.
	 */
	public byte getGlyphSize(char ch) {
		return pageMetrics(ch >> 8)[ch & 0xff];
	}

	/**
	 * The font's advance plus fontGap, in pixels of fontRes, at least 0; 0 when no font has ch.
	 */
	public float getAdvance(char ch) {
		pageMetrics(ch >> 8);
		return pageAdvances[ch >> 8][ch & 0xff];
	}

	private void init() {
		if (primaryFont == null) {
			setFont(ModConfig.fontName, ModConfig.secondaryFontName, FontUtils.getFontRes(ModConfig.fontResIndex),
					ModConfig.fontGap, ModConfig.fontSizeAdjustment, ModConfig.fontAntiAliasEx, ModConfig.fontDouble);
		}
	}

	private Font sizedFont(String name, float scale) {
		Font font = new Font(name, Font.PLAIN, fontRes);
		float size = fontRes;
		if (ModConfig.fontAutoSizing) {
			size = newFontPixels(font).getFittedSize(fontRes);
		}
		return font.deriveFont(size * scale);
	}

	private FontPixels newFontPixels(Font font) {
		Graphics2D g = createGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
		FontMetrics fm = g.getFontMetrics(font);
		g.dispose();
		return new FontPixels(font, fm, antiAlias > 0, antiAlias == 2);
	}

	private int baseline(Font font) {
		FontPixels fp = newFontPixels(font);
		// Centred, but moved by a row when a fractional ascent or descent would reach past the
		// area although the height fits.
		long centred = Math.round((fontRes - fp.getHeight()) / 2 + fp.getAscent());
		return (int) Math.max(Math.ceil(fp.getAscent()), Math.min(centred, Math.floor(fontRes - fp.getDescent())));
	}

	private Graphics2D createGraphics(BufferedImage image) {
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				antiAlias > 0 ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				antiAlias > 0 ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
				antiAlias == 2 ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		return g;
	}

	private Font fontFor(char ch) {
		if (primaryFont.canDisplay(ch)) {
			return primaryFont;
		}
		return secondaryFont.canDisplay(ch) ? secondaryFont : null;
	}

	/**
	 * Lays out ch and sets penX, penY and its ink columns inkLeft..inkRight (exclusive), all
	 * relative to the glyph area, the ink being what the cell keeps of it. The ink is found by
	 * drawing the glyph alone into a scratch image as getFontImage does, since pixel bounds are
	 * only an upper bound. Returns null when neither font can display ch.
	 */
	private GlyphVector layout(char ch) {
		Font font = fontFor(ch);
		if (font == null) {
			return null;
		}
		GlyphVector gv = font.createGlyphVector(frc, new char[] { ch });
		int half = FontUtils.getBorderWidth(fontRes) / 2;
		penX = 0;
		penY = (font == primaryFont || ModConfig.fontAlignBaseline) ? primaryBaseline : secondaryBaseline;
		inkLeft = inkRight = 0;
		// Only the rows inside the cell are scanned, as the cell clips the others away.
		Rectangle b = gv.getPixelBounds(frc, 0, penY);
		b.grow(1, 1);
		b = b.intersection(new Rectangle(b.x, -half, b.width, fontRes + 2 * half));
		if (b.isEmpty()) {
			return gv;
		}
		if (scratch == null || scratch.getWidth() < b.width || scratch.getHeight() < b.height) {
			int size = Math.max(fontRes * 2, Math.max(b.width, b.height));
			scratch = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
			scratchPixels = ((DataBufferInt) scratch.getRaster().getDataBuffer()).getData();
			scratchGraphics = createGraphics(scratch);
		}
		int stride = scratch.getWidth();
		for (int y = 0; y < b.height; y++) {
			Arrays.fill(scratchPixels, y * stride, y * stride + b.width, 0);
		}
		drawGlyph(scratchGraphics, gv, ch, -b.x, penY - b.y);
		int left = b.width;
		int right = -1;
		for (int y = 0; y < b.height; y++) {
			for (int x = 0; x < b.width; x++) {
				if (scratchPixels[y * stride + x] >>> 24 != 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
			}
		}
		if (right >= 0) {
			// Ink left of the area is moved into it; ink right of the cell is clipped away.
			penX = Math.max(0, -(b.x + left));
			inkLeft = b.x + left + penX;
			inkRight = Math.min(b.x + right + 1 + penX, fontRes + half);
		}
		return gv;
	}

	private void drawGlyph(Graphics2D g, GlyphVector gv, char ch, float x, float y) {
		g.drawGlyphVector(gv, x, y);
		if (drawTwice(ch)) {
			g.drawGlyphVector(gv, x, y);
		}
	}

	private byte[] pageMetrics(int page) {
		if (pageGlyphSizes[page] != null) {
			return pageGlyphSizes[page];
		}
		init();
		byte[] sizes = new byte[256];
		float[] advances = new float[256];
		for (int i = 0; i < 256; i++) {
			GlyphVector gv = layout((char) (page << 8 | i));
			if (gv == null) {
				continue;
			}
			advances[i] = Math.max(0.0f, gv.getGlyphMetrics(0).getAdvanceX() + fontGap);
			if (inkLeft < inkRight) {
				int left = Math.min(inkLeft, fontRes - 1) * 16 / fontRes;
				int right = Math.min(inkRight - 1, fontRes - 1) * 16 / fontRes;
				sizes[i] = (byte) (left << 4 | right);
			}
		}
		pageAdvances[page] = advances;
		pageGlyphSizes[page] = sizes;
		return sizes;
	}

	private BufferedImage drawPage(int page) {
		int border = FontUtils.getBorderWidth(fontRes);
		int cellSize = fontRes + border;
		BufferedImage image = new BufferedImage(cellSize * 16, cellSize * 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = createGraphics(image);
		for (int i = 0; i < 256; i++) {
			char ch = (char) (page << 8 | i);
			GlyphVector gv = layout(ch);
			if (gv == null || inkLeft >= inkRight) {
				continue;
			}
			int cellX = (i & 15) * cellSize;
			int cellY = (i >> 4) * cellSize;
			g.setClip(cellX, cellY, cellSize, cellSize);
			drawGlyph(g, gv, ch, cellX + border / 2 + penX, cellY + border / 2 + penY);
		}
		g.dispose();
		return image;
	}

	private boolean drawTwice(char ch) {
		switch (fontDouble) {
		case 1:
			return ModLib.isHalfWidthAlphanumeric(String.valueOf(ch));
		case 2:
			return !ModLib.isHalfWidthAlphanumeric(String.valueOf(ch));
		case 3:
			return true;
		default:
			return false;
		}
	}
}
