// Stand-in for Minecraft 1.8.9's vertex format, not the game's code.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
