/*
 * Stand-in for Processing for Android's PConstants, written for this project because no
 * registry serves Processing's core library. It holds only the constants the sketch names;
 * their values only need to differ, as the stand-in renderer draws nothing.
 */
package processing.core;

public interface PConstants {
	int CORNER = 0;
	int CENTER = 1;
	int LEFT = 2;
	int RIGHT = 3;
	int TOP = 4;
	int BOTTOM = 5;
}
