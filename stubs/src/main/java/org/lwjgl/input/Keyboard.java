// Stand-in for LWJGL 2's Keyboard (part of the host's stand-in, see README): the launcher sets the
// event that a screen reads; no key stays held.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_LCONTROL = 29, KEY_H = 35, KEY_HOME = 199;
	private static final Map<String, Integer> NAMES = new HashMap<>();
	private static int eventKey;
	private static char eventCharacter;

	static {
		NAMES.put("ESCAPE", KEY_ESCAPE);
		NAMES.put("BACK", KEY_BACK);
		NAMES.put("HOME", KEY_HOME);
	}

	/** 0 (KEY_NONE) for a name it doesn't know. */
	public static int getKeyIndex(String name) {
		return NAMES.getOrDefault(name, 0);
	}

	public static boolean isKeyDown(int key) {
		return false;
	}

	public static void setEvent(int key, char character) {
		eventKey = key;
		eventCharacter = character;
	}

	public static int getEventKey() {
		return eventKey;
	}

	public static char getEventCharacter() {
		return eventCharacter;
	}
}
