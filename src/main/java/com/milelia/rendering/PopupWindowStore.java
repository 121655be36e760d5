/*
 * Holds the open popup windows and drives them: runTick advances each window, and renderPopups,
 * called once per overlay frame, refreshes the shared ScaledResolution, draws each window with
 * blending and handles clicks. A click is found as a change of the left button state over a
 * clickable window's hit area. A press closes and removes that window and resets Popup's
 * accelerator.
 */
package com.milelia.rendering;

import com.google.common.collect.Lists;
import com.milelia.Popup;
import com.milelia.ads.FloatingPopupAd;
import com.milelia.ads.SkippablePopupAd;
import com.milelia.utils.RandomUtils;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class PopupWindowStore {

    public static ScaledResolution sr;
    /**
     * Kept in creation order, so later windows are drawn over earlier ones.
     */
    public static final List<PopupWindow> activeWindows = Lists.newArrayList();

    /**
     * Button state as last recorded over a clickable window; it is compared with the current state
     * to detect a new press or release.
     */
    private static boolean wasDown;

    public static void constructNewPopup() {
        // A draw of 1 builds the skippable ad, any other value the floating one.
        activeWindows.add(RandomUtils.nextInt(1, 3) == 1 ? new SkippablePopupAd() : new FloatingPopupAd());
    }

    public static void runTick() {
        activeWindows.forEach(PopupWindow::onTick);
    }

    public static void renderPopups() {
        sr = new ScaledResolution(Minecraft.func_71410_x());

        Iterator<PopupWindow> iterator = activeWindows.listIterator();
        // Read once per frame, so every window sees the same button state.
        boolean pressed = Mouse.isButtonDown(0);

        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        while(iterator.hasNext()) {
            PopupWindow popupWindow = iterator.next();
            // Mouse y counts up from the bottom, so it is flipped against the display height, and
            // both values are divided by the scale factor; at scale 2, a mouse at (800, 100) on a
            // 1080-high display maps to (400, 490).
            boolean mouseOver = popupWindow.isMouseOver(Mouse.getX() / sr.func_78325_e(),
                    (Minecraft.func_71410_x().field_71440_d - Mouse.getY()) / sr.func_78325_e());
            popupWindow.render(mouseOver);

            // wasDown changes only here, so in one frame only the first clickable window under the
            // cursor, in list order, gets the press; later windows see no change.
            if(wasDown != pressed && mouseOver && popupWindow.isClickable()) {
                if(pressed) {
                    popupWindow.close();
                    // Removing through the iterator keeps the loop valid while windows are dropped
                    // during iteration.
                    iterator.remove();
                    Popup.MOD.accelerator = 0;
                }

                wasDown = pressed;
            }
        }

        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

}
