package com.gmail.leedingapps.gophersmash2Free;
import android.media.MediaPlayer;

import processing.core.PApplet;

/**
 * Holds every screen and the fixed pools of game objects: 60 coins, 2 hammers, 22 holes with one
 * gopher each, and 5 explosions. Input is routed by each screen's flags.
 */
public class GopherSmash2 extends PApplet {
	/** The Main Menu */
	MainMenu myMainMenu;

	/** The Player Selection Menu */
	PlayerSelection myPlayerSelection;

	/** The Level Selection Menu */
	LevelSelection myLevelSelection;

	/** The Heads Up Display */
	HUD myHUD;

	/** The Shop */
	Shop myShop;

	/** Credits */
	Credits myCredits;

	/** Help */
	Help myHelp;

	/** The Background */
	Background myBackground;

	/** The Farmer */
	Farmer myFarmer = new Farmer();

	/** The Coins */
	Coin[] myCoin = new Coin[60];

	/** The Combo Icons */
	Combo[] myCombo = new Combo[9];

	/** The player controlled hammers */
	Hammer[] myHammer = new Hammer[2];

	/** The holes that the Gophers come out of */
	Hole[] myHole = new Hole[22];

	/** The gophers */
	Gopher[] myGopher = new Gopher[myHole.length];

	/** The explosions */
	Explosion[] myExplosion = new Explosion[5];

	/** Number of Holes */
	int intNumHoles;

	/** Number of Gophers */
	int intNumGophers;

	/** World */
	int intWorld;

	/** Level */
	int intLevel;

	/** The player scores */
	int[][] intPlayersScores;
	/**
	 * Same shape as intPlayersScores, indexed [world - 1][level - 1], with -2 meaning locked.
	 */
	int[][] intPlayersScoresHard;

	/** Coins */
	int intCoins;

	/** Coin drop rate and drop amount */
	int intCoinDropRate;

	int intCoinDropAmount;
	int intMaxCoinDropAmount;

	/** Maximum Carrots */
	int intMaxCarrots;
	int intMaxCarrotsLimit;

	/** Carrots */
	int intCarrots;
	int intGrowTime;
	int intRegenTime;

	/** Main menu music */
	MediaPlayer sndMainMenuMusic;

	/** Cost of shop item */
	int intCost;

	/** Super hammer */
	int intSuperHammer;

	/** Coin magnet */
	byte intCoinMagnetUnlocked;

	/** Coins generated */
	int intCoinsGenerated, intNumCoins;

	/** Level scores */
	int[] intLevelScoreBracket;

	/**
	 * Stays false until the first tap after the menu music starts.
	 */
	boolean blnCompanyLogoDone;

	/** Size of screen */
	int intScreenWidth, intScreenHeight;

	/** Scale Size */
	float fltScaleSize;

	/** Display please rate */
	int intDisplayPleaseRate;

	/** Add a new hole */
	public void addHole() {
		// Counts stop one below the array length, so this method activates at most 21 of the 22
		// holes. It increments first and then sets up index count - 1, the newly added slot.
		if (intNumHoles < myHole.length - 1) {
			intNumHoles++;
			myHole[intNumHoles - 1].setupHole();
		}
		// myGopher has the same length as myHole, so gophers follow the same 21 limit.
		if (intNumGophers < myGopher.length - 1) {
			intNumGophers++;
			myGopher[intNumGophers - 1].setupGopher();
		}
		if (myMainMenu.blnSurvival) {
			// Survival raises the level with each added hole, capped at 99.
			if (intLevel < 99) {
				intLevel++;
			}
			// random(4, 8) returns a float in [4, 8), and the cast truncates it, so 4 to 7 coins
			// are requested.
			intNumCoins = (int) (random(4, 8));
			intCoinsGenerated = 0;
			// Only inactive pooled coins are reused. If fewer free slots than intNumCoins remain
			// among the 60, fewer coins appear and no error is raised.
			for (int a = 0; a < myCoin.length; a++) {
				if (intCoinsGenerated >= intNumCoins) {
					break;
				}
				if (!myCoin[a].blnActive) {
					// Truncating random(intNumHoles) gives an index from 0 to intNumHoles - 1, so
					// only active holes are chosen.
					int intRan = (int) (random(intNumHoles));
					// The coin starts centred horizontally at y 0. It is given the bottom edge of
					// the chosen hole (its y plus height) and that hole's tier.
					myCoin[a].setupCoin(intScreenWidth / 2
							- myCoin[a].intCoinWidth / 2, 0,
							myHole[intRan].fltHoleY
									+ myHole[intRan].fltHoleHeight,
							myHole[intRan].intTier);
					intCoinsGenerated++;
				}
			}
		}
	}

