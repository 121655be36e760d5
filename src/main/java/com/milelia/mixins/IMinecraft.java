package com.milelia.mixins;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourcePack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin that exposes Minecraft's assets directory File and default resource packs through
 * generated getters.
 */
@Mixin(Minecraft.class)
public interface IMinecraft {

    @Accessor
    File getFileAssets();

    @Accessor
    List<IResourcePack> getDefaultResourcePacks();

}
