/*
 * Checks what survives a restart and what a first start or a return after time away sets up. The
 * level score, the coins, the bought upgrades and the carrots come back from the save. Carrots
 * regrow by the minutes away, up to the maximum. The three music players pause, resume and are
 * released along with the activity's lifecycle. Each test builds its own Host, so no state is
 * shared between tests.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	@Test
	public void progressComesBackAfterARestart() {
		Host host = Host.inLevel(false);
		GopherSmash2 s = host.sketch;
		s.myHUD.playerTakeDamage();
		host.completeLevel();
		int score = s.intLevelScore;
		int carrots = s.intCarrots;
		LevelTest.pressEndButton(host, s.myHUD.intExitX);
		// The extra 100 coins pay for the two purchases below, which cost 25 and 50 on the shop's
		// first page, so coins end 25 above where they were before the bonus.
		s.intCoins += 100;
		GopherSmash2.MainMenu menu = s.myMainMenu;
		host.press(menu.intShopX, menu.intShopY, menu.intShopWidth, menu.intShopHeight);
		ShopTest.buy(host, 1);
		ShopTest.buy(host, 2);
		int coins = s.intCoins;
		host.press(s.myShop.intBackX, s.myShop.intBackY, s.myShop.intBackWidth, s.myShop.intBackHeight);
		// The short wait lets the restarted sketch run its first frame, where the save is read
		// back. The sketch is then fetched from the host again rather than reused from before the
		// restart.
		host.restart();
		host.waitSeconds(0.1);
		s = host.sketch;
		// Completing the first level moves the -1 and -2 markers one slot along. A new game holds
		// -1 and -2 in slots 0 and 1; here slot 0 holds the earned score and the markers sit in
		// slots 1 and 2.
		assertEquals(score, s.intPlayersScores[0][0]);
		assertEquals(-1, s.intPlayersScores[0][1]);
		assertEquals(-2, s.intPlayersScores[0][2]);
		assertEquals(coins, s.intCoins);
		// 6 and 30 are the values after one purchase each from rows 1 and 2, as ShopTest's
		// everyRowChargesItsOwnRisingPrice also shows.
		assertEquals(6, s.intMaxCarrots);
		assertEquals(30, s.intCoinDropRate);
		assertEquals(carrots, s.intCarrots);
	}

	@Test
	public void aFirstStartIsANewGame() {
		Host host = new Host();
		host.waitSeconds(0.1);
		GopherSmash2 s = host.sketch;
		assertEquals(-1, s.intPlayersScores[0][0]);
		assertEquals(-2, s.intPlayersScores[0][1]);
		assertEquals(0, s.intCoins);
		assertEquals(5, s.intCarrots);
		assertEquals(s.intGrowTime, s.intRegenTime);
	}

	@Test
	public void carrotsRegrowForTheTimeAwayUpToTheMaximum() throws Exception {
		// 12 minutes: 720 s is one full 390 s cycle (one carrot) and 330 s of the next, which
		// leaves 60 s (59 when the clock passes a second before the save is read).
		Host.writeSave(0, 1, 12);
		Host host = new Host();
		host.waitSeconds(0.1);
		assertEquals(2, host.sketch.intCarrots);
		assertEquals(60, host.sketch.intRegenTime, 1);
		// 30 minutes would give five: the carrots stop at the maximum and the timer starts over.
		Host.writeSave(0, 1, 30);
		// The restart reads the save written just above, whose timestamp is now 30 minutes in the
		// past.
		host.restart();
		host.waitSeconds(0.1);
		assertEquals(5, host.sketch.intCarrots);
		assertEquals(390, host.sketch.intRegenTime);
	}

	@Test
	public void leavingPausesTheMusicAndComingBackPlaysTheRightTrack() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		host.pause();
		assertFalse(s.sndMainMenuMusic.isPlaying());
		host.resume();
		assertTrue(s.sndMainMenuMusic.isPlaying());
		host.goToLevelSelection(false);
		host.startLevel();
		assertTrue(s.sndWorldMusic.isPlaying());
		host.pause();
		assertFalse(s.sndWorldMusic.isPlaying());
		host.resume();
		assertTrue(s.sndWorldMusic.isPlaying());
		assertFalse(s.sndMainMenuMusic.isPlaying());
		host.completeLevel();
		assertTrue(s.sndLevelComplete.isPlaying());
		host.pause();
		assertFalse(s.sndLevelComplete.isPlaying());
		host.resume();
		assertTrue(s.sndLevelComplete.isPlaying());
		assertFalse(s.sndWorldMusic.isPlaying());
		MediaPlayer[] players = {s.sndMainMenuMusic, s.sndWorldMusic, s.sndLevelComplete};
		// The three players are gathered before the activity is destroyed, because destroying it
		// clears the sketch's reference to the menu music. Robolectric's shadow reports END for a
		// released player.
		host.controller.pause().stop().destroy();
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
		assertNull(s.sndMainMenuMusic);
	}
}
