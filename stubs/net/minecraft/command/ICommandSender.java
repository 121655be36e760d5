// Stand-in for Minecraft 1.8.9's command sender, not the game's code.
package net.minecraft.command;

public interface ICommandSender {
}
