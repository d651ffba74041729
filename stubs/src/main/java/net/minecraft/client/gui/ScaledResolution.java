// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.MathHelper;

public class ScaledResolution {
	private final int scaledWidth, scaledHeight, scaleFactor;

	/** The largest factor up to guiScale (0: any) that leaves 320 x 240; odd ones above 1 drop by one for the unicode font. */
	public ScaledResolution(Minecraft mc) {
		int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
		int factor = 1;
		while (factor < limit && mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) {
			++factor;
		}
		if (mc.func_152349_b() && factor % 2 != 0 && factor != 1) {
			--factor;
		}
		scaleFactor = factor;
		scaledWidth = MathHelper.func_76143_f(mc.field_71443_c / (double) factor);
		scaledHeight = MathHelper.func_76143_f(mc.field_71440_d / (double) factor);
	}

	public int func_78326_a() {
		return scaledWidth;
	}

	public int func_78328_b() {
		return scaledHeight;
	}

	public int func_78325_e() {
		return scaleFactor;
	}
}
