// Stand-in for Minecraft 1.8.9's ITickable, not the game's code.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
