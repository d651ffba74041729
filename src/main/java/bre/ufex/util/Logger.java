/*
 * Static logging front end shared by the mod. init stores the mod's log4j logger and the client
 * instance. After that, debug, info, warn and error write to that logger and also echo a
 * colour-coded copy with a one-letter prefix to chat when ModConfig.chatMsg is set. Before init,
 * messages go to standard output with a level prefix and are not sent to chat.
 */
package bre.ufex.util;

import bre.ufex.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Logger {

	private static Minecraft mc;
	private static org.apache.logging.log4j.Logger logger;



	public static void init(FMLPreInitializationEvent event) {
		logger = event.getModLog();
		mc = Minecraft.func_71410_x();
	}



	/**
	 * Only runs when ModConfig.debugLog is on, and then writes at info level, not debug.
	 */
	public static void debug(String message) {
		if (ModConfig.debugLog) {
			if (logger != null) {
				logger.info(message);
				addChatMessage(TextFormatting.GRAY + "D: " + message + TextFormatting.RESET);
			} else {
				System.out.println("debug: " + message);
			}
		}
	}

	public static void info(String message) {
		if (logger != null) {
			logger.info(message);
			addChatMessage(TextFormatting.AQUA + "I: " + message + TextFormatting.RESET);
		} else {
			System.out.println("info: " + message);
		}
	}

	public static void warn(String message) {
		if (logger != null) {
			logger.warn(message);
			addChatMessage(TextFormatting.YELLOW + "W: " + message + TextFormatting.RESET);
		} else {
			System.out.println("warn: " + message);
		}
	}

	public static void error(String message) {
		if (logger != null) {
			logger.error(message);
			addChatMessage(TextFormatting.RED + "E: " + message + TextFormatting.RESET);
		} else {
			System.out.println("error: " + message);
		}
	}



	private static void addChatMessage(String message) {
		if (ModConfig.chatMsg) {
			printChatMessage(message);
		}
	}

	public static void printChatMessage(String message) {
		// Either object can be null, before init or before the field is set, and the message is
		// then dropped without error.
		if (mc != null && mc.field_71456_v != null) {
			mc.field_71456_v.func_146158_b().func_146227_a(new TextComponentString(message));
		}
	}



	public static String toString(Object obj) {
		return obj == null ? "null" : obj.toString();
	}



	// 開発用
	public static void logInfo(String message) {
		System.out.println(message);
	}

	public static void logDebug(String message) {
	}
}
