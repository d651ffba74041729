// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.command;

public class CommandException extends Exception {
	public CommandException(String message, Object... objects) {
		super(message);
	}
}
