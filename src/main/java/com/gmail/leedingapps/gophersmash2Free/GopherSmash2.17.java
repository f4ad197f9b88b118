package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

/*
 * Fields of the GopherSmash2 class and the nested HUD class that handles the
 * heads-up display, the fade transitions between screens, the carrot counter,
 * the pause and exit-confirmation overlays, and the level-end buttons.
 */
public class GopherSmash2 extends PApplet {

	PFont font3, font4, font6, fontButtonText;
	PImage imgExit, imgNext, imgNo, imgPause, imgPrevious, imgResume, imgYes;

	// Declare Classes
	Background myBackground;
	/**
	 * Room for 60 coins.
	 */
	Coin[] myCoin = new Coin[50 + 10 + 0];
	Credits myCredits;
	Farmer myFarmer = new Farmer();
	Help myHelp;
	Hole[] myHole = new Hole[11 * 2];
	/**
	 * There is one gopher per hole, and fltTempHoles also has one entry per hole (22 each).
	 */
	Gopher[] myGopher = new Gopher[myHole.length];
	LevelSelection myLevelSelection;
	MainMenu myMainMenu;
	PlayerSelection myPlayerSelection;
	Shop myShop;

	int intNumGophers, intNumHoles;
	int intWorld, intLevel, intLevelScore;
	
	int intSurvivalScores[];
	
	int[] intLevelScoreBracket;

	int intCarrots = 0, intMaxCarrots = 0;
	PImage imgCarrot[] = new PImage[2];

	float fltScaleSize;
	int intScreenWidth, intScreenHeight;

	float fltTempHoles[] = new float[myHole.length];
	float fltTempGophersY[][];


	class HUD {

		boolean blnShifting, blnIsFadingOut = true, blnIsFadingIn;
		boolean blnScoreChanged;
		boolean blnPaused;
		boolean blnExitConfirm;

		int intTransparancy = 255, intHUDOpacity, intPulsateCounter;
		int intExpand;

		boolean blnLevelComplete, blnGameOver;

		// Buttons
		int intResumeY, intYesNoY, intYesX;
		int intExitHeight, intExitWidth, intExitY, intExitX;
		float fltYesReduction, fltExitReduction, fltRetryReduction, fltNextReduction;
		int intNoX, intRetryX, intNextX;

		float fltCarrotWidth, fltCarrotHeight;

		boolean blnRetry, blnNext;

		int intHurtOpacity;

		boolean blnBegin;

		int intFadeCounter;

		public void fadeOutDamage() {
			// The red damage tint fades by 10 per call until it is back at 0.
			if (intHurtOpacity > 0)
				intHurtOpacity -= 10;
			else
				intHurtOpacity = 0;
		}

		public void drawPlayerDamage() {
			fill(255, 0, 0, intHurtOpacity);
			rect(0, 0, intScreenWidth, intScreenHeight);
		}

