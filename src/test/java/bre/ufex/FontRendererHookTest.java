package bre.ufex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Unicode glyphs drawn through the hook: the page at glyph resolution 16 and GUI scale 2 makes the
 * magnification the modelview scale.
 */
@RunWith(GameRunner.class)
@GameRunner.Game(options = "lang:ja_jp")
public class FontRendererHookTest {

	private static final Minecraft mc = Minecraft.func_71410_x();
	private static final String A = "\u3042";

	/** Notes where each glyph goes; the glyph hook still draws it. */
	static class RecordingRenderer extends FontRenderer {
		/**
		 * Filled from field_78295_j and field_78296_k on each glyph call, before the call
		 * proceeds.
		 */
		final List<Float> x = new ArrayList<>(), y = new ArrayList<>();
		final List<Character> chars = new ArrayList<>();

		RecordingRenderer(boolean unicode) {
			super(mc.field_71474_y, new ResourceLocation("textures/font/ascii.png"), mc.field_71446_o, unicode);
			// Gives A the same width-table entry CoreModTest uses, so three of them measure 26 at
			// high precision.
			field_78287_e[A.charAt(0)] = 0x0E;
		}

		@Override
		public float func_78277_a(char ch, boolean italic) {
			x.add(field_78295_j);
			y.add(field_78296_k);
			chars.add(ch);
			// Calls on to the superclass, so the hook's own handling still happens after the
			// position is noted.
			return super.func_78277_a(ch, italic);
		}
	}

	@Before
	public void setUp() {
		ModConfig.resetConfig();
		mc.func_147108_a(null);
		GL11.glDisable(GL11.GL_BLEND);
	}

	private static void draw(float scale, int color) {
		GL11.glPushMatrix();
		// Following the class comment, the scale here equals the page's magnification; the matrix
		// is popped so later draws are unscaled.
		GL11.glScalef(scale, scale, 1);
		mc.field_71466_p.func_78276_b(A, 0, 0, color);
		GL11.glPopMatrix();
	}

