// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). A scrolled list of rows; a click on a
// row (read from the mouse event in func_178039_p) selects it, a second one soon after is a double click.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public abstract class GuiSlot {
	protected final Minecraft mc;
	public int field_148155_a, field_148153_b, field_148154_c;
	protected final int slotHeight;
	private int amountScrolled, scrollUpButtonId, scrollDownButtonId, lastClicked = -1;
	private long lastClickTime;

	public GuiSlot(Minecraft mcIn, int width, int height, int topIn, int bottomIn, int slotHeightIn) {
		mc = mcIn;
		field_148155_a = width;
		field_148153_b = topIn;
		field_148154_c = bottomIn;
		slotHeight = slotHeightIn;
	}

	protected abstract int func_148127_b();

	protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

	protected abstract boolean func_148131_a(int slotIndex);

	protected int func_148138_e() {
		return func_148127_b() * slotHeight;
	}

	protected abstract void func_148123_a();

	protected abstract void func_192637_a(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn, float partialTicks);

	public void func_148134_d(int scrollUpButtonIdIn, int scrollDownButtonIdIn) {
		scrollUpButtonId = scrollUpButtonIdIn;
		scrollDownButtonId = scrollDownButtonIdIn;
	}

	public void func_148145_f(int amount) {
		amountScrolled = Math.max(0, Math.min(amountScrolled + amount, Math.max(0, func_148138_e() - (field_148154_c - field_148153_b - 4))));
	}

	public int func_148148_g() {
		return amountScrolled;
	}

	public void func_148147_a(GuiButton button) {
		if (button.field_146127_k == scrollUpButtonId) {
			func_148145_f(-slotHeight * 2 / 3);
		} else if (button.field_146127_k == scrollDownButtonId) {
			func_148145_f(slotHeight * 2 / 3);
		}
	}

	/**
	 * Draws no background, scrollbar or selection box; it only lists selected rows as text in the
	 * frame, and it skips rows that partly leave the area, which the game draws clipped.
	 */
	public void func_148128_a(int mouseXIn, int mouseYIn, float partialTicks) {
		func_148145_f(0);
		func_148123_a();
		for (int i = 0; i < func_148127_b(); i++) {
			int y = field_148153_b + 4 - amountScrolled + i * slotHeight;
			if (y >= field_148153_b && y + slotHeight <= field_148154_c) {
				if (func_148131_a(i)) {
					mc.frame.add("selected row " + i);
				}
				func_192637_a(i, field_148155_a / 2 - 110, y, slotHeight - 4, mouseXIn, mouseYIn, partialTicks);
			}
		}
	}

	/**
	 * Uses raw event coordinates and ignores the wheel, while the game uses the scaled mouse
	 * position and scrolls on wheel events.
	 */
	public void func_178039_p() {
		int x = Mouse.getEventX(), y = Mouse.getEventY() - field_148153_b - 4 + amountScrolled;
		if (Mouse.getEventButtonState() && Mouse.getEventButton() == 0 && Mouse.getEventY() >= field_148153_b && Mouse.getEventY() <= field_148154_c
				&& Math.abs(x - field_148155_a / 2) <= 110 && y >= 0 && y / slotHeight < func_148127_b()) {
			int slot = y / slotHeight;
			boolean doubleClick = slot == lastClicked && System.currentTimeMillis() - lastClickTime < 250;
			func_148144_a(slot, doubleClick, x, Mouse.getEventY());
			lastClicked = slot;
			lastClickTime = System.currentTimeMillis();
		}
	}
}
