/*
 * Base class for one popup window. The constructor picks a random ad texture, a random size and a
 * position clamped to the scaled screen, and plays a sound at the player's position. Subclasses
 * supply render, built from renderAd and renderCloseButton, and may override onTick, isClickable
 * and isMouseOver, which PopupWindowStore calls each tick and frame. close stops the sound, and
 * PopupWindowStore and PopupCommand both call it before dropping a window.
 */
package com.milelia.rendering;

import com.milelia.utils.PlayerPositionedSound;
import com.milelia.utils.RandomUtils;
import com.milelia.utils.TextureManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public abstract class PopupWindow {

    private static final ResourceLocation SOUND = new ResourceLocation("popup:adPopup");

    protected static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * closeSize is the side of the red square and of its hit area; crossSize is the span of the
     * white X drawn 2 px inside it.
     */
    protected static final int closeSize = 8;
    protected static final int crossSize = 4;

    protected int x;
    protected int y;
    protected final int width;
    protected final int height;
    private final PositionedSoundRecord sound;
    /**
     * Chosen once, when the window is built, so a window keeps the same ad for its whole life.
     */
    protected final ResourceLocation texture = TextureManager.getRandomAd();

    public PopupWindow() {
        // Reads PopupWindowStore.sr, which renderPopups sets each frame, so an overlay render must
        // have happened before any window is built; at scale 3, a 1920-wide display gives 640.
        int scaledWidth = mc.field_71443_c / PopupWindowStore.sr.func_78325_e();
        int scaledHeight = mc.field_71440_d / PopupWindowStore.sr.func_78325_e();

        this.x = RandomUtils.nextInt(scaledWidth);
        this.y = RandomUtils.nextInt(scaledHeight);

        // For a 640x360 scaled screen, width is drawn between 64 and 213 and height between 45 and
        // 90, within RandomUtils' bounds.
        this.width = RandomUtils.nextInt(scaledWidth / 10, scaledWidth / 3);
        this.height = RandomUtils.nextInt(scaledHeight / 8, scaledHeight / 4);

        // Shifts the window back so it stays on screen; for example, x 600 with width 100 on a
        // 640-wide screen becomes 540.
        if(this.x + this.width > scaledWidth) this.x = scaledWidth - this.width;
        if(this.y + this.height > scaledHeight) this.y = scaledHeight - this.height;

        EntityPlayerSP player = mc.field_71439_g;
        // The sound is placed at the player's coordinates at build time, which is why Popup waits
        // for a player before building windows.
        this.sound = new PlayerPositionedSound(SOUND, 1f, 1f, (float) player.field_70165_t, (float) player.field_70163_u, (float) player.field_70161_v);
        mc.func_147118_V().func_147682_a(this.sound);
    }

    /**
     * Does nothing by default; SkippablePopupAd overrides it for its countdown.
     */
    public void onTick() { }

    public abstract void render(boolean mouseOver);

    /**
     * PopupWindowStore closes a window on a press only when this returns true.
     */
    public boolean isClickable() {
        return true;
    }

    public void renderAd() {
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldRenderer = tessellator.func_178180_c();

        GlStateManager.func_179098_w();

        mc.func_110434_K().func_110577_a(this.texture);

        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // The corners go bottom-left, bottom-right, top-right, top-left, with UVs from 0 to 1, so
        // the whole ad is stretched over the window's random size.
        worldRenderer.func_181662_b(this.x, this.y + this.height, 0D).func_181673_a(0D, 1D).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width, this.y + this.height, 0D).func_181673_a(1D, 1D).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width, this.y, 0D).func_181673_a(1D, 0D).func_181675_d();
        worldRenderer.func_181662_b(this.x, this.y, 0D).func_181673_a(0D, 0D).func_181675_d();
        tessellator.func_78381_a();

        GlStateManager.func_179090_x();
    }

    public void renderCloseButton() {
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldRenderer = tessellator.func_178180_c();
        worldRenderer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        // Red square, closeSize px wide, in the window's top-right corner; it is the same
        // rectangle that isMouseOver tests.
        worldRenderer.func_181662_b(this.x + this.width - closeSize, this.y + closeSize, 0D).func_181669_b(255, 0, 0, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width, this.y + closeSize, 0D).func_181669_b(255, 0, 0, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width, this.y, 0D).func_181669_b(255, 0, 0, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width - closeSize, this.y, 0D).func_181669_b(255, 0, 0, 255).func_181675_d();
        tessellator.func_78381_a();

        GL11.glLineWidth(2.5F);
        worldRenderer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        // Two diagonals of a crossSize square inset by 2 px form the X; with closeSize 8 and
        // crossSize 4, that leaves 2 px of red on each side.
        worldRenderer.func_181662_b(this.x + this.width - crossSize - 2D, this.y + 2D, 0D).func_181669_b(255, 255, 255, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width - 2D, this.y + crossSize + 2D, 0D).func_181669_b(255, 255, 255, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width - 2D, this.y + 2D, 0D).func_181669_b(255, 255, 255, 255).func_181675_d();
        worldRenderer.func_181662_b(this.x + this.width - crossSize - 2D, this.y + crossSize + 2D, 0D).func_181669_b(255, 255, 255, 255).func_181675_d();
        tessellator.func_78381_a();

        // Line width is global GL state, so it is set back after the X is drawn, keeping later
        // line draws unaffected.
        GL11.glLineWidth(1F);
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        // Only the close box counts as being under the mouse, so presses elsewhere on the ad do
        // nothing; the bounds are half-open and match the square's pixels.
        return mouseX >= this.x + this.width - closeSize && mouseX < this.x + this.width &&
                mouseY >= this.y && mouseY < this.y + closeSize;
    }

    public void close() {
        // Stops this window's sound; removing the window from the list is left to the caller.
        mc.func_147118_V().func_147683_b(this.sound);
    }

}
