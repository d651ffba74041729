// Stand-in for launchwrapper's LaunchClassLoader (part of the host's stand-in, see README): loads the
// game and the mods from the class path and passes each class through the registered transformers.
// Like FML, it leaves its relauncher package to the parent loader.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
	private final ClassLoader parent = getClass().getClassLoader();
	private final List<IClassTransformer> transformers = new ArrayList<>();
	private final List<String> classLoaderExceptions = new ArrayList<>(Arrays.asList("java.", "javax.", "sun.",
			"org.objectweb.asm.", "org.apache.logging.", "org.lwjgl.", "net.minecraft.launchwrapper.",
			"net.minecraftforge.fml.relauncher."));
	private final List<String> transformerExceptions = new ArrayList<>();

	public LaunchClassLoader(URL[] sources) {
		super(sources, null);
	}

	public void registerTransformer(String transformerClassName) {
		try {
			transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void addClassLoaderExclusion(String toExclude) {
		classLoaderExceptions.add(toExclude);
	}

	public void addTransformerExclusion(String toExclude) {
		transformerExceptions.add(toExclude);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			URL url = excluded(name, classLoaderExceptions) ? null : findResource(name.replace('.', '/') + ".class");
			if (url == null) {
				return parent.loadClass(name);
			}
			byte[] bytes;
			try (InputStream in = url.openStream()) {
				bytes = readAll(in);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
			if (!excluded(name, transformerExceptions)) {
				for (IClassTransformer transformer : transformers) {
					// The same string is passed as both names, which launchwrapper does only when
					// no renaming transformer is registered.
					bytes = transformer.transform(name, name, bytes);
				}
			}
			// No code source or package is defined here, while launchwrapper's loader also gives
			// each class its jar's CodeSource and defines its package.
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private static boolean excluded(String name, List<String> prefixes) {
		for (String prefix : prefixes) {
			if (name.startsWith(prefix)) {
				return true;
			}
		}
		return false;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		byte[] buffer = new byte[8192];
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
