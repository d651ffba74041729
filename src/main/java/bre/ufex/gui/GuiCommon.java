package bre.ufex.gui;

import net.minecraft.client.resources.I18n;

public class GuiCommon {

	/**
	 * Localized ON or OFF label for a boolean config value.
	 */
	public static String getStringOnOff(boolean flag) {
		return (flag)
				? I18n.func_135052_a("ufex.config.ON")
				: I18n.func_135052_a("ufex.config.OFF");
	}

}
