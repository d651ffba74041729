// Stand-in for Forge/FML (part of the host's stand-in, see README). It plays FML's loading part for
// the launcher: the coremods named in the class path's manifests, then the @Mod classes of the jars or
// folders whose manifest says FMLCorePluginContainsFMLMod, with their proxies and lifecycle events.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Loader {
	/** Mod ids in load order; MOD_NAMES also holds the coremods' containers, as the mod list shows them. */
	public static final List<String> MOD_IDS = new ArrayList<>(), MOD_NAMES = new ArrayList<>();
	public static final Map<String, String> GUI_FACTORIES = new HashMap<>();
	private static final List<File> modFiles = new ArrayList<>();
	private static final List<Object> mods = new ArrayList<>();

	public static boolean isModLoaded(String modid) {
		return MOD_IDS.contains(modid);
	}

	public static void injectCoremods() throws Exception {
		LaunchClassLoader loader = (LaunchClassLoader) Loader.class.getClassLoader();
		for (URL url : loader.getURLs()) {
			File location = new File(url.toURI());
			Manifest manifest = manifest(location);
			String pluginName = manifest == null ? null : manifest.getMainAttributes().getValue("FMLCorePlugin");
			if (pluginName == null) {
				continue;
			}
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) Class.forName(pluginName, true, loader).newInstance();
			IFMLLoadingPlugin.TransformerExclusions exclusions = plugin.getClass().getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
			for (String exclusion : exclusions == null ? new String[0] : exclusions.value()) {
				loader.addTransformerExclusion(exclusion);
			}
			for (String transformer : plugin.getASMTransformerClass()) {
				loader.registerTransformer(transformer);
			}
			// Only two keys are passed here, while FML also gives injectData mcLocation and
			// coremodList.
			Map<String, Object> data = new HashMap<>();
			data.put("coremodLocation", location);
			data.put("runtimeDeobfuscationEnabled", true);
			plugin.injectData(data);
			if (plugin.getModContainerClass() != null) {
				DummyModContainer container = (DummyModContainer) Class.forName(plugin.getModContainerClass(), true, loader).newInstance();
				MOD_NAMES.add(container.getName() + " (" + container.getSource() + ")");
			}
			if ("true".equals(manifest.getMainAttributes().getValue("FMLCorePluginContainsFMLMod"))) {
				modFiles.add(location);
			}
		}
	}

	/** Constructs the @Mod classes and sends them preInit. */
	public static void loadMods(File configDir) throws Exception {
		ClassLoader loader = Loader.class.getClassLoader();
		for (File location : modFiles) {
			for (String className : classNames(location)) {
				try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
					byte[] bytes = new byte[in.available()];
					new java.io.DataInputStream(in).readFully(bytes);
					if (!new String(bytes, StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) {
						continue;
					}
				}
				Class<?> modClass = Class.forName(className, false, loader);
				Mod mod = modClass.getAnnotation(Mod.class);
				if (mod == null) {
					continue;
				}
				Object instance = modClass.newInstance();
				for (Field field : modClass.getDeclaredFields()) {
					SidedProxy proxy = field.getAnnotation(SidedProxy.class);
					if (proxy != null) {
						// The client side is always used here, while FML picks clientSide or
						// serverSide by the side it runs on.
						field.set(null, Class.forName(proxy.clientSide(), true, loader).newInstance());
					} else if (field.isAnnotationPresent(Mod.Instance.class)) {
						// This class's own instance is always stored here, while FML fills a
						// @Mod.Instance that names another mod id with that mod's instance.
						field.set(null, instance);
					}
				}
				MOD_IDS.add(mod.modid());
				MOD_NAMES.add(mod.name());
				GUI_FACTORIES.put(mod.modid(), mod.guiFactory());
				mods.add(instance);
			}
		}
		for (int i = 0; i < mods.size(); i++) {
			send(mods.get(i), new FMLPreInitializationEvent(configDir, MOD_IDS.get(i)));
		}
	}

	/** init, then postInit. */
	public static void initializeMods() throws Exception {
		for (Object mod : mods) {
			send(mod, new FMLInitializationEvent());
		}
		for (Object mod : mods) {
			send(mod, new FMLPostInitializationEvent());
		}
	}

	private static void send(Object mod, Object event) throws ReflectiveOperationException {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.invoke(mod, event);
			}
		}
	}

	private static Manifest manifest(File location) throws IOException {
		if (location.isDirectory()) {
			File file = new File(location, "META-INF/MANIFEST.MF");
			if (!file.exists()) {
				return null;
			}
			try (InputStream in = Files.newInputStream(file.toPath())) {
				return new Manifest(in);
			}
		}
		try (JarFile jar = new JarFile(location)) {
			return jar.getManifest();
		}
	}

	private static List<String> classNames(File location) throws IOException {
		Stream<String> paths;
		if (location.isDirectory()) {
			Path root = location.toPath();
			paths = Files.walk(root).map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'));
		} else {
			try (JarFile jar = new JarFile(location)) {
				paths = jar.stream().map(e -> e.getName()).collect(Collectors.toList()).stream();
			}
		}
		return paths.filter(p -> p.endsWith(".class")).map(p -> p.substring(0, p.length() - 6).replace('/', '.')).collect(Collectors.toList());
	}
}
