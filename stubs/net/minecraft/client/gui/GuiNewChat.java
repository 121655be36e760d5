// Stand-in for Minecraft 1.8.9's chat, not the game's code: prints each message and keeps it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.IChatComponent;

public class GuiNewChat {
    public final List<String> history = new ArrayList<>();

    public void func_146227_a(IChatComponent component) {
        history.add(component.toString());
        System.out.println("[CHAT] " + component);
    }
}
