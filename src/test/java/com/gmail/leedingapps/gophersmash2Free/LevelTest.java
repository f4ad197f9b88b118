/*
 * Solo level tests through Host: each starts level 1-1 and plays it by tapping gophers, coins and
 * HUD buttons. To reach a case quickly, a test may set sketch fields directly, such as progress,
 * score, level or carrots. They check scoring by level band, combo and civilian penalty, the
 * progress meter and bonus coins, and carrots lost to sinking gophers and damage. They also cover
 * pause and leave, the level-end buttons, the rating prompt, and the save files written on
 * completion and game over.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/**
	 * x is the left edge of an end button, and all of them share the Exit button's y and size.
	 * press taps the button's centre and waits two seconds, and three more let the next screen
	 * take over.
	 */
	static void pressEndButton(Host host, int x) {
		GopherSmash2.HUD hud = host.sketch.myHUD;
		host.press(x, hud.intExitY, hud.intExitWidth, hud.intExitHeight);
		host.waitSeconds(3);
	}

	@Test
	public void hitsFillTheMeterAndCompleteTheLevel() throws Exception {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		// A tap near the top centre before any smash must leave the score at 0.
		host.tap(s.intScreenWidth / 2, 60);
		assertEquals(0, s.intLevelScore);
		assertEquals(20, s.intRequired);
		// smash returns false when no gopher comes within about 30 seconds (300 checks of 0.1 s).
		// That ends the loop short of completion and fails the next assertion.
		while (!s.myHUD.blnLevelComplete && host.smash(0)) {
			assertTrue(s.intLevelScore > 0);
		}
		assertTrue(s.myHUD.blnLevelComplete);
		assertEquals(20, s.intProgress);
		// Bonus coins here are 4 from 200 points, 2 from 150 and 1 below that; a score of 180
		// gives 2.
		assertEquals(s.intLevelScore >= 200 ? 4 : s.intLevelScore >= 150 ? 2 : 1, s.myHUD.intBonusCoins);
		assertEquals(s.myHUD.intBonusCoins + s.intCoinsCollected, s.intCoins);
		// Level 1's slot keeps the score, and level 2's holds -1, the value calculateStars ranks
		// 1: open but unscored. The first save file holds the same two values on its first lines.
		assertEquals(s.intLevelScore, s.intPlayersScores[0][0]);
		assertEquals(-1, s.intPlayersScores[0][1]);
		String[] saved = Files.readAllLines(host.controller.get()
				.getFileStreamPath("\\sdcard\\GopherSmashSaveData.txt").toPath()).toArray(new String[0]);
		assertEquals(String.valueOf(s.intLevelScore), saved[0]);
		assertEquals("-1", saved[1]);
		host.waitSeconds(3);
		pressEndButton(host, s.myHUD.intNextX);
		assertEquals("level", host.screen());
		assertEquals(2, s.intLevel);
		assertFalse(s.myHUD.blnLevelComplete);
	}

	@Test
	public void retryRestartsTheLevelAndMenuLeavesIt() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		host.completeLevel();
		// Retry keeps level 1 with an empty meter and the game still running. Exit from the end
		// screen ends the game and shows the main menu.
		pressEndButton(host, s.myHUD.intRetryX);
		assertEquals(1, s.intLevel);
		assertEquals(0, s.intProgress);
		assertFalse(s.myHUD.blnLevelComplete);
		assertTrue(s.myLevelSelection.blnGameStarted);
		host.completeLevel();
		pressEndButton(host, s.myHUD.intExitX);
		assertEquals("main menu", host.screen());
		assertFalse(s.myLevelSelection.blnGameStarted);
	}

	@Test
	public void coinsAreCollectedByTapAndDrag() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		// Drops are raised for the one smash, with intCoinDropAmount 3, then set to -1 so that
		// only those coins lie on the field.
		s.intCoinDropRate = 100;
		s.intCoinDropAmount = 3;
		host.smash(0);
		s.intCoinDropRate = -1;
		host.waitForCoinsToSettle();
		java.util.List<GopherSmash2.Coin> dropped = new java.util.ArrayList<>();
		for (GopherSmash2.Coin coin : s.myCoin) {
			if (coin.blnActive) {
				dropped.add(coin);
			}
		}
		GopherSmash2.Coin first = dropped.get(0);
		host.tap(first.fltCoinX + first.intCoinWidth / 2, first.fltCoinY + first.intCoinHeight / 2);
		// A coin near the bag may already be in it.
		assertTrue(first.blnPickedUp || s.intCoinsCollected == 1);
		for (GopherSmash2.Coin coin : dropped) {
			if (coin.blnActive && !coin.blnPickedUp) {
				float y = coin.fltCoinY + coin.intCoinHeight / 2;
				// Each coin still lying is crossed by a horizontal drag through its middle row.
				// The drag runs from 40 pixels left of the coin, kept at 0 or more, to 40 pixels
				// past its right edge.
				host.drag(Math.max(0, coin.fltCoinX - 40), y, coin.fltCoinX + coin.intCoinWidth + 40, y);
			}
		}
		host.waitSeconds(1);
		// Every dropped coin counts once, and the coin total must rise by the same number, from 0
		// in a fresh game.
		assertEquals(dropped.size(), s.intCoinsCollected);
		assertEquals(dropped.size(), s.intCoins);
	}

	@Test
	public void losingTheLastCarrotEndsTheGameAndRetryOrMenuWork() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		// With no taps, waits up to 120 seconds for sinking gophers to eat every carrot.
		for (int seconds = 0; seconds < 120 && !s.myHUD.blnGameOver; seconds++) {
			host.waitSeconds(1);
		}
		assertTrue(s.myHUD.blnGameOver);
		assertEquals(0, s.intCarrots);
		String[] saved = s.loadStrings("\\sdcard\\GopherSmashSaveData2.txt");
		assertEquals("0", saved[4]);
		host.waitSeconds(3);
		pressEndButton(host, s.myHUD.intRetryX);
		assertFalse(s.myHUD.blnGameOver);
		assertTrue(s.intCarrots > 0);
		assertTrue(s.myLevelSelection.blnGameStarted);
		// Retry refilled the carrots; one point of damage at 1 carrot brings game over back, so
		// that Exit can be checked from it.
		s.intCarrots = 1;
		s.myHUD.playerTakeDamage();
		host.waitSeconds(3);
		pressEndButton(host, s.myHUD.intExitX);
		assertEquals("main menu", host.screen());
	}

	@Test
	public void pauseStopsTheGophersAndMenuAsksBeforeLeaving() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.HUD hud = s.myHUD;
		host.waitSeconds(1);
		host.tap(29 * s.fltScaleSize, 29 * s.fltScaleSize);
		assertTrue(hud.blnPaused);
		// Every gopher's height before two paused seconds must match its height afterwards
		// exactly, with a delta of 0.
		float[] heights = new float[s.myGopher.length];
		for (int i = 0; i < heights.length; i++) {
			heights[i] = s.myGopher[i].fltGopherHeight;
		}
		host.waitSeconds(2);
		for (int i = 0; i < heights.length; i++) {
			assertEquals(heights[i], s.myGopher[i].fltGopherHeight, 0);
		}
		// The tap on Resume fires no super hammer and costs no charges.
		s.intSuperHammer = 4;
		host.tap(hud.intExitX + hud.intExitWidth / 2, hud.intResumeY + hud.intExitHeight / 2);
		assertFalse(hud.blnPaused);
		assertEquals(4, s.intSuperHammer);
		s.intSuperHammer = 0;
		host.tap(29 * s.fltScaleSize, 29 * s.fltScaleSize);
		// Exit in the pause menu asks first. No goes back to the paused menu. Yes is pressed so
		// the screen change runs out; it shows the main menu and clears the pause.
		host.tap(hud.intExitX + hud.intExitWidth / 2, hud.intExitY + hud.intExitHeight / 2);
		assertTrue(hud.blnExitConfirm);
		host.tap(hud.intNoX + hud.intExitWidth / 2, hud.intYesNoY + hud.intExitHeight / 2);
		assertFalse(hud.blnExitConfirm);
		assertTrue(hud.blnPaused);
		host.tap(hud.intExitX + hud.intExitWidth / 2, hud.intExitY + hud.intExitHeight / 2);
		host.press(hud.intYesX, hud.intYesNoY, hud.intExitWidth, hud.intExitHeight);
		assertEquals("main menu", host.screen());
		assertFalse(hud.blnPaused);
	}

	@Test
	public void theFifthLevelCompletedAsksForARating() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		for (int level = 1; level < 5; level++) {
			host.completeLevel();
			assertEquals(level, s.intDisplayPleaseRate);
			pressEndButton(host, s.myHUD.intNextX);
		}
		host.completeLevel();
		assertEquals(5, s.intDisplayPleaseRate);
		// Integer division comes first: with h 480, h / 4 * 3 = 360. The three rating buttons sit
		// 110 scaled units apart on that row.
		float y = s.intScreenHeight / 4 * 3;
		float centre = s.intScreenWidth / 2;
		float step = 110 * s.fltScaleSize;
		host.tap(centre - step, y);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2Free",
				host.openedPage());
		// Left and centre each open a store page. Setting the counter back to 5 shows the prompt
		// again for the next button.
		s.intDisplayPleaseRate = 5;
		host.tap(centre, y);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2",
				host.openedPage());
		s.intDisplayPleaseRate = 5;
		// The right button opens no page and moves the counter to 6.
		host.tap(centre + step, y);
		assertNull(host.openedPage());
		assertEquals(6, s.intDisplayPleaseRate);
	}

	@Test
	public void anEvilHitScoresByLevelBandAndCombo() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.HUD hud = s.myHUD;
		// Points for an evil hit with no combo are 10 at level 5, 20 at level 10 and 30 at level
		// 11. So one band boundary lies between 10 and 11.
		int[] levels = {5, 10, 11};
		int[] points = {10, 20, 30};
		for (int band = 0; band < levels.length; band++) {
			GopherSmash2.Gopher gopher = host.waitForGopher(0);
			s.intLevel = levels[band];
			// endCombo clears the multiplier so each band is measured from a fresh combo.
			hud.endCombo();
			int before = s.intLevelScore;
			host.tapOn(gopher);
			assertEquals(points[band], s.intLevelScore - before);
		}
		GopherSmash2.Gopher gopher = host.waitForGopher(0);
		s.intLevel = 1;
		hud.endCombo();
		// Four combo steps leave the multiplier at 0. The tap adds a fifth, turns the multiplier
		// to 1, and the hit at level 1 then scores 20. Two more steps reach intMaxCombo.
		for (int hit = 0; hit < 4; hit++) {
			hud.increaseCombo(0, 0);
			assertEquals(0, hud.intScoreMultiplier);
		}
		int before = s.intLevelScore;
		host.tapOn(gopher);
		assertEquals(1, hud.intScoreMultiplier);
		assertEquals(20, s.intLevelScore - before);
		hud.increaseCombo(0, 0);
		hud.increaseCombo(0, 0);
		assertEquals(hud.intMaxCombo, hud.intScoreMultiplier);
	}

	@Test
	public void aCivilianHitCostsAShareOfTheScoreACarrotAndProgress() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.Gopher gopher = host.waitForGopher(0);
		// An evil gopher is turned civilian by setting type 1. With bytPenaltyReduction 2 the hit
		// takes a fifth of 1000, one carrot, and 4 progress (5 down to 1).
		gopher.intGopherType = 1;
		s.intLevelScore = 1000;
		s.bytPenaltyReduction = 2;
		s.intProgress = 5;
		host.tapOn(gopher);
		assertEquals(800, s.intLevelScore);
		assertEquals(4, s.intCarrots);
		assertEquals(1, s.intProgress);
		gopher = host.waitForGopher(0);
		gopher.intGopherType = 1;
		// From a score of 0 nothing is taken, and progress stops at 0 instead of going below it.
		s.intLevelScore = 0;
		int carrots = s.intCarrots;
		host.tapOn(gopher);
		assertEquals(0, s.intLevelScore);
		assertEquals(carrots - 1, s.intCarrots);
		assertEquals(0, s.intProgress);
	}

	@Test
	public void anEvilGopherSinkingUnhitEatsACarrotAndATenthOfTheScore() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		s.intLevelScore = 1000;
		// 3000 steps of 33 ms, about 99 seconds, allow for the first carrot to be eaten.
		for (int frames = 0; frames < 3000 && s.intCarrots == 5; frames++) {
			host.waitSeconds(0.033);
		}
		// Two gophers may sink in the same frame: each takes its carrot and its tenth.
		int expected = 1000;
		// Each carrot eaten takes a tenth, by integer division, of what is left: one carrot leaves
		// 900, two leave 810.
		for (int eaten = s.intCarrots; eaten < 5; eaten++) {
			expected -= expected / 10;
		}
		assertTrue(s.intCarrots < 5);
		assertEquals(expected, s.intLevelScore);
	}

	@Test
	public void progressMeterAndBonusCoinBrackets() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.HUD hud = s.myHUD;
		// addProgress adds 1 and decreaseProgress takes 2, never going below 0: 5 becomes 6 then
		// 4, and 1 becomes 0.
		s.intProgress = 5;
		hud.addProgress();
		assertEquals(6, s.intProgress);
		hud.decreaseProgress();
		assertEquals(4, s.intProgress);
		s.intProgress = 1;
		hud.decreaseProgress();
		assertEquals(0, s.intProgress);
		// In world 2, level 5, scores of 700, 525 and 524 must give 40, 26 and 12 bonus coins, so
		// a bracket boundary lies between 524 and 525.
		s.intLevel = 5;
		s.intWorld = 2;
		int[] scores = {700, 525, 524};
		int[] bonus = {40, 26, 12};
		for (int bracket = 0; bracket < scores.length; bracket++) {
			// The flag and the coins are reset each pass, so completion fires again and the bonus
			// is read on its own.
			hud.blnLevelComplete = false;
			s.intCoins = 0;
			s.intLevelScore = scores[bracket];
			s.intProgress = s.intRequired - 1;
			hud.addProgress();
			assertTrue(hud.blnLevelComplete);
			assertEquals(bonus[bracket], s.intCoins);
			// Once the level is complete, a decrease leaves the meter full at intRequired.
			hud.decreaseProgress();
			assertEquals(s.intRequired, s.intProgress);
		}
	}

	@Test
	public void holesWithTheSameBottomEdgeAreEachAnimated() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.Hole first = s.myHole[0];
		GopherSmash2.Hole second = s.myHole[1];
		// Both holes get one bottom edge. Starting from 1000, both must shrink by the same amount
		// in half a second.
		second.fltHoleY = first.fltHoleY;
		second.fltHoleHeight = first.fltHoleHeight;
		first.intHoleExpand = 1000;
		second.intHoleExpand = 1000;
		host.waitSeconds(0.5);
		assertTrue(second.intHoleExpand < 1000);
		assertEquals(first.intHoleExpand, second.intHoleExpand);
	}

	@Test
	public void takingDamageAtTheLastCarrotEndsTheGame() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		// Damage takes one carrot at a time: 2 to 1 keeps the game on, and 1 to 0 ends it.
		s.intCarrots = 2;
		s.myHUD.playerTakeDamage();
		assertEquals(1, s.intCarrots);
		assertFalse(s.myHUD.blnGameOver);
		s.myHUD.playerTakeDamage();
		assertEquals(0, s.intCarrots);
		assertTrue(s.myHUD.blnGameOver);
	}
}
