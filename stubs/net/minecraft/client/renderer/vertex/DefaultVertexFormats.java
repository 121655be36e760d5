// Stand-in for Minecraft 1.8.9's vertex formats, not the game's code: position+texture and position+colour.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat();
    public static final VertexFormat field_181706_f = new VertexFormat();
}
