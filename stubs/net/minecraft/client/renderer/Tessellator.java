// Stand-in for Minecraft 1.8.9's Tessellator, not the game's code: draw writes the shapes that the vertices make
// to the frame record: quads as images of the bound texture or colour rects, GL_LINES as lines.
package net.minecraft.client.renderer;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import org.lwjgl.opengl.GL11;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    /**
     * Records shapes instead of drawing and leaves the vertices in place; the real draw sends them
     * to OpenGL and resets the buffer.
     */
    public void func_78381_a() {
        List<double[]> v = worldRenderer.vertices;
        List<String> frame = Minecraft.func_71410_x().frame;
        if (worldRenderer.mode == GL11.GL_LINES && !v.isEmpty()) {
            StringBuilder line = new StringBuilder(String.format("lines %08x width %s:", (int) v.get(0)[2], GL11.lineWidth));
            for (int i = 0; i + 1 < v.size(); i += 2) {
                line.append(i == 0 ? " " : "; ").append(point(v.get(i))).append(" to ").append(point(v.get(i + 1)));
            }
            frame.add(line.toString());
        }
        for (int i = 0; worldRenderer.mode == GL11.GL_QUADS && i + 3 < v.size(); i += 4) {
            double[] min = {v.get(i)[0], v.get(i)[1]}, max = min.clone();
            for (double[] vertex : v.subList(i, i + 4)) {
                for (int axis = 0; axis < 2; axis++) {
                    min[axis] = Math.min(min[axis], vertex[axis]);
                    max[axis] = Math.max(max[axis], vertex[axis]);
                }
            }
            String shape = worldRenderer.format == DefaultVertexFormats.field_181707_g
                    ? "image " + Minecraft.func_71410_x().func_110434_K().describeBound()
                    : String.format("rect %08x", (int) v.get(i)[2]);
            frame.add(shape + " at " + point(min) + " to " + point(max));
        }
    }

    private static String point(double[] vertex) {
        return (int) vertex[0] + "," + (int) vertex[1];
    }
}