	/** See if the hammer hit any coins */
	public void pickupCoins(int x, int y) {
		// Pickup needs a started game past its intro, with no HUD fade and no level-complete or
		// game-over screen.
		if (myLevelSelection.blnGameStarted) {
			if (myHUD.blnBegin && !myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut
					&& !myHUD.blnLevelComplete && !myHUD.blnGameOver) {
				for (int i = 0; i < myCoin.length; i++) {
					// A coin can be collected only after it has bounced at least once and only
					// once. A paused game blocks pickup here as well.
					if (myCoin[i].blnActive && !myCoin[i].blnPickedUp
							&& myCoin[i].intBounceCounter > 0
							&& !myHUD.blnPaused) {
						// The hit box is padded by one coin size on every side. A coin at x 100
						// with width 20 accepts x from 80 to 140.
						if ((x >= myCoin[i].fltCoinX - myCoin[i].intCoinWidth)
								&& (x <= myCoin[i].fltCoinX
										+ myCoin[i].intCoinWidth
										+ myCoin[i].intCoinWidth)
								&& (y >= myCoin[i].fltCoinY
										- myCoin[i].intCoinHeight)
								&& (y <= myCoin[i].fltCoinY
										+ myCoin[i].intCoinHeight
										+ myCoin[i].intCoinHeight)) {
							myCoin[i].blnPickedUp = true;
							playCoinSound();
						}
					}
				}
			}
		}
	}

	/** Swipe to pick up the coins */
	@Override
	public void mouseDragged() {
		// Swipe pickup is solo only. Co-op never collects coins through drags.
		if (!myPlayerSelection.blnIsCoop) {
			pickupCoins(mouseX, mouseY);
		}
	}

