// Stand-in for launchwrapper's Launch (part of the host's stand-in, see README): the launcher's entry
// point. It makes the transforming class loader over the class path, lets FML's part (Loader) load
// the coremods into it, and starts the game there (net.minecraft.client.main.Main).
package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Launch {
	public static Map<String, Object> blackboard;
	public static LaunchClassLoader classLoader;

	public static void main(String[] args) throws Exception {
		setup();
		Class.forName("net.minecraft.client.main.Main", true, classLoader).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** A new loader each time, so each call starts from fresh game and mod classes. */
	public static void setup() throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
		blackboard = new HashMap<>();
		blackboard.put("fml.deobfuscatedEnvironment", false);
		List<URL> urls = new ArrayList<>();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(path).toURI().toURL());
		}
		classLoader = new LaunchClassLoader(urls.toArray(new URL[0]));
		Thread.currentThread().setContextClassLoader(classLoader);
		Class.forName("net.minecraftforge.fml.common.Loader", true, classLoader).getMethod("injectCoremods").invoke(null);
	}
}
