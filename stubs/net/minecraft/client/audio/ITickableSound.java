// Stand-in for Minecraft 1.8.9's tickable sound, not the game's code.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public interface ITickableSound extends ISound, ITickable {
    boolean func_147667_k();
}