	/** Check what was clicked */
	@Override
	public void mousePressed() {
		// Every tap outside a HUD fade swings hammer 0, including taps on menu buttons. During a
		// co-op game this handler never places a hammer.
		if (!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut
				&& (!myPlayerSelection.blnIsCoop || !myLevelSelection.blnGameStarted)) {
			myHammer[0].setupHammer(mouseX, mouseY);
			playSwooshSound();
		}

		/** Company Logo */
		if (!blnCompanyLogoDone) {
			/** Start the main menu once the music is playing */
			if (soundIsPlaying(sndMainMenuMusic)) {
				myMainMenu.setupMainMenu();
				blnCompanyLogoDone = true;
			}
		} else {
			/** Main Menu */
			if (!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut) {
				if (myMainMenu.blnMainMenu) {
					if (mouseX >= myMainMenu.intPlayGameX
							&& mouseX <= myMainMenu.intPlayGameX
									+ myMainMenu.intPlayGameWidth
							&& mouseY >= myMainMenu.intPlayGameY
							&& mouseY <= myMainMenu.intPlayGameY
									+ myMainMenu.intPlayGameHeight) {
						myMainMenu.fltPlayReduction = 50;

						// A button only sets its destination flag and restarts the HUD fade from
						// transparency 0. The screen changes as the fade runs, and the guard above
						// blocks further taps until then.
						myMainMenu.blnCampaign = true;
						myMainMenu.blnGoToPlayerSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intShopX
							&& mouseX <= myMainMenu.intShopX
									+ myMainMenu.intShopWidth
							&& mouseY >= myMainMenu.intShopY
							&& mouseY <= myMainMenu.intShopY
									+ myMainMenu.intShopHeight) {
						myMainMenu.fltShopReduction = 50;

						myMainMenu.blnGoToShop = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intShopX
							&& mouseX <= myMainMenu.intShopX
									+ myMainMenu.intShopWidth
							&& mouseY >= myMainMenu.intCreditsY
							&& mouseY <= myMainMenu.intCreditsY
									+ myMainMenu.intShopHeight) {
						myMainMenu.fltCreditsReduction = 50;

						myCredits.blnGoToCredits = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= intScreenWidth - 5 * fltScaleSize
							- myMainMenu.intFacebookButtonSize
							&& mouseX <= intScreenWidth - 5 * fltScaleSize
									- myMainMenu.intFacebookButtonSize
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= intScreenHeight - 5 * fltScaleSize
									- 60 * fltScaleSize
							&& mouseY <= intScreenHeight - 5 * fltScaleSize
									- 60 * fltScaleSize + 60 * fltScaleSize) {
						myMainMenu.fltHelpReduction = 50;

						myHelp.blnGoToHelp = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intFacebookX
							&& mouseX <= myMainMenu.intFacebookX
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= myMainMenu.intFacebookY
							&& mouseY <= myMainMenu.intFacebookY
									+ myMainMenu.intFacebookButtonSize) {
						link("https://www.facebook.com/ExampleGameStudio");

					} else if (mouseX >= myMainMenu.intFacebookX + 10
							* fltScaleSize + myMainMenu.intFacebookButtonSize
							&& mouseX <= myMainMenu.intFacebookX + 10
									* fltScaleSize
									+ myMainMenu.intFacebookButtonSize
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= myMainMenu.intFacebookY
							&& mouseY <= myMainMenu.intFacebookY
									+ myMainMenu.intFacebookButtonSize) {
						link("https://play.google.com/store/search?q=ExampleGameStudio&hl=en");
					} else if (mouseX >= (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2))
							/ 2
							+ (intScreenWidth / 2 + myMainMenu.intPlayGameWidth
									/ 2)
							- 172
							* fltScaleSize
							/ 2
							- 5
							* fltScaleSize
							&& mouseX <= (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2))
									/ 2
									+ (intScreenWidth / 2 + myMainMenu.intPlayGameWidth
											/ 2)
									- 172
									* fltScaleSize
									/ 2
									- 5
									* fltScaleSize + 172 * fltScaleSize
							&& mouseY >= intScreenHeight / 5
							&& mouseY <= intScreenHeight / 5 + 167
									* fltScaleSize) {
						link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
					/** Check if menu gopher was hit */
					else if (mouseX >= myMainMenu.intMenuGopherX
							- myMainMenu.intMenuGopherWidth / 2
							&& mouseX <= myMainMenu.intMenuGopherX
									+ myMainMenu.intMenuGopherWidth / 2
							&& mouseY >= myMainMenu.intMenuGopherY
							&& mouseY <= myMainMenu.intMenuGopherY
									+ myMainMenu.intMenuGopherHeight) {
						myMainMenu.intMenuGopherHit = 100;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (!myFarmer.blnDirection) {
						// Check if the farmers head was hit
						if (mouseX >= myFarmer.intHeadX
								&& mouseX <= myFarmer.intHeadX
										+ myFarmer.intHeadWidth
								&& mouseY >= myFarmer.intHeadY
								&& mouseY <= myFarmer.intHeadY
										+ myFarmer.intHeadHeight) {
							myFarmer.fltHit = 60 * fltScaleSize;
							myFarmer.blnHit = true;
							myFarmer.bytHeadFrame = 1;
							myFarmer.blnIsTalking = false;
							// Knock off hat
							if ((int) (random(5)) == 0) {
								myFarmer.blnHatFallOff = true;
							}
							generateStarBurst(mouseX, mouseY);
							playHitSound();
						}
					} else {
						if (mouseX >= -myFarmer.intHeadX
								- myFarmer.intHeadWidth
								&& mouseX <= -myFarmer.intHeadX
										- myFarmer.intHeadWidth
										+ myFarmer.intHeadWidth
								&& mouseY >= myFarmer.intHeadY
								&& mouseY <= myFarmer.intHeadY
										+ myFarmer.intHeadHeight) {
							myFarmer.fltHit = 60 * fltScaleSize;
							myFarmer.blnHit = true;
							myFarmer.bytHeadFrame = 1;
							myFarmer.blnIsTalking = false;
							// Knock off hat
							if ((int) (random(5)) == 0) {
								myFarmer.blnHatFallOff = true;
							}
							generateStarBurst(mouseX, mouseY);
							playHitSound();
						}
					}
				}
				/** Shop */
				else if (myShop.blnShop) {
					// Buy rows are spaced intItemHeight / 4 * 5 apart. The integer division
					// happens first, so a height of 100 gives 125 but a height of 90 gives 110.
					if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 0
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 0
									+ myShop.intBuySize) {
						myShop.fltBuyReduction1 = 40;
						boolean blnPurchased = false;
						// intPage picks what each row sells. Only pages 0 and 1 exist, and on page
						// 0 the first row opens the store instead of buying.
						switch (myShop.intPage) {
						case 0:
							link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							break;
						case 1:
							// Each purchase checks the upgrade limit and the balance, deducts the
							// price, and records it in intCost before raising the level.
							// itemPurchased and the star burst run only when blnPurchased is set.
							if ((intCoinDropAmount < intMaxCoinDropAmount)
									&& (intCoins >= myShop
											.calculateCoinDropDensityCost())) {
								intCoins -= myShop
										.calculateCoinDropDensityCost();
								intCost = myShop.calculateCoinDropDensityCost();
								intCoinDropAmount++;
								blnPurchased = true;
							}
							break;
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 1
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 1
									+ myShop.intBuySize) {
						myShop.fltBuyReduction2 = 40;
						boolean blnPurchased = false;
						switch (myShop.intPage) {
						case 0:
							if ((intMaxCarrots < intMaxCarrotsLimit)
									&& (intCoins >= myShop
											.calculateMaxCarrotCost())) {
								intCoins -= myShop.calculateMaxCarrotCost();
								intCost = myShop.calculateMaxCarrotCost();
								// The regeneration counter is reset to intGrowTime only if the
								// stock was full before the purchase. A partly full stock keeps
								// its running count.
								if (intCarrots == intMaxCarrots) {
									intRegenTime = intGrowTime;
								}
								intMaxCarrots++;
								blnPurchased = true;
							}
							break;
						case 1:
							// The coin magnet is a one-time unlock, with 1 meaning owned.
							if (intCoinMagnetUnlocked != 1
									&& (intCoins >= myShop
											.calculateCoinMagnetCost())) {
								intCoins -= myShop.calculateCoinMagnetCost();
								intCost = myShop.calculateCoinMagnetCost();
								intCoinMagnetUnlocked = 1;
								blnPurchased = true;
							}
							break;
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 2
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 2
									+ myShop.intBuySize) {
						myShop.fltBuyReduction3 = 40;
						boolean blnPurchased = false;
						switch (myShop.intPage) {
						case 0:
							// The drop rate rises in steps of 5 while below 100, so starting from
							// 0 it stops at exactly 100.
							if ((intCoinDropRate < 100)
									&& (intCoins >= myShop
											.calculateCoinDropRateCost())) {
								intCoins -= myShop.calculateCoinDropRateCost();
								intCost = myShop.calculateCoinDropRateCost();
								intCoinDropRate += 5;
								blnPurchased = true;
							}
							break;
						case 1:
							// The maximum combo is capped by the 9 combo icons.
							if ((myHUD.intMaxCombo < myCombo.length)
									&& (intCoins >= myShop.calculateMaxComboCost())) {
								intCoins -= myShop.calculateMaxComboCost();
								intCost = myShop.calculateMaxComboCost();
								myHUD.intMaxCombo++;
								blnPurchased = true;
							}
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intPreviousUpgradeX
							&& mouseX <= myShop.intPreviousUpgradeX
									+ myShop.intPreviousNextWidth
							&& mouseY >= myShop.intPreviousNextY
							&& mouseY <= myShop.intPreviousNextY
									+ myShop.intPreviousNextHeight) {
						myShop.fltPreviousReduction = 50;

						// The previous and next buttons both wrap between pages 0 and 1, and the
						// icons are reloaded to match.
						if (myShop.intPage > 0) {
							myShop.intPage--;
						} else {
							myShop.intPage = 1;
						}
						loadUpgradeIcons();
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myShop.intNextUpgradeX
							&& mouseX <= myShop.intNextUpgradeX
									+ myShop.intPreviousNextWidth
							&& mouseY >= myShop.intPreviousNextY
							&& mouseY <= myShop.intPreviousNextY
									+ myShop.intPreviousNextHeight) {
						myShop.fltNextReduction = 50;

						if (myShop.intPage < 1) {
							myShop.intPage++;
						} else {
							myShop.intPage = 0;
						}
						loadUpgradeIcons();
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myShop.intBackX
							&& mouseX <= myShop.intBackX + myShop.intBackWidth
							&& mouseY >= myShop.intBackY
							&& mouseY <= myShop.intBackY + myShop.intBackHeight) {
						myShop.fltBackReduction = 50;

						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
						// Purchases only change in-memory values. Leaving the shop is where they
						// are saved.
						saveGame();
					}
				} else if (myCredits.blnCredits) {
					if (mouseX >= myCredits.intBackX
							&& mouseX <= myCredits.intBackX
									+ myCredits.intBackWidth
							&& mouseY >= myCredits.intBackY
							&& mouseY <= myCredits.intBackY
									+ myCredits.intBackHeight) {
						myCredits.fltBackReduction = 50;

						myCredits.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
				} else if (myHelp.blnHelp) {
					// While the reset confirmation is open, Back and Reset are ignored and only
					// Yes or No respond.
					if (!myHelp.blnConfirmReset && mouseX >= myHelp.intBackX
							&& mouseX <= myHelp.intBackX + myHelp.intBackWidth
							&& mouseY >= myHelp.intBackY
							&& mouseY <= myHelp.intBackY + myHelp.intBackHeight) {
						myHelp.fltBackReduction = 50;

						myHelp.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (!myHelp.blnConfirmReset
							&& mouseX >= myHelp.intResetX
							&& mouseX <= myHelp.intResetX + myHelp.intResetSize
							&& mouseY >= myHelp.intResetY
							&& mouseY <= myHelp.intResetY + myHelp.intResetSize) {
						myHelp.blnConfirmReset = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (myHelp.blnConfirmReset) {
						if (mouseX >= myHelp.intYesX
								&& mouseX <= myHelp.intYesX
										+ myHelp.intYesNoWidth
								&& mouseY >= myHelp.intYesNoY
								&& mouseY <= myHelp.intYesNoY
										+ myHelp.intYesNoHeight) {
							resetProgress();
							myHelp.blnConfirmReset = false;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						} else if (mouseX >= myHelp.intNoX
								&& mouseX <= myHelp.intNoX + myHelp.intYesNoWidth
								&& mouseY >= myHelp.intYesNoY
								&& mouseY <= myHelp.intYesNoY
										+ myHelp.intYesNoHeight) {
							myHelp.blnConfirmReset = false;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					}
				} else if (myPlayerSelection.blnPlayerSelection) {
					if (mouseX >= myPlayerSelection.intSoloX
							&& mouseX <= myPlayerSelection.intSoloX
									+ myPlayerSelection.intSoloWidth
							&& mouseY >= myPlayerSelection.intSoloY
							&& mouseY <= myPlayerSelection.intSoloY
									+ myPlayerSelection.intSoloHeight) {
						myPlayerSelection.fltSoloReduction = 50;

						// Both modes reset every gopher and set the world dimensions before level
						// selection, so no state carries over from the previous mode.
						myPlayerSelection.blnIsCoop = false;
						// Setup the gophers for multiplayer and campaign
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						myBackground.setupWorldDims();
						myPlayerSelection.blnGoToLevelSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myPlayerSelection.intCoopX
							&& mouseX <= myPlayerSelection.intCoopX
									+ myPlayerSelection.intCoopWidth
							&& mouseY >= myPlayerSelection.intCoopY
							&& mouseY <= myPlayerSelection.intCoopY
									+ myPlayerSelection.intCoopHeight) {
						myPlayerSelection.fltCoopReduction = 50;

						myPlayerSelection.blnIsCoop = true;
						// Setup the gophers for multiplayer and campaign
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						myBackground.setupWorldDims();
						myPlayerSelection.blnGoToLevelSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myPlayerSelection.intBackX
							&& mouseX <= myPlayerSelection.intBackX
									+ myPlayerSelection.intBackWidth
							&& mouseY >= myPlayerSelection.intBackY
							&& mouseY <= myPlayerSelection.intBackY
									+ myPlayerSelection.intBackHeight) {
						myPlayerSelection.fltBackReduction = 50;

						myPlayerSelection.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
				}
				/** Level Selection */
				else if (myLevelSelection.blnLevelSelection) {
					if (mouseX >= myLevelSelection.intBackX
							&& mouseX <= myLevelSelection.intBackX
									+ myLevelSelection.intBackWidth
							&& mouseY >= myLevelSelection.intBackY
							&& mouseY <= myLevelSelection.intBackY
									+ myLevelSelection.intBackHeight) {
						myLevelSelection.fltBackReduction = 50;

						myLevelSelection.blnGoToPlayerSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myLevelSelection.intPreviousWorldX
							&& mouseX <= myLevelSelection.intPreviousWorldX
									+ myLevelSelection.intPreviousNextWidth
							&& mouseY >= myLevelSelection.intPreviousNextY
							&& mouseY <= myLevelSelection.intPreviousNextY
									+ myLevelSelection.intPreviousNextHeight) {
						// World arrows also wait for the level selection's own fade, which runs
						// separately from the HUD fade.
						if (!myLevelSelection.blnIsFadingIn
								&& !myLevelSelection.blnIsFadingOut) {
							myLevelSelection.fltPreviousReduction = 50;

							myLevelSelection.blnPreviousClicked = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = true;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myLevelSelection.intNextWorldX
							&& mouseX <= myLevelSelection.intNextWorldX
									+ myLevelSelection.intPreviousNextWidth
							&& mouseY >= myLevelSelection.intPreviousNextY
							&& mouseY <= myLevelSelection.intPreviousNextY
									+ myLevelSelection.intPreviousNextHeight) {
						if (!myLevelSelection.blnIsFadingIn
								&& !myLevelSelection.blnIsFadingOut) {
							myLevelSelection.fltNextReduction = 50;

							myLevelSelection.blnNextClicked = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = true;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else if (intWorld > 2) {
						if (mouseX >= intScreenWidth / 2 - 374 * fltScaleSize
								/ 2
								&& mouseX <= intScreenWidth / 2 + 374
										* fltScaleSize / 2
								&& mouseY >= intScreenHeight / 2 - 239
										* fltScaleSize / 2
								&& mouseY <= intScreenHeight / 2 + 239
										* fltScaleSize / 2) {
							link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else {
						// There are 15 level buttons in three rows of five. Level i + 1 sits in
						// column i % 5 and row i / 5, at x = intLevelButtonX + column * (width +
						// intSpacer / 2) and y = intLevelButtonY + row * intSpacer. A score of -2
						// marks a locked level, which cannot be clicked. The world index is
						// 1-based.
						if (myMainMenu.blnCampaign && !myLevelSelection.blnHardMode) {
							for (int i = 0; i < 15; i++) {
								if (intPlayersScores[intWorld - 1][i] != -2) {
									if (i < 5) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* i
												+ (i)
												* (myLevelSelection.intSpacer / 2)
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* i
														+ (i)
														* (myLevelSelection.intSpacer / 2)
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
														+ myLevelSelection.intLevelButtonHeight) {
											// The first matching button wins and the loop stops.
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else if (i < 10) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 5)
												+ ((i - 5) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 5)
														+ ((i - 5) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 10)
												+ ((i - 10) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 10)
														+ ((i - 10) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									}
								}
							}
							if (myLevelSelection.blnHasClickedLevel) {
								stopMainMenuMusic();
								myHUD.intTransparancy = 0;
								myHUD.intFadeCounter = 0;
								myLevelSelection.intLevelClicked = 50;
								myHUD.blnIsFadingIn = true;
								playHitSound();
								generateStarBurst(mouseX, mouseY);
							}
						}
						/** Hard Mode */
						if (myMainMenu.blnCampaign && myLevelSelection.blnHardMode) {
							for (int i = 0; i < 15; i++) {
								if (intPlayersScoresHard[intWorld - 1][i] != -2) {
									if (i < 5) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* i
												+ (i)
												* (myLevelSelection.intSpacer / 2)
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* i
														+ (i)
														* (myLevelSelection.intSpacer / 2)
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else if (i < 10) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 5)
												+ ((i - 5) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 5)
														+ ((i - 5) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 10)
												+ ((i - 10) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 10)
														+ ((i - 10) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									}
								}
							}
							if (myLevelSelection.blnHasClickedLevel) {
								stopMainMenuMusic();
								myHUD.intTransparancy = 0;
								myHUD.intFadeCounter = 0;
								myLevelSelection.intLevelClicked = 50;
								myHUD.blnIsFadingIn = true;
								playHitSound();
								generateStarBurst(mouseX, mouseY);
							}
						}
						/** Survival Mode */
						else if (myMainMenu.blnSurvival) {
							// Survival in a world opens once its first normal level is unlocked.
							// Its play button reuses the back button's x and size at intPlayGameY.
							if (intPlayersScores[intWorld - 1][0] != -2) {
								if (mouseX >= myLevelSelection.intBackX
										&& mouseX <= myLevelSelection.intBackX
												+ myLevelSelection.intBackWidth
										&& mouseY >= myLevelSelection.intPlayGameY
										&& mouseY <= myLevelSelection.intPlayGameY
												+ myLevelSelection.intBackHeight) {
									myLevelSelection.fltPlayReduction = 50;
									stopMainMenuMusic();
									intLevel = 1;
									myLevelSelection.blnHasClickedLevel = true;
									myHUD.blnIsFadingIn = true;
									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						}

						/** Check if gophers were clicked */
						boolean hit = false;
						for (int i = 0; i < myGopher.length; i++) {
							if (!myLevelSelection.blnIsFadingIn
									&& !myLevelSelection.blnIsFadingOut
									&& !myHUD.blnIsFadingIn
									&& !myHUD.blnIsFadingOut
									&& !myGopher[i].blnIsHit) {
								if (mouseX >= myGopher[i].fltLevelSelectionX
										&& mouseX <= myGopher[i].fltLevelSelectionX
												+ myGopher[i].fltGopherWidth
										&& mouseY >= myGopher[i].fltLevelSelectionY
										&& mouseY <= myGopher[i].fltLevelSelectionY
												+ myGopher[i].fltGopherHeight) {
									myGopher[i].blnPoppedUp = false;
									myGopher[i].blnIsPopping = false;
									myGopher[i].blnBreathIn = false;
									// A hit squashes the gopher a quarter wider and a quarter
									// shorter, so 80x80 becomes 100x60.
									myGopher[i].fltGopherWidth = (myGopher[i].fltMaxWidth + (myGopher[i].fltMaxWidth / 4));
									myGopher[i].fltGopherHeight = (myGopher[i].fltMaxHeight - (myGopher[i].fltMaxHeight / 4));
									myGopher[i].blnIsHit = true;
									myGopher[i].intDamageTint = 200;
									hit = true;
								}
							}
						}
						if (hit) {
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					}
				}
				/** In Game (Survival, Campaign, CoOp) */
				else {
					/** Play */
					if (!myHUD.blnPaused) {
						if (myHUD.blnBegin && !myHUD.blnLevelComplete
								&& !myHUD.blnGameOver) {
							if (!myPlayerSelection.blnIsCoop) {
								// Pause button
								if (mouseX >= 5 * fltScaleSize
										&& mouseX <= 5 * fltScaleSize + 48
												* fltScaleSize
										&& mouseY >= 5 * fltScaleSize
										&& mouseY <= 5 * fltScaleSize + 48
												* fltScaleSize) {
									// The pause menu is laid out when it opens: Resume centred
									// vertically, and Exit one button height plus 10 *
									// fltScaleSize below it.
									myHUD.intResumeY = (intScreenHeight / 2)
											- (myHUD.intExitHeight / 2);
									myHUD.intExitX = (intScreenWidth / 2)
											- (myHUD.intExitWidth / 2);
									myHUD.intExitY = (myHUD.intResumeY
											+ myHUD.intExitHeight + ((int) (10 * fltScaleSize)));
									myHUD.blnPaused = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
							// In solo play a tap also tries to collect coins, as a swipe does.
							if (!myPlayerSelection.blnIsCoop) {
								pickupCoins(mouseX, mouseY);
							}
						}
					}
					/** Paused */
					else {
						if (!myPlayerSelection.blnIsCoop) {
							if (!myHUD.blnExitConfirm) {
								if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intResumeY
										&& mouseY <= myHUD.intResumeY
												+ myHUD.intExitHeight) {

									if (myHUD.blnPaused) {
										myHUD.blnPaused = false;
										playHitSound();
										generateStarBurst(mouseX, mouseY);
									}
								} else if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									myHUD.blnExitConfirm = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							} else {
								if (mouseX >= myHUD.intYesX
										&& mouseX <= myHUD.intYesX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intYesNoY
										&& mouseY <= myHUD.intYesNoY
												+ myHUD.intExitHeight) {
									// Confirming exit stops the world music and starts a fade
									// without setting any other flag here.
									stopWorldMusic();
									myHUD.fltYesReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (mouseX >= myHUD.intNoX
										&& mouseX <= myHUD.intNoX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intYesNoY
										&& mouseY <= myHUD.intYesNoY
												+ myHUD.intExitHeight) {
									myHUD.blnExitConfirm = false;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						}
					}
					/** Check if the continue/retry/exit button was clicked */
					if (!myPlayerSelection.blnIsCoop) {
						// The value 5 switches the level-end screen from Retry/Exit/Next to the
						// rating prompt. Any prompt button moves it past 5, so the prompt shows
						// only while the count is exactly 5.
						if ((intDisplayPleaseRate != 5)
								&& (myHUD.blnLevelComplete || myHUD.blnGameOver)) {
							// The end-screen buttons respond only once the exit button has reached
							// its resting row, intScreenHeight - 5 * fltScaleSize - intExitHeight
							// truncated to int, and intCompleteExpand is 0. Taps made while that
							// panel animates are ignored.
							if ((myHUD.intExitY == ((int) (intScreenHeight
									- 5 * fltScaleSize - myHUD.intExitHeight)))
									&& (myHUD.intCompleteExpand == 0)) {
								if (mouseX >= myHUD.intRetryX
										&& mouseX <= myHUD.intRetryX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									stopLevelCompleteMusic();
									myHUD.blnRetry = true;
									myHUD.fltRetryReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									stopLevelCompleteMusic();
									stopGameOverSound();
									myHUD.blnExitConfirm = true;
									myHUD.fltExitReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (!myHUD.blnGameOver
										&& intLevel < intLevelScoreBracket.length
										&& (mouseX >= myHUD.intNextX)
										&& (mouseX <= myHUD.intNextX
												+ myHUD.intExitWidth)
										&& (mouseY >= myHUD.intExitY)
										&& (mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight)) {
									stopLevelCompleteMusic();
									myHUD.blnNext = true;
									myHUD.fltNextReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						} else if ((intDisplayPleaseRate == 5)
								&& (myHUD.intCompleteExpand == 0)
								&& (myHUD.blnLevelComplete || myHUD.blnGameOver)) {
							// The three prompt buttons are each 100 * fltScaleSize by 60 *
							// fltScaleSize, centred on three quarters of the screen height, with
							// 10 * fltScaleSize gaps. With scale 1 on 800x480: left 240..340,
							// middle 350..450, right 460..560, all at y 330..390.
							if ((mouseX >= (intScreenWidth / 2 - 100
									* fltScaleSize / 2) - 10
									* fltScaleSize - 100 * fltScaleSize)
									&& (mouseX <= (intScreenWidth / 2 - 100
											* fltScaleSize / 2)
											- 10
											* fltScaleSize
											- 100
											* fltScaleSize + 100 * fltScaleSize)
									&& (mouseY >= intScreenHeight
											/ 4
											* 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								intDisplayPleaseRate++;
								link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2Free");
							}
							if ((mouseX >= intScreenWidth / 2
									- 100 * fltScaleSize / 2)
									&& (mouseX <= intScreenWidth / 2
											- 100
											* fltScaleSize
											/ 2
											+ 100
											* fltScaleSize)
									&& (mouseY >= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								intDisplayPleaseRate++;
								link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							}
							if ((mouseX >= intScreenWidth / 2 + 100
									* fltScaleSize / 2 + 10 * fltScaleSize)
									&& (mouseX <= intScreenWidth / 2
											+ 100
											* fltScaleSize
											/ 2
											+ 10
											* fltScaleSize + 100 * fltScaleSize)
									&& (mouseY >= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								// The right-hand button only advances the count, which closes the
								// prompt without opening anything.
								intDisplayPleaseRate++;
							}
						}
					}
					/** Super Hammer */
					if (!myPlayerSelection.blnIsCoop) {
						// Only a tap during live solo play uses the super hammer. The pause button
						// is handled earlier in this same call and sets blnPaused, so a tap on it
						// never fires an explosion. Each tap costs 2 charges, floored at 0 (3 goes
						// to 1, then 0).
						if (intSuperHammer > 0 && !myHUD.blnPaused
								&& myHUD.blnBegin && !myHUD.blnLevelComplete
								&& !myHUD.blnGameOver) {
							// Setup Explosion
							for (int a = 0; a < myExplosion.length; a++) {
								if (!myExplosion[a].blnIsAnimating) {
									myExplosion[a].setupExplosion(mouseX,
											mouseY, random(0.8f, 1.2f));
									break;
								}
							}
							if (intSuperHammer >= 2) {
								intSuperHammer -= 2;
							} else {
								intSuperHammer = 0;
							}
						}
					}
				}
			}
		}
	}
}
