/*
 * Stand-in for Processing for Android's PFont, written for this project because no registry
 * serves Processing's core library. It holds the typeface and size a font was created with.
 */
package processing.core;

import android.graphics.Typeface;

public class PFont {
	final Typeface typeface;
	final float size;

	PFont(Typeface typeface, float size) {
		this.typeface = typeface;
		this.size = size;
	}
}
