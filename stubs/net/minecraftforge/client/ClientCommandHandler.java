// Stand-in for Forge's client command handler, not Forge's code: runs a typed line with a registered command.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** Runs "/name args…"; false when no registered command has that name. */
    public boolean executeCommand(ICommandSender sender, String line) {
        String[] words = line.substring(line.startsWith("/") ? 1 : 0).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return false;
        if (command.func_82362_a() > 0) { // the player's permission level is 0
            chat(EnumChatFormatting.RED + "You do not have permission to use this command.");
            return true;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            chat(EnumChatFormatting.RED + "An unknown error occurred while attempting to perform this command");
            e.printStackTrace();
        }
        return true;
    }

    private static void chat(String message) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(message));
    }
}
