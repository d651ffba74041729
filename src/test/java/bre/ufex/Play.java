package bre.ufex;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * The launcher's input lines, for tests that run in the game (GameRunner).
 */
public class Play {

	/** What the last line drew (only "look" draws). */
	public static List<String> input(String... lines) throws IOException {
		List<String> drawn = new ArrayList<>();
		for (String line : lines) {
			drawn = Main.handle(line);
		}
		return drawn;
	}

	/** The HUD's strings: the chat and the experience level. */
	public static String hud() throws IOException {
		Minecraft.func_71410_x().func_147108_a(null);
		return String.join("\n", input("look"));
	}

	/** The rectangle (x, y, width, height) of the button whose label starts with this. */
	public static int[] button(String label) throws IOException {
		for (String line : input("look")) {
			if (line.startsWith("button [" + label)) {
				String[] rect = line.substring(line.lastIndexOf("] ") + 2).split("[ ,x]");
				return new int[] {Integer.parseInt(rect[0]), Integer.parseInt(rect[1]), Integer.parseInt(rect[2]), Integer.parseInt(rect[3])};
			}
		}
		fail("no button " + label);
		return null;
	}

	/** "click" or "drag" at this fraction of the button's width (a slider's track runs from 4 to width - 4). */
	public static void press(String verb, String label, double at) throws IOException {
		int[] rect = button(label);
		input(verb + " " + (rect[0] + 4 + (int) Math.round(at * (rect[2] - 8))) + " " + (rect[1] + 1));
	}

	public static void click(String label) throws IOException {
		press("click", label, 0.5);
	}

	public static String config() throws IOException {
		return new String(Files.readAllBytes(new File(System.getProperty("ufex.gameDir"), "config/unicodefontextension.cfg").toPath()), StandardCharsets.UTF_8);
	}
}
