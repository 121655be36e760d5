/*
 * Checks the mod's config file, its /popup command replies and its ad timer against the one game
 * Game starts. Chat replies are read with Game.lastChat, and the delay is changed with
 * Game.setDelay, which rewrites the config and sends /popup reload. Each test that changes the
 * delay sets it back to 10m-20m so the timer stays quiet afterwards. The timer test empties the
 * downloaded ad list by reflection and removes the player to see when ads appear.
 */
package com.milelia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.milelia.rendering.PopupWindowStore;
import com.milelia.utils.TextureManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/**
 * With JUnit's class ordering by Order, order 1 puts this class before the others.
 */
@Order(1)
class PopupTest {

    /** Starts the game before the first console line. */
    private static final Minecraft mc = Game.mc;

    @Test
    void loadingWritesTheDefaultDelayAndUsesTheEditedOne() {
        // The file as first written holds the default 1s-20s. The next line shows that the mod
        // uses the 10m-20m Game wrote afterwards.
        assertTrue(Game.firstConfig.contains("popup {\n    # The delay between ads\n    S:delay=1s-20s\n}"), Game.firstConfig);
        assertArrayEquals(new String[] {"10m", "20m"}, Popup.MOD.config.getDelay());
    }

    @Test
    void popupCommand() throws Exception {
        int before = PopupWindowStore.activeWindows.size();
        Main.console("/popup");
        // One /popup adds exactly one window.
        assertEquals(before + 1, PopupWindowStore.activeWindows.size());
        assertEquals("\u00a7aShowing ad...", Game.lastChat());

        Game.setDelay("10m-30m");
        assertEquals("\u00a7aConfig reloaded!", Game.lastChat());
        assertEquals("30m", Popup.MOD.config.getDelay()[1]);
        // Restores the quiet delay before the clear below.
        Game.setDelay("10m-20m");

        Main.console("/popup clear");
        assertTrue(PopupWindowStore.activeWindows.isEmpty());
        assertEquals("\u00a7aPopups cleared!", Game.lastChat());

        Main.console("/popup foo");
        // An unknown argument gets the usage line in red.
        assertEquals("\u00a7cInvalid arguments! Use /popup <reload|clear>", Game.lastChat());
    }

    @Test
    void timerBringsAdsSoonerOnlyWithAPlayerAndAnAd() throws Exception {
        // A 0.1s-0.2s delay lets the timer fire several times within 600 ms.
        Game.setDelay("0.1s-0.2s");
        Main.console("/popup clear");
        // The ad the timer shows must raise the accelerator by exactly one.
        int accelerator = Popup.MOD.accelerator;
        // As if no ad could be downloaded: the timer waits for one.
        Field field = TextureManager.class.getDeclaredField("ads");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<Object> ads = (List<Object>) field.get(null);
        List<Object> downloaded = new ArrayList<>(ads);
        ads.clear();
        // Three or more intervals pass with no ad to show, and no window may open.
        tickFor(600);
        assertTrue(PopupWindowStore.activeWindows.isEmpty());
        ads.addAll(downloaded);
        // Once ads are back, ticks run for up to 5 s until the first window appears.
        for (long end = System.currentTimeMillis() + 5000; PopupWindowStore.activeWindows.isEmpty() && System.currentTimeMillis() < end; ) {
            Main.tick();
            Thread.sleep(5);
        }
        // Exactly one window is open at the first tick that shows any.
        assertEquals(1, PopupWindowStore.activeWindows.size());
        assertEquals(accelerator + 1, Popup.MOD.accelerator);

        // With no player the timer must not open ads either; the player is put back only after the
        // quiet delay is restored.
        EntityPlayerSP player = mc.field_71439_g;
        mc.field_71439_g = null;
        Main.console("/popup clear");
        tickFor(600);
        assertTrue(PopupWindowStore.activeWindows.isEmpty());
        Game.setDelay("10m-20m");
        mc.field_71439_g = player;
    }

    /**
     * Ticks about every 5 ms for a span of wall-clock time rather than a count of ticks, because
     * the timer runs on real time.
     */
    private static void tickFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Main.tick();
            Thread.sleep(5);
        }
    }
}