	private static int[] filters(float scale) {
		draw(scale, -1);
		// Minimum filter first, then magnification filter, of the texture bound after the draw.
		return new int[] {GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER), GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER)};
	}

	/**
	 * Matches by identity; null when no hook was made for that renderer.
	 */
	private static FontRendererHook hook(FontRenderer fontRenderer) {
		for (int i = 0; i < FontRendererHookList.size(); i++) {
			if (FontRendererHookList.get(i).fontRenderer == fontRenderer) {
				return FontRendererHookList.get(i);
			}
		}
		return null;
	}

	@Test
	public void filterIsLinearExceptAtWholeAndHighMagnifications() {
		int[] linear = {GL11.GL_LINEAR_MIPMAP_LINEAR, GL11.GL_LINEAR};
		int[] nearest = {GL11.GL_NEAREST_MIPMAP_NEAREST, GL11.GL_NEAREST};
		assertTrue(Arrays.equals(nearest, filters(1)));
		// 1.004 still counts as a whole multiple, so magnifications near a whole number are
		// treated as whole.
		assertTrue(Arrays.equals(nearest, filters(1.004f)));
		assertTrue(Arrays.equals(nearest, filters(2)));
		assertTrue(Arrays.equals(linear, filters(0.75f)));
		assertTrue(Arrays.equals(linear, filters(1.8f)));
		// 3.5 counts as high magnification; both exclusions turned off let 3.5 and 2 go linear.
		assertTrue(Arrays.equals(nearest, filters(3.5f)));
		ModConfig.excludeHighMag = false;
		ModConfig.excludeIntMultiple = false;
		assertTrue(Arrays.equals(linear, filters(3.5f)));
		assertTrue(Arrays.equals(linear, filters(2)));
		// Without mipmaps the minimum filter is plain LINEAR; with interpolation off both filters
		// are NEAREST.
		ModConfig.enableMipmap = false;
		assertTrue(Arrays.equals(new int[] {GL11.GL_LINEAR, GL11.GL_LINEAR}, filters(0.75f)));
		ModConfig.enableInterpolation = false;
		assertTrue(Arrays.equals(new int[] {GL11.GL_NEAREST, GL11.GL_NEAREST}, filters(0.75f)));
	}

	@Test
	public void lodBiasOfTheHudAndOfScreensIsLoweredForSmallGlyphs() {
		draw(1, -1);
		// No screen open (the HUD) gives -1.0; with a GuiScreen at scale 1 it is -0.3. At scale
		// 0.5 it is -0.3 - 1.5 * 0.5 = -1.05.
		assertEquals(-1.0f, GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS), 1e-5f);
		mc.func_147108_a(new GuiScreen());
		draw(1, -1);
		assertEquals(-0.3f, GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS), 1e-5f);
		draw(0.5f, -1);
		assertEquals(-0.3f - 1.5f * 0.5f, GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS), 1e-5f);
	}

	@Test
	public void blendingIsRestoredAfterEachGlyph() {
		// Blending stays off and the blend function stays ONE, ZERO after the draw; when turned
		// on, it stays on.
		GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ZERO);
		draw(1, -1);
		assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
		assertEquals(GL11.GL_ONE, GL11.glGetInteger(GL11.GL_BLEND_SRC));
		assertEquals(GL11.GL_ZERO, GL11.glGetInteger(GL11.GL_BLEND_DST));
		GL11.glEnable(GL11.GL_BLEND);
		draw(1, -1);
		assertTrue(GL11.glIsEnabled(GL11.GL_BLEND));
	}

	private static float[] color(int color) {
		draw(1, color);
		FloatBuffer rgba = FloatBuffer.allocate(4);
		GL11.glGetFloat(GL11.GL_CURRENT_COLOR, rgba);
		return new float[] {rgba.get(0), rgba.get(1), rgba.get(2), rgba.get(3)};
	}

	@Test
	public void colourFollowsBrightnessAndTheHudOpacity() {
		ModConfig.brightness = 15;
		GL11.glEnable(GL11.GL_BLEND);
		// The colour is ARGB. Brightness 15 scales RGB by 1.25: 0xCC (204) * 1.25 = 255 gives 1.0,
		// and 0x40 and 0x20 scale alike. On the HUD with blending, alpha is 0x80 / 255 * 0.9.
		float[] rgba = color(0x80CC4020);
		assertEquals(1f, rgba[0], 1e-5f);
		assertEquals(0x40 / 255f * 1.25f, rgba[1], 1e-5f);
		assertEquals(0x20 / 255f * 1.25f, rgba[2], 1e-5f);
		assertEquals(0x80 / 255f * 0.9f, rgba[3], 1e-5f);
		mc.func_147108_a(new GuiScreen());
		// In a screen the alpha is left as given.
		assertEquals(0x80 / 255f, color(0x80CC4020)[3], 1e-5f);
		GL11.glDisable(GL11.GL_BLEND);
		// With blending off, alpha becomes 1 only while workaroundTransparentScoreboard is on.
		assertEquals(1f, color(0x80CC4020)[3], 1e-5f);
		ModConfig.workaroundTransparentScoreboard = false;
		assertEquals(0x80 / 255f, color(0x80CC4020)[3], 1e-5f);
	}

	@Test
	public void highPrecisionAdvancesByExactWidths() {
		RecordingRenderer renderer = new RecordingRenderer(true);
		// Steps of 8.5 put the glyphs at 0, 8.5 and 17, a width of 26. Without high precision the
		// steps are 8, giving 0, 8, 16 and 24.
		assertEquals(26, renderer.func_78256_a(A + A + A));
		renderer.func_78276_b(A + A + A, 0, 0, -1);
		assertEquals(Arrays.asList(0f, 8.5f, 17f), renderer.x);
		hook(renderer).highPrecision = false;
		renderer.x.clear();
		assertEquals(24, renderer.func_78256_a(A + A + A));
		renderer.func_78276_b(A + A + A, 0, 0, -1);
		assertEquals(Arrays.asList(0f, 8f, 16f), renderer.x);
	}

	@Test
	public void aRendererThatDrawsItsOwnGlyphsDropsToNormalPrecision() {
		// Returns 8 without calling the superclass, so the hook's glyph code never runs for this
		// renderer.
		FontRenderer own = new RecordingRenderer(true) {
			@Override
			public float func_78277_a(char ch, boolean italic) {
				return 8;
			}
		};
		own.func_78276_b(A + A, 0, 0, -1);
		// Still high precision after the first string, normal after the second; the game's
		// renderer keeps high precision.
		assertTrue(hook(own).highPrecision);
		own.func_78276_b(A + A, 0, 0, -1);
		assertFalse(hook(own).highPrecision);
		assertTrue(hook(mc.field_71466_p).highPrecision);
	}

	@Test
	public void shadowAndBoldCopyGoHalfAUnitAsTheGamesAndTheShadowLengthMovesTheShadow() {
		RecordingRenderer renderer = new RecordingRenderer(true);
		renderer.func_175063_a("\u00a7l" + A, 10, 10, -1);
		// The bold shadow pair comes first at 10.5 and 11, then the text at 10 and its bold copy
		// at 10.5. y is 10.5 for the shadow pair and 10 for the text.
		assertEquals(Arrays.asList(10.5f, 11f, 10f, 10.5f), renderer.x);
		assertEquals(Arrays.asList(10.5f, 10.5f, 10f, 10f), renderer.y);
		renderer.x.clear();
		ModConfig.shadowAdjustVal = -0.5f;
		// A shadow adjustment of -0.5 brings the shadow back onto the text's 10.
		renderer.func_175063_a(A, 10, 10, -1);
		assertEquals(Arrays.asList(10f, 10f), renderer.x);
	}

	@Test
	public void strikethroughAndUnderlineRunThroughAndUnderTheGlyphsUntilAReset() {
		GL11.vertices.clear();
		new RecordingRenderer(true).func_78276_b("\u00a7m" + A + "\u00a7n" + A + "\u00a7r" + A + "\u00a7n\u00a7a" + A, 0, 0, -1);
		List<String> lines = new ArrayList<>();
		for (float[] vertex : GL11.vertices) {
			// Only vertices whose third component is 0 are kept, which the expectation treats as
			// the line quads.
			if (vertex[2] == 0) {
				lines.add(vertex[0] + "," + vertex[1]);
			}
		}
		// Three quads: strikethrough over the first glyph (0 to 8.5) and the second (8.5 to 17) at
		// y 3 to 4, and underline from 7.5 to 17 at y 8 to 9. The glyph after the reset and the
		// one whose underline is followed by a colour code get none.
		assertEquals(Arrays.asList("0.0,3.0", "0.0,4.0", "8.5,3.0", "8.5,4.0", "8.5,3.0", "8.5,4.0", "17.0,3.0", "17.0,4.0",
				"7.5,8.0", "7.5,9.0", "17.0,8.0", "17.0,9.0"), lines);
	}

	@Test
	public void obfuscatedCharactersOfTheAsciiPageBecomeRandomOnesOfTheSameWidth() {
		RecordingRenderer renderer = new RecordingRenderer(true);
		// Gives 'i' a narrow width-table entry; its advance comes out 3.
		renderer.field_78287_e['i'] = 0x03;
		renderer.func_78276_b("\u00a7kWWWWWWWWi" + A + "\u00a7rW", 0, 0, -1);
		assertFalse(renderer.chars.subList(0, 8).stream().allMatch(ch -> ch == 'W'));
		for (char ch : renderer.chars.subList(0, 8)) {
			// Each of the eight replaced W's is a character of ASCII_PAGE with width 9, the width
			// the W's advance by.
			assertTrue(FontRendererHook.ASCII_PAGE.indexOf(ch) >= 0 && renderer.func_78263_a(ch) == 9);
		}
		assertEquals(Arrays.asList('i', A.charAt(0), 'W'), renderer.chars.subList(8, 11));
		assertEquals(Arrays.asList(0f, 9f, 18f, 27f, 36f, 45f, 54f, 63f, 72f, 75f, 83.5f), renderer.x);
	}

	@Test
	public void configuredClassesAndForcedUnicode() {
		ModConfig.forceUnicode = true;
		ModConfig.unaffectedClasses = new String[] {RecordingRenderer.class.getName()};
		FontRenderer forced = new FontRenderer(mc.field_71474_y, new ResourceLocation("textures/font/ascii.png"), mc.field_71446_o, false);
		RecordingRenderer unaffected = new RecordingRenderer(false);
		// forceUnicode sets the flag even on a renderer built without unicode, and setting it
		// false does not clear it.
		assertTrue(forced.field_78293_l);
		forced.func_78264_a(false);
		assertTrue(forced.field_78293_l);
		unaffected.func_78264_a(true);
		// A renderer of an unaffected class measures 24, the game's own width, and its unicode
		// flag follows only its own calls, even after setUnicodeFlagAll.
		assertEquals(24, unaffected.func_78256_a(A + A + A));
		unaffected.func_78264_a(false);
		assertFalse(unaffected.field_78293_l);
		FontTextureManager.getInstance().setUnicodeFlagAll();
		assertFalse(unaffected.field_78293_l);
		ModConfig.normalPrecisionClasses = new String[] {RecordingRenderer.class.getName()};
		// A renderer of a class in normalPrecisionClasses starts with highPrecision off.
		assertFalse(hook(new RecordingRenderer(true)).highPrecision);
	}
}
