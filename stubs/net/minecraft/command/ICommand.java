// Stand-in for Minecraft 1.8.9's command, not the game's code.
package net.minecraft.command;

public interface ICommand {
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args);

    int func_82362_a();
}
