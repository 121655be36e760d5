// Stand-in for LWJGL's OpenGL 1.1, not LWJGL's code: the constants used and the line width.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_QUADS = 7, GL_LINES = 1, GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 0x302, GL_ONE_MINUS_SRC_ALPHA = 0x303;

    public static float lineWidth = 1F;

    public static void glLineWidth(float width) {
        lineWidth = width;
    }
}