		public void screenFadeIn() {

			/* This function is used to fade the transition between two screens:
			    - This fades in the opacity of a screen that fills the whole screen.
			    - Once the whole screen has been filled the new screen is displayed. */

			if (intFadeCounter < 6) // Waits for a couple of frames
				intFadeCounter++;
			else {

				// Rising by 17 each frame takes the overlay from 0 to 255 in exactly 15 frames (15
				// * 17 = 255), so it lands on 255 without overshooting.
				if (intTransparancy < 255)
					intTransparancy += 17; // Fade Page
				else { // Fade finished do...

					intTransparancy = 255;

					// Only one branch runs per completed fade. Which one runs depends on the
					// screen flag currently set, with the main menu checked first.
					if (myMainMenu.blnMainMenu) {
						if (myMainMenu.blnGoToPlayerSelection) {
							loadPlayerSelectionImages();
							myPlayerSelection.blnPlayerSelection = true;
							myMainMenu.blnGoToPlayerSelection = false;
							myMainMenu.blnMainMenu = false;
						} else if (myMainMenu.blnGoToShop) {
							myShop.intPage = 0;
							loadShopImages();
							myShop.blnShop = true;
							myMainMenu.blnGoToShop = false;
							myMainMenu.blnMainMenu = false;
						} else if (myCredits.blnGoToCredits) {
							loadCreditsImages();
							myCredits.setupCredits();
							myCredits.blnCredits = true;
							myCredits.blnGoToCredits = false;
							myMainMenu.blnMainMenu = false;
						} else if (myHelp.blnGoToHelp) {
							loadHelpImages();
							myHelp.setupHelp();
							myHelp.blnHelp = true;
							myHelp.blnGoToHelp = false;
							myMainMenu.blnMainMenu = false;
						}
					} else if (myShop.blnShop) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myShop.blnShop = false;
					} else if (myCredits.blnCredits) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myCredits.blnCredits = false;
					} else if (myHelp.blnHelp) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myHelp.blnHelp = false;
					} else if (myPlayerSelection.blnPlayerSelection) {
						if (myPlayerSelection.blnGoToMainMenu) {
							loadMainMenuImages();
							myFarmer.setupFarmer();
							myBackground.setupBackground();
							myMainMenu.setupMainMenu();
							myMainMenu.blnMainMenu = true;
							myPlayerSelection.blnGoToMainMenu = false;
							myPlayerSelection.blnPlayerSelection = false;
						} else if (myPlayerSelection.blnGoToLevelSelection) {
							loadLevelSelectionImages();
							myBackground.setupBackground();
							myLevelSelection.fltPercentageComplete = 0;
							// Every level with at least 2 stars adds (stars - 1). For example,
							// levels with 3, 2 and 1 stars add 2 + 1 + 0 = 3.
							for (int i = 0; i < intLevelScoreBracket.length; i++) {
								if (myLevelSelection.calculateStars(i) >= 2)
									myLevelSelection.fltPercentageComplete += (myLevelSelection.calculateStars(i) - 1);
							}
							myLevelSelection.blnLevelSelection = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = false;
							myLevelSelection.blnIsFadingOut = false;
							myPlayerSelection.blnGoToLevelSelection = false;
							myPlayerSelection.blnPlayerSelection = false;
						}
					} else if (myLevelSelection.blnLevelSelection) {
						if (myLevelSelection.blnGoToPlayerSelection) {
							loadPlayerSelectionImages();
							myPlayerSelection.blnPlayerSelection = true;
							myLevelSelection.blnGoToPlayerSelection = false;
							myLevelSelection.blnLevelSelection = false;
						} else if (myLevelSelection.blnHasClickedLevel) {
							setupGameScreen();
						}
					} else if (myLevelSelection.blnGameStarted) {
						if (blnExitConfirm) { // If Yes to exit confirmation

							// Save Score
							if (myMainMenu.blnSurvival)
								if (intLevelScore > intSurvivalScores[intWorld - 1])
									intSurvivalScores[intWorld - 1] = intLevelScore;

							// Go To Menu
							loadMainMenuImages();
							myFarmer.setupFarmer();
							myBackground.setupBackground();
							myMainMenu.setupMainMenu();

							playMainMenuMusic();

							blnExitConfirm = false;
							blnPaused = false;
							blnLevelComplete = blnGameOver = false;
							blnBegin = false;

							int i;
							// Every slot of these arrays must already hold an object, because each
							// element is reset without a null check.
							for (i = 0; i < myCoin.length; i++)
								myCoin[i].resetCoin();
							for (i = 0; i < myGopher.length; i++)
								myGopher[i].resetGopher();
							for (i = 0; i < myHole.length; i++)
								myHole[i].resetHole();
							for (i = 0; i < fltTempHoles.length; i++)
								fltTempHoles[i] = 0;
							// Every row of fltTempGophersY needs at least two columns.
							for (i = 0; i < fltTempGophersY.length; i++) {
								fltTempGophersY[i][0] = 0;
								fltTempGophersY[i][1] = 0;
							}
							intNumHoles = 6;
							// Integer division: (6 / 4) * 3 = 1 * 3 = 3 gophers.
							intNumGophers = (intNumHoles / 4) * 3;
							intLevel = 1;
							myLevelSelection.blnGameStarted = false;
							
							saveGame();

							myMainMenu.blnMainMenu = true;

						} else if (blnLevelComplete || blnGameOver) {

							if (blnRetry) {
								intNumHoles = 6;
								setupGameScreen();
							} else if (blnNext && !blnGameOver) {

								intNumHoles = 6;
								
								// Levels are 1-based, and intLevel never goes past
								// intLevelScoreBracket.length.
								if (intLevel < intLevelScoreBracket.length)
									intLevel++; // Go to next level
								else
									intLevel = intLevelScoreBracket.length; // Stay on last level

								setupGameScreen();
							}
						}
					}

