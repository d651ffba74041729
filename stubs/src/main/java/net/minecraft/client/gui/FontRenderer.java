// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). The game's font, drawn through
// drawString -> func_180455_b -> func_78255_a -> func_181559_a -> func_78277_a (unicode glyph pages) or
// func_78266_a (the ASCII page, characters below 256 without the unicode flag), advancing posX. A glyph's
// width is its box in its 16-pixel cell (glyph_sizes.bin, else the whole cell) at 2 pixels a unit, plus
// 1. There is no device for the quads: binding the page is what a glyph leaves in GL. Each string that a
// frame draws is noted in Minecraft.frame with its position. Members are public, as the mod's coremod
// leaves them.
package net.minecraft.client.gui;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class FontRenderer implements IResourceManagerReloadListener {
	public static final ResourceLocation[] field_111274_c = new ResourceLocation[256];
	public int field_78288_b = 9;
	public int[] field_78286_d = new int[256];
	public byte[] field_78287_e = new byte[65536];
	public final TextureManager field_78298_i;
	public final ResourceLocation locationFontTexture;
	public float field_78295_j, field_78296_k, field_78291_n, field_78306_p, field_78292_o, field_78305_q;
	public int field_78304_r;
	public boolean field_78293_l, field_78301_u, field_78302_t;

	public FontRenderer(GameSettings gameSettings, ResourceLocation location, TextureManager textureManager, boolean unicode) {
		locationFontTexture = location;
		field_78298_i = textureManager;
		field_78293_l = unicode;
		func_98306_d();
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		func_111272_d();
		func_98306_d();
	}

	/** The ASCII page's art isn't here: each of its glyphs is 5 pixels wide plus a 1 pixel gap. */
	public void func_111272_d() {
		Arrays.fill(field_78286_d, 6);
		field_78286_d[' '] = 4;
	}

	public void func_98306_d() {
		try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("textures/font/glyph_sizes.bin")).func_110527_b()) {
			new DataInputStream(in).readFully(field_78287_e);
		} catch (IOException e) {
			Arrays.fill(field_78287_e, (byte) 0x0F);
		}
	}

	public ResourceLocation func_111271_a(int page) {
		if (field_111274_c[page] == null) {
			field_111274_c[page] = new ResourceLocation(String.format("textures/font/unicode_page_%02x.png", page));
		}
		return field_111274_c[page];
	}

	public void func_78257_a(int page) {
		field_78298_i.func_110577_a(func_111271_a(page));
	}

	public void func_78264_a(boolean unicodeFlagIn) {
		field_78293_l = unicodeFlagIn;
	}

	public boolean func_82883_a() {
		return field_78293_l;
	}

	public void func_78265_b() {
		field_78301_u = false;
		field_78302_t = false;
	}

	public int func_78263_a(char character) {
		if (character == '\u00a7') {
			return -1;
		} else if (character == ' ') {
			return 4;
		} else if (character < 256 && !field_78293_l) {
			return field_78286_d[character];
		}
		int box = field_78287_e[character] & 255;
		return box == 0 ? 0 : ((box & 15) + 1 - (box >>> 4)) / 2 + 1;
	}

	/** Formatting codes take no room; bold adds 1 to each character. */
	public int func_78256_a(String text) {
		int width = 0;
		boolean bold = false;
		for (int i = 0; text != null && i < text.length(); i++) {
			int charWidth = func_78263_a(text.charAt(i));
			if (charWidth < 0 && i + 1 < text.length()) {
				int code = "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text.charAt(++i)));
				bold = code == 17 || bold && code > 15 && code != 21;
			} else if (charWidth > 0) {
				width += charWidth + (bold ? 1 : 0);
			}
		}
		return width;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return func_175065_a(text, x, y, color, false);
	}

	public int func_175063_a(String text, float x, float y, int color) {
		return func_175065_a(text, x, y, color, true);
	}

	/** The shadow goes 1 right and down, in a quarter of the colour. */
	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
		func_78265_b();
		int end = dropShadow ? func_180455_b(text, x + 1, y + 1, color, true) : 0;
		return Math.max(end, func_180455_b(text, x, y, color, false));
	}

	/** A colour with (almost) no alpha is drawn opaque. */
	public int func_180455_b(String text, float x, float y, int color, boolean dropShadow) {
		if (text == null) {
			return 0;
		}
		if ((color & 0xFC000000) == 0) {
			color |= 0xFF000000;
		}
		if (dropShadow) {
			color = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
		} else {
			FloatBuffer matrix = FloatBuffer.allocate(16);
			GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
			Minecraft.func_71410_x().frame.add("\"" + text.replaceAll("\u00a7.", "") + "\" " + number(x * matrix.get(0) + matrix.get(12)) + "," + number(y * matrix.get(5) + matrix.get(13)));
		}
		field_78291_n = (color >> 16 & 255) / 255f;
		field_78306_p = (color >> 8 & 255) / 255f;
		field_78292_o = (color & 255) / 255f;
		field_78305_q = (color >> 24 & 255) / 255f;
		GlStateManager.func_179131_c(field_78291_n, field_78306_p, field_78292_o, field_78305_q);
		field_78295_j = x;
		field_78296_k = y;
		func_78255_a(text, dropShadow);
		return (int) field_78295_j;
	}

	private static String number(float value) {
		return value == (int) value ? Integer.toString((int) value) : Float.toString(value);
	}

	/** Colour codes 0-f, l (bold), o (italic) and r (reset); the others are skipped. */
	public void func_78255_a(String text, boolean shadow) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length()) {
				int code = "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text.charAt(++i)));
				if (code >= 0 && code < 16) {
					func_78265_b();
					int base = (code >> 3 & 1) * 85;
					int shade = shadow ? 4 : 1;
					field_78304_r = ((code >> 2 & 1) * 170 + base + (code == 6 ? 85 : 0)) / shade << 16 | ((code >> 1 & 1) * 170 + base) / shade << 8 | ((code & 1) * 170 + base) / shade;
					GlStateManager.func_179131_c((field_78304_r >> 16) / 255f, (field_78304_r >> 8 & 255) / 255f, (field_78304_r & 255) / 255f, field_78305_q);
				} else if (code == 17) {
					field_78302_t = true;
				} else if (code == 20) {
					field_78301_u = true;
				} else if (code == 21) {
					func_78265_b();
					GlStateManager.func_179131_c(field_78291_n, field_78306_p, field_78292_o, field_78305_q);
				}
				continue;
			}
			int advance = (int) func_181559_a(c, field_78301_u);
			if (field_78302_t) {
				++field_78295_j;
				func_181559_a(c, field_78301_u);
				--field_78295_j;
				++advance;
			}
			field_78295_j += advance;
		}
	}

	public float func_181559_a(char ch, boolean italic) {
		if (ch == ' ') {
			return 4;
		}
		return ch < 256 && !field_78293_l ? func_78266_a(ch, italic) : func_78277_a(ch, italic);
	}

	public float func_78266_a(int ch, boolean italic) {
		field_78298_i.func_110577_a(locationFontTexture);
		return field_78286_d[ch];
	}

	public float func_78277_a(char ch, boolean italic) {
		int box = field_78287_e[ch] & 255;
		if (box == 0) {
			return 0;
		}
		func_78257_a(ch / 256);
		return ((box & 15) + 1 - (box >>> 4)) / 2f + 1;
	}
}
