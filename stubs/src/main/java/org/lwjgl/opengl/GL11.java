// Stand-in for LWJGL 2's GL11 (part of the host's stand-in, see README): there is no OpenGL device,
// so it keeps the state that is set and answers glGet* from it.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GL11 {
	public static final int GL_TEXTURE_2D = 3553, GL_TEXTURE_MAG_FILTER = 10240, GL_TEXTURE_MIN_FILTER = 10241,
			GL_TEXTURE_WRAP_S = 10242, GL_TEXTURE_WRAP_T = 10243, GL_NEAREST = 9728, GL_LINEAR = 9729,
			GL_NEAREST_MIPMAP_NEAREST = 9984, GL_LINEAR_MIPMAP_LINEAR = 9987, GL_REPEAT = 10497, GL_BLEND = 3042,
			GL_BLEND_DST = 3040, GL_BLEND_SRC = 3041, GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 770,
			GL_ONE_MINUS_SRC_ALPHA = 771, GL_MAX_TEXTURE_SIZE = 3379, GL_TEXTURE_BINDING_2D = 32873,
			GL_MODELVIEW_MATRIX = 2982, GL_CURRENT_COLOR = 2816, GL_TEXTURE_WIDTH = 4096,
			GL_RGBA = 6408, GL_TRIANGLE_STRIP = 5;

	private static int nextTexture = 1, bound;
	private static final Map<Integer, Map<Integer, Float>> texParams = new HashMap<>();
	private static final Map<Integer, Map<Integer, int[]>> texLevels = new HashMap<>();
	/** The game keeps texturing on while it draws text. */
	private static final Set<Integer> enabled = new HashSet<>(Arrays.asList(GL_TEXTURE_2D));
	private static int blendSrc = GL_ONE, blendDst = GL_ZERO;
	private static final float[] color = {1, 1, 1, 1};
	private static float[] matrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
	private static final Deque<float[]> matrixStack = new ArrayDeque<>();
	/** The vertices given since the last frame, where the modelview matrix puts them: x, y and the bound texture, 0 with texturing off. */
	public static final List<float[]> vertices = new ArrayList<>();

	public static int glGenTextures() {
		return nextTexture++;
	}

	public static void glDeleteTextures(int texture) {
		// A deleted texture stays bound here, while OpenGL resets that binding to zero.
		texParams.remove(texture);
		texLevels.remove(texture);
	}

	public static void glBindTexture(int target, int texture) {
		// One binding for all targets here; OpenGL keeps one per target.
		bound = texture;
	}

	public static void glTexParameteri(int target, int pname, int param) {
		glTexParameterf(target, pname, param);
	}

	public static void glTexParameterf(int target, int pname, float param) {
		texParams.computeIfAbsent(bound, k -> new HashMap<>()).put(pname, param);
	}

	/** Unset parameters answer OpenGL's initial values. */
	public static float glGetTexParameterf(int target, int pname) {
		Float value = texParams.getOrDefault(bound, new HashMap<>()).get(pname);
		if (value != null) {
			return value;
		}
		switch (pname) {
			case GL_TEXTURE_MIN_FILTER: return 9986;
			case GL_TEXTURE_MAG_FILTER: return GL_LINEAR;
			case GL_TEXTURE_WRAP_S: case GL_TEXTURE_WRAP_T: return GL_REPEAT;
			case GL12.GL_TEXTURE_MAX_LEVEL: return 1000;
			default: return 0;
		}
	}

	public static int glGetTexParameteri(int target, int pname) {
		return (int) glGetTexParameterf(target, pname);
	}

	/** Only the level's size is kept: nothing here shows the pixels. */
	public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {
		texLevels.computeIfAbsent(bound, k -> new HashMap<>()).put(level, new int[] {width, height});
	}

	public static int glGetTexLevelParameteri(int target, int level, int pname) {
		int[] size = texLevels.getOrDefault(bound, new HashMap<>()).get(level);
		// Any pname but GL_TEXTURE_WIDTH gives the height here; OpenGL answers each pname
		// separately.
		return size == null ? 0 : size[pname == GL_TEXTURE_WIDTH ? 0 : 1];
	}

	public static void glEnable(int cap) {
		enabled.add(cap);
	}

	public static void glDisable(int cap) {
		enabled.remove(cap);
	}

	public static boolean glIsEnabled(int cap) {
		return enabled.contains(cap);
	}

	public static void glBlendFunc(int sfactor, int dfactor) {
		blendSrc = sfactor;
		blendDst = dfactor;
	}

	public static int glGetInteger(int pname) {
		switch (pname) {
			// A fixed value here; OpenGL reports the device's own limit.
			case GL_MAX_TEXTURE_SIZE: return 8192;
			case GL_TEXTURE_BINDING_2D: return bound;
			case GL_BLEND_SRC: return blendSrc;
			case GL_BLEND_DST: return blendDst;
			default: return 0;
		}
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
		color[0] = red;
		color[1] = green;
		color[2] = blue;
		color[3] = alpha;
	}

	/** GL_CURRENT_COLOR or GL_MODELVIEW_MATRIX (column-major). */
	public static void glGetFloat(int pname, FloatBuffer params) {
		// Any other pname gets the matrix here, unlike OpenGL.
		params.put(pname == GL_CURRENT_COLOR ? color : matrix);
		params.flip();
	}

	public static void glPushMatrix() {
		matrixStack.push(matrix.clone());
	}

	public static void glPopMatrix() {
		// An empty stack throws NoSuchElementException here; OpenGL records a stack underflow
		// error instead.
		matrix = matrixStack.pop();
	}

	public static void glScalef(float x, float y, float z) {
		for (int i = 0; i < 4; i++) {
			matrix[i] *= x;
			matrix[4 + i] *= y;
			matrix[8 + i] *= z;
		}
	}

	public static void glTranslatef(float x, float y, float z) {
		for (int i = 0; i < 4; i++) {
			matrix[12 + i] += matrix[i] * x + matrix[4 + i] * y + matrix[8 + i] * z;
		}
	}

	/** Vertices have no device to reach: they are kept in vertices. */
	public static void glBegin(int mode) {
	}

	public static void glEnd() {
	}

	public static void glTexCoord2f(float s, float t) {
	}

	public static void glVertex3f(float x, float y, float z) {
		// z and the matrix's projection row are dropped.
		vertices.add(new float[] {x * matrix[0] + y * matrix[4] + matrix[12], x * matrix[1] + y * matrix[5] + matrix[13], enabled.contains(GL_TEXTURE_2D) ? bound : 0});
	}
}
