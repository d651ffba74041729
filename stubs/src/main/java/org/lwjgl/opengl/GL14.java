// Stand-in for LWJGL 2's GL14 constants (part of the host's stand-in, see README).
package org.lwjgl.opengl;

public class GL14 {
	public static final int GL_TEXTURE_LOD_BIAS = 34049;
}
