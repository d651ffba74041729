/*
 * Checks FontTextureManager's page textures through the texture that a draw leaves bound. It
 * covers the size recorded per page and the mip levels uploaded, texture objects reused until
 * cleared or until the game reloads resources, and width tables that follow the OS font setting.
 * setUp resets ModConfig before each test.
 */
package bre.ufex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The pages that the hooks draw with. The test resources hold a 512 x 512 page 4e.
 */
@RunWith(GameRunner.class)
@GameRunner.Game(options = "lang:ja_jp")
public class FontTextureManagerTest {

	private static final Minecraft mc = Minecraft.func_71410_x();
	private final FontTextureManager manager = FontTextureManager.getInstance();

	@Before
	public void setUp() {
		ModConfig.resetConfig();
	}

	private static int draw(String text) {
		mc.field_71466_p.func_78276_b(text, 0, 0, -1);
		// The texture name bound after the draw, used to compare texture objects between draws.
		return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
	}

	private static int levelWidth(int level) {
		return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, level, GL11.GL_TEXTURE_WIDTH);
	}

	@Test
	public void pagesAreUploadedWithTheirResolutionAndMipmaps() {
		draw("\u4e00");
		// The 512-pixel page 4e records 32 pixels per glyph (512 / 16); page 4f, not in the test
		// resources, records 16.
		assertEquals(32, manager.textureSizeArray[0x4e]);
		assertEquals(16, manager.textureSizeArray[0x4f]);
		assertEquals(512, levelWidth(0));
		// Level 4 is 512 >> 4 = 32 wide, and 4 is the highest level set.
		assertEquals(32, levelWidth(4));
		assertEquals(4, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL));
		ModConfig.enableMipmap = false;
		draw("\u4e00");
		// Without mipmaps, level 1 is never uploaded (width 0) and the highest level is 0.
		assertEquals(0, levelWidth(1));
		assertEquals(0, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL));
	}

	@Test
	public void texturesAreKeptUntilClearedOrReloaded() {
		int texture = draw("\u3042");
		assertEquals(texture, draw("\u3042"));
		// Clearing gives a new texture object that is then reused; func_110436_a replaces it
		// again.
		manager.clearMapTextureObjects();
		int cleared = draw("\u3042");
		assertNotEquals(texture, cleared);
		assertEquals(cleared, draw("\u3042"));
		mc.func_110436_a();
		assertNotEquals(cleared, draw("\u3042"));
	}

	@Test
	public void glyphWidthsFollowTheActiveFont() {
		ModConfig.useOSFont = true;
		ModConfig.fontName = "DejaVu Sans";
		// The hook at index 2 has its features off, so its renderer keeps the game's width entry.
		FontRendererHookList.get(2).disableAllFeatures = true;
		manager.func_110549_a(null);
		// Reloading with the OS font on copies the rasterizer's glyph size into the width table of
		// field_71466_p; with it off the game's entry returns.
		assertEquals(FontRasterizer.getInstance().getGlyphSize('A'), mc.field_71466_p.field_78287_e['A']);
		assertNotEquals(0x0F, mc.field_71466_p.field_78287_e['A']);
		assertEquals(0x0F, mc.field_71464_q.field_78287_e['A']);
		ModConfig.useOSFont = false;
		manager.func_110549_a(null);
		assertEquals(0x0F, mc.field_71466_p.field_78287_e['A']);
	}
}
