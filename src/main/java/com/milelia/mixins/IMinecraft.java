package com.milelia.mixins;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor mixin that exposes Minecraft's assets directory File through a generated getter.
 */
@Mixin(Minecraft.class)
public interface IMinecraft {

    @Accessor
    File getFileAssets();

}
