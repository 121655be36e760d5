/*
 * Simplest popup: it draws the ad texture with a red close box and keeps PopupWindow's close-box
 * hit area, which is clickable at any time.
 */
package com.milelia.ads;

import com.milelia.rendering.PopupWindow;

public class FloatingPopupAd extends PopupWindow {

    @Override
    public void render(boolean mouseOver) {
        this.renderAd();
        this.renderCloseButton();
    }

}
