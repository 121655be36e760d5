// Stand-in for LWJGL's mouse, not LWJGL's code: display pixels, y from the bottom, set by the console.
package org.lwjgl.input;

public class Mouse {
    public static boolean leftDown;
    public static int x, y;

    public static boolean isButtonDown(int button) {
        return button == 0 && leftDown;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }
}
