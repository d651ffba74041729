/*
 * Drives the font selection screen, reached from the config screen's "Font..." button, in a game
 * started with the Japanese language option. List rows are found by their drawn names in the
 * "look" text and clicked at the position printed after the name. The tests expect Apply to write
 * the choice into ModConfig and the config file, Done to apply pending settings and Escape to drop
 * them. The page-width checks read back the width GL reports for the texture bound by drawing a
 * glyph.
 */
package bre.ufex;

import static bre.ufex.Play.click;
import static bre.ufex.Play.config;
import static bre.ufex.Play.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bre.ufex.gui.GuiConfigScreen;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.opengl.GL11;

/**
 * The font selection, opened from the config screen.
 */
@RunWith(GameRunner.class)
@GameRunner.Game(options = "lang:ja_jp")
public class GuiFontSelectionTest {

	private static final Minecraft mc = Minecraft.func_71410_x();

	@Before
	public void open() throws Exception {
		ModConfig.resetConfig();
		mc.func_147108_a(null);
		input("key HOME");
		click("Font...");
	}

	/** "click X Y" on the list's row that shows this font. */
	private static String clickRow(String font) throws Exception {
		// A row's line is the quoted name, a space and "x,y", so `"DejaVu Sans" 20,45` gives
		// "click 20 45". The empty string is returned when no row matches.
		for (String line : input("look")) {
			if (line.startsWith("\"" + font + "\" ")) {
				return "click " + line.substring(line.lastIndexOf(' ') + 1).replace(',', ' ');
			}
		}
		return "";
	}

	@Test
	public void theFilterNarrowsTheListAndRightClickClearsIt() throws Exception {
		input("type deja");
		String list = String.join("\n", input("look"));
		assertTrue(list.contains("\"DejaVu Sans\""));
		assertFalse(list.contains("\"Minecraft font (default)\""));
		// A right click at this point is expected to clear the filter, bringing back rows it had
		// hidden.
		input("rightclick 350 10");
		assertTrue(String.join("\n", input("look")).contains("\"Minecraft font (default)\""));
	}

	@Test
	public void aChosenFontIsAppliedAndADoubleClickMakesItTheSecondary() throws Exception {
		input("type dejavu sans");
		input(clickRow("DejaVu Sans"));
		click("Apply");
		assertTrue(ModConfig.useOSFont);
		assertTrue(config().contains("S:fontName=DejaVu Sans\n") && config().contains("S:secondaryFontName=SansSerif\n"));
		// The list is still filtered by "dejavu sans" after Apply, so the Mono row is there.
		// Sending the same click twice is the double click that is expected to set the secondary
		// font as well.
		String mono = clickRow("DejaVu Sans Mono");
		input(mono, mono);
		click("Apply");
		assertTrue(config().contains("S:fontName=DejaVu Sans Mono\n") && config().contains("S:secondaryFontName=DejaVu Sans Mono\n"));
		// Clears the filter first, so typing "minecraft" starts from the full list.
		input("rightclick 350 10", "type minecraft");
		input(clickRow("Minecraft font (default)"));
		click("Apply");
		assertFalse(ModConfig.useOSFont);
	}

	@Test
	public void theFontNamedInTheConfigCanBeChosenWhileTheGameFontIsOn() throws Exception {
		// After the reset, fontName already names SansSerif while useOSFont is off, so picking
		// that same name must still switch the OS font on.
		assertEquals("SansSerif", ModConfig.fontName);
		input("type sansserif");
		input(clickRow("SansSerif"));
		click("Apply");
		assertTrue(ModConfig.useOSFont);
		assertTrue(config().contains("B:useOSFont=true\n"));
	}

	/** The width of the page that a glyph of page 0 is drawn from, at level 0. */
	private static int pageWidth() {
		// Drawing "A" binds the texture its glyph comes from, so the width read next is that
		// page's width at mip level 0.
		mc.field_71466_p.func_78276_b("A", 0, 0, -1);
		return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
	}

	@Test
	public void anAppliedOSFontIsDrawnAtOnceAtItsResolution() throws Exception {
		// The game's own page is 256 wide; DejaVu Sans at the default resolution is expected at
		// 512, and the Res slider at 5/7 of its track at 1024.
		assertEquals(256, pageWidth());
		input("type dejavu sans");
		input(clickRow("DejaVu Sans"));
		click("Apply");
		assertEquals(512, pageWidth());
		Play.press("click", "Res", 5 / 7.0);
		click("Apply");
		assertEquals(1024, pageWidth());
	}

	@Test
	public void settingsChangeTheirLabelsAndApplyOnDone() throws Exception {
		click("Anti-alias");
		click("Double");
		click("Size: auto");
		Play.press("click", "Res", 0);
		Play.press("drag", "Gap", 1);
		Play.press("click", "Size: Normal", 1);
		String screen = String.join("\n", input("look"));
		for (String label : new String[] {"Anti-alias: On", "Double: ASCII", "Size: fixed", "Res: 8px", "Gap: None", "Size: +20%"}) {
			assertTrue(label, screen.contains("button [" + label + "]"));
		}
		// The Baseline toggle is written at once, while anti-alias still reads 0 in the file. The
		// other settings are held by the screen until Done.
		click("Baseline: aligned");
		assertTrue(config().contains("B:fontAlignBaseline=false\n"));
		assertTrue(config().contains("I:fontAntiAliasEx=0\n"));
		click("Done");
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
		for (String entry : new String[] {"I:fontAntiAliasEx=1", "I:fontDouble=1", "B:fontAutoSizing=false", "I:fontResolution=0", "I:fontGap=0", "I:fontSizeAdjustment=4"}) {
			assertTrue(entry, config().contains(entry + "\n"));
		}
	}

	@Test
	public void escapeLeavesWithoutApplying() throws Exception {
		click("Anti-alias");
		input("key ESCAPE");
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
		assertEquals(0, ModConfig.fontAntiAliasEx);
	}
}
