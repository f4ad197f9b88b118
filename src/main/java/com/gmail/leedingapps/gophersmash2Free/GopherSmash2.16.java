package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	// |Define Global Variables|<--------------------
	// |HUD Object|--------|
	HUD myHUD;
	// |Main Menu|//////////|
	MainMenu myMainMenu;
	// |World Selection Menu|
	LevelSelection myLevelSelection;
	// |Player Selection Menu|
	PlayerSelection myPlayerSelection;
	// |Hammer Images|------|
	PImage[] imgHammer = new PImage[5];
	// |Hole Set|------------|
	Hole[] myHole = new Hole[22];
	// |Gopher Set|---------|
	Gopher[] myGopher = new Gopher[myHole.length];
	// |PointDisplay Set|----|
	PointDisplay[] myPointDisplay = new PointDisplay[10];
	// |Coin Set|------------|
	Coin[] myCoin = new Coin[60];
	// |Gopher IDs sorted by Y|
	float[][] fltTempGophersY;
	int intNumGophers;
	int intWorld, intLevel;
	// |Survival Mode High
	// Scores|///
	int[] intSurvivalScores;
	int intCarrots, intLevelScore, intEvilGophersHit, intCivilianGophersHit;
	int intIntegerCap, intNumCoins, intCoinsGenerated, intScreenWidth,
			intScreenHeight, intCoinDropRate, intCoinDropAmount;
	byte bytPenaltyReduction;
	float fltScaleSize;
	int intSuperHammer;

	class Hammer
	{		
		// |Hammer
		// |Vars|//////////
		boolean blnHammerSwinging;
		int intHammerFrame, intHammerX, intHammerY;
		byte bytPlayerID;
		int intHammerWidth, intHammerHeight;

		Hammer(byte ID)
		{
			bytPlayerID = ID;
			// Needs fltScaleSize set before any Hammer is built. At a scale of 2 the width is 285.
			intHammerWidth = parseInt(285 * fltScaleSize / 2);
			intHammerHeight = parseInt(260 * fltScaleSize / 2);
		}

		/**
		 * |Set Up Hammer
		 *        Method|///////////
		 */
		public void setupHammer(int x, int y) {
			// |Go Through One Swing|-------------|
			intHammerFrame = 0;
			// |Hammer X Position|---------------|
			intHammerX = x - intHammerWidth / 3;
			// |Hammer Y Position|---------------|
			intHammerY = y - intHammerHeight;
			// |Hammer Is Now Swinging|
			blnHammerSwinging = true;
			// |If Still Playing and
			// Game Not Over|
			if (!myHUD.blnPaused && !myHUD.blnLevelComplete
					&& myHUD.blnBegin && !myHUD.blnGameOver) {
				// |Calls The
				// Check Gopher
				// Hit Method|
				checkGopherHit(x, y);
			}
		}

		/**
		 * |A Method To Check
		 *        Which (If Any)
		 *        Gopher Is Hit|/////////////////
		 */
		public void checkGopherHit(int x, int y) {
			// Walks the Y-sorted list from its last entry back to the first, and column 0 holds
			// the gopher index, so with a normal hammer the last matching entry is the one hit.
			for (int i = intNumGophers - 1; i >= 0; i--) {
				// && binds tighter than ||, so this is three alternatives. First, a normal hammer
				// or co-op: the tap is inside the gopher box. Second, single-player super hammer
				// on an evil gopher (type 0): the box widens by (250*scale/5)*4/2 = 100*scale on
				// each side, and y spans from 50*scale above to 160*scale below the top. Third,
				// single-player super hammer on any other type: the plain box. Every alternative
				// also needs the gopher active, not already hit and with height above 0.
				if ((x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX)
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth)
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY)
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight)
						&& (!myGopher[(int) fltTempGophersY[i][0]].blnIsHit)
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& ((intSuperHammer == 0) || myPlayerSelection.blnIsCoop)
						|| (!myPlayerSelection.blnIsCoop)
						&& (x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								- ((250 * fltScaleSize / 5) * 4 / 2))
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth
								+ ((250 * fltScaleSize / 5) * 4 / 2))
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								- (50 * fltScaleSize))
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ ((200 * fltScaleSize / 5) * 4))
						&& !myGopher[(int) fltTempGophersY[i][0]].blnIsHit
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& (intSuperHammer > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0)
						|| (!myPlayerSelection.blnIsCoop)
						&& (x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX)
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth)
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY)
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight)
						&& !myGopher[(int) fltTempGophersY[i][0]].blnIsHit
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& (intSuperHammer > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].intGopherType != 0)) {
					// |Local Vars|---------------|
					int intValue;
					// |Evil Gopher|---------|
					if (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0) {
						// The combo is raised before the score value reads intScoreMultiplier.
						myHUD.increaseCombo(x, y);
						// |Score based on combo and
						// level|-------------------------|
						if (intLevel <= 5) {
							// The base is 10, 20 or 30 by level band, doubled in hard mode. A
							// multiplier m above 0 gives (m+1)*base, and m of 0 gives the same as
							// (0+1)*base. Example: level 7, hard mode, m = 2 gives 3*40 = 120.
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 10;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 10;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 20;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 20;
								}
							}
						} else if (intLevel <= 10) {
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 20;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 20;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 40;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 40;
								}
							}
						} else {
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 30;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 30;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 60;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 60;
								}
							}

						}
						// |Super Hammer Bonus
						// Penalty|
						if (intSuperHammer > 0) {
							// Integer halving: 120 becomes 60 and the smallest base of 10 becomes
							// 5, so an evil hit is always worth at least 5.
							intValue /= 2;
						}
						// |Counts Evil Gophers Hit|---|
						if (intEvilGophersHit < intIntegerCap) {
							intEvilGophersHit++;
						} else {
							intEvilGophersHit = intIntegerCap;
						}
						// |Chance For Coin Drop
						// Random
						// Percent|--|
						if (parseInt(random(101)) <= intCoinDropRate) {
							// |Randomly Choses Coins
							// Dropped|-|
							intNumCoins = parseInt(random(1,
									(intCoinDropAmount + 1)));
							// |Clears The Number Of
							// Generated
							// Coins|--|
							intCoinsGenerated = 0;
							// |Generates Coins In
							// Holes|---|
							for (int a = 0; (a < myCoin.length)
									&& (intCoinsGenerated < intNumCoins); a++) {
								// This is reached when parseInt(random(101)), which runs 0 to 100,
								// is at most intCoinDropRate, so a rate of 0 still drops 1 time in
								// 101. The coin count is 1 to intCoinDropAmount. Only inactive
								// slots are used, so if fewer of the 60 are free, fewer coins
								// appear.
								if (!myCoin[a].blnActive) {
									myCoin[a].setupCoin(
											myGopher[(int) fltTempGophersY[i][0]].fltGopherX
													+ (myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth / 2.0f),
											myGopher[(int) fltTempGophersY[i][0]].fltGopherY,
											myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].fltHoleY
													+ myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].fltHoleHeight,
											myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].intTier);
									intCoinsGenerated++;
								}
							}
						}
					} else// |Special Rules For Civilian
							// Gopher|---------------|
					{
						// |Penalty Based On Level Score|
						intValue = parseInt((0.3f - (0.05f * bytPenaltyReduction))
								* intLevelScore);
						// The penalty is a share of the level score, truncated. With a score of
						// 1000 and a reduction of 2, that is 0.2*1000 = 200, so the value is -200.
						intValue = 0 - intValue;
						if (intCivilianGophersHit < intIntegerCap) {
							intCivilianGophersHit++;
						} else {
							intCivilianGophersHit = intIntegerCap;
						}
					}
					// |Local Value Added /
					// Taken From Score|--|
					if (intValue > 0) {
						// Strict < means a total that reaches the cap is pegged to it without
						// flagging the score change or restarting the pulse.
						if (intLevelScore + intValue < intIntegerCap) {
							// |Adds To
							// Score|//-------------------|
							intLevelScore += intValue;
							myHUD.blnScoreChanged = true;
							myHUD.intPulsateCounter = 0;
						} else // |Local Score Pegged To
								// The
								// Cap|---------|
						{
							intLevelScore = intIntegerCap;
						}
					} else {
						// A value of exactly 0, such as a civilian penalty truncated to 0, also
						// lands here, so the player still takes damage. The score never drops
						// below 0.
						if (intLevelScore + intValue > 0) {
							// |Subtracts From
							// Score|///-----------------|
							intLevelScore += intValue;
						} else // |Local Score Is 0|------
						{
							// |Set Score to
							// 0|------|
							intLevelScore = 0;
						}
						// |"Hurt" Player From Penalty|-|
						myHUD.playerTakeDamage();
					}
					// |Local Gopher Changes|-------------|
					// |Gopher is not popped
					// up|--------------|
					myGopher[(int) fltTempGophersY[i][0]].blnPoppedUp = false;
					// |Gopher is not
					// popping|----------------|
					myGopher[(int) fltTempGophersY[i][0]].blnIsPopping = false;
					// |Gopher force pop
					// down|------------------|
					myGopher[(int) fltTempGophersY[i][0]].blnBreathIn = false;
					// |Sets gopher to
					// wide|---------------------|
					myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth = myGopher[(int) fltTempGophersY[i][0]].fltMaxWidth
							+ (myGopher[(int) fltTempGophersY[i][0]].fltMaxWidth / 4.0f);
					// |Sets gopher to
					// short|--------------------|
					myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight = myGopher[(int) fltTempGophersY[i][0]].fltMaxHeight
							- (myGopher[(int) fltTempGophersY[i][0]].fltMaxHeight / 4.0f);
					// |Gopher is hit|-------------------------|
					myGopher[(int) fltTempGophersY[i][0]].blnIsHit = true;
					// |Gopher tint for red
					// damage|--|
					myGopher[(int) fltTempGophersY[i][0]].intDamageTint = 200;

					// |play the hit sound
					if (intSuperHammer == 0) {
						// The hit sound plays only for a normal hammer, once per hit.
						playHitSound();
					}

					// |Display Points|--
					for (int a = 0; a < myPointDisplay.length; a++) {
						// Takes the first of the ten displays whose opacity is 0. If all are busy,
						// no points are shown.
						if (myPointDisplay[a].intPointsOpacity == 0) {
							myPointDisplay[a].setupPointDisplay(
									myGopher[(int) fltTempGophersY[i][0]].fltGopherX
											+ (myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth / 2.0f),
									myGopher[(int) fltTempGophersY[i][0]].fltGopherY,
									intValue);
							// Pushes a past the end to stop after one display is set up.
							a = myPointDisplay.length + 1;
						}
					}
					// |Campaign progress|---|
					if (!myHUD.blnLevelComplete && myMainMenu.blnCampaign) {
						if (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0) {
							myHUD.addProgress();
						} else {
							myHUD.decreaseProgress();
						}
					}
					// Runs for every gopher hit, so a super hammer tap can make several bursts.
					generateStarBurst(x, y);
					// |A normal hammer hits only one gopher
					// per swing, even when gophers overlap
					if (intSuperHammer == 0) {
						// Setting i to -1 ends the loop; a super hammer keeps going and hits every
						// gopher the tap covers.
						i = -1;
					}
				}
			}

		}

		/**
		 * |Hammer Swing
		 *        Animation|/////////
		 */
		public void swingHammer() {
			// |If there are still frames
			// left|-----|
			if (intHammerFrame < imgHammer.length - 1) {
				// |+1 to hammer
				// frame|---------------------|
				intHammerFrame++;
			} else {

				// |Hammer no longer
				// swinging|--------------------|
				blnHammerSwinging = false;

			}
		}
		
		/**
		 * Drawing comes before swingHammer, so a swing started at frame 0 shows frames 0 to 4 of
		 * the five images and ends on the call after frame 4 is drawn.
		 */
		public void drawHammer() {
			if (blnHammerSwinging) {
				if (bytPlayerID == 0) {
					tint(0, 0, 200);
					image(imgHammer[intHammerFrame], intHammerX, intHammerY, intHammerWidth,
							intHammerHeight);
					// tint(255) resets the tint so later images are drawn untinted.
					tint(255);
				} else {
					tint(200, 0, 0);
					pushMatrix();
					translate(intHammerX, intHammerY);
					// Player 2's hammer is drawn a quarter of its height lower than player 1's.
					image(imgHammer[intHammerFrame], 0, intHammerHeight / 4, intHammerWidth,
							intHammerHeight);
					popMatrix();
					tint(255);
				}

				// |------SWING THE
				// HAMMER!------|
				swingHammer();
			}
		}
	}

	/**
	 * |HUD Object|///////////
	 */
	class HUD {
		// |Carrot Variables|----------------------|
		float fltBagReduction, fltCarrotHeight, fltCarrotWidth;
		// |Combo Counter|-----------------|
		int intCombo, intComboStart, intMaxCombo = 2;
		boolean blnPaused, blnExitConfirm;
		// |Transparency
		// Value|-----------------------|
		int intTransparancy = 255;
		// |Fading Is In Process|--------------------|
		boolean blnIsFadingIn, blnIsFadingOut = true,
				blnNext, blnRetry, blnShifting, blnReverse;
		byte bytSkullFrame;
		int intFadeCounter,
		intHurtOpacity, intSkullX, intSkullY, intSkullWidth, intSkullHeight;
		float fltExitReduction, fltYesReduction,
				fltNextReduction, fltRetryReduction;
		int intExitHeight,
		intExitWidth, intExitX, intExitY, intResumeY, intYesX, intNoX,
		intYesNoY, intRetryX, intNextX;
		int intComboCounter, intExpand, intBonusCoins, intIntroTextX, intHUDOpacity;
		int intCompleteExpand, intCompleteWidth, intCompleteHeight, intCompleteX,
				intCompleteY, intCounter;
		float fltStarWidth, fltStarHeight;
		int intStar1Reduction, intStar2Reduction, intStar3Reduction,
				intPulsateCounter;
		boolean blnLevelComplete, blnBegin;
		boolean blnScoreChanged, blnGameOver;
		int intBeginCounter;
		int intStartingCarrots;
		int intScoreMultiplier;

		/**
		 * setupHUD reads fltScaleSize and the screen size, so these must be set before the HUD is
		 * constructed.
		 */
		HUD() {
			setupHUD();
		}

		/**
		 * |Set Up Default HUD Method|///////////////////
		 */
		public void setupHUD() {

			// |Set The Size Of All Of The
			// HUD
			// Images|---------------------------|
			// |
			// Carrots|---------------------------------|
			fltCarrotWidth = parseInt(98 * fltScaleSize) / 5 * 2;
			// parseInt comes before integer division. At a scale of 1 the height is 226/5 = 45,
			// times 2 = 90, and the width is 19*2 = 38.
			fltCarrotHeight = parseInt(226 * fltScaleSize) / 5 * 2;

			// |Menu
			// Buttons|--------------------------------------|
			intExitHeight = parseInt(96 * fltScaleSize) / 4 * 3;
			intExitWidth = parseInt(232 * fltScaleSize) / 4 * 3;

			intResumeY = (intScreenHeight / 2) - intExitHeight
					/ 2;

			intExitX = (intScreenWidth / 2) - (intExitWidth / 2);

			// Exit sits one button height plus 10*scale below Resume.
			intExitY = intResumeY
					+ intExitHeight
					+ (parseInt(fltScaleSize * 10));

			// Yes and No are centred three quarters of a button width to each side of the screen
			// centre.
			intYesX = (intScreenWidth / 2) - ((intExitWidth / 4) * 3)
					- (intExitWidth / 2);

			intNoX = (intScreenWidth / 2) + ((intExitWidth / 4) * 3)
					- (intExitWidth / 2);

			intYesNoY = (intScreenHeight / 2) - (intExitHeight / 2);

			// |Level Complete|--------------|
			// |Width|-----------------------------------------|
			intCompleteWidth = (parseInt(452 * fltScaleSize) / 4) * 3;

			// |Height|----------------------------------------|
			intCompleteHeight = (parseInt(119 * fltScaleSize) / 4) * 3;

			// |X|------------------------------------------|
			intCompleteX = (intScreenWidth / 2) - (intCompleteWidth / 2);

			// |Y|-------------------------------------------------|
			intCompleteY = (intScreenHeight / 6) - (intCompleteHeight / 2);

			// |Level Complete Buttons X Position|------|
			intRetryX = intExitX
					- (intExitWidth / 2)
					- (parseInt(fltScaleSize * 5))
					- (intExitWidth / 2);

			// Retry and Next sit one button width plus 5*scale to either side of Exit.
			intNextX = intExitX
					+ (intExitWidth / 2)
					+ (parseInt(fltScaleSize * 5))
					+ (intExitWidth / 2);

			// |Level Complete Stars|----------|
			// |Width|-----------------------------------------|
			fltStarWidth = ((172) * fltScaleSize / 5) * 3;

			// |Height|----------------------------------------|
			fltStarHeight = ((167) * fltScaleSize / 5) * 3;

			// |Skull|-------------------|
			// |Skull Frame|---------------------------------|
			bytSkullFrame = 1;
			intSkullWidth = (parseInt(240 * fltScaleSize)) / 2;
			intSkullHeight = (parseInt(404 * fltScaleSize)) / 2;
			intSkullX = parseInt((intScreenWidth / 2)
					- (intSkullWidth / 2));
			intSkullY = parseInt(((intScreenHeight / 2)
					- intSkullHeight - (64 * fltScaleSize))
					+ (fltScaleSize * 10));

		}

		/**
		 * |Player Take Damage Method|/////////////////
		 */
		public void playerTakeDamage() {
			// No damage is taken once the level is complete or the game is over.
			if (!blnLevelComplete && !blnGameOver) {
				// |Lose a carrot while
				// more than one is left|------|
				if (intCarrots > 1) {
					// The last carrot is never lost this way; losing it takes the game-over
					// branch, which sets intCarrots to 0.
					myHUD.intHurtOpacity = 150;
					intCarrots--;
					decreaseProgress();
					endCombo();
				} else {
					// |SET TO GAME
					// OVER|----------|
					stopWorldMusic();
					playGameOverSound();
					intCarrots = 0;
					intExitX = (intScreenWidth / 2)
							- (intExitWidth / 2);
					intExitY = intScreenHeight;
					if (myMainMenu.blnSurvival) {
						// intWorld counts from 1.
						if (intLevelScore > intSurvivalScores[intWorld - 1]) {
							intSurvivalScores[intWorld - 1] = intLevelScore;
						}
					}
					// The save happens before blnGameOver is set.
					saveGame();
					blnGameOver = true;
				}
				// The crunch plays for every hit taken, including the one that ends the game.
				playCrunchSound();
			}
		}
	}

}
