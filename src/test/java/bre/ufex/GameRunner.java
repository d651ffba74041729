package bre.ufex;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.runners.BlockJUnit4ClassRunner;

/**
 * Runs a test class inside a fresh game: the launcher's own start in a new transforming class loader
 * and a new game directory, the test class then loaded through that loader.
 */
public class GameRunner extends BlockJUnit4ClassRunner {

	/** The game's arguments and the lines of its options.txt. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Game {
		String[] args() default {};

		String[] options() default {};

		/** The lines of config/unicodefontextension.cfg, when there is to be one at the start. */
		String[] config() default {};
	}

	public GameRunner(Class<?> testClass) throws Exception {
		super(start(testClass));
	}

	private static Class<?> start(Class<?> testClass) throws Exception {
		Game game = testClass.getAnnotation(Game.class);
		File gameDir = Files.createTempDirectory("ufex").toFile();
		List<String> args = new ArrayList<>(Arrays.asList("--gameDir", gameDir.getPath()));
		if (game != null) {
			args.addAll(Arrays.asList(game.args()));
			Files.write(new File(gameDir, "options.txt").toPath(), Arrays.asList(game.options()));
			if (game.config().length > 0) {
				new File(gameDir, "config").mkdir();
				Files.write(new File(gameDir, "config/unicodefontextension.cfg").toPath(), Arrays.asList(game.config()));
			}
		}
		System.setProperty("ufex.gameDir", gameDir.getPath());
		Launch.setup();
		for (String shared : new String[] {"org.junit.", "junit.", "org.hamcrest."}) {
			Launch.classLoader.addClassLoaderExclusion(shared);
		}
		Class.forName("net.minecraft.client.main.Main", true, Launch.classLoader).getMethod("start", String[].class).invoke(null, (Object) args.toArray(new String[0]));
		return Class.forName(testClass.getName(), true, Launch.classLoader);
	}
}
