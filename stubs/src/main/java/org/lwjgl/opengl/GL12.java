// Stand-in for LWJGL 2's GL12 constants (part of the host's stand-in, see README).
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_TEXTURE_MAX_LEVEL = 33085, GL_BGRA = 32993,
			GL_UNSIGNED_INT_8_8_8_8_REV = 33639;
}
