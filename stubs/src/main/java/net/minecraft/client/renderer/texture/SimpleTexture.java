// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). An image resource uploaded as one
// level, with the game's nearest filter and repeat wrap.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class SimpleTexture implements ITextureObject {
	private final ResourceLocation location;
	private int glTextureId = -1;

	public SimpleTexture(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public int func_110552_b() {
		if (glTextureId == -1) {
			glTextureId = GL11.glGenTextures();
		}
		return glTextureId;
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager) throws IOException {
		BufferedImage image;
		try (InputStream in = resourceManager.func_110536_a(location).func_110527_b()) {
			image = ImageIO.read(in);
		}
		GlStateManager.func_179144_i(func_110552_b());
		// Passes no pixel data, so the texture gets storage of the image's size but undefined
		// contents, while the game uploads the image's pixels.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), image.getHeight(), 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
		GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
	}
}
