// Stand-in for Minecraft 1.8.9's font, not the game's code: 6 px a character, 9 high; text goes to the frame record.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        Minecraft.func_71410_x().frame.add(String.format("text \"%s\" at %d,%d %06x", text, x, y, color));
        return x + func_78256_a(text);
    }
}
