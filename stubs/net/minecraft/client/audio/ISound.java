// Stand-in for Minecraft 1.8.9's sound, not the game's code: its event and place.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    ResourceLocation func_147650_b();

    float func_147649_g();

    float func_147654_h();

    float func_147651_i();
}
