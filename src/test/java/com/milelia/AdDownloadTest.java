/*
 * Checks the ads that Game's startup downloaded. Each listed image is stored in the assets
 * folder's popup directory, named by the MD5 hex of its full URL, and must decode as an image and
 * bind as a texture. The entries that fail leave no file, and random picks return only those two
 * textures.
 */
package com.milelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.milelia.utils.TextureManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

class AdDownloadTest {

    @Test
    void downloadSkipsTheFailingEntryAndServesTheAdsAsTextures() throws Exception {
        Minecraft mc = Game.mc;
        File store = new File(mc.getFileAssets(), "popup");
        Set<String> expected = new HashSet<>();
        for (String ad : new String[] {"red.png", "blue.png"}) {
            // %032x pads with leading zeros, so a name is always 32 hex digits. The signum 1 makes
            // BigInteger read the 16 digest bytes as an unsigned number.
            String hash = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest((Game.base + ad).getBytes(StandardCharsets.UTF_8))));
            assertNotNull(ImageIO.read(new File(store, hash)), ad);
            mc.func_110434_K().func_110577_a(new ResourceLocation("popup", hash));
            // A bound name ending in missing would mean the ad's texture did not load.
            assertFalse(mc.func_110434_K().describeBound().endsWith("missing"), ad);
            expected.add("popup:" + hash);
        }
        // Only red.png and blue.png may be stored: gone.png answers 404 and list is not an image.
        assertEquals(2, store.list().length, Arrays.toString(store.list()));
        Set<String> served = new HashSet<>();
        // If picks are uniform, the chance that 100 draws miss one of two ads is 2 × 0.5^100, so
        // both should appear.
        for (int i = 0; i < 100; i++) served.add(TextureManager.getRandomAd().toString());
        assertEquals(expected, served);
    }
}
