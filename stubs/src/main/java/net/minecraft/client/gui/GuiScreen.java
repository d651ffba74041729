// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). Input arrives as the game passes it:
// the mouse and keyboard events (set by the launcher) through func_146274_d and func_146282_l.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public FontRenderer field_146289_q;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	private GuiButton selectedButton;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) {
			button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	/**
	 * Passes the raw event coordinates on, while the game scales them to the screen's width and
	 * height, flips Y and also reports drags.
	 */
	public void func_146274_d() throws IOException {
		if (Mouse.getEventButtonState()) {
			func_73864_a(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
		} else if (Mouse.getEventButton() != -1) {
			func_146286_b(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
		}
	}

	public void func_146282_l() throws IOException {
		func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (GuiButton button : new ArrayList<>(field_146292_n)) {
				if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
					selectedButton = button;
					func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (selectedButton != null && state == 0) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	public void func_73876_c() {
	}

	/** No device to dim the background on. */
	public void func_146276_q_() {
	}

	public void func_146283_a(List<String> textLines, int x, int y) {
		drawHoveringText(textLines, x, y, field_146289_q);
	}

	/**
	 * The game also draws a framed background box behind these lines.
	 */
	public void drawHoveringText(List<String> textLines, int x, int y, FontRenderer font) {
		for (int i = 0; i < textLines.size(); i++) {
			font.func_175063_a(textLines.get(i), x + 12, y - 12 + 10 * i, -1);
		}
	}

	/**
	 * Checks only the left Control key, while the game also accepts right Control, or Command on
	 * macOS.
	 */
	public static boolean func_146271_m() {
		return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL);
	}

	protected <T extends GuiButton> T func_189646_b(T button) {
		field_146292_n.add(button);
		return button;
	}
}
