// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). A few of the game's languages; the
// Asian ones need the unicode font. On reload it loads the lang files of the game and each mod.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class LanguageManager implements IResourceManagerReloadListener {
	private static final Language[] LANGUAGES = {
			new Language("en_us", "English", "US", false),
			new Language("ja_jp", "\u65e5\u672c\u8a9e", "\u65e5\u672c", true),
			new Language("ko_kr", "\ud55c\uad6d\uc5b4", "\ub300\ud55c\ubbfc\uad6d", true),
			new Language("zh_cn", "\u7b80\u4f53\u4e2d\u6587", "\u4e2d\u56fd", true),
			new Language("zh_tw", "\u7e41\u9ad4\u4e2d\u6587", "\u53f0\u7063", true)};
	private final Language current;

	public LanguageManager(String code) {
		Language found = LANGUAGES[0];
		for (Language language : LANGUAGES) {
			if (language.code.equals(code)) {
				found = language;
			}
		}
		current = found;
	}

	public Language func_135041_c() {
		return current;
	}

	public boolean func_135042_a() {
		return current.unicode;
	}

	@Override
	public void func_110549_a(IResourceManager resourceManager) {
		I18n.TABLE.clear();
		List<String> domains = new ArrayList<>(Loader.MOD_IDS);
		domains.add(0, "minecraft");
		for (String domain : domains) {
			for (String file : new String[] {"en_us", current.code}) {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(resourceManager.func_110536_a(new ResourceLocation(domain, "lang/" + file + ".lang")).func_110527_b(), StandardCharsets.UTF_8))) {
					for (String line; (line = in.readLine()) != null; ) {
						int equals = line.indexOf('=');
						if (!line.startsWith("#") && equals > 0) {
							I18n.TABLE.put(line.substring(0, equals), line.substring(equals + 1));
						}
					}
				} catch (IOException e) {
					// this domain has no such lang file
				}
			}
		}
	}
}
