/*
 * Menu tests through Host: from the main menu they press buttons at their centres, then read the
 * screen name and the last page opened. They cover the shop, credits, help, player and level
 * selection, the outbound links, and the level stars. Some set save values on the sketch first,
 * such as coins, carrots or per-level scores, then check how the menus read or reset them.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * The store page opened both by a main-menu button and by a tap at the level selection's
	 * centre once world 3 is shown.
	 */
	private static final String STORE_PAGE =
			"https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2";

	@Test
	public void mainMenuOpensShopCreditsAndHelpAndTheirBackReturns() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		GopherSmash2.MainMenu menu = s.myMainMenu;
		// Credits shares the Shop button's x and size but has its own y. Help is reached through
		// Host.openHelp, in the bottom-right corner.
		host.press(menu.intShopX, menu.intShopY, menu.intShopWidth, menu.intShopHeight);
		assertEquals("shop", host.screen());
		host.press(s.myShop.intBackX, s.myShop.intBackY, s.myShop.intBackWidth, s.myShop.intBackHeight);
		assertEquals("main menu", host.screen());
		host.press(menu.intShopX, menu.intCreditsY, menu.intShopWidth, menu.intShopHeight);
		assertEquals("credits", host.screen());
		host.press(s.myCredits.intBackX, s.myCredits.intBackY, s.myCredits.intBackWidth, s.myCredits.intBackHeight);
		assertEquals("main menu", host.screen());
		host.openHelp();
		assertEquals("help", host.screen());
		host.press(s.myHelp.intBackX, s.myHelp.intBackY, s.myHelp.intBackWidth, s.myHelp.intBackHeight);
		assertEquals("main menu", host.screen());
		host.press(menu.intPlayGameX, menu.intPlayGameY, menu.intPlayGameWidth, menu.intPlayGameHeight);
		assertEquals("player selection", host.screen());
		// None of these buttons opened a page.
		assertNull(host.openedPage());
	}

	@Test
	public void mainMenuLinksOpenTheirPagesAndTheGopherReacts() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		GopherSmash2.MainMenu menu = s.myMainMenu;
		int size = menu.intFacebookButtonSize;
		host.tap(menu.intFacebookX + size / 2, menu.intFacebookY + size / 2);
		assertEquals("https://www.facebook.com/ExampleGameStudio", host.openedPage());
		// The second link button sits one button size plus a 10-unit scaled gap right of the
		// first, so its centre is at x + gap + 1.5 sizes.
		host.tap(menu.intFacebookX + 10 * s.fltScaleSize + size * 3 / 2, menu.intFacebookY + size / 2);
		assertEquals("https://play.google.com/store/search?q=ExampleGameStudio&hl=en", host.openedPage());
		// The third target lies halfway between the Play button's right edge and the screen's
		// right edge, 80 scaled units below a fifth of the height. With w 800 and a 300-wide
		// button, right is 550 and the tap x is 675.
		float right = s.intScreenWidth / 2 + menu.intPlayGameWidth / 2;
		host.tap((s.intScreenWidth - right) / 2 + right, s.intScreenHeight / 5 + 80 * s.fltScaleSize);
		assertEquals(STORE_PAGE, host.openedPage());
		assertEquals("main menu", host.screen());
		// Waits up to 30 seconds for the menu gopher to rise past half its height, so that the tap
		// finds it.
		for (int wait = 0; wait < 300 && menu.intMenuGopherHeight < menu.intMenuGopherMaxHeight / 2; wait++) {
			host.waitSeconds(0.1);
		}
		host.tap(menu.intMenuGopherX, menu.intMenuGopherY + menu.intMenuGopherHeight / 2);
		assertTrue(menu.intMenuGopherHit > 0);
		// Facing left the farmer is drawn mirrored, so his head is tested at minus its x.
		GopherSmash2.Farmer farmer = s.myFarmer;
		// The farmer is tapped only once he has moved in, three quarters of the way down his head
		// box.
		for (int wait = 0; wait < 100 && !farmer.blnMovedIn; wait++) {
			host.waitSeconds(0.1);
		}
		int headX = farmer.blnDirection ? -farmer.intHeadX - farmer.intHeadWidth : farmer.intHeadX;
		host.tap(headX + farmer.intHeadWidth / 2, farmer.intHeadY + farmer.intHeadHeight * 3 / 4);
		assertTrue(farmer.blnHit);
	}

	@Test
	public void playerSelectionPicksSoloOrCoopOrGoesBack() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		GopherSmash2.PlayerSelection players = s.myPlayerSelection;
		GopherSmash2.MainMenu menu = s.myMainMenu;
		host.press(menu.intPlayGameX, menu.intPlayGameY, menu.intPlayGameWidth, menu.intPlayGameHeight);
		// Back from player selection returns to the main menu. Co-op and Solo each open level
		// selection and set blnIsCoop. Back from level selection returns to player selection.
		host.press(players.intBackX, players.intBackY, players.intBackWidth, players.intBackHeight);
		assertEquals("main menu", host.screen());
		host.press(menu.intPlayGameX, menu.intPlayGameY, menu.intPlayGameWidth, menu.intPlayGameHeight);
		host.press(players.intCoopX, players.intCoopY, players.intCoopWidth, players.intCoopHeight);
		assertEquals("level selection", host.screen());
		assertTrue(players.blnIsCoop);
		GopherSmash2.LevelSelection levels = s.myLevelSelection;
		host.press(levels.intBackX, levels.intBackY, levels.intBackWidth, levels.intBackHeight);
		assertEquals("player selection", host.screen());
		host.press(players.intSoloX, players.intSoloY, players.intSoloWidth, players.intSoloHeight);
		assertEquals("level selection", host.screen());
		assertFalse(players.blnIsCoop);
	}

	@Test
	public void levelSelectionWrapsWorldsAndLocksTheFullGame() {
		Host host = Host.atLevelSelection(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.LevelSelection levels = s.myLevelSelection;
		int w = levels.intPreviousNextWidth;
		int h = levels.intPreviousNextHeight;
		// World numbers wrap: Previous from world 1 gives 10, and Next from 10 gives 1.
		host.press(levels.intPreviousWorldX, levels.intPreviousNextY, w, h);
		assertEquals(10, s.intWorld);
		host.press(levels.intNextWorldX, levels.intPreviousNextY, w, h);
		assertEquals(1, s.intWorld);
		host.press(levels.intNextWorldX, levels.intPreviousNextY, w, h);
		// A level tapped while the world fades starts nothing: level 1 of world 2 is not kept for world 3.
		host.tap(levels.intNextWorldX + w / 2, levels.intPreviousNextY + h / 2);
		host.press(levels.intLevelButtonX, levels.intLevelButtonY, levels.intLevelButtonWidth, levels.intLevelButtonHeight);
		// press waits, so world 3 is shown after the fade, and neither the level tap nor the level
		// button has started a game.
		assertEquals("level selection", host.screen());
		assertEquals(3, s.intWorld);
		// A zero-size press taps the screen centre itself. With world 3 shown it opens STORE_PAGE,
		// keeps level selection on screen and starts no game.
		host.press(s.intScreenWidth / 2, s.intScreenHeight / 2, 0, 0);
		assertEquals(STORE_PAGE, host.openedPage());
		assertEquals("level selection", host.screen());
		assertFalse(levels.blnGameStarted);
	}

	@Test
	public void aLockedLevelStartsNothingAndAnOpenOneStartsTheGame() {
		Host host = Host.atLevelSelection(false);
		GopherSmash2 s = host.sketch;
		GopherSmash2.LevelSelection levels = s.myLevelSelection;
		// In a fresh game level 1 ranks 1 (open but unscored) and level 2 ranks 0 (locked).
		assertEquals(1, levels.calculateStars(0));
		assertEquals(0, levels.calculateStars(1));
		int w = levels.intLevelButtonWidth;
		// A press shifted right of level 1 by one button width and half a spacer aims at locked
		// level 2 and must start nothing.
		host.press(levels.intLevelButtonX + w + levels.intSpacer / 2, levels.intLevelButtonY, w, levels.intLevelButtonHeight);
		assertEquals("level selection", host.screen());
		GopherSmash2.Gopher wandering = null;
		// Gophers wander on this screen too. They are tapped at fltLevelSelectionX and
		// fltLevelSelectionY, their position here, not at fltGopherX and fltGopherY.
		for (int wait = 0; wait < 300 && wandering == null; wait++) {
			host.waitSeconds(0.1);
			for (GopherSmash2.Gopher gopher : s.myGopher) {
				if (gopher.blnIsActive && gopher.fltGopherHeight > gopher.fltMaxHeight / 2) {
					wandering = gopher;
				}
			}
		}
		host.tap(wandering.fltLevelSelectionX + wandering.fltGopherWidth / 2,
				wandering.fltLevelSelectionY + wandering.fltGopherHeight / 2);
		assertTrue(wandering.blnIsHit);
		// Level 1 then starts the game at world 1, level 1, solo.
		host.press(levels.intLevelButtonX, levels.intLevelButtonY, w, levels.intLevelButtonHeight);
		assertEquals("level", host.screen());
		assertTrue(levels.blnGameStarted);
		assertEquals(1, s.intWorld);
		assertEquals(1, s.intLevel);
	}

	@Test
	public void helpResetAsksFirstThenPutsBackANewGame() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		GopherSmash2.Help help = s.myHelp;
		// Values are set first so the reset has something to undo: 500 coins, 9 max carrots, and a
		// score of 120 on level 4.
		s.intCoins = 500;
		s.intMaxCarrots = 9;
		s.intPlayersScores[0][3] = 120;
		host.openHelp();
		host.press(help.intResetX, help.intResetY, help.intResetSize, help.intResetSize);
		assertTrue(help.blnConfirmReset);
		host.press(help.intNoX, help.intYesNoY, help.intYesNoWidth, help.intYesNoHeight);
		assertFalse(help.blnConfirmReset);
		assertEquals(500, s.intCoins);
		host.press(help.intResetX, help.intResetY, help.intResetSize, help.intResetSize);
		host.press(help.intYesX, help.intYesNoY, help.intYesNoWidth, help.intYesNoHeight);
		// The reset gives 0 coins and 5 max carrots, with level 1 open at -1 and level 4 locked at
		// -2.
		assertEquals(0, s.intCoins);
		assertEquals(5, s.intMaxCarrots);
		assertEquals(-2, s.intPlayersScores[0][3]);
		assertEquals(-1, s.intPlayersScores[0][0]);
		// After a restart the same values are read back, so the reset reached the save files.
		host.restart();
		host.waitSeconds(0.1);
		assertEquals(0, host.sketch.intCoins);
		assertEquals(-2, host.sketch.intPlayersScores[0][3]);
		assertEquals(5, host.sketch.intMaxCarrots);
	}

	@Test
	public void creditsScrollUpwardAndBackReturns() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		GopherSmash2.MainMenu menu = s.myMainMenu;
		GopherSmash2.Credits credits = s.myCredits;
		host.press(menu.intShopX, menu.intCreditsY, menu.intShopWidth, menu.intShopHeight);
		// Two samples 0.1 s apart, each higher on screen than the one before: the text's y keeps
		// falling while credits show.
		float top = credits.fltText1Y;
		host.waitSeconds(0.1);
		assertTrue(credits.fltText1Y < top);
		top = credits.fltText1Y;
		host.waitSeconds(0.1);
		assertTrue(credits.fltText1Y < top);
		host.press(credits.intBackX, credits.intBackY, credits.intBackWidth, credits.intBackHeight);
		assertEquals("main menu", host.screen());
	}

	@Test
	public void starsFollowTheScoreBracket() {
		// No menu is needed here; once the sketch has run briefly, stars are read straight from
		// calculateStars.
		Host host = new Host();
		host.waitSeconds(0.1);
		GopherSmash2 s = host.sketch;
		GopherSmash2.LevelSelection levels = s.myLevelSelection;
		int bracket = s.intLevelScoreBracket[4];
		// Ranks run 0 to 4: -2 is locked, -1 open, a score below three quarters of the bracket 2,
		// from three quarters 3, and at the bracket 4. With a bracket of 400, 299 gives 2 and 300
		// gives 3.
		int[] scores = {-2, -1, bracket / 4 * 3 - 1, bracket / 4 * 3, bracket};
		for (int rank = 0; rank < scores.length; rank++) {
			s.intPlayersScores[0][4] = scores[rank];
			assertEquals(rank, levels.calculateStars(4));
		}
	}

	@Test
	public void percentageCompleteCountsStarsAboveOpen() {
		Host host = Host.atMainMenu();
		GopherSmash2 s = host.sketch;
		// Level 1 at its bracket ranks 4, worth 3 stars above open. The expected total of 4 leaves
		// 1 for level 2's score of 0 and none for the open level 3.
		s.intPlayersScores[0][0] = s.intLevelScoreBracket[0];
		s.intPlayersScores[0][1] = 0;
		s.intPlayersScores[0][2] = -1;
		host.goToLevelSelection(false);
		assertEquals(4, s.myLevelSelection.fltStarsEarned, 0);
	}
}
