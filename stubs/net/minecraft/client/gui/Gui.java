// Stand-in for Minecraft 1.8.9's Gui, not the game's code: a filled rect goes to the frame record.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Minecraft.func_71410_x().frame.add(String.format("rect %08x at %d,%d to %d,%d", color, left, top, right, bottom));
    }
}
