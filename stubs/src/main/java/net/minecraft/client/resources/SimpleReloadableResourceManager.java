// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). The resource packs are the class
// path's assets/<domain>/<path>; the game's art is not here, so a missing .png is a blank 256 x 256
// placeholder.
package net.minecraft.client.resources;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();
	private byte[] blankPng;

	/** Registering loads the listener's resources at once, as the game does. */
	@Override
	public void func_110542_a(IResourceManagerReloadListener listener) {
		listeners.add(listener);
		listener.func_110549_a(this);
	}

	public void reload() {
		for (IResourceManagerReloadListener listener : new ArrayList<>(listeners)) {
			listener.func_110549_a(this);
		}
	}

	@Override
	public IResource func_110536_a(ResourceLocation location) throws IOException {
		URL url = getClass().getClassLoader().getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (url != null) {
			return () -> {
				try {
					return url.openStream();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			};
		}
		if (!location.func_110623_a().endsWith(".png")) {
			throw new FileNotFoundException(location.toString());
		}
		if (blankPng == null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB), "png", out);
			blankPng = out.toByteArray();
		}
		return () -> new ByteArrayInputStream(blankPng);
	}
}
