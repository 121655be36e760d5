package com.milelia.utils;

import com.google.common.collect.ImmutableSet;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

import net.minecraft.client.resources.AbstractResourcePack;
import net.minecraft.util.ResourceLocation;

/**
 * A resource pack backed by a plain directory. A ResourceLocation is reduced to the string from
 * func_110623_a, which is resolved as a file name under field_110597_b. Only regular files count
 * as present. The pack reports exactly one name, the last path component of that directory.
 */
public class ResourceRetriever extends AbstractResourcePack {
    public ResourceRetriever(File resourcePackFileIn) {
        super(resourcePackFileIn);
    }

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        // Only the func_110623_a string of the location is used, so two locations that differ in
        // anything else map to the same file.
        return func_110591_a(location.func_110623_a());
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        return func_110593_b(location.func_110623_a());
    }

    @Override
    protected InputStream func_110591_a(String name) throws IOException {
        // Throws if the file is missing or unreadable; the stream is buffered and must be closed
        // by the caller.
        return new BufferedInputStream(Files.newInputStream(new File(this.field_110597_b, name).toPath()));
    }

    @Override
    protected boolean func_110593_b(String name) {
        // isFile is false for directories and missing entries, so a directory with the requested
        // name is not reported as present.
        return new File(field_110597_b, name).isFile();
    }

    @Override
    public Set<String> func_110587_b() {
        // For example, a directory ending in popup gives the name popup, and the returned set is
        // {"popup"}.
        Path folderName = Paths.get(String.valueOf(field_110597_b)).getFileName();
        System.out.println(folderName);
        return ImmutableSet.of(folderName.toString());
    }
}
