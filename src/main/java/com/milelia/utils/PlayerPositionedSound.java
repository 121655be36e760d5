package com.milelia.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ITickableSound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * A positioned sound whose three coordinate getters read fields of mc.field_71439_g each time they
 * are called, instead of the coordinates passed to the constructor. func_147667_k always returns
 * false and func_73660_a does nothing. The result is a sound tied to live values on the client
 * rather than to a fixed point.
 */
public class PlayerPositionedSound extends PositionedSoundRecord implements ITickableSound {
    /**
     * Fetched once, when the class loads; every getter below reads through it.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    public PlayerPositionedSound(ResourceLocation soundResource, float volume, float pitch, float xPosition, float yPosition, float zPosition) {
        super(soundResource, volume, pitch, xPosition, yPosition, zPosition);
    }

    @Override
    public float func_147649_g() {
        // Read fresh on every call, so the value changes as the underlying field changes.
        return (float) mc.field_71439_g.field_70165_t;
    }

    @Override
    public float func_147654_h() {
        return (float) mc.field_71439_g.field_70163_u;
    }

    @Override
    public float func_147651_i() {
        return (float) mc.field_71439_g.field_70161_v;
    }

    @Override
    public boolean func_147667_k() {
        return false;
    }

    @Override
    public void func_73660_a() {

    }
}
