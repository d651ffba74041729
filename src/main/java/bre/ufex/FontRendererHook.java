package bre.ufex;

import bre.ufex.util.Logger;
import bre.ufex.util.ModLib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * One for each FontRenderer (its fontRendererHook field, set by the coremod). The renderer hands
 * renderUnicodeChar, getStringWidth, setUnicodeFlag, renderStringAtPos and readGlyphSizes to it first;
 * while the hook is active it takes them over, otherwise the game's own code runs.
 */
public class FontRendererHook {

	/** Set by ClientProxy.postInit. */
	public static boolean modLoaded = false;
	/** Hooks made before the config was loaded; ModConfig.initConfig initializes them and drops the list. */
	public static List<FontRendererHook> uninitFontRendererHookList = new ArrayList<>();
	/** A hook was made / the glyph hook ran: GuiConfigScreen warns when they haven't. */
	public static boolean isConstructorHookWorked = false;
	public static boolean isRenderCharHookWorked = false;

	/** Room the OS font's pages leave around each glyph area (half a border), in texels. */
	private static int cellPadding;
	private static int horizontalOverhang;
	private static int verticalOverhang;

	private static final String FORMAT_CODES = "0123456789abcdefklmnor";
	/** The characters of the game's ASCII page (ascii.png), in its order; §k draws random ones of them. */
	static final String ASCII_PAGE = "\u00c0\u00c1\u00c2\u00c8\u00ca\u00cb\u00cd\u00d3\u00d4\u00d5\u00da\u00df\u00e3\u00f5\u011f\u0130\u0131\u0152\u0153\u015e\u015f\u0174\u0175\u017e\u0207\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
			+ " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~\u0000"
			+ "\u00c7\u00fc\u00e9\u00e2\u00e4\u00e0\u00e5\u00e7\u00ea\u00eb\u00e8\u00ef\u00ee\u00ec\u00c4\u00c5\u00c9\u00e6\u00c6\u00f4\u00f6\u00f2\u00fb\u00f9\u00ff\u00d6\u00dc\u00f8\u00a3\u00d8\u00d7\u0192"
			+ "\u00e1\u00ed\u00f3\u00fa\u00f1\u00d1\u00aa\u00ba\u00bf\u00ae\u00ac\u00bd\u00bc\u00a1\u00ab\u00bb\u2591\u2592\u2593\u2502\u2524\u2561\u2562\u2556\u2555\u2563\u2551\u2557\u255d\u255c\u255b\u2510"
			+ "\u2514\u2534\u252c\u251c\u2500\u253c\u255e\u255f\u255a\u2554\u2569\u2566\u2560\u2550\u256c\u2567\u2568\u2564\u2565\u2559\u2558\u2552\u2553\u256b\u256a\u2518\u250c\u2588\u2584\u258c\u2590\u2580"
			+ "\u03b1\u03b2\u0393\u03c0\u03a3\u03c3\u03bc\u03c4\u03a6\u0398\u03a9\u03b4\u221e\u2205\u2208\u2229\u2261\u00b1\u2265\u2264\u2320\u2321\u00f7\u2248\u00b0\u2219\u00b7\u221a\u207f\u00b2\u25a0\u0000";
	private static final Random random = new Random();
	private static final FloatBuffer matrix = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public final FontRenderer fontRenderer;
	public boolean highPrecision = true;
	public boolean disableAllFeatures = false;
	private final RenderCharReplacedChecker renderCharReplacedChecker = new RenderCharReplacedChecker();

	public FontRendererHook(FontRenderer fontRenderer) {
		this.fontRenderer = fontRenderer;
		isConstructorHookWorked = true;
		FontRendererHookList.hooks.add(this);
		if (ModConfig.configLoaded) {
			initAfterConfigLoaded(true);
		} else {
			uninitFontRendererHookList.add(this);
		}
	}

	/**
	 * @param glyphWidthLoaded the game has already read this renderer's glyph sizes (its constructor
	 *            does), so they are replaced with the active font's now
	 */
	public void initAfterConfigLoaded(boolean glyphWidthLoaded) {
		String className = fontRenderer.getClass().getName();
		highPrecision = !Arrays.asList(ModConfig.normalPrecisionClasses).contains(className);
		disableAllFeatures = Arrays.asList(ModConfig.unaffectedClasses).contains(className);
		if (ModConfig.forceUnicode && !disableAllFeatures) {
			fontRenderer.field_78293_l = true;
		}
		if (glyphWidthLoaded) {
			readGlyphSizesHook();
		}
	}

