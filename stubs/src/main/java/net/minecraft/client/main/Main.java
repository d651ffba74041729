// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). The game's part for the launcher,
// run inside the transforming class loader: it starts the client in the game's order (Forge's splash font
// renderer, the mods' preInit, the main and the standard galactic font renderer, init and postInit), makes
// a world and a player, and then takes input lines:
// "/..." chat commands, "key NAME", "type TEXT", "click X Y", "rightclick X Y", "drag X Y", "mods" and
// "look" (draws a frame and prints what it drew).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.client.GuiModList;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {
	private static Minecraft mc;
	private static int mouseX, mouseY;

	public static void main(String[] args) throws Exception {
		start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				for (String drawn : handle(line)) {
					System.out.println(drawn);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Arguments: --gameDir (default: the working directory), --width and --height (854 x 480). */
	public static Minecraft start(String[] args) throws Exception {
		List<String> options = Arrays.asList(args);
		File gameDir = new File(option(options, "--gameDir", "."));
		GameSettings settings = new GameSettings(new File(gameDir, "options.txt"));
		mc = new Minecraft(settings, Integer.parseInt(option(options, "--width", "854")), Integer.parseInt(option(options, "--height", "480")));
		// Forge's splash screen draws with a font renderer of its own, not registered for resource reloads.
		new FontRenderer(settings, new ResourceLocation("textures/font/ascii.png"), mc.field_71446_o, false);
		Loader.loadMods(new File(gameDir, "config"));
		mc.initFontRenderers();
		Loader.initializeMods();
		mc.field_71441_e = new World();
		mc.field_71439_g = new EntityPlayer();
		mc.func_110436_a();
		return mc;
	}

	private static String option(List<String> options, String name, String defaultValue) {
		int i = options.indexOf(name);
		return i < 0 ? defaultValue : options.get(i + 1);
	}

	/** What "look" drew; other lines give nothing back (chat is printed as it arrives). */
	public static List<String> handle(String line) throws IOException {
		String[] words = line.trim().split(" ", 2);
		switch (words[0]) {
			case "":
				break;
			case "key":
				int key = Keyboard.getKeyIndex(words[1].trim());
				if (mc.field_71462_r != null) {
					Keyboard.setEvent(key, '\0');
					mc.field_71462_r.func_146282_l();
				} else {
					for (KeyBinding binding : mc.field_71474_y.keyBindings) {
						if (binding.keyCode == key) {
							binding.press();
						}
					}
					FMLCommonHandler.instance().fireKeyInput();
				}
				break;
			case "type":
				for (char c : words[1].toCharArray()) {
					if (mc.field_71462_r != null) {
						Keyboard.setEvent(0, c);
						mc.field_71462_r.func_146282_l();
					}
				}
				break;
			case "click":
			case "rightclick":
			case "drag":
				String[] position = words[1].trim().split(" +");
				mouseX = Integer.parseInt(position[0]);
				mouseY = Integer.parseInt(position[1]);
				int button = words[0].equals("rightclick") ? 1 : 0;
				mouse(button, true);
				if (words[0].equals("drag")) {
					mc.drawFrame(mouseX, mouseY);
				}
				mouse(button, false);
				break;
			case "mods":
				GuiModList modList = new GuiModList(mc.field_71462_r);
				mc.func_147108_a(modList);
				modList.pressConfig(0);
				break;
			case "look":
				mc.drawFrame(mouseX, mouseY);
				return new ArrayList<>(mc.frame);
			default:
				if (line.trim().startsWith("/")) {
					ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line);
				} else {
					return Collections.singletonList("unknown input; use /command, key NAME, type TEXT, click X Y, rightclick X Y, drag X Y, mods or look");
				}
		}
		return Collections.emptyList();
	}

	private static void mouse(int button, boolean pressed) throws IOException {
		Mouse.setEvent(mouseX, mouseY, button, pressed);
		if (mc.field_71462_r != null) {
			mc.field_71462_r.func_146274_d();
		}
	}
}
