// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase {
	public abstract String func_71517_b();

	public abstract String func_71518_a(ICommandSender sender);

	/**
	 * This method and func_184883_a are abstract in this stub. Minecraft's CommandBase gives them
	 * bodies: this one checks the sender's permission level, and func_184883_a returns an empty
	 * list.
	 */
	public abstract boolean func_184882_a(MinecraftServer server, ICommandSender sender);

	public abstract List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos);

	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	/** The words that start with the last argument, ignoring case. */
	public static List<String> func_71530_a(String[] args, String... possibilities) {
		String last = args[args.length - 1];
		List<String> matches = new ArrayList<>();
		for (String word : possibilities) {
			if (word.regionMatches(true, 0, last, 0, last.length())) {
				matches.add(word);
			}
		}
		return matches;
	}
}
