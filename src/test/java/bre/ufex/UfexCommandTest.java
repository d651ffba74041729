/*
 * Runs the /ufex and /showfont chat commands inside a game and reads their replies from the HUD
 * text that a "look" draws with no screen open. Renderer numbers are the ones "/ufex renderer"
 * lists. The precision command also changes what the config file stores, while disable and enable
 * leave the file as it was.
 */
package bre.ufex;

import static bre.ufex.Play.hud;
import static bre.ufex.Play.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.client.ClientCommandHandler;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The chat commands.
 */
@RunWith(GameRunner.class)
public class UfexCommandTest {

	private static final String RENDERER = "net.minecraft.client.gui.FontRenderer";

	@Test
	public void listsTheRenderers() throws Exception {
		input("/ufex renderer");
		assertTrue(hud().contains("\"List of font renderers\""));
		assertTrue(hud().contains("\"0 : On : High   : " + RENDERER + "\""));
		assertTrue(hud().contains("\"1 : On : High   : " + RENDERER + "\""));
	}

	@Test
	public void precisionIsSetAndSavedByClass() throws Exception {
		input("/ufex precision normal 0");
		assertTrue(hud().contains("\"Renderer-0 set to normal precision.\""));
		// Precision is set for the renderer's class, and both listed renderers are FontRenderer,
		// so the change also reaches the other hook.
		assertFalse(FontRendererHookList.get(1).highPrecision);
		// Normal precision puts the class name, indented, into the config's list; high precision
		// removes it again.
		assertTrue(Play.config().contains("        " + RENDERER + "\n"));
		input("/ufex renderer");
		assertTrue(hud().contains("\"0 : On : Normal : " + RENDERER + "\""));
		input("/ufex precision high 0");
		assertTrue(FontRendererHookList.get(1).highPrecision);
		assertFalse(Play.config().contains(RENDERER));
	}

	@Test
	public void disableAndEnableOneRendererForNow() throws Exception {
		// Kept so the file can be compared byte for byte after disable and enable.
		String config = Play.config();
		input("/ufex disable 1");
		assertTrue(FontRendererHookList.get(1).disableAllFeatures);
		assertFalse(FontRendererHookList.get(0).disableAllFeatures);
		input("/ufex enable 1");
		assertFalse(FontRendererHookList.get(1).disableAllFeatures);
		assertEquals(config, Play.config());
	}

	@Test
	public void wrongInputGetsTheUsage() throws Exception {
		input("/ufex precision high 9");
		assertTrue(hud().contains("\"Illegal renderer number.\"") && hud().contains("\"Usage: /ufex precision <high|normal> <renderer number>\""));
		input("/ufex disable 9");
		assertTrue(hud().contains("\"Usage: /ufex disable <renderer number>\""));
		input("/ufex foo", "/ufex");
		// Indices 5 and 6 depend on how many chat lines the earlier commands of this test left on
		// the HUD.
		String[] newest = hud().split("\n");
		assertTrue(newest[5].startsWith("\"Usage: /ufex <renderer|precision|disable|enable> ...\""));
		assertTrue(newest[6].startsWith("\"Usage: /ufex <renderer|precision|disable|enable> ...\""));
		// Completing the partial argument "p" is expected to offer only "precision".
		assertEquals(Arrays.asList("precision"), CommandUfex.INSTANCE.func_184883_a(null, null, new String[] {"p"}, null));
	}

	@Test
	public void showfontShowsAPageOfTheOSFont() throws Exception {
		List<Integer> shown = new ArrayList<>();
		// The subclass records pages instead of showing them. Only page 1 is expected: 300 and a
		// missing page give nothing, and with the OS font off /showfont 2 shows nothing either.
		ClientCommandHandler.instance.func_71560_a(new CommandShowTexture() {
			@Override
			protected void showTexture(int page) {
				shown.add(page);
			}
		});
		// Set directly and turned off again, as the static field is shared with later tests in the
		// same game.
		ModConfig.useOSFont = true;
		input("/showfont 1", "/showfont 300", "/showfont");
		ModConfig.useOSFont = false;
		input("/showfont 2");
		assertEquals(Arrays.asList(1), shown);
	}
}
