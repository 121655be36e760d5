/*
 * Drives ad windows through console lines and ticks of the game Game starts, then reads the
 * recorded frame. A burst of ads must stay on screen with loaded images and a sound that follows
 * the player. A floating ad must close only on its red close box. A skippable ad must ignore
 * clicks while it counts down and close on its label afterwards. The three tests run in Order and
 * share the game, its window list, the accelerator and the mouse state.
 */
package com.milelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelia.ads.FloatingPopupAd;
import com.milelia.ads.SkippablePopupAd;
import com.milelia.rendering.PopupWindowStore;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The floating ad's click comes before the skippable ad's, which leaves the button state of a closing click. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AdWindowTest {

    /** Starts the game before the first console line. */
    private static final Minecraft mc = Game.mc;

    /**
     * Takes the last sound in the handler's list, which is the newest ad's only while ads add
     * their sound at the end. It throws IndexOutOfBoundsException when nothing plays.
     */
    private static ISound newestSound() {
        List<ISound> playing = mc.func_147118_V().playing;
        return playing.get(playing.size() - 1);
    }

    @Test
    @Order(1)
    void adLiesOnTheScreenWithItsImageAndASoundThatFollowsThePlayer() {
        // Clearing first makes the 20 ads below the only images in the frame.
        Main.console("/popup clear");
        Main.console("tp 3 70 -2");
        for (int i = 0; i < 20; i++) Main.console("/popup");
        // One tick draws the frame that Game.drawn reads; console lines alone draw nothing.
        Main.tick();
        List<String> images = Game.drawn("image popup:");
        assertEquals(20, images.size());
        for (String image : images) {
            int[] box = Game.box(image);
            // With the 854x480 display, scale 2 is the largest that leaves at least 320x240 (854/3
            // = 284 is too narrow), so the GUI screen is 854/2 × 480/2 = 427x240.
            assertTrue(box[0] >= 0 && box[1] >= 0 && box[2] <= 427 && box[3] <= 240, image);
            assertFalse(image.contains("missing"), image);
        }
        ISound sound = newestSound();
        assertEquals("popup:adPopup", sound.func_147650_b().toString());
        // The sound starts where the player stood after the tp, 3, 70, -2.
        assertEquals("3.0,70.0,-2.0", sound.func_147649_g() + "," + sound.func_147654_h() + "," + sound.func_147651_i());
        Main.console("tp 0 64 0");
        // No tick runs between the tp and this read, so the same sound object must report the
        // player's position live.
        assertEquals("0.0,64.0,0.0", sound.func_147649_g() + "," + sound.func_147654_h() + "," + sound.func_147651_i());
    }

    @Test
    @Order(2)
    void floatingAdClosesOnItsCloseBox() {
        // Game.newAd retries until a floating ad stands alone, so index 0 of the window list is
        // this ad.
        FloatingPopupAd ad = Game.newAd(FloatingPopupAd.class);
        ISound sound = newestSound();
        // The first opaque red rect is taken as the close box; box gives its left, top, right and
        // bottom.
        int[] closeBox = Game.box(Game.drawn("rect ffff0000").get(0));
        // A nonzero accelerator shows whether closing the ad resets it.
        Popup.MOD.accelerator = 3;

        // One pixel left of the box's left edge must miss. Main.console doubles the GUI
        // coordinates into display pixels.
        Main.console("click " + (closeBox[0] - 1) + " " + closeBox[1]);
        Main.tick();
        assertTrue(PopupWindowStore.activeWindows.contains(ad));

        // The box's top-left corner must count as inside.
        Main.console("click " + closeBox[0] + " " + closeBox[1]);
        Main.tick();
        assertFalse(PopupWindowStore.activeWindows.contains(ad));
        // Closing must also stop the ad's sound.
        assertFalse(mc.func_147118_V().playing.contains(sound));
        assertEquals(0, Popup.MOD.accelerator);
    }

    @Test
    @Order(3)
    void skippableAdCountsDownThenClosesOnItsLabel() {
        SkippablePopupAd ad = Game.newAd(SkippablePopupAd.class);
        // The first opaque black rect is taken as the skip label.
        int[] label = Game.box(Game.drawn("rect ff000000").get(0));
        // newAd drew the first tick's frame.
        for (int tick = 2; tick < 200; tick++) {
            // At tick 100 the countdown shows 5, so a click just inside the label's right edge
            // must not close the ad.
            if (tick == 100) {
                Main.console("click " + (label[2] - 1) + " " + label[1]);
            }
            Main.tick();
            // Integer division gives 10 - tick/20. Ticks 2 to 19 show 10, tick 100 shows 5, and
            // ticks 180 to 199 show 1.
            assertTrue(Game.drawn("text").get(0).startsWith("text \"Skip in " + (10 - tick / 20) + "\""), Game.drawn("text").get(0));
        }
        // The ad is still open after 199 ticks.
        assertTrue(PopupWindowStore.activeWindows.contains(ad));
        Main.tick();
        // Tick 200 replaces the countdown with the skip text.
        assertTrue(Game.drawn("text").get(0).startsWith("text \"Skip ad >|\""));
        // The same click that was ignored at tick 100 now closes the ad on the next tick.
        Main.console("click " + (label[2] - 1) + " " + label[1]);
        Main.tick();
        assertFalse(PopupWindowStore.activeWindows.contains(ad));
    }
}
