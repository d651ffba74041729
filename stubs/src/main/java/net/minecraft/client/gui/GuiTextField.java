// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
	private final FontRenderer fontRenderer;
	public int field_146209_f, field_146210_g, field_146218_h, field_146219_i;
	private String text = "";
	private int cursorPosition;
	private boolean isFocused;

	public GuiTextField(int componentId, FontRenderer fontRenderer, int x, int y, int width, int height) {
		this.fontRenderer = fontRenderer;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	/**
	 * Draws the text only, while the game also draws the box and cursor.
	 */
	public void func_146194_f() {
		fontRenderer.func_175063_a(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0xE0E0E0);
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146180_a(String textIn) {
		text = textIn.length() > 32 ? textIn.substring(0, 32) : textIn;
		cursorPosition = text.length();
	}

	/**
	 * Always true here, while the game's returns the flag set by its setter.
	 */
	public boolean func_146181_i() {
		return true;
	}

	/** A click inside focuses the field, one outside unfocuses it. */
	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		isFocused = inside;
		return inside && mouseButton == 0;
	}

	public void func_146195_b(boolean isFocusedIn) {
		isFocused = isFocusedIn;
	}

	/** The cursor's blink isn't drawn here. */
	public void func_146178_a() {
	}

	public boolean func_146206_l() {
		return isFocused;
	}

	/** Deletes that many characters after the cursor, or before it when negative. */
	public void func_146175_b(int num) {
		int start = Math.max(0, Math.min(cursorPosition, cursorPosition + num));
		int end = Math.min(text.length(), Math.max(cursorPosition, cursorPosition + num));
		text = text.substring(0, start) + text.substring(end);
		cursorPosition = start;
	}

	/**
	 * Handles only backspace and inserted characters, while the game's field also takes arrows,
	 * Home, End, Delete and Ctrl shortcuts.
	 */
	public boolean func_146201_a(char typedChar, int keyCode) {
		if (!isFocused) {
			return false;
		}
		if (keyCode == Keyboard.KEY_BACK) {
			func_146175_b(-1);
		} else if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7' && text.length() < 32) {
			text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
			++cursorPosition;
		} else {
			return false;
		}
		return true;
	}

	public boolean func_146176_q() {
		return true;
	}
}
