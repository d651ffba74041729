// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). With no server to pass an
// unknown command to, it answers "Unknown command" itself.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class CommandHandler {
	private final Map<String, CommandBase> commands = new HashMap<>();

	public CommandBase func_71560_a(CommandBase command) {
		commands.put(command.func_71517_b(), command);
		return command;
	}

	/** Runs "/name args..."; 1 when the command ran, else 0 with the error in red in the sender's chat. */
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		String[] words = rawCommand.trim().replaceFirst("^/", "").split(" +");
		CommandBase command = commands.get(words[0]);
		String error;
		if (command == null) {
			error = "Unknown command. Try /help for a list of commands";
		} else if (!command.func_184882_a(null, sender)) {
			error = "You do not have permission to use this command";
		} else {
			try {
				command.func_184881_a(null, sender, Arrays.copyOfRange(words, 1, words.length));
				return 1;
			} catch (WrongUsageException e) {
				error = "Usage: " + e.getMessage();
			} catch (CommandException e) {
				error = e.getMessage();
			} catch (Throwable t) {
				t.printStackTrace();
				error = "An unexpected error occurred trying to execute that command";
			}
		}
		sender.func_145747_a(new TextComponentString(TextFormatting.RED + error));
		return 0;
	}
}
