// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README).
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... objects) {
		super(message, objects);
	}
}
