// Stand-in for Minecraft 1.8.9's player, not the game's code: its position; it types the commands.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;

public class EntityPlayerSP implements ICommandSender {
    public double field_70165_t;
    public double field_70163_u = 64;
    public double field_70161_v;
}
