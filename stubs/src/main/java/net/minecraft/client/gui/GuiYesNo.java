// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen {
	private final GuiYesNoCallback parentScreen;
	private final String messageLine1, messageLine2;
	private final int parentButtonClickedId;

	public GuiYesNo(GuiYesNoCallback parentScreen, String messageLine1, String messageLine2, int parentButtonClickedId) {
		this.parentScreen = parentScreen;
		this.messageLine1 = messageLine1;
		this.messageLine2 = messageLine2;
		this.parentButtonClickedId = parentButtonClickedId;
	}

	@Override
	public void func_73866_w_() {
		// Labels are fixed English here, while the game translates them through gui.yes and
		// gui.no.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, "Yes"));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 5, field_146295_m / 6 + 96, 150, 20, "No"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		parentScreen.func_73878_a(button.field_146127_k == 0, parentButtonClickedId);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, messageLine1, field_146294_l / 2, 70, 0xFFFFFF);
		func_73732_a(field_146289_q, messageLine2, field_146294_l / 2, 90, 0xFFFFFF);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
