/*
 * Co-op tests, run under Robolectric through Host, where the screen is split into two halves that
 * each take the whole game at half scale, the upper half turned round for the player opposite.
 * Each test turns game points into finger positions with touchFor. It then sends taps, two-finger
 * taps or drags and checks that they reach the right hammer, gopher, HUD button or coin.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoopTest {
	/** Where a finger goes for a point of the game: the lower half as is, the upper one turned. */
	static float[] touchFor(GopherSmash2 s, float x, float y, boolean upper) {
		float w = s.intScreenWidth;
		float h = s.intScreenHeight;
		// Lower half: game x and y are halved, x shifted right by a quarter width and y down by
		// half the height; the upper half mirrors both axes. With w 800 and h 480, game point
		// (400, 240) lands at (400, 360) below and (400, 120) above, and game (0, 0) lands at
		// (200, 240) below.
		return upper ? new float[] {(w * 3 / 2 - x) / 2, (h - y) / 2} : new float[] {(x + w / 2) / 2, (y + h) / 2};
	}

	static void tapGame(Host host, float x, float y, boolean upper) {
		float[] touch = touchFor(host.sketch, x, y, upper);
		host.tap(touch[0], touch[1]);
	}

	static float[] centre(GopherSmash2.Gopher gopher) {
		return new float[] {gopher.fltGopherX + gopher.fltGopherWidth / 2, gopher.fltGopherY + gopher.fltGopherHeight / 2};
	}

	/**
	 * Puts the meter one short of intRequired so the single tap on a front evil gopher, from the
	 * half given, ends the level; three seconds then let the end screen settle.
	 */
	static void completeLevel(Host host, boolean upper) {
		host.waitForBegin();
		float[] at = centre(host.waitForGopher(0));
		host.sketch.intProgress = host.sketch.intRequired - 1;
		tapGame(host, at[0], at[1], upper);
		host.waitSeconds(3);
	}

	/**
	 * x is the left edge of Next, Retry or Exit; all three share intExitY and the Exit button's
	 * size, so only x changes. Five seconds let the screen change run out.
	 */
	static void pressEndButton(Host host, int x, boolean upper) {
		GopherSmash2.HUD hud = host.sketch.myHUD;
		tapGame(host, x + hud.intExitWidth / 2, hud.intExitY + hud.intExitHeight / 2, upper);
		host.waitSeconds(5);
	}

	@Test
	public void twoFingersSwingBothHammersAndHitTheirGophers() {
		Host host = Host.inLevel(true);
		GopherSmash2 s = host.sketch;
		GopherSmash2.Gopher first = host.waitForGopher(0);
		GopherSmash2.Gopher second = null;
		// Up to 300 checks, 0.1 s apart, for a second evil gopher risen past half its height. If
		// the first sinks meanwhile, a fresh first is taken and the search starts over, so both
		// are up at the moment of the tap.
		for (int tries = 0; second == null && tries < 300; tries++) {
			host.waitSeconds(0.1);
			for (GopherSmash2.Gopher gopher : s.myGopher) {
				if (gopher != first && gopher.blnIsActive && !gopher.blnIsHit && gopher.intGopherType == 0
						&& gopher.fltGopherHeight > gopher.fltMaxHeight / 2) {
					second = gopher;
				}
			}
			if (!first.blnIsActive || first.fltGopherHeight <= first.fltMaxHeight / 2) {
				first = host.waitForGopher(0);
				second = null;
			}
		}
		assertNotNull(second);
		assertNotSame(first, second);
		float[] lower = touchFor(s, centre(first)[0], centre(first)[1], false);
		float[] upper = touchFor(s, centre(second)[0], centre(second)[1], true);
		// Lower finger on the first gopher and upper finger on the second. The expected 20 points
		// and 2 progress are the two hits taken together.
		host.tap2(lower[0], lower[1], upper[0], upper[1]);
		assertTrue(s.myHammer[0].blnHammerSwinging);
		assertTrue(s.myHammer[1].blnHammerSwinging);
		assertTrue(first.blnIsHit);
		assertTrue(second.blnIsHit);
		assertEquals(20, s.intLevelScore);
		assertEquals(2, s.intProgress);
	}

	@Test
	public void eachHalfMapsItsFingerToItsHammer() {
		Host host = Host.inLevel(true);
		GopherSmash2 s = host.sketch;
		GopherSmash2.Hammer lower = s.myHammer[0];
		GopherSmash2.Hammer upper = s.myHammer[1];
		// Touch row h/2 still belongs to the lower half. There game x = 2·300 - w/2 and game y =
		// 2·(h/2) - h = 0, and the hammer's x sits a third of its width left of that point, its y
		// one hammer height above it.
		host.tap(300, s.intScreenHeight / 2);
		assertTrue(lower.blnHammerSwinging);
		assertFalse(upper.blnHammerSwinging);
		assertEquals(300 * 2 - s.intScreenWidth / 2 - lower.intHammerWidth / 3, lower.intHammerX);
		assertEquals(-lower.intHammerHeight, lower.intHammerY);
		// One second lets the lower swing end, so the next tap can check that only the upper
		// hammer swings.
		host.waitSeconds(1);
		// Row h/2 - 1 is the upper half's last row: x is mirrored to w minus the lower value, and
		// game y becomes h - 2·(h/2 - 1) = 2.
		host.tap(300, s.intScreenHeight / 2 - 1);
		assertTrue(upper.blnHammerSwinging);
		assertFalse(lower.blnHammerSwinging);
		assertEquals(s.intScreenWidth - (300 * 2 - s.intScreenWidth / 2) - upper.intHammerWidth / 3, upper.intHammerX);
		assertEquals(2 - upper.intHammerHeight, upper.intHammerY);
	}

	@Test
	public void eitherHalfPausesAndResumes() {
		Host host = Host.inLevel(true);
		GopherSmash2 s = host.sketch;
		GopherSmash2.HUD hud = s.myHUD;
		// The pause button's point in game units, 29 scaled units in from the top-left corner.
		float button = 29 * s.fltScaleSize;
		for (boolean upper : new boolean[] {false, true}) {
			tapGame(host, button, button, upper);
			assertTrue(hud.blnPaused);
			// Resume is tapped from the half opposite the pause, so across both passes each half
			// works each button.
			tapGame(host, hud.intExitX + hud.intExitWidth / 2, hud.intResumeY + hud.intExitHeight / 2, !upper);
			assertFalse(hud.blnPaused);
		}
		// The upper player's Resume as a second finger, the first down off the buttons.
		tapGame(host, button, button, false);
		assertTrue(hud.blnPaused);
		float[] first = touchFor(s, s.intScreenWidth / 2, 20, false);
		float[] resume = touchFor(s, hud.intExitX + hud.intExitWidth / 2, hud.intResumeY + hud.intExitHeight / 2, true);
		host.tap2(first[0], first[1], resume[0], resume[1]);
		assertFalse(hud.blnPaused);
	}

	@Test
	public void eitherHalfWorksTheLevelEndButtons() {
		Host host = Host.inLevel(true);
		GopherSmash2 s = host.sketch;
		completeLevel(host, false);
		assertTrue(s.myHUD.blnLevelComplete);
		// Next from the upper half moves to level 2. Retry from the lower half then replays level
		// 2, and Exit from the upper half returns to the main menu.
		pressEndButton(host, s.myHUD.intNextX, true);
		assertEquals(2, s.intLevel);
		assertFalse(s.myHUD.blnLevelComplete);
		completeLevel(host, true);
		pressEndButton(host, s.myHUD.intRetryX, false);
		assertEquals(2, s.intLevel);
		assertFalse(s.myHUD.blnLevelComplete);
		completeLevel(host, false);
		pressEndButton(host, s.myHUD.intExitX, true);
		assertEquals("main menu", host.screen());
	}

	@Test
	public void aDragPicksUpTheCoinsUnderItsMappedPoint() {
		Host host = Host.inLevel(true);
		GopherSmash2 s = host.sketch;
		// The first coin by one finger in the upper half, the second by the lower player's
		// finger while the upper one holds still.
		for (int collected = 1; collected <= 2; collected++) {
			// Raised before the hit so that it drops coins, and set to -1 right after so no later
			// hit adds coins to the count.
			s.intCoinDropRate = 100;
			float[] at = centre(host.waitForGopher(0));
			tapGame(host, at[0], at[1], false);
			s.intCoinDropRate = -1;
			host.waitForCoinsToSettle();
			GopherSmash2.Coin coin = null;
			// Takes the last active coin not yet picked up; on the second pass the first coin is
			// already collected.
			for (GopherSmash2.Coin each : s.myCoin) {
				if (each.blnActive && !each.blnPickedUp) {
					coin = each;
				}
			}
			boolean upper = collected == 1;
			float[] end = touchFor(s, coin.fltCoinX + coin.intCoinWidth / 2, coin.fltCoinY + coin.intCoinHeight / 2, upper);
			if (upper) {
				// The finger starts 100 touch pixels right of the coin's mapped centre and ends on
				// it. In the upper half x is mirrored, so that start is 200 game units to the
				// coin's left.
				host.drag(end[0] + 100, end[1], end[0], end[1]);
			} else {
				float[] still = touchFor(s, s.intScreenWidth / 2, 20, true);
				host.drag2(still[0], still[1], end[0] + 100, end[1], end[0], end[1]);
			}
			host.waitSeconds(1);
			assertEquals(collected, s.intCoinsCollected);
		}
	}
}
