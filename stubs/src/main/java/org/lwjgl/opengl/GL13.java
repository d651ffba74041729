// Stand-in for LWJGL 2's GL13 constants (part of the host's stand-in, see README).
package org.lwjgl.opengl;

public class GL13 {
	public static final int GL_CLAMP_TO_BORDER = 33069;
}
