/*
 * Popup with no close box, whose "Skip" label counts down from 10 in steps of 20 ticks, then reads
 * "Skip ad >|" and only then accepts clicks. onTick advances the countdown, while render and
 * isMouseOver share one label rectangle at the bottom right. textWidth is measured again whenever
 * the label changes, so the drawn box and the hit area stay aligned with the text.
 */
package com.milelia.ads;

import net.minecraft.client.gui.Gui;

public class SkippablePopupAd extends FloatingPopupAd {

    private String skip = "Skip in 10";
    private int textWidth = mc.field_71466_p.func_78256_a(this.skip);
    private int skipTime = 10;
    private int tick;

    @Override
    public void onTick() {
        // Since onTick runs once per client tick, 20 ticks is one step; once skipTime reaches 0
        // the countdown stops and the label stays fixed.
        if(++this.tick >= 20 && this.skipTime > 0) {
            this.tick = 0;
            // Trace: skipTime 4 drops to 3 and gives "Skip in 3"; on the tenth step it reaches 0
            // and gives "Skip ad >|".
            this.skip = "Skip " + (--this.skipTime == 0 ? "ad >|" : "in " + this.skipTime);
            this.textWidth = mc.field_71466_p.func_78256_a(this.skip);
        }
    }

    @Override
    public void render(boolean mouseOver) {
        this.renderAd();

        // The box runs from 2 px left of the text to 2 px inside the window's right edge, and from
        // 20 px above the window's bottom for one font height plus 2 px; isMouseOver tests the
        // same bounds.
        Gui.func_73734_a(this.x + this.width - this.textWidth - 7, this.y + this.height - 20, this.x + this.width - 2,
                this.y + this.height - 20 + mc.field_71466_p.field_78288_b + 2, -16777216);

        mc.field_71466_p.func_78276_b(this.skip, this.x + this.width - this.textWidth - 5, this.y + this.height - 18,
                mouseOver ? 0xEBEBEB : 0xFFFFFF);
    }

    @Override
    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= this.x + this.width - this.textWidth - 7 && mouseX < this.x + this.width - 2 &&
                mouseY >= this.y + this.height - 20 && mouseY < this.y + this.height - 20 + mc.field_71466_p.field_78288_b + 2;
    }

    @Override
    public boolean isClickable() {
        // Until the countdown ends, PopupWindowStore ignores presses on the label.
        return this.skipTime == 0;
    }

}
