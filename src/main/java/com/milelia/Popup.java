/*
 * Forge client-side mod entry point that loads the delay config, adds a resource pack for
 * downloaded ad textures, registers the /popup command and its event handlers, and starts a
 * background thread to fill TextureManager. At the end of each client tick a timer picks a random
 * interval from the config's delay bounds and the accelerator. Once that interval has passed and
 * ads exist, the timer asks PopupWindowStore for a new popup. PopupWindowStore ticks the windows
 * at tick start and draws them after the overlay. Clicking a window resets the accelerator through
 * the shared MOD instance.
 */
package com.milelia;

import com.milelia.commands.PopupCommand;
import com.milelia.mixins.IMinecraft;
import com.milelia.rendering.PopupWindowStore;
import com.milelia.utils.ResourceRetriever;
import com.milelia.utils.TextureManager;
import com.milelia.utils.TimeNotation;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod(modid = "popup", version = "1.0.0", clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class Popup {

    /**
     * Set in the constructor so the command and the window store can reach config and accelerator;
     * it is null until Forge constructs the mod.
     */
    public static Popup MOD;

    public PopupConfig config;

    private long startTime;
    private long interval;
    /**
     * Counts the popups the timer has shown since a window was last clicked closed, and is passed
     * to TimeNotation.randomInterval; PopupWindowStore resets it to 0 on a click.
     */
    public int accelerator;

    public Popup() {
        MOD = this;
    }

    @Mod.EventHandler
    private void preinit(FMLPreInitializationEvent event) {
        // The config is created here, before init registers the tick handlers that read its delay.
        this.config = new PopupConfig(event.getSuggestedConfigurationFile());
        this.config.load();

        // Serves the ads that TextureManager stores in assets/popup as the popup:<hash> textures.
        IMinecraft mc = (IMinecraft) Minecraft.func_71410_x();
        mc.getDefaultResourcePacks().add(new ResourceRetriever(new File(mc.getFileAssets(), "popup")));
    }

    @Mod.EventHandler
    private void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);

        ClientCommandHandler.instance.func_71560_a(new PopupCommand());

        // TextureManager.init runs off the client thread, so ads may be absent for a while;
        // onClientTick checks hasAds before building a popup.
        new Thread(() -> {
            try {
                TextureManager.init();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }, "Popup Downloader").start();
    }

    @SubscribeEvent
    public void onOverlayTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both phases each tick, so window ticks run only in START, once
        // per game tick; SkippablePopupAd's 20-tick countdown depends on this.
        if(event.phase != TickEvent.Phase.START) return;

        PopupWindowStore.runTick();
    }

    @SubscribeEvent
    public void onOverlayPost(RenderGameOverlayEvent.Post event) {
        // Post fires once for each overlay element, so drawing only after ALL draws the popups
        // once per frame, on top of the HUD.
        if(event.type != RenderGameOverlayEvent.ElementType.ALL) return;

        PopupWindowStore.renderPopups();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // A player must exist because PopupWindow's constructor reads the player's position for
        // its sound.
        if(event.phase != TickEvent.Phase.END || Minecraft.func_71410_x().field_71439_g == null) return;

        long time = System.currentTimeMillis();
        // startTime 0 means no interval is pending. A new interval is picked now, and a popup
        // fires once the clock passes startTime + interval and an ad has been downloaded.
        if(this.startTime == 0) {
            this.startTime = time;
            this.interval = TimeNotation.randomInterval(this.config.getDelay()[0], this.config.getDelay()[1], this.accelerator);
        } else if(time > this.startTime + this.interval && TextureManager.hasAds()) {
            PopupWindowStore.constructNewPopup();
            // The raised value only takes effect when the next interval is picked, once startTime
            // is back at 0.
            this.accelerator++;
            this.startTime = 0L;
        }
    }

    /**
     * Sends a client-side chat message
     * @param msg The <code>String</code> to send
     */
    public static void sendMessage(String msg) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(msg));
    }

}
