/*
 * Starts a game whose config already turns on DejaVu Sans as an OS font, with forceUnicode set. It
 * checks that the main renderer, the second one and a renderer made after start all measure "iiii"
 * narrower than "WWWW". The check runs once as started and again after a resource reload.
 */
package bre.ufex;

import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A game started with an OS font and forceUnicode already in the config.
 */
@RunWith(GameRunner.class)
@GameRunner.Game(config = {"~CONFIG_VERSION: 3", "settings {", "    B:useOSFont=true", "    S:fontName=DejaVu Sans", "}", "staticSettings {", "    B:forceUnicode=true", "}"})
public class OSFontStartTest {

	private static final Minecraft mc = Minecraft.func_71410_x();

	@Test
	public void everyRendererHasTheOSFontsWidthsAlsoAfterAReload() throws Exception {
		Play.input("/ufex precision normal 0");
		FontRenderer later = new FontRenderer(mc.field_71474_y, new ResourceLocation("textures/font/ascii.png"), mc.field_71446_o, false);
		// The second pass runs after func_110436_a, the resource reload, so the widths must
		// survive it.
		for (int reload = 0; reload < 2; reload++) {
			for (FontRenderer renderer : new FontRenderer[] {mc.field_71466_p, mc.field_71464_q, later}) {
				assertTrue(renderer.func_78256_a("iiii") < renderer.func_78256_a("WWWW"));
			}
			mc.func_110436_a();
		}
	}
}
