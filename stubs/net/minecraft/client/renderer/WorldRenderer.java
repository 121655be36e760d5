// Stand-in for Minecraft 1.8.9's vertex buffer, not the game's code: collects x, y and ARGB colour a vertex.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {
    int mode;
    VertexFormat format;
    final List<double[]> vertices = new ArrayList<>();
    private double x, y, color;

    public void func_181668_a(int mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    /**
     * z is dropped here and texture coordinates below; the real buffer stores both.
     */
    public WorldRenderer func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        return this;
    }

    public WorldRenderer func_181673_a(double u, double v) {
        return this;
    }

    public WorldRenderer func_181669_b(int red, int green, int blue, int alpha) {
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public void func_181675_d() {
        vertices.add(new double[] {x, y, color});
    }
}
