// Stand-in for LWJGL 2's Mouse (part of the host's stand-in, see README): the launcher sets the event
// that a screen reads, already in the screen's scaled coordinates.
package org.lwjgl.input;

public class Mouse {
	private static int eventX, eventY, eventButton = -1;
	private static boolean eventButtonState;

	public static void setEvent(int x, int y, int button, boolean pressed) {
		eventX = x;
		eventY = y;
		eventButton = button;
		eventButtonState = pressed;
	}

	public static int getEventX() {
		return eventX;
	}

	public static int getEventY() {
		return eventY;
	}

	public static int getEventButton() {
		return eventButton;
	}

	public static boolean getEventButtonState() {
		return eventButtonState;
	}
}
