// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). With no cache of its own, it passes
// straight to GL11's kept state.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
	public static void func_187421_b(int target, int parameterName, int parameter) {
		GL11.glTexParameteri(target, parameterName, parameter);
	}

	public static void func_187403_b(int target, int parameterName, float parameter) {
		GL11.glTexParameterf(target, parameterName, parameter);
	}

	public static void func_179144_i(int texture) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
	}

	public static void func_179147_l() {
		GL11.glEnable(GL11.GL_BLEND);
	}

	public static void func_179084_k() {
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void func_179112_b(int srcFactor, int dstFactor) {
		GL11.glBlendFunc(srcFactor, dstFactor);
	}

	public static void func_179131_c(float red, float green, float blue, float alpha) {
		GL11.glColor4f(red, green, blue, alpha);
	}

	public static void func_187447_r(int mode) {
		GL11.glBegin(mode);
	}

	public static void func_187437_J() {
		GL11.glEnd();
	}
}
