// Stand-in for Minecraft 1.8.9's file resource pack, not the game's code.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractResourcePack implements IResourcePack {
    protected final File field_110597_b;

    public AbstractResourcePack(File resourcePackFile) {
        this.field_110597_b = resourcePackFile;
    }

    protected abstract InputStream func_110591_a(String name) throws IOException;

    protected abstract boolean func_110593_b(String name);
}
