/*
 * After a texture loads, textures whose func_110623_a string starts with
 * textures/font/unicode_page_ get border clamping on both axes. They use nearest filtering, or
 * linear filtering when alternativeInterpolation is on.
 */
package bre.ufex;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

public class TextureManagerHook {
	public static void loadTextureExitHook(ResourceLocation resourceLoc) {
		if (resourceLoc.func_110623_a().startsWith("textures/font/unicode_page_")) {
			// With GL_CLAMP_TO_BORDER, coordinates outside the texture sample the border colour
			// instead of wrapping to the opposite edge.
			int wrap = GL13.GL_CLAMP_TO_BORDER;
			int filter = ModConfig.alternativeInterpolation ? GL11.GL_LINEAR : GL11.GL_NEAREST;

			GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
			GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
			GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
			GlStateManager.func_187421_b(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
		}
	}
}
