// Stand-in for Minecraft 1.8.9's HUD, not the game's code: it holds the chat.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiNewChat chat = new GuiNewChat();

    public GuiNewChat func_146158_b() {
        return chat;
    }
}
