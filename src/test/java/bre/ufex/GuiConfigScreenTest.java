/*
 * Drives the config screen inside a running game through Play's input lines. Each test starts with
 * reset settings and the screen opened by the Home key from the HUD. It presses buttons and
 * sliders found by their label's start in the "look" frame text, then checks both the ModConfig
 * fields and the saved config file's text.
 */
package bre.ufex;

import static bre.ufex.Play.click;
import static bre.ufex.Play.config;
import static bre.ufex.Play.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bre.ufex.gui.GuiConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraftforge.fml.client.GuiModList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The config screen, opened by the Home key.
 */
@RunWith(GameRunner.class)
public class GuiConfigScreenTest {

	/**
	 * Fetched when GameRunner loads this class through the game's class loader, after the game has
	 * started, so it is the running client.
	 */
	private static final Minecraft mc = Minecraft.func_71410_x();

	@Before
	public void open() throws Exception {
		// Reset first so toggles left by an earlier test in the same game do not leak in; closing
		// the screen makes Home open it from the HUD.
		ModConfig.resetConfig();
		mc.func_147108_a(null);
		input("key HOME");
	}

	@Test
	public void homeKeyOpensItAndDoneCloses() throws Exception {
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
		String screen = String.join("\n", input("look"));
		assertTrue(screen.contains("\"Unicode Font Extension\" 149,7"));
		assertTrue(screen.contains("button [Interpolation: ON] 53,23 158x20"));
		assertTrue(screen.contains("English (US) ABCabc123 (x1.00)"));
		click("Done");
		assertNull(mc.field_71462_r);
	}

	@Test
	public void theModListOpensItOverTheModList() throws Exception {
		// Closes the screen that open() showed, so "mods" starts from the HUD; Done is then
		// expected to return to the mod list rather than close.
		mc.func_147108_a(null);
		input("mods");
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
		click("Done");
		assertTrue(mc.field_71462_r instanceof GuiModList);
	}

	@Test
	public void togglesAndCyclesAreSaved() throws Exception {
		click("Interpolation");
		assertFalse(ModConfig.enableInterpolation);
		assertTrue(config().contains("B:enableInterpolation=false\n"));
		click("Small font bias");
		assertEquals(4f, ModConfig.fontSizeBiasVal, 0);
		click("Not at whole or high scales");
		// Play.button fails the test when no button label starts with this text, so it works as a
		// check that the cycle moved on.
		Play.button("Interpolate at every scale");
		assertTrue(config().contains("B:excludeIntMultiple=false\n") && config().contains("B:excludeHighMag=false\n"));
		click("Interpolate at every scale");
		assertTrue(ModConfig.excludeIntMultiple && !ModConfig.excludeHighMag);
	}

	@Test
	public void slidersStoreTheirValues() throws Exception {
		// At 0.5 the click lands mid-track: x = left + 4 + round(0.5 × (width − 8)); for a
		// 158-wide button at 53 that is 53 + 4 + 75 = 132. The test expects that to give 5.
		Play.press("click", "Brightness", 0.5);
		assertEquals(5, ModConfig.brightness);
		assertTrue(config().contains("I:brightness=5\n"));
		// A drag at 0 lands on the track's left end, which is expected to give the lowest shadow
		// value.
		Play.press("drag", "Shadow", 0);
		assertEquals(-0.5f, ModConfig.shadowAdjustVal, 0);
		Play.press("drag", "Shadow", 0.25);
		Play.button("Shadow: Normal");
		assertTrue(config().contains("I:shadowLength=5\n"));
	}

	@Test
	public void defaultResetsAfterYes() throws Exception {
		// Set directly rather than by a click, so brightness still being 3 after No shows the
		// dialog changed nothing; after Yes it must read 10.
		ModConfig.brightness = 3;
		click("Not at whole or high scales");
		click("Default");
		assertTrue(mc.field_71462_r instanceof GuiYesNo);
		click("No");
		assertEquals(3, ModConfig.brightness);
		click("Default");
		click("Yes");
		assertTrue(mc.field_71462_r instanceof GuiConfigScreen);
		assertEquals(10, ModConfig.brightness);
		Play.button("Brightness: 10");
		click("Not at whole or high scales");
		Play.button("Interpolate at every scale");
	}

	@Test
	public void warnsWhenTheHooksDontWork() throws Exception {
		assertFalse(String.join("\n", input("look")).contains("is not working"));
		// The flag is static and shared by every test in this game, so it is set back to true
		// after the look.
		FontRendererHook.isConstructorHookWorked = false;
		assertTrue(String.join("\n", input("look")).contains("\"Unicode Font Extension is not working: its hooks did not reach the game's font renderer.\" 0,0"));
		FontRendererHook.isConstructorHookWorked = true;
	}
}
