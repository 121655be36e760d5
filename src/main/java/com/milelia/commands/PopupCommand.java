/*
 * Client command /popup. With no arguments it shows a new popup at once, "reload" rereads the
 * config file through Popup.MOD, and "clear" closes and drops all open windows. Any other first
 * argument prints a red usage message, and arguments after the first are ignored.
 */
package com.milelia.commands;

import com.milelia.Popup;
import com.milelia.rendering.PopupWindow;
import com.milelia.rendering.PopupWindowStore;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.EnumChatFormatting;

public class PopupCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "popup";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.popup.usage";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if(args.length == 0) {
            Popup.sendMessage(EnumChatFormatting.GREEN + "Showing ad...");
            // Bypasses Popup's timer and its hasAds check, so the accelerator and the pending
            // interval stay unchanged.
            PopupWindowStore.constructNewPopup();
        } else if(args[0].equals("reload")) {
            // Reloading replaces the delay array; an interval already pending keeps its length,
            // and the new bounds apply from the next interval.
            Popup.MOD.config.load();
            Popup.sendMessage(EnumChatFormatting.GREEN + "Config reloaded!");
        } else if(args[0].equals("clear")) {
            // Like a click, this stops the windows' sounds, but it leaves accelerator unchanged.
            PopupWindowStore.activeWindows.forEach(PopupWindow::close);
            // close only stops each window's sound; clearing the list is what stops the windows
            // from being ticked and rendered.
            PopupWindowStore.activeWindows.clear();
            Popup.sendMessage(EnumChatFormatting.GREEN + "Popups cleared!");
        } else {
            Popup.sendMessage(EnumChatFormatting.RED + "Invalid arguments! Use /popup <reload|clear>");
        }
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

}
