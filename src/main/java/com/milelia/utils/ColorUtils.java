package com.milelia.utils;

public class ColorUtils {
    /**
     * Packs the 0-255 channels as an ARGB int, alpha in the top byte.
     */
    public static int getRGB(int red, int green, int blue, int alpha) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }
}
