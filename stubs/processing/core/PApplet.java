/*
 * Stand-in for Processing for Android's PApplet, written for this project because no registry
 * serves Processing's core library. It holds only the members the sketch calls. It stands in for
 * the engine and the renderer: drawing calls do nothing, while the frame loop, time, touch input,
 * asset and file loading, links and the maths work for real.
 */
package processing.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class PApplet implements PConstants {
	public int displayWidth;
	public int displayHeight;
	public int mouseX;
	public int mouseY;

	private final long startMillis = SystemClock.uptimeMillis();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Random internalRandom = new Random();
	private final Paint textPaint = new Paint();
	private Activity activity;
	private float frameRate = 60;
	private boolean setupDone;
	private boolean running;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			handler.postDelayed(this, Math.round(1000 / frameRate));
			if (setupDone) {
				draw();
			} else {
				setupDone = true;
				setup();
			}
		}
	};

	public PApplet() {
	}

	/** Called by PFragment: reads the display, runs settings() and gives the view to draw on. */
	public View initSurface(Activity activity) {
		this.activity = activity;
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
		settings();
		View view = new View(activity);
		view.setOnTouchListener((v, event) -> surfaceTouchEvent(event));
		return view;
	}

	public Activity getActivity() {
		return activity;
	}

	public void settings() {
	}

	public void setup() {
	}

	public void draw() {
	}

	public void mousePressed() {
	}

	public void mouseDragged() {
	}

	public boolean surfaceTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Only a first finger going down and finger moves reach the sketch. A finger lifting is
		// ignored, unlike Processing for Android, which also reports it and calls mouseReleased.
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			mouseX = (int) event.getX();
			mouseY = (int) event.getY();
			if (action == MotionEvent.ACTION_DOWN) {
				mousePressed();
			} else {
				mouseDragged();
			}
		}
		return true;
	}

	public void onResume() {
		running = true;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public void onPause() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/**
	 * The renderer argument is ignored and no sketch size is set, unlike Processing, where
	 * fullScreen selects the renderer and sizes the sketch to the display.
	 */
	public void fullScreen(String renderer) {
	}

	public void frameRate(float fps) {
		frameRate = fps;
	}

	public int millis() {
		return (int) (SystemClock.uptimeMillis() - startMillis);
	}

	// Time and date

	public static int year() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int month() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int day() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int hour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int minute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	public static int second() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	// Loading and saving

	public PImage loadImage(String filename) {
		try (InputStream input = activity.getAssets().open(filename)) {
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			if (bitmap != null) {
				// The image holds no size or pixels, unlike Processing, whose PImage carries the
				// decoded bitmap's width, height and pixels.
				return new PImage();
			}
		} catch (IOException e) {
			// reported below
		}
		println("The image " + filename + " is missing or could not be decoded");
		return null;
	}

	/**
	 * Does nothing here, whereas Processing drops the cached data it keeps for the image.
	 */
	public void removeCache(PImage image) {
	}

	public PFont createFont(String name, float size) {
		return new PFont(Typeface.createFromAsset(activity.getAssets(), name), size);
	}

	/** A plain file name lives in the app's files dir; other names are paths. */
	private File file(String filename) {
		return filename.indexOf('/') < 0 ? activity.getFileStreamPath(filename) : new File(filename);
	}

	public String[] loadStrings(String filename) {
		try (InputStream input = open(filename);
				BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"))) {
			List<String> lines = new ArrayList<>();
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
			return lines.toArray(new String[0]);
		} catch (IOException e) {
			println("The file " + filename + " is missing or inaccessible");
			return null;
		}
	}

	private InputStream open(String filename) throws IOException {
		File file = file(filename);
		if (file.isFile()) {
			return new FileInputStream(file);
		}
		try {
			return activity.getAssets().open(filename);
		} catch (IOException e) {
			throw new FileNotFoundException(filename);
		}
	}

	public void saveStrings(String filename, String[] data) {
		try (PrintWriter writer = new PrintWriter(file(filename), "UTF-8")) {
			for (String line : data) {
				writer.println(line);
			}
		} catch (IOException e) {
			println("Could not save " + filename + ": " + e);
		}
	}

	public void link(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// Maths and conversions

	public float random(float high) {
		if (high == 0) {
			return 0;
		}
		float value;
		do {
			value = internalRandom.nextFloat() * high;
		} while (value == high);
		return value;
	}

	public float random(float low, float high) {
		if (low >= high) {
			return low;
		}
		double value = low + internalRandom.nextDouble() * ((double) high - low);
		return Math.min((float) value, Math.nextDown(high));
	}

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float cos(float angle) {
		return (float) Math.cos(angle);
	}

	public static float radians(float degrees) {
		return degrees * (float) Math.PI / 180;
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static int floor(float value) {
		return (int) Math.floor(value);
	}

	public static int parseInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int parseInt(float value) {
		return (int) value;
	}

	public static byte parseByte(int value) {
		return (byte) value;
	}

	public static byte parseByte(float value) {
		return (byte) value;
	}

	public static float parseFloat(int value) {
		return value;
	}

	public static String str(int value) {
		return String.valueOf(value);
	}

	public static String str(byte value) {
		return String.valueOf(value);
	}

	public static String nf(float number, int left, int right) {
		NumberFormat format = NumberFormat.getInstance();
		format.setGroupingUsed(false);
		format.setMinimumIntegerDigits(left);
		format.setMinimumFractionDigits(right);
		format.setMaximumFractionDigits(right);
		return format.format(number);
	}

	public static float[] sort(float[] list, int count) {
		float[] sorted = list.clone();
		Arrays.sort(sorted, 0, count);
		return sorted;
	}

	public static int[] append(int[] array, int value) {
		int[] longer = Arrays.copyOf(array, array.length + 1);
		longer[array.length] = value;
		return longer;
	}

	public static void println(String text) {
		System.out.println(text);
	}

	public static void println(int value) {
		System.out.println(value);
	}

	// Text measuring

	public void textFont(PFont font) {
		textPaint.setTypeface(font.typeface);
		textPaint.setTextSize(font.size);
	}

	public float textWidth(String text) {
		return textPaint.measureText(text);
	}

	// Drawing: the stand-in renderer draws nothing

	public void background(int rgb) {
	}

	public void fill(int rgb) {
	}

	public void fill(float v1, float v2, float v3) {
	}

	public void fill(float v1, float v2, float v3, float alpha) {
	}

	public void tint(int rgb) {
	}

	public void tint(float v1, float v2, float v3) {
	}

	public void tint(float v1, float v2, float v3, float alpha) {
	}

	public void stroke(int rgb) {
	}

	public void stroke(float v1, float v2, float v3, float alpha) {
	}

	public void strokeWeight(float weight) {
	}

	public void noStroke() {
	}

	public void ellipseMode(int mode) {
	}

	public void rectMode(int mode) {
	}

	public void textAlign(int alignX) {
	}

	public void textAlign(int alignX, int alignY) {
	}

	public void image(PImage image, float x, float y, float width, float height) {
	}

	public void ellipse(float x, float y, float width, float height) {
	}

	public void line(float x1, float y1, float x2, float y2) {
	}

	public void quad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
	}

	public void rect(float x, float y, float width, float height) {
	}

	public void rect(float x, float y, float width, float height, float radius) {
	}

	public void rect(float x, float y, float width, float height, float topLeft, float topRight,
			float bottomRight, float bottomLeft) {
	}

	public void text(String text, float x, float y) {
	}

	public void text(int number, float x, float y) {
	}

	public void pushMatrix() {
	}

	public void popMatrix() {
	}

	public void translate(float x, float y) {
	}

	public void rotate(float angle) {
	}

	public void scale(float factor) {
	}

	public void scale(float x, float y) {
	}
}
