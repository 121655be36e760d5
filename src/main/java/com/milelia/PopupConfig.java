/*
 * Wraps a Forge Configuration file that holds one setting, the delay range between ads, which load
 * reads and stores split on '-'.
 */
package com.milelia;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class PopupConfig {

    private final Configuration config;

    private String[] delay;

    public PopupConfig(File configFile) {
        this.config = new Configuration(configFile);
    }

    public void load() {
        this.config.load();

        // The default "1s-20s" splits into {"1s", "20s"}, the lower and upper bounds that Popup
        // passes to TimeNotation.randomInterval.
        this.delay = this.config.getString("delay", "Popup", "1s-20s", "The delay between ads").split("-");

        // Saving after the read writes the entry to the file, with its default value, when it was
        // missing.
        this.config.save();
    }

    public String[] getDelay() {
        return this.delay;
    }

}
