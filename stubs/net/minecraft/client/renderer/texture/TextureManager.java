// Stand-in for Minecraft 1.8.9's texture manager, not the game's code: binds a texture, loading it once per location
// from the default resource packs, last added first, else from assets/<domain>/<path> on the class path.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> loaded = new HashMap<>();
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) {
        bound = location;
        if (!loaded.containsKey(location)) loaded.put(location, load(location));
    }

    /** The bound texture and its size, or "missing" where it could not be loaded. */
    public String describeBound() {
        BufferedImage image = loaded.get(bound);
        return bound + " " + (image == null ? "missing" : image.getWidth() + "x" + image.getHeight());
    }

    private static BufferedImage load(ResourceLocation location) {
        List<IResourcePack> packs = Minecraft.func_71410_x().getDefaultResourcePacks();
        try {
            for (int i = packs.size() - 1; i >= 0; i--) {
                IResourcePack pack = packs.get(i);
                if (pack.func_110587_b().contains(location.func_110624_b()) && pack.func_110589_b(location)) {
                    try (InputStream in = pack.func_110590_a(location)) {
                        return ImageIO.read(in);
                    }
                }
            }
            InputStream in = TextureManager.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
            return in == null ? null : ImageIO.read(in);
        } catch (IOException e) {
            return null;
        }
    }
}
