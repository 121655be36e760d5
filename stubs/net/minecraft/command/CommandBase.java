// Stand-in for Minecraft 1.8.9's command base, not the game's code: permission level 4 unless overridden.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    @Override
    public int func_82362_a() {
        return 4;
    }
}
