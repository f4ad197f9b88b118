package com.gmail.leedingapps.gophersmash2Free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs MainActivity under Robolectric and drives it as a player would: time, taps and drags. */
class Host {
	ActivityController<MainActivity> controller;
	GopherSmash2 sketch;

	Host() {
		// The host's part: Robolectric needs media info for MediaPlayer data sources. The tracks
		// are an hour long, as the host's looping replays multiply at each end of a track.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		start();
	}

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		sketch = controller.get().sketch;
	}

	/** The activity destroyed and a new one built: progress comes back from the save files. */
	void restart() {
		controller.pause().stop().destroy();
		start();
	}

	void pause() {
		controller.pause();
	}

	void resume() {
		controller.resume();
	}

	void waitSeconds(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Writes the save file of coins, carrots and upgrades as saveGame does, dated minutesAgo. */
	static void writeSave(int coins, int carrots, int minutesAgo) throws IOException {
		String[] save = new String[45];
		Arrays.fill(save, "0");
		Calendar then = Calendar.getInstance();
		then.add(Calendar.MINUTE, -minutesAgo);
		save[0] = "25";
		save[1] = "1";
		save[3] = "5";
		save[4] = String.valueOf(carrots);
		save[8] = String.valueOf(then.get(Calendar.YEAR) - 1900);
		save[9] = String.valueOf(then.get(Calendar.MONTH));
		save[10] = String.valueOf(then.get(Calendar.DAY_OF_MONTH));
		save[11] = String.valueOf(then.get(Calendar.HOUR_OF_DAY));
		save[12] = String.valueOf(then.get(Calendar.MINUTE));
		save[13] = String.valueOf(then.get(Calendar.SECOND));
		save[14] = String.valueOf(coins);
		save[15] = "2";
		save[41] = "390";
		Files.write(RuntimeEnvironment.getApplication().getFileStreamPath("\\sdcard\\GopherSmashSaveData2.txt")
				.toPath(), Arrays.asList(save));
	}

	/** Starts the app and lets the logo play out to the main menu. */
	static Host atMainMenu() {
		Host host = new Host();
		host.waitSeconds(12);
		return host;
	}

	/** Campaign, then Solo or Co-op: the level selection of world 1. */
	static Host atLevelSelection(boolean coop) {
		Host host = atMainMenu();
		host.goToLevelSelection(coop);
		return host;
	}

	/** Level 1-1 started and past its intro. */
	static Host inLevel(boolean coop) {
		Host host = atLevelSelection(coop);
		host.startLevel();
		return host;
	}

	void goToLevelSelection(boolean coop) {
		GopherSmash2.MainMenu menu = sketch.myMainMenu;
		GopherSmash2.PlayerSelection players = sketch.myPlayerSelection;
		press(menu.intPlayGameX, menu.intPlayGameY, menu.intPlayGameWidth, menu.intPlayGameHeight);
		if (coop) {
			press(players.intCoopX, players.intCoopY, players.intCoopWidth, players.intCoopHeight);
		} else {
			press(players.intSoloX, players.intSoloY, players.intSoloWidth, players.intSoloHeight);
		}
	}

	void startLevel() {
		GopherSmash2.LevelSelection levels = sketch.myLevelSelection;
		press(levels.intLevelButtonX, levels.intLevelButtonY, levels.intLevelButtonWidth, levels.intLevelButtonHeight);
		waitForBegin();
	}

	/** Lets a level's intro run out. */
	void waitForBegin() {
		for (int wait = 0; wait < 100 && !sketch.myHUD.blnBegin; wait++) {
			waitSeconds(0.1);
		}
	}

	private void send(int action, float[]... points) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
		for (int i = 0; i < points.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0];
			coords[i].y = points[i][1];
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, points.length, properties, coords,
				0, 0, 1, 1, 0, 0, 0, 0);
		controller.get().getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		send(MotionEvent.ACTION_DOWN, new float[] {x, y});
		send(MotionEvent.ACTION_UP, new float[] {x, y});
	}

	/** Taps the middle of a button, then lets its screen fade run out. */
	void press(float x, float y, float width, float height) {
		tap(x + width / 2, y + height / 2);
		waitSeconds(2);
	}

	/** The Help button, in the main menu's bottom-right corner. */
	void openHelp() {
		GopherSmash2.MainMenu menu = sketch.myMainMenu;
		float size = 60 * sketch.fltScaleSize;
		press(sketch.intScreenWidth - 5 * sketch.fltScaleSize - menu.intFacebookButtonSize,
				sketch.intScreenHeight - 5 * sketch.fltScaleSize - size, menu.intFacebookButtonSize, size);
	}

	/**
	 * Waits for a popped-up gopher of the type given (0 evil, 1 civilian) that no gopher in front
	 * covers, as the hammer takes the front one; null if none came.
	 */
	GopherSmash2.Gopher waitForGopher(int type) {
		for (int tries = 0; tries < 300; tries++) {
			for (int i = sketch.intNumGophers - 1; i >= 0; i--) {
				GopherSmash2.Gopher gopher = sketch.myGopher[(int) sketch.fltTempGophersY[i][0]];
				if (gopher.blnIsActive && !gopher.blnIsHit && gopher.intGopherType == type
						&& gopher.fltGopherHeight > gopher.fltMaxHeight / 2 && !coveredFromFront(i)) {
					return gopher;
				}
			}
			waitSeconds(0.1);
		}
		return null;
	}

	private boolean coveredFromFront(int index) {
		GopherSmash2.Gopher gopher = sketch.myGopher[(int) sketch.fltTempGophersY[index][0]];
		int x = (int) (gopher.fltGopherX + gopher.fltGopherWidth / 2);
		int y = (int) (gopher.fltGopherY + gopher.fltGopherHeight / 2);
		for (int i = index + 1; i < sketch.intNumGophers; i++) {
			GopherSmash2.Gopher front = sketch.myGopher[(int) sketch.fltTempGophersY[i][0]];
			if (front.blnIsActive && !front.blnIsHit && front.fltGopherHeight > 0
					&& x >= front.fltGopherX && x <= front.fltGopherX + front.fltGopherWidth
					&& y >= front.fltGopherY && y <= front.fltGopherY + front.fltGopherHeight) {
				return true;
			}
		}
		return false;
	}

	void tapOn(GopherSmash2.Gopher gopher) {
		tap(gopher.fltGopherX + gopher.fltGopherWidth / 2, gopher.fltGopherY + gopher.fltGopherHeight / 2);
	}

	/** Waits for a popped-up gopher of the type given and taps it; true if it was hit. */
	boolean smash(int type) {
		GopherSmash2.Gopher gopher = waitForGopher(type);
		if (gopher == null) {
			return false;
		}
		tapOn(gopher);
		return gopher.blnIsHit;
	}

	/** Fills the meter but for one hit, then hits an evil gopher and lets the end screen settle. */
	void completeLevel() {
		waitForBegin();
		GopherSmash2.Gopher gopher = waitForGopher(0);
		sketch.intProgress = sketch.intRequired - 1;
		tapOn(gopher);
		waitSeconds(3);
	}

	/** Lets the dropped coins bounce until they lie still. */
	void waitForCoinsToSettle() {
		for (GopherSmash2.Coin coin : sketch.myCoin) {
			for (int wait = 0; wait < 100 && coin.blnActive && coin.blnMoving; wait++) {
				waitSeconds(0.05);
			}
		}
	}

	/** Moves the last finger from x1, y1 to x2, y2 in ten steps, the fingers held still first. */
	private void move(float x1, float y1, float x2, float y2, float[]... still) {
		float[][] points = Arrays.copyOf(still, still.length + 1);
		for (int step = 1; step <= 10; step++) {
			points[still.length] = new float[] {x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10};
			send(MotionEvent.ACTION_MOVE, points);
			waitSeconds(0.02);
		}
	}

	void drag(float x1, float y1, float x2, float y2) {
		send(MotionEvent.ACTION_DOWN, new float[] {x1, y1});
		move(x1, y1, x2, y2);
		send(MotionEvent.ACTION_UP, new float[] {x2, y2});
		waitSeconds(0.05);
	}

	/** A second finger drags from x1, y1 to x2, y2 while the first stays down at x0, y0. */
	void drag2(float x0, float y0, float x1, float y1, float x2, float y2) {
		float[] first = {x0, y0};
		send(MotionEvent.ACTION_DOWN, first);
		send(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, first, new float[] {x1, y1});
		move(x1, y1, x2, y2, first);
		send(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, first, new float[] {x2, y2});
		send(MotionEvent.ACTION_UP, first);
		waitSeconds(0.05);
	}

	/** Two fingers at once: the first down, then the second, then both up. */
	void tap2(float x1, float y1, float x2, float y2) {
		float[] first = {x1, y1};
		float[] second = {x2, y2};
		send(MotionEvent.ACTION_DOWN, first);
		send(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, first, second);
		send(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, first, second);
		send(MotionEvent.ACTION_UP, first);
	}

	/** The page that link() opened last, or null. */
	String openedPage() {
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	String screen() {
		GopherSmash2 s = sketch;
		if (!s.blnCompanyLogoDone) return "logo";
		if (s.myMainMenu.blnMainMenu) return "main menu";
		if (s.myShop.blnShop) return "shop";
		if (s.myCredits.blnCredits) return "credits";
		if (s.myHelp.blnHelp) return "help";
		if (s.myPlayerSelection.blnPlayerSelection) return "player selection";
		if (s.myLevelSelection.blnLevelSelection) return "level selection";
		return s.myPlayerSelection.blnIsCoop ? "co-op level" : "level";
	}

	String status() {
		GopherSmash2 s = sketch;
		StringBuilder line = new StringBuilder(screen());
		line.append(" | world-level ").append(s.intWorld).append('-').append(s.intLevel)
				.append(" | score ").append(s.intLevelScore)
				.append(" | coins ").append(s.intCoins)
				.append(" | carrots ").append(s.intCarrots).append('/').append(s.intMaxCarrots)
				.append(" | progress ").append(s.intProgress).append('/').append(s.intRequired);
		if (s.myHUD.blnPaused) line.append(" | paused");
		if (s.myHUD.blnLevelComplete) line.append(" | complete");
		if (s.myHUD.blnGameOver) line.append(" | game over");
		String page = openedPage();
		if (page != null) line.append(" | opened ").append(page);
		return line.toString();
	}
}
