// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.settings;

public class KeyBinding {
	public final int keyCode;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public void press() {
		++pressTime;
	}

	/** True once for each press. */
	public boolean func_151468_f() {
		if (pressTime == 0) {
			return false;
		}
		--pressTime;
		return true;
	}
}
