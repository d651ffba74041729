// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). Reads the keys lang, guiScale and
// forceUnicodeFont of options.txt when the file is there.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class GameSettings {
	public int field_74335_Z;
	public boolean field_151455_aw;
	public String language = "en_us";
	public final List<KeyBinding> keyBindings = new ArrayList<>();

	public GameSettings(File optionsFile) throws IOException {
		if (!optionsFile.exists()) {
			return;
		}
		for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
			String[] pair = line.split(":", 2);
			if (pair[0].equals("lang")) {
				language = pair[1];
			} else if (pair[0].equals("guiScale")) {
				field_74335_Z = Integer.parseInt(pair[1]);
			} else if (pair[0].equals("forceUnicodeFont")) {
				field_151455_aw = Boolean.parseBoolean(pair[1]);
			}
		}
	}
}
