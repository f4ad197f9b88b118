/*
 * Stand-in for Processing for Android's PImage, written for this project because no registry
 * serves Processing's core library. The sketch only hands images back to the stand-in renderer,
 * which draws nothing, so an image keeps nothing of the bitmap it was decoded from.
 */
package processing.core;

public class PImage {
	PImage() {
	}
}
