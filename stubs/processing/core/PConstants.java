/*
 * Stand-in for Processing for Android's PConstants, written for this project because no
 * registry serves Processing's core library. It holds only the constants the sketch names.
 * CENTER, LEFT, TOP and BOTTOM carry the numbers the sketch's text alignment was given as; the
 * others only need to differ, as the stand-in renderer draws nothing.
 */
package processing.core;

public interface PConstants {
	int CORNER = 0;
	int CENTER = 3;
	int LEFT = 21;
	int RIGHT = 4;
	int TOP = 101;
	int BOTTOM = 102;
}