					// The screen is switched only once the overlay is fully opaque. Handing over
					// to screenFadeOut then reveals the new screen from behind the black overlay.
					blnIsFadingOut = true;
					blnIsFadingIn = false;
				}
				fill(0, 0, 0, intTransparancy);
				rect(0, 0, intScreenWidth, intScreenHeight);
			}
		}

		public void screenFadeOut() {
			// Dropping by 17 per frame clears a fully opaque overlay in 15 frames. Clearing
			// blnIsFadingOut ends the fade.
			if (intTransparancy > 0)
				intTransparancy -= 17; // Fade Page
			else {
				intTransparancy = 0;
				blnIsFadingOut = false;
			}

			fill(0, 0, 0, intTransparancy);
			rect(0, 0, intScreenWidth, intScreenHeight);
		}

		public void drawCarrots() {
			for (int i = 0; i < intMaxCarrots; i++) {
				// Carrots overlap, each placed 3/8 of a carrot width after the previous one. With
				// a width of 80 the step is 30. Odd-numbered carrots sit 10 * fltScaleSize lower,
				// giving a zigzag. Filled carrots use imgCarrot[0] and empty slots use
				// imgCarrot[1].
				if (i < intCarrots)
					image(imgCarrot[0], i * ((fltCarrotWidth / 8) * 3), intScreenHeight - fltCarrotHeight + (fltCarrotHeight / 3) + (i % 2) * (10 * fltScaleSize), fltCarrotWidth, fltCarrotHeight);
				else
					image(imgCarrot[1], i * ((fltCarrotWidth / 8) * 3), intScreenHeight - fltCarrotHeight + (fltCarrotHeight / 3) + (i % 2) * (10 * fltScaleSize), fltCarrotWidth, fltCarrotHeight);
			}
		}

		/**
		 * intExpand swings between 0 and 10 and back, so one full pulse takes about 20 frames.
		 */
		public void pulsateButtons() {
			if (!blnShifting) { // If the button is growing.
				if (intExpand < 10)
					intExpand++; // Increase size of button
				else {
					intExpand = 10; // Cap size of button
					blnShifting = true;
				}
			} else {
				if (intExpand > 0)
					intExpand--; // decrease size of button
				else {
					intExpand = 0;
					blnShifting = false;
				}
			}
		}

		public void drawPauseButton() {
			// Shifting x and y back by half the growth keeps the 48-unit button centred while it
			// pulses.
			image(imgPause, 5 * fltScaleSize - intExpand * fltScaleSize / 2, 5 * fltScaleSize - intExpand * fltScaleSize / 2, 48 * fltScaleSize + intExpand * fltScaleSize, 48 * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawPausedScreen() {
			// Darken screen
			fill(0, 0, 0, 180);
			rect(0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 90);
			// The band starts 48 units above the title baseline and is 48 + 26 + 5 = 79 units
			// tall, so it covers both text lines.
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26 * fltScaleSize + 5 * fltScaleSize);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Paused", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Resume or return to Main Menu", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize);

			drawResumeButton();
			drawExitButton();
		}

		public void drawResumeButton() {
			image(imgResume, intExitX - intExpand * fltScaleSize / 2, intResumeY - intExpand * fltScaleSize / 2, intExitWidth + intExpand * fltScaleSize, intExitHeight + intExpand * fltScaleSize);
		}

		public void drawExitButton() {
			// The reduction shrinks by 10 each frame until it reaches 0. While it is above 0, the
			// button is drawn wider and shorter, offset by half the change so it squashes around
			// its centre.
			if (fltExitReduction > 0)
				fltExitReduction -= 10;
			else
				fltExitReduction = 0;

			image(imgExit, intExitX - fltExitReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltExitReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltExitReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltExitReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawYesButton() {
			if (fltYesReduction > 0)
				fltYesReduction -= 10;
			else
				fltYesReduction = 0;

			image(imgYes, intYesX - intExpand * fltScaleSize / 2 - fltYesReduction / 2 * fltScaleSize, intYesNoY - intExpand * fltScaleSize / 2 + fltYesReduction / 2 * fltScaleSize, intExitWidth + intExpand * fltScaleSize + fltYesReduction * fltScaleSize, intExitHeight + intExpand * fltScaleSize - fltYesReduction * fltScaleSize);
		}

		public void drawNoButton() {
			image(imgNo, intNoX - intExpand * fltScaleSize / 2, intYesNoY - intExpand * fltScaleSize / 2, intExitWidth + intExpand * fltScaleSize, intExitHeight + intExpand * fltScaleSize);
		}

		public void drawExitConfirmation() {
			// Darken screen
			fill(0, 0, 0, 180);
			rect(0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 90);
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26 * fltScaleSize + 5 * fltScaleSize);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Paused", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Exit to the main menu?", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize);

			drawYesButton();
			drawNoButton();

		}

		public void drawRetryButton() {
			if (fltRetryReduction > 0)
				fltRetryReduction -= 10;
			else
				fltRetryReduction = 0;

			image(imgPrevious, intRetryX - fltRetryReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltRetryReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltRetryReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltRetryReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawNextButton() {
			if (fltNextReduction > 0)
				fltNextReduction -= 10;
			else
				fltNextReduction = 0;

			image(imgNext, intNextX - fltNextReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltNextReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltNextReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltNextReduction * fltScaleSize + intExpand * fltScaleSize);

		}

		public void animateScoreDisplay() {
			if (blnScoreChanged) {
				// The counter only counts up here. Once it reaches 3, blnScoreChanged is cleared.
				if (intPulsateCounter < 3)
					intPulsateCounter++;
				else
					blnScoreChanged = false;
			}

		}

		public void drawScore() {

			// While the score has just changed, it is drawn in font4 instead of font3.
			if (blnScoreChanged)
				textFont(font4);
			else
				textFont(font3);

			textAlign(RIGHT, CENTER);
			// The score colour is the sky colour brightened by 17 on each channel, with alpha
			// taken from intHUDOpacity.
			fill(myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, intHUDOpacity);
			// Vertically centred on the pause button, which starts at 5 units and is 48 units
			// tall.
			text(intLevelScore, intScreenWidth - 5 * fltScaleSize, 5 * fltScaleSize + 48 * fltScaleSize / 2);
		}
	}

}
