/*
 * Checks, in a game that GameRunner starts at 960 x 720 with Japanese and GUI scale 3, that the
 * classes the coremod changed behave as hooked. FontRenderer hooks answer width calls,
 * ScaledResolution's flag follows ModConfig, unicode pages get clamp and filter parameters, and
 * the experience level is drawn as five offset copies. The tests share ModConfig fields, hook
 * flags and the renderers' unicode flag, and most set back what they change at their end.
 */
package bre.ufex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

/**
 * The game's classes as the coremod leaves them.
 */
@RunWith(GameRunner.class)
@GameRunner.Game(args = {"--width", "960", "--height", "720"}, options = {"lang:ja_jp", "guiScale:3"})
public class CoreModTest {

	private final Minecraft mc = Minecraft.func_71410_x();

	@Test
	public void fontRenderersHandTheirCallsToTheirHooks() throws Exception {
		// Three hooks are expected. The one at index 1 belongs to field_71466_p and the one at
		// index 2 to field_71464_q.
		assertEquals(3, FontRendererHookList.size());
		// getField sees only public fields, and the adapter's access widening makes every
		// FontRenderer field public.
		assertSame(FontRendererHookList.get(1), mc.field_71466_p.getClass().getField("fontRendererHook").get(mc.field_71466_p));
		assertSame(mc.field_71464_q, FontRendererHookList.get(2).fontRenderer);
		mc.field_71466_p.field_78287_e['\u3042'] = 0x0E;
		// With the hook working, three of these glyphs measure 26; with disableAllFeatures the
		// game's own 24 (three times 8) comes back.
		assertEquals(26, mc.field_71466_p.func_78256_a("\u3042\u3042\u3042"));
		FontRendererHookList.get(1).disableAllFeatures = true;
		assertEquals(24, mc.field_71466_p.func_78256_a("\u3042\u3042\u3042"));
		FontRendererHookList.get(1).disableAllFeatures = false;
	}

	@Test
	public void scaledResolutionKeepsOddScalesWhenAllowed() {
		ModConfig.removeScaleRestriction = true;
		// The GUI scale of 3 from the game options is kept only while removeScaleRestriction is
		// true; otherwise the result falls to 2.
		assertEquals(3, new ScaledResolution(mc).func_78325_e());
		ModConfig.removeScaleRestriction = false;
		assertEquals(2, new ScaledResolution(mc).func_78325_e());
		ModConfig.removeScaleRestriction = true;
	}

	@Test
	public void unicodePagesThatTheGameLoadsClampAndFilter() {
		// With the hook's features off, the game loads and binds the page itself, and the asserts
		// read that bound texture's parameters.
		FontRendererHookList.get(1).disableAllFeatures = true;
		mc.field_71466_p.func_78276_b("\u3042", 0, 0, 0);
		assertEquals(GL13.GL_CLAMP_TO_BORDER, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S));
		assertEquals(GL13.GL_CLAMP_TO_BORDER, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T));
		assertEquals(GL11.GL_NEAREST, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER));
		ModConfig.alternativeInterpolation = true;
		// A character from another page, so a fresh page is loaded while alternativeInterpolation
		// is on.
		mc.field_71466_p.func_78276_b("\u4e00", 0, 0, 0);
		assertEquals(GL11.GL_LINEAR, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER));
		mc.field_71466_p.func_78264_a(false);
		// With the unicode flag off, the ASCII texture is bound and keeps REPEAT wrapping.
		mc.field_71466_p.func_78276_b("A", 0, 0, 0);
		assertEquals(GL11.GL_REPEAT, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S));
		mc.field_71466_p.func_78264_a(true);
		ModConfig.alternativeInterpolation = false;
		FontRendererHookList.get(1).disableAllFeatures = false;
	}

	@Test
	public void experienceLevelOutlineIsHalfAPixelAtGlyphResolution16() throws Exception {
		// Four copies are offset by half a unit around the last one at 155,205; the same list must
		// come from Play.input and from a direct call.
		List<String> unicode = Arrays.asList("\"7\" 155.5,205", "\"7\" 154.5,205", "\"7\" 155,205.5", "\"7\" 155,204.5", "\"7\" 155,205");
		assertEquals(unicode, Play.input("look"));
		mc.frame.clear();
		new GuiIngame(mc).func_175176_b(new ScaledResolution(mc), 0);
		assertEquals(unicode, mc.frame);
		mc.field_71466_p.func_78264_a(false);
		// With the unicode flag off, the copies sit a whole unit off the centre at 157,205.
		assertEquals(Arrays.asList("\"7\" 158,205", "\"7\" 156,205", "\"7\" 157,206", "\"7\" 157,204", "\"7\" 157,205"), Play.input("look"));
		mc.field_71466_p.func_78264_a(true);
	}
}
