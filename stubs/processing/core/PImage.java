/*
 * Stand-in for Processing for Android's PImage, written for this project because no registry
 * serves Processing's core library. It only records the size of the image it was decoded from.
 */
package processing.core;

public class PImage {
	public int width;
	public int height;

	public PImage(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
