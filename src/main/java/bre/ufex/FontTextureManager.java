package bre.ufex;

import bre.ufex.util.Logger;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;

/**
 * The unicode page textures that the hooks draw with: the OS font's pages from FontRasterizer when
 * useOSFont, else the resource pack's, each uploaded here with its mipmap levels.
 */
public class FontTextureManager implements IResourceManagerReloadListener {

	private static FontTextureManager instance;

	/** The glyph resolution of each unicode page: the game's 16 until the page is loaded. */
	public int[] textureSizeArray = new int[256];

	/** Page -> GL texture and the mipmap levels it was uploaded with. */
	private final Map<Integer, int[]> mapTextureObjects = new HashMap<>();

	/**
	 * Registered with the game's resource manager on first use, which loads it at once.
	 */
	public static FontTextureManager getInstance() {
		if (instance == null) {
			instance = new FontTextureManager();
			((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(instance);
		}
		return instance;
	}

	private FontTextureManager() {
		Arrays.fill(textureSizeArray, 16);
	}

	/**
	 * Drops the pages and rebuilds the glyph widths; null is how the mod refreshes on its own.
	 */
	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		clearMapTextureObjects();
		FontRendererHook.setOverhangs();
		restoreGlyphWidthAll();
	}

	public void clearMapTextureObjects() {
		for (int[] texture : mapTextureObjects.values()) {
			GL11.glDeleteTextures(texture[0]);
		}
		mapTextureObjects.clear();
		Arrays.fill(textureSizeArray, 16);
	}

	/**
	 * Binds the page, uploading it first when it isn't loaded or the mipmap setting has changed.
	 */
	public void bindTexture(int page) {
		int levels = ModConfig.enableMipmap ? ModConfig.mipmapLevel : 0;
		int[] texture = mapTextureObjects.get(page);
		if (texture != null && texture[1] == levels) {
			GlStateManager.func_179144_i(texture[0]);
			return;
		}
		if (texture != null) {
			GL11.glDeleteTextures(texture[0]);
		}
		texture = new int[] {GL11.glGenTextures(), levels};
		mapTextureObjects.put(page, texture);
		GlStateManager.func_179144_i(texture[0]);

		BufferedImage image = loadImage(page);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL13.GL_CLAMP_TO_BORDER);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL13.GL_CLAMP_TO_BORDER);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, levels);
		for (int level = 0; level <= levels; level++) {
			int width = image.getWidth();
			int height = image.getHeight();
			IntBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
			pixels.put(image.getRGB(0, 0, width, height, null, 0, width)).flip();
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
			image = halve(image);
		}
	}

	private BufferedImage loadImage(int page) {
		if (ModConfig.useOSFont) {
			textureSizeArray[page] = FontRasterizer.getInstance().getFontRes();
			return FontRasterizer.getInstance().getFontImage(page);
		}
		BufferedImage image;
		ResourceLocation location = new ResourceLocation(String.format("textures/font/unicode_page_%02x.png", page));
		try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b()) {
			image = ImageIO.read(in);
		} catch (IOException e) {
			Logger.warn("Cannot read " + location + ", drawing the page blank.");
			image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		}
		textureSizeArray[page] = image.getWidth() / 16;
		return image;
	}

	/**
	 * The next mipmap level: each texel the average of four.
	 */
	private static BufferedImage halve(BufferedImage image) {
		BufferedImage half = new BufferedImage(Math.max(1, image.getWidth() / 2), Math.max(1, image.getHeight() / 2), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = half.createGraphics();
		g2.setComposite(AlphaComposite.Src);
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g2.drawImage(image, 0, 0, half.getWidth(), half.getHeight(), null);
		g2.dispose();
		return half;
	}

	public void setUnicodeFlagAll() {
		new FontRendererHookList() {
			@Override
			public boolean process(FontRendererHook fontRendererHook) {
				if (!fontRendererHook.disableAllFeatures) {
					fontRendererHook.fontRenderer.func_78264_a(true);
				}
				return true;
			}
		}.executeAll();
	}

	/**
	 * Each renderer reads its glyph sizes again: the OS font's metrics through its hook, or the game's.
	 */
	public void restoreGlyphWidthAll() {
		new FontRendererHookList() {
			@Override
			public boolean process(FontRendererHook fontRendererHook) {
				fontRendererHook.fontRenderer.func_98306_d();
				return true;
			}
		}.executeAll();
	}
}
