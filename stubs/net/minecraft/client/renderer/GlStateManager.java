// Stand-in for Minecraft 1.8.9's GL state, not the game's code: state only.
package net.minecraft.client.renderer;

/**
 * Only records these flags; the real class also makes the OpenGL calls.
 */
public class GlStateManager {
    public static boolean texture2D = true, blend;
    public static int[] blendFunc = new int[4];

    public static void func_179098_w() {
        texture2D = true;
    }

    public static void func_179090_x() {
        texture2D = false;
    }

    public static void func_179147_l() {
        blend = true;
    }

    public static void func_179084_k() {
        blend = false;
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        blendFunc = new int[] {srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha};
    }
}
