// Stand-in for Minecraft 1.8.9's chat component, not the game's code: its text is its toString.
package net.minecraft.util;

public interface IChatComponent {
}