	/**
	 * The overhangs of the active font: the configured texels, vertically no further than the OS font's
	 * border (the game's pages have none); horizontally each glyph keeps them within its cell.
	 */
	public static void setOverhangs() {
		cellPadding = ModConfig.useOSFont ? FontUtils.getBorderWidth(FontRasterizer.getInstance().getFontRes()) / 2 : 0;
		horizontalOverhang = ModConfig.horizontalOverhang;
		verticalOverhang = Math.min(ModConfig.verticalOverhang, cellPadding);
	}

	public boolean isActive() {
		return modLoaded && !disableAllFeatures;
	}

	/** forceUnicode keeps the flag on, from the time the config is loaded. */
	public boolean setUnicodeFlagHook(boolean unicodeFlag) {
		if (!ModConfig.configLoaded || disableAllFeatures || !ModConfig.forceUnicode) {
			return false;
		}
		fontRenderer.field_78293_l = true;
		return true;
	}

	/**
	 * With the OS font the glyph boxes are its own, whenever the game reads its glyph sizes (on each
	 * resource reload); false leaves them to the game.
	 */
	public boolean readGlyphSizesHook() {
		if (!ModConfig.configLoaded || !ModConfig.useOSFont || disableAllFeatures) {
			return false;
		}
		byte[] glyphWidth = fontRenderer.field_78287_e;
		for (int ch = 0; ch < glyphWidth.length; ch++) {
			glyphWidth[ch] = FontRasterizer.getInstance().getGlyphSize((char) ch);
		}
		return true;
	}

