// Stand-in for Minecraft 1.8.9's ScaledResolution, not the game's code: the largest scale that leaves 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int scale = 1;

    public ScaledResolution(Minecraft mc) {
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) scale++;
    }

    public int func_78325_e() {
        return scale;
    }
}
