// Stand-in for Forge/FML (part of the host's stand-in, see README). The game's mod list: each mod by
// name, a Config button for each mod with a guiFactory, and Done.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.Loader;

public class GuiModList extends GuiScreen {
	private final GuiScreen parent;

	public GuiModList(GuiScreen parent) {
		this.parent = parent;
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(-1, field_146294_l / 2 - 100, field_146295_m - 28, 200, 20, "Done"));
		for (int i = 0; i < Loader.MOD_IDS.size(); i++) {
			if (!Loader.GUI_FACTORIES.get(Loader.MOD_IDS.get(i)).isEmpty()) {
				field_146292_n.add(new GuiButton(i, field_146294_l / 2 + 60, 30 + 12 * i, 60, 20, "Config"));
			}
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, "Mod List", field_146294_l / 2, 16, 0xFFFFFF);
		for (int i = 0; i < Loader.MOD_NAMES.size(); i++) {
			func_73731_b(field_146289_q, Loader.MOD_NAMES.get(i), 10, 36 + 12 * i, 0xFFFFFF);
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Presses the Config button of the mod at this index. */
	public void pressConfig(int modIndex) {
		for (GuiButton button : field_146292_n) {
			if (button.field_146127_k == modIndex) {
				func_146284_a(button);
			}
		}
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k < 0) {
			field_146297_k.func_147108_a(parent);
			return;
		}
		try {
			IModGuiFactory factory = (IModGuiFactory) Class.forName(Loader.GUI_FACTORIES.get(Loader.MOD_IDS.get(button.field_146127_k)), true, getClass().getClassLoader()).newInstance();
			factory.initialize(field_146297_k);
			if (factory.hasConfigGui()) {
				field_146297_k.func_147108_a(factory.createConfigGui(this));
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
