// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.client;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public interface IModGuiFactory {
	void initialize(Minecraft minecraftInstance);

	boolean hasConfigGui();

	GuiScreen createConfigGui(GuiScreen parentScreen);

	Set<RuntimeOptionCategoryElement> runtimeGuiCategories();

	class RuntimeOptionCategoryElement {
	}
}
