/*
 * Hands Forge's early loader the transformer and mod container by class name. In injectData it
 * stores the coremod location, probes for OptiFine by class lookup, and loads the configuration.
 */
package bre.ufex.asm;

import bre.ufex.ModConfig;

import java.io.File;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

@IFMLLoadingPlugin.TransformerExclusions("bre.ufex.asm")
public class CorePlugin implements IFMLLoadingPlugin {

	/** MOD の jar ファイル、または classes ディレクトリ */
	static File location;
	public static boolean optifineExist = false;

	@Override
	public String[] getASMTransformerClass() {
		return new String[] { "bre.ufex.asm.Transformer" };
	}

	@Override
	public String getModContainerClass() {
		return "bre.ufex.asm.ModContainer";
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
		if (data.containsKey("coremodLocation")) {
			location = (File) data.get("coremodLocation");
		}
		try {
			// A ClassNotFoundException or any other Exception leaves the flag false, so the flag
			// reports only whether this class could be loaded.
			Class.forName("optifine.OptiFineForgeTweaker");
			System.out.println("optifine was detected.");
			optifineExist = true;
		}catch(Exception e) {
			optifineExist = false;
		}

		// A failed configuration load is only logged, and startup continues.
		if (!ModConfig.loadConfigAsm()) {
			AsmHelper.logger.error("Loading configuration file error.");
		}

	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}

}
