/*
 * Starts the launcher as a separate Java process, with the test class path and a temporary working
 * directory. The test closes the launcher's input, drains its merged output, requires exit code 0
 * and then reads the config file it left behind. One test starts from no config and checks the
 * default entries. The other first writes a version 1 file and checks that it was rewritten as
 * version 3 with converted values.
 */
package bre.ufex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The launcher started as the README starts it, in a game directory, with no input.
 */
public class LoadingTest {

	@Rule
	public TemporaryFolder gameDir = new TemporaryFolder();

	private String startGame() throws Exception {
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.launchwrapper.Launch")
				.directory(gameDir.getRoot()).redirectErrorStream(true).start();
		// Closing stdin gives the launcher end of input at once, so it has no lines to act on and
		// finishes.
		game.getOutputStream().close();
		// Reading the output to the end keeps the child from blocking on a full pipe before
		// waitFor.
		while (game.getInputStream().read() >= 0) {
		}
		assertEquals(0, game.waitFor());
		return new String(Files.readAllBytes(new File(gameDir.getRoot(), "config/unicodefontextension.cfg").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void writesTheDefaults() throws Exception {
		String config = startGame();
		assertTrue(config.contains("~CONFIG_VERSION: 3"));
		for (String entry : new String[] {"B:enableInterpolation=true", "I:mipmapLodBias=-3", "D:limitingMagnification=3.0", "S:fontName=SansSerif", "I:fontResolution=3", "B:forceUnicode=false", "        cofh.core.render.FontRendererCore"}) {
			// Each entry must end its line, so for example "-3" cannot match the start of a longer
			// value.
			assertTrue(entry, config.contains(entry + "\n"));
		}
	}

	@Test
	public void convertsAVersion1File() throws Exception {
		new File(gameDir.getRoot(), "config").mkdir();
		Files.write(new File(gameDir.getRoot(), "config/unicodefontextension.cfg").toPath(),
				"~CONFIG_VERSION: 1\n\nsettings {\n    I:fontResolution=1\n    I:fontSizeAdjustment=2\n    B:fontAntiAlias=true\n}\n".getBytes(StandardCharsets.UTF_8));
		String config = startGame();
		assertTrue(config.contains("~CONFIG_VERSION: 3"));
		// The old fontResolution 1 is expected as 3, fontSizeAdjustment 2 as 4, and
		// fontAntiAlias=true as fontAntiAliasEx=1 with the old key gone.
		assertTrue(config.contains("I:fontResolution=3\n"));
		assertTrue(config.contains("I:fontSizeAdjustment=4\n"));
		assertTrue(config.contains("I:fontAntiAliasEx=1\n"));
		assertFalse(config.contains("fontAntiAlias="));
	}
}
