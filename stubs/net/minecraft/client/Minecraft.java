// Stand-in for Minecraft 1.8.9's game instance, not the game's code: display, player, HUD, font, sound,
// textures, directories and the frame record.
package net.minecraft.client;

import com.milelia.mixins.IMinecraft;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourcePack;

public class Minecraft implements IMinecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public final GuiIngame field_71456_v = new GuiIngame();
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final File gameDir;
    private final File fileAssets;
    private final List<IResourcePack> defaultResourcePacks = new ArrayList<>();
    private final SoundHandler soundHandler = new SoundHandler();
    /**
     * Built along with the instance and with no resource manager; the real TextureManager is made
     * during startup with one.
     */
    private final TextureManager textureManager = new TextureManager();
    /** What the last frame drew, one line a shape, in GUI coordinates. */
    public final List<String> frame = new ArrayList<>();

    public Minecraft(File gameDir) {
        this.gameDir = gameDir;
        this.fileAssets = new File(gameDir, "assets");
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    @Override
    public File getFileAssets() {
        return fileAssets;
    }

    @Override
    public List<IResourcePack> getDefaultResourcePacks() {
        return defaultResourcePacks;
    }
}