	/**
	 * The sum of the advances (see getCharAdvance), rounded up; -1 leaves it to the game.
	 */
	public int getStringWidthHook(String text) {
		if (!isActive() || !fontRenderer.field_78293_l || text == null) {
			return -1;
		}
		float width = 0;
		boolean bold = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '\u00a7' && i + 1 < text.length()) {
				int code = FORMAT_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
				bold = code == 17 || bold && code > 15 && code != 21;
				continue;
			}
			float advance = getCharAdvance(ch);
			if (advance > 0) {
				width += advance + (bold ? 1 : 0);
			}
		}
		return (int) Math.ceil(width);
	}

	/**
	 * Draws the string as the game does, the glyphs through the renderer's renderChar, each advancing
	 * by getCharAdvance: a unicode shadow half a unit back from drawString's offset and then moved by
	 * shadowAdjustVal, a bold copy half a unit over, §k, §m and §n. False leaves it to the game.
	 */
	public boolean renderStringAtPosHook(String text, boolean shadow) {
		if (!isActive() || !fontRenderer.field_78293_l) {
			return false;
		}
		if (highPrecision && renderCharReplacedChecker.needToCheck() && renderCharReplacedChecker.isReplaced(fontRenderer, text)) {
			highPrecision = false;
			Logger.info(fontRenderer.getClass().getName() + " draws its characters itself: normal precision from now on.");
		}
		FontRenderer fr = fontRenderer;
		// Without blending the game ignores the alpha; blending per glyph must not bring it back.
		boolean opaque = ModConfig.workaroundTransparentScoreboard && !GL11.glIsEnabled(GL11.GL_BLEND);
		float shift = shadow ? ModConfig.shadowAdjustVal - 0.5f : 0;
		boolean obfuscated = false;
		boolean strikethrough = false;
		boolean underline = false;
		fr.field_78295_j += shift;
		fr.field_78296_k += shift;
		setColor(fr.field_78291_n, fr.field_78306_p, fr.field_78292_o, opaque);
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '\u00a7' && i + 1 < text.length()) {
				int code = FORMAT_CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
				if (code >= 0 && code < 16 || code == 21) {
					fr.field_78301_u = false;
					fr.field_78302_t = false;
					obfuscated = strikethrough = underline = false;
					if (code == 21) {
						setColor(fr.field_78291_n, fr.field_78306_p, fr.field_78292_o, opaque);
					} else {
						fr.field_78304_r = getColorCode(code, shadow);
						setColor((fr.field_78304_r >> 16) / 255f, (fr.field_78304_r >> 8 & 255) / 255f, (fr.field_78304_r & 255) / 255f, opaque);
					}
				} else if (code == 16) {
					obfuscated = true;
				} else if (code == 17) {
					fr.field_78302_t = true;
				} else if (code == 18) {
					strikethrough = true;
				} else if (code == 19) {
					underline = true;
				} else if (code == 20) {
					fr.field_78301_u = true;
				}
				continue;
			}
			float advance = getCharAdvance(ch);
			if (obfuscated && ASCII_PAGE.indexOf(ch) >= 0) {
				int width = fr.func_78263_a(ch);
				do {
					ch = ASCII_PAGE.charAt(random.nextInt(ASCII_PAGE.length()));
				} while (fr.func_78263_a(ch) != width);
			}
			fr.func_181559_a(ch, fr.field_78301_u);
			if (fr.field_78302_t) {
				fr.field_78295_j += 0.5f;
				fr.func_181559_a(ch, fr.field_78301_u);
				fr.field_78295_j -= 0.5f;
				advance += 1;
			}
			if (strikethrough) {
				drawLine(0, advance, fr.field_78288_b / 2 - 1, fr.field_78288_b / 2);
			}
			if (underline) {
				drawLine(-1, advance, fr.field_78288_b - 1, fr.field_78288_b);
			}
			fr.field_78295_j += advance;
		}
		fr.field_78295_j -= shift;
		fr.field_78296_k -= shift;
		return true;
	}

	/**
	 * An untextured line in the current colour, from x0 to x1 and from y0 to y1 off the pen.
	 */
	private void drawLine(float x0, float x1, float y0, float y1) {
		float x = fontRenderer.field_78295_j;
		float y = fontRenderer.field_78296_k;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GlStateManager.func_187447_r(GL11.GL_TRIANGLE_STRIP);
		GL11.glVertex3f(x + x0, y + y0, 0);
		GL11.glVertex3f(x + x0, y + y1, 0);
		GL11.glVertex3f(x + x1, y + y0, 0);
		GL11.glVertex3f(x + x1, y + y1, 0);
		GlStateManager.func_187437_J();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	/**
	 * Draws the glyph from the page of FontTextureManager and returns its exact width; -1 leaves it to
	 * the game.
	 */
	public float renderUnicodeCharHook(char ch, boolean italic) {
		isRenderCharHookWorked = true;
		renderCharReplacedChecker.renderUnicodeCharWorked = true;
		if (!isActive()) {
			return -1;
		}
		int box = fontRenderer.field_78287_e[ch] & 255;
		if (box == 0) {
			return 0;
		}
		int page = ch >> 8;
		FontTextureManager.getInstance().bindTexture(page);
		int res = FontTextureManager.getInstance().textureSizeArray[page];
		float magnification = getMagnification(res);
		setTextureFilter(magnification);

		// Texels: the glyph's box in its area of res texels, which lies cellPadding in from its cell.
		int cell = res + 2 * cellPadding;
		float textureSize = 16 * cell;
		float left = (box >>> 4) * res / 16f;
		float right = ((box & 15) + 1) * res / 16f;
		float leftOverhang = Math.min(horizontalOverhang, left + cellPadding);
		float rightOverhang = Math.min(horizontalOverhang, res - right + cellPadding);
		float cellX = (ch & 15) * cell + cellPadding;
		float cellY = (ch >> 4 & 15) * cell + cellPadding;
		float u0 = (cellX + left - leftOverhang) / textureSize;
		float u1 = (cellX + right + rightOverhang) / textureSize;
		float v0 = (cellY - verticalOverhang) / textureSize;
		float v1 = (cellY + res + verticalOverhang) / textureSize;
		// GUI units: one glyph resolution is 8 high. The box starts at the pen, except that the OS
		// font's own advances count from its area's left edge.
		float unit = 8f / res;
		float boxX = fontRenderer.field_78295_j + (ModConfig.useOSFont && highPrecision ? left * unit : 0);
		float x0 = boxX - leftOverhang * unit;
		float x1 = boxX + (right - left + rightOverhang) * unit;
		float y0 = fontRenderer.field_78296_k - verticalOverhang * unit;
		float y1 = fontRenderer.field_78296_k + 8 + verticalOverhang * unit;
		float slant = italic && !(ModConfig.disableSmallItalic && magnification < 1) ? 1 : 0;

		boolean blend = GL11.glIsEnabled(GL11.GL_BLEND);
		int blendSrc = GL11.glGetInteger(GL11.GL_BLEND_SRC);
		int blendDst = GL11.glGetInteger(GL11.GL_BLEND_DST);
		if (ModConfig.enableAlphaBlend) {
			GlStateManager.func_179147_l();
			GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		}
		for (int pass = ModConfig.enableDouble ? 2 : 1; pass > 0; pass--) {
			GlStateManager.func_187447_r(GL11.GL_TRIANGLE_STRIP);
			GL11.glTexCoord2f(u0, v0);
			GL11.glVertex3f(x0 + slant, y0, 0);
			GL11.glTexCoord2f(u0, v1);
			GL11.glVertex3f(x0 - slant, y1, 0);
			GL11.glTexCoord2f(u1, v0);
			GL11.glVertex3f(x1 + slant, y0, 0);
			GL11.glTexCoord2f(u1, v1);
			GL11.glVertex3f(x1 - slant, y1, 0);
			GlStateManager.func_187437_J();
		}
		if (ModConfig.enableAlphaBlend) {
			if (!blend) {
				GlStateManager.func_179084_k();
			}
			GlStateManager.func_179112_b(blendSrc, blendDst);
		}
		return getExactWidth(ch);
	}

	/**
	 * The exact width in high precision, else the game's integer width.
	 */
	private float getCharAdvance(char ch) {
		return highPrecision ? getExactWidth(ch) : fontRenderer.func_78263_a(ch);
	}

	/**
	 * The OS font's advance, or the glyph's box (half a unit a column) plus 1; a space is 4 in the
	 * game's font.
	 */
	private float getExactWidth(char ch) {
		if (ModConfig.useOSFont) {
			return FontRasterizer.getInstance().getAdvance(ch) * 8f / FontRasterizer.getInstance().getFontRes();
		}
		if (ch == ' ') {
			return 4;
		}
		int box = fontRenderer.field_78287_e[ch] & 255;
		return box == 0 ? 0 : ((box & 15) + 1 - (box >>> 4)) / 2f + 1;
	}

	/**
	 * The GUI scale factor x the modelview scale x 8 / the page's glyph resolution.
	 */
	private static float getMagnification(int res) {
		matrix.clear();
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
		return new ScaledResolution(Minecraft.func_71410_x()).func_78325_e() * matrix.get(0) * 8f / res;
	}

	/**
	 * Linear unless excluded (a whole magnification, or a high one), mipmapped when enabled, with the
	 * LOD bias of the HUD or of the screens, lowered for small glyphs.
	 */
	private static void setTextureFilter(float magnification) {
		boolean wholeMagnification = ModConfig.excludeIntMultiple && ModLib.roundIf(magnification, (float) ModConfig.fontScaleRoundingTolerance / 100f) == Math.round(magnification);
		boolean linear = ModConfig.enableInterpolation && !wholeMagnification && !(ModConfig.excludeHighMag && magnification >= ModConfig.limitingMagnification);
		int magFilter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
		int minFilter = !ModConfig.enableMipmap ? magFilter : linear ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_NEAREST_MIPMAP_NEAREST;
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
		float lodBias = (isHud() ? ModConfig.overlayLodBias : ModConfig.mipmapLodBias) / 10f;
		if (magnification < 1) {
			lodBias -= ModConfig.fontSizeBiasVal * (1 - magnification);
		}
		GlStateManager.func_187403_b(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS, lodBias);
	}

	/** A world is loaded and no screen is open. */
	private static boolean isHud() {
		Minecraft mc = Minecraft.func_71410_x();
		return mc.field_71441_e != null && mc.field_71462_r == null;
	}

	/**
	 * The colour by brightness, and on the HUD the alpha by opacityLevel (unless opaque), each at most 1.
	 */
	private void setColor(float red, float green, float blue, boolean opaque) {
		float brightness = (ModConfig.brightness + 10) / 20f;
		float alpha = opaque ? 1 : fontRenderer.field_78305_q;
		if (!opaque && isHud()) {
			alpha = Math.min(1, alpha * (ModConfig.opacityLevel + 10) / 20f);
		}
		GlStateManager.func_179131_c(Math.min(1, red * brightness), Math.min(1, green * brightness), Math.min(1, blue * brightness), alpha);
	}

	/** The 16 colours of the formatting codes, a quarter as bright for a shadow. */
	private static int getColorCode(int code, boolean shadow) {
		int base = (code >> 3 & 1) * 85;
		int shade = shadow ? 4 : 1;
		int red = ((code >> 2 & 1) * 170 + base + (code == 6 ? 85 : 0)) / shade;
		return red << 16 | ((code >> 1 & 1) * 170 + base) / shade << 8 | ((code & 1) * 170 + base) / shade;
	}
}
