// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;

public class TextureManager implements IResourceManagerReloadListener {
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<>();
	private final IResourceManager resourceManager;

	public TextureManager(IResourceManager resourceManager) {
		this.resourceManager = resourceManager;
	}

	/** Loads the texture on first use. */
	public void func_110577_a(ResourceLocation resource) {
		ITextureObject texture = mapTextureObjects.get(resource);
		if (texture == null) {
			texture = new SimpleTexture(resource);
			func_110579_a(resource, texture);
		}
		GlStateManager.func_179144_i(texture.func_110552_b());
	}

	/** The texture stays bound after loading. */
	public boolean func_110579_a(ResourceLocation textureLocation, ITextureObject textureObj) {
		boolean loaded = true;
		try {
			textureObj.func_110551_a(resourceManager);
		} catch (IOException e) {
			// The failed object is still stored and bound, while the game stores its
			// missing-texture placeholder in its place.
			loaded = false;
		}
		mapTextureObjects.put(textureLocation, textureObj);
		return loaded;
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		for (Map.Entry<ResourceLocation, ITextureObject> entry : mapTextureObjects.entrySet()) {
			func_110579_a(entry.getKey(), entry.getValue());
		}
	}
}
