package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2
		extends PApplet
{
	//----------Variables----------
	//images
	PImage[] imgSkull = new PImage[7];
	PImage imgHole, imgComplete, imgBuyFullGame, imgGameOver;

	//objects
	Cloud[] myCloud = new Cloud[10];
	Hammer[] myHammer = new Hammer[2];
	Star[] myStar = new Star[60];
	Particle[] myParticle = new Particle[100];
	Hole[] myHole = new Hole[22];
	/**
	 * This array is sized from myHole, so each hole has one gopher.
	 */
	Gopher[] myGopher = new Gopher[myHole.length];
	StarBurst[] myStarBurst = new StarBurst[30];
	Background myBackground;
	SnowFlake[] mySnowFlake = new SnowFlake[60];
	RainDrop[] myRainDrop = new RainDrop[250];
	Dust[] myDust = new Dust[3];
	HUD myHUD;
	MainMenu myMainMenu;
	LevelSelection myLevelSelection;

	//misc
	float fltScaleSize;
	int intScreenHeight, intScreenWidth;
	int intWorld, intCarrots;
	PFont fontButtonText, font0, font1;
	byte bytHardModeUnlocked;
	int[] intSurvivalScores;
	int[][] intPlayersScores;
	int[][] intPlayersScoresHard;
	boolean blnWeatherEnabled;

	class LevelSelection //creates an instance of the "level selection" screen
	{
		//----------Level Selection Variables----------
		boolean blnIsFadingIn, blnIsFadingOut, blnHardMode;
		int intExpand;
		int intBackX, intSkullX, intPlayGameY, intBackHeight, intBackWidth;
		int intSkullY, intSkullWidth, intSkullHeight;
		float fltSkullReduction, fltPlayReduction;
		byte bytSkullFrame;

		public void drawSkull()
		{
			//shows hard mode skull
			if (blnHardMode)
			{
				// In hard mode the animation loops over frames 1 to length - 1. Frame 0 is shown
				// only before hard mode first advances the frame.
				if (bytSkullFrame < imgSkull.length - 1)
				{
					bytSkullFrame++;
				} else
				{
					bytSkullFrame = 1;
				}
			}

			if (fltSkullReduction > 0)
			{
				fltSkullReduction = fltSkullReduction - 10;
			} else
			{
				fltSkullReduction = 0;
			}
			// The reduction widens and flattens the skull by the same amount, shrinking by 10 per
			// frame. It can go one step below zero before clamping.
			image(imgSkull[bytSkullFrame], intSkullX - fltSkullReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intSkullY + fltSkullReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intSkullWidth + fltSkullReduction * fltScaleSize + intExpand * fltScaleSize, intSkullHeight - fltSkullReduction * fltScaleSize + intExpand * fltScaleSize);

			//shows hard mode text
			textFont(font0);
			textAlign(CENTER, TOP);
			fill(200);
			if (!blnHardMode)
			{
				text("Normal", intSkullX + intSkullWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize - 5 * fltScaleSize);
			} else
			{
				text("Hard", intSkullX + intSkullWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize - 5 * fltScaleSize);
			}

			// The lock image is 136 by 151 drawn at a quarter scale. It shows whenever the flag is
			// anything other than 1.
			if (bytHardModeUnlocked != 1)
			{
				image(imgGameOver, intSkullX + intSkullWidth / 2 - 136 * fltScaleSize / 4 / 2, intSkullY + intSkullHeight - 5 * fltScaleSize - 151 * fltScaleSize / 4, 136 * fltScaleSize / 4, 151 * fltScaleSize / 4);
			}
		}

		public void drawPlayButton()
		{
			//shows play button
			if (fltPlayReduction > 0)
			{
				fltPlayReduction = fltPlayReduction - 10;
			} else
			{
				fltPlayReduction = 0;
			}
			image(imgComplete, intBackX - fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intPlayGameY + fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intBackWidth + fltPlayReduction * fltScaleSize + intExpand * fltScaleSize, intBackHeight - fltPlayReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawLevelSelection() //draws the "level selection" gameobjects
		{
			//----------Background----------
			pulsateButtons();
			myBackground.animateSunMoon();
			myBackground.animateSky();
			myBackground.drawSky();

			//draws stars, fading them out by day and in by night
			for (int i = 0; i < myStar.length; i++)
			{
				// While paused, stars and clouds are still drawn but keep their current fade.
				if (!myHUD.blnPaused)
				{
					if (myBackground.blnIsDay)
					{
						myStar[i].starDisappear();
					} else if (!myBackground.blnIsDay)
					{
						myStar[i].starAppear();
					}
				}
				myStar[i].drawStar();
			}


			myBackground.drawBackgroundLayer1();
			myBackground.drawSunMoon();

			for (int i = 0; i < myCloud.length; i++)
			{
				if (!myHUD.blnPaused)
				{
					if (!myBackground.blnIsDay)
					{
						myCloud[i].cloudDisappear();
					} else if (myBackground.blnIsDay)
					{
						myCloud[i].cloudAppear();
					}
				}
				myCloud[i].animateCloud();
				myCloud[i].drawCloud();
			}

			//----------Particles----------
			for (int i = 0; i < myParticle.length; i++)
			{
				if (!myHUD.blnPaused)
				{
					myParticle[i].animateParticles();
				}
				myParticle[i].displayParticles();
			}

			myBackground.drawBackgroundLayer2();

			//semi-transparent black overlay
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//darkens image based on time of day
			tint(220 - myBackground.fltSkyColour / 2, 220 - myBackground.fltSkyColour / 2, 200);

			//draws gophers
			for (int i = 0; i < myGopher.length; i++)
			{
				myGopher[i].animateGopher();
				myGopher[i].drawGopher();
			}

			//resets tint
			tint(255);

			//draws weather effects
			if (blnWeatherEnabled)
			{
				//snow
				if (intWorld == 1 || intWorld == 4 || intWorld == 5 || intWorld == 8)
				{
					for (int i = 0; i < mySnowFlake.length; i++)
					{
						mySnowFlake[i].drawSnowFlake();
					}
					//sandstorm
				} else if (intWorld == 3)
				{
					for (int i = 0; i < myDust.length; i++)
					{
						myDust[i].drawDust();
					}
					//rain
				} else if (intWorld != 1 && intWorld != 3 && intWorld != 4 && intWorld != 5 && intWorld != 8)
				{
					for (int i = 0; i < myRainDrop.length; i++)
					{
						myRainDrop[i].drawRainDrop();
					}
				}
			}

			//----------World Buttons----------
			if (!myLevelSelection.blnHardMode)
			{
				// intWorld is 1-based. Level buttons appear only for worlds 1 and 2, and only when
				// that world's first score is not -2.
				if (myMainMenu.blnCampaign && intPlayersScores[intWorld - 1][0] != -2 && intWorld <= 2)
				{
					drawLevelButtons();
				}
			}

			//----------Paid Content----------
			if (!myLevelSelection.blnHardMode)
			{
				// Worlds above 2 show the purchase image in place of the survival text.
				if (intWorld > 2)
				{
					image(imgBuyFullGame, intScreenWidth / 2 - 374 * fltScaleSize / 2 - intExpand * fltScaleSize / 2, intScreenHeight / 2 - 239 * fltScaleSize / 2 - intExpand * fltScaleSize / 2, 415 * fltScaleSize + intExpand * fltScaleSize, 265 * fltScaleSize + intExpand * fltScaleSize);
				} else
				{
					if (myMainMenu.blnSurvival)
					{
						textFont(fontButtonText);
						textAlign(CENTER, TOP);
						fill(255);
						text("Survive endless waves of gophers", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize + 10 * fltScaleSize);
						textFont(font1);
						fill(180);
						text("High Score: " + intSurvivalScores[intWorld - 1], intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize + 26 * fltScaleSize + 10 * fltScaleSize);
					}
				}
			}

			//----------Fade Screen----------
			if (blnIsFadingIn && !blnIsFadingOut)
			{
				// Nothing fades when both flags are set at once.
				screenFadeIn();
			} else if (blnIsFadingOut && !blnIsFadingIn)
			{
				screenFadeOut();
			}

			//----------HUD----------
			displayTitle();
			drawPreviousButton();
			drawNextButton();
			myMainMenu.drawCarrotRegrowth();

			//----------Hard Mode Skull----------
			if (!myMainMenu.blnSurvival)
			{
				drawSkull();
			}

			//----------Play Game Button----------
			if (!myLevelSelection.blnHardMode)
			{
				if (myMainMenu.blnSurvival && intPlayersScores[intWorld - 1][0] != -2 && intCarrots > 0)
				{
					drawPlayButton();
				}
			} else
			{
				if (myMainMenu.blnSurvival && intPlayersScoresHard[intWorld - 1][0] != -2 && intCarrots > 0)
				{
					drawPlayButton();
				}
			}

			drawBackButton();

			//----------Star Burst----------
			for (int i = 0; i < myStarBurst.length; i++)
			{
				myStarBurst[i].drawStar();
			}

			//----------Hammer----------
			myHammer[0].drawHammer();
		}
	}

	class Hole //creates instances of holes
	{
		//class variables
		boolean blnHoleInUse, blnIsOK;
		int intHoleExpand;
		int intHoleID, intTier;
		float fltHoleX, fltHoleY;
		float fltHoleWidth, fltHoleHeight;
		int intRanX;
		float fltTempX, fltTempY;

		Hole(int id) //initiates hole
		{
			this.intHoleID = id;
		}

		public void resetHole()
		{
			blnHoleInUse = false;
			blnIsOK = false;
			fltHoleX = 0;
			fltHoleY = 0;
			fltHoleWidth = 0;
			fltHoleHeight = 0;
			fltTempX = 0;
			fltTempY = 0;
			intRanX = 0;
			intTier = 0;
			intHoleExpand = 0;
		}

		public void setupHole()
		{
			blnIsOK = false;
			while (!blnIsOK)
			{
				blnIsOK = true;
				// random(3) cast to int yields tier 0, 1 or 2. Lower tiers sit higher on screen
				// and are scaled to 0.8 or 0.9.
				intTier = (int)random(3); //tier determines the z position and size of the hole relative to the x/y position
				if (intTier == 0)
				{
					fltHoleHeight = 26 * fltScaleSize * .8f;
					// intScreenHeight / 2 / 3 is integer arithmetic. With height 480 and scale 1,
					// tier 0 gives 320 - 52 - id - 3 = 265 - id. Subtracting the ID gives each
					// hole a distinct y even within one row.
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2 / 3) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				} else if (intTier == 1)
				{
					fltHoleHeight = 26 * fltScaleSize * .9f;
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2 / 3 * 2) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				} else
				{
					fltHoleHeight = 26 * fltScaleSize * 1;
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				}
				// (22 - 1) / 3 is integer division and gives 7, so random(7) cast to int picks a
				// column from 0 to 6.
				intRanX = (int)random((myHole.length - 1) / 3); //chooses any value from 0 to max of row length in holes (holes / 3 - 1)
				if (intTier == 0)
				{
					fltHoleWidth = 88 * fltScaleSize * .8f;
				} else if (intTier == 1)
				{
					fltHoleWidth = 88 * fltScaleSize * .9f;
				} else
				{
					fltHoleWidth = 88 * fltScaleSize * 1;
				}
				//sets x position
				float fltTotalWidth = (float)(myHole.length - 1) / 3 * ((fltHoleWidth / 4) * 5);
				fltTempX = intScreenWidth / 2 - fltTotalWidth / 2 + intRanX * (fltHoleWidth / 4) * 5; //offsets x position so the row is centered

				//checks if the position is already in use
				for (int i = 0; i < myHole.length; i++)
				{
					// Both y values have their per-ID offset added back, so holes are compared by
					// their base row. The tier term uses this hole's tier on both sides and
					// cancels. Every entry of myHole must exist before this runs, and this hole's
					// own old position counts too, so resetHole should be called first.
					if (fltTempX == myHole[i].fltHoleX && fltTempY + (int)(intHoleID * fltScaleSize) + (3 - intTier) * fltScaleSize == myHole[i].fltHoleY + (int)(myHole[i].intHoleID * fltScaleSize) + (3 - intTier) * fltScaleSize)
					{
						blnIsOK = false;
					}
				}
			}

			//sets hole up
			intHoleExpand = 25;
			fltHoleX = fltTempX;
			fltHoleY = fltTempY;
			blnHoleInUse = false;
		}

		public void animateHole()
		{
			if (intHoleExpand > 0)
			{
				intHoleExpand = intHoleExpand - 10;
			} else
			{
				intHoleExpand = 0;
			}
		}

		public void drawHole()
		{
			tint(220 - myBackground.fltSkyColour / 2, 220 - myBackground.fltSkyColour / 2, 200); //changes hole tint to match background
			// The width grows by the expansion and the height shrinks by it. The x shift of half
			// the expansion keeps the hole centred horizontally.
			image(imgHole, fltHoleX - intHoleExpand * fltScaleSize / 2, fltHoleY + intHoleExpand * fltScaleSize / 2, fltHoleWidth + intHoleExpand * fltScaleSize, fltHoleHeight - intHoleExpand * fltScaleSize);
			tint(255);
		}
	}
}
