package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	byte bytSurvivalUnlocked;

	float fltScaleSize;

	// Rendered fonts
	PFont font6;
	PFont fontButtonText;

	// Images
	PImage imgBackgroundLayer1;
	PImage[] imgGopher = new PImage[3];

	int intScreenHeight;
	int intScreenWidth;

	// Objects
	Background myBackground;
	MainMenu myMainMenu;
	Hammer[] myHammer = new Hammer[2];
	StarBurst[] myStarBurst = new StarBurst[30];
	Farmer myFarmer = new Farmer();
	SlowParticle[] mySlowParticle = new SlowParticle[10];
	LightBeam myLightBeam = new LightBeam();

	int intMaxWorlds;
	int[][] intPlayersScores;

	class PlayerSelection {

		boolean blnGoToLevelSelection = false;
		boolean blnGoToMainMenu = false;
		boolean blnIsCoop;
		boolean blnPlayerSelection = false;
		boolean blnShifting;

		float fltBackReduction;
		float fltCoopReduction;
		float fltSoloReduction;

		int intBackHeight;
		int intBackWidth;
		int intBackX;
		int intBackY;

		int intCoopHeight;
		int intCoopWidth;
		int intCoopX;
		int intCoopY;

		int intExpand;

		int intSoloHeight;
		int intSoloWidth;
		int intSoloX;
		int intSoloY;

		PlayerSelection() {
			setupPlayerSelection();
		} // End constructor

		public void setupPlayerSelection() {
			// Half size of the scaled image. At scale 1.5: 492 / 2 = 246.
			intSoloWidth = (int) (fltScaleSize * 328.0f) / 2;

			intSoloHeight = (int) (fltScaleSize * 374.0f) / 2;

			// Centres the solo button on the first third of the screen.
			intSoloX = intScreenWidth / 3 - intSoloWidth / 2;
			intSoloY = intScreenHeight / 2 - intSoloHeight / 2;

			intCoopWidth = (int) (fltScaleSize * 328.0f) / 2;

			intCoopHeight = (int) (fltScaleSize * 374.0f) / 2;

			// The division runs first, so 800 / 3 * 2 gives 532, not 533.
			intCoopX = intScreenWidth / 3 * 2 - intCoopWidth / 2;
			intCoopY = intSoloY;

			// The cast happens before the integer division, so 3/4 scaling truncates twice. At
			// scale 1.5: 348 / 4 = 87, times 3 = 261.
			intBackWidth = (int) (232.0f * fltScaleSize) / 4 * 3;
			intBackHeight = (int) (96.0f * fltScaleSize) / 4 * 3;

			intBackX = intScreenWidth / 2 - intBackWidth / 2;
			// 5 scaled pixels above the bottom edge.
			intBackY = (int) (intScreenHeight - 5.0f * fltScaleSize - intBackHeight);

		} // End setupPlayerSelection method

		// -------------------------------------------------------------------------------------------------

		public void displayTitle() {
			fill(0, 0, 0, 180);
			// The bar runs 48 scaled pixels above the title baseline and 31 below, covering the
			// title and subtitle.
			rect(0, intScreenHeight / 6 - fltScaleSize * 48.0f, intScreenWidth,
					fltScaleSize * 48.0f + fltScaleSize * 26.0f + fltScaleSize
							* 5.0f);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Player Selection", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Play alone or with a friend", intScreenWidth / 2,
					intScreenHeight / 6 + fltScaleSize * 26.0f);

		} // End displayTitle method

		// -------------------------------------------------------------------------

		public void drawSoloButton() {

			// The reduction shrinks by 10 per call. It can dip below 0 for one call, for example 5
			// becomes -5, and is then clamped to 0.
			if (fltSoloReduction > 0)
				fltSoloReduction -= 10;
			else
				fltSoloReduction = 0;

			// Reduction widens the image and flattens it, and intExpand grows it both ways. Each
			// is offset by half, so the centre never moves.
			image(imgGopher[0], intSoloX - fltSoloReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intSoloY
					+ fltSoloReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intSoloWidth + fltSoloReduction
					* fltScaleSize + intExpand * fltScaleSize, intSoloHeight
					- fltSoloReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawSoloButton method

		// -------------------------------------------------------------------------

		public void drawCoopButton() {

			if (fltCoopReduction > 0)
				fltCoopReduction -= 10;
			else
				fltCoopReduction = 0;

			image(imgGopher[1], intCoopX - fltCoopReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intCoopY
					+ fltCoopReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intCoopWidth + fltCoopReduction
					* fltScaleSize + intExpand * fltScaleSize, intCoopHeight
					- fltCoopReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawCoopButton method

		// -------------------------------------------------------------------------

		public void pulsateButtons() {

			// intExpand climbs 0 to 10 and back, one step per call, with a one-call pause at each
			// end where the direction flips. A full cycle is 22 calls.
			if (blnShifting == false) {
				if (intExpand < 10)
					intExpand++;
				else {
					intExpand = 10;
					blnShifting = true;
				}
			} else if (blnShifting == true) {
				if (intExpand > 0)
					intExpand--;
				else {
					intExpand = 0;
					blnShifting = false;
				}
			} // End else if

		} // End pulsateButtons method

		// -------------------------------------------------------------------------

		public void drawBackButton() {

			if (fltBackReduction > 0)
				fltBackReduction -= 10;
			else
				fltBackReduction = 0;

			image(imgGopher[2], intBackX - fltBackReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intBackY
					+ fltBackReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intBackWidth + fltBackReduction
					* fltScaleSize + intExpand * fltScaleSize, intBackHeight
					- fltBackReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawBackButton method

		// -------------------------------------------------------------------------

		public void drawPlayerSelection() {
			// Pulse first so all three buttons use the same intExpand this frame.
			pulsateButtons();

			// Drawn back to front: background, dimming layer, title, beams, particles, buttons,
			// carrots, stars, and the hammer on top.
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			displayTitle();

			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			// Each particle is drawn before it moves, so it shows the previous step's position.
			for (int i = 0; i < mySlowParticle.length; i++) {
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			} // End mySlowParticle loop

			textFont(fontButtonText);
			textAlign(CENTER, CENTER);
			fill(255);

			drawSoloButton();
			drawCoopButton();
			drawBackButton();

			myMainMenu.drawCarrotRegrowth();

			for (int i = 0; i < myStarBurst.length; i++) {
				myStarBurst[i].drawStar();
			} // End myStarBurst loop

			myHammer[0].drawHammer();

		} // End drawPlayerSelection method

	} // End class PlayerSelection

	// =====================================================================================================

	class Particle {
		float fltParticleRandomSize;
		int intParticleHeight;
		int intParticleOpacity;
		int intParticleWidth;
		int intParticleX;
		int intParticleXVelocity;
		int intParticleY;
		int intParticleYVelocity;

		Particle() {
			setupParticles();
		} // End constructor

		public void setupParticles() {
			fltParticleRandomSize = random(0.2f, 0.6f);

			intParticleWidth = (int) (fltScaleSize * 10 * fltParticleRandomSize);
			intParticleHeight = (int) (fltScaleSize * 10 * fltParticleRandomSize);

			// Always upward. At scale 1, random(-4, -1) truncates to -3, -2 or -1.
			intParticleYVelocity = (int) (random(-4, -1) * fltScaleSize);
			// The cast truncates toward zero, so any draw in (-1, 1) becomes 0 and a still
			// horizontal speed is more likely than the others. At scale 1 the values are -2 to 2.
			intParticleXVelocity = (int) (random(-3, 3) * fltScaleSize);

			intParticleOpacity = (int) random(60, 150);
			// Keeps the whole particle inside the right edge at spawn.
			intParticleX = (int) random(intScreenWidth - intParticleWidth);
			// Needs myBackground set beforehand. Once setupMainMenu has run, intLayer2Height
			// equals the screen height and this range covers the whole screen.
			intParticleY = (int) random(intScreenHeight
					- myBackground.intLayer2Height, intScreenHeight);

			// This changes the global ellipse mode, so intParticleX and intParticleY are centres
			// for every later ellipse call as well.
			ellipseMode(CENTER);
		} // End setupParticles method

		public void animateParticles() {
			intParticleX += intParticleXVelocity;
			intParticleY += intParticleYVelocity;

			// Opacity only fades while the particle is above the bottom edge. The compound
			// assignment truncates the float step back to int: 100 - 1.5 gives 98, not 98.5.
			if (intParticleY < intScreenHeight)
				intParticleOpacity -= fltScaleSize;

			// A fully faded particle respawns with fresh random values.
			if (intParticleOpacity <= 0)
				setupParticles();

			// Horizontal wraparound: leaving the right edge reappears just off the left, and the
			// reverse below.
			if (intParticleX >= intScreenWidth)
				intParticleX = -intParticleWidth;

			if (intParticleX + intParticleWidth <= 0)
				intParticleX = intScreenWidth;

		} // End animateParticles method

		public void displayParticles() {
			noStroke();
			fill(255, 255, 100, intParticleOpacity);
			ellipse(intParticleX, intParticleY, intParticleWidth,
					intParticleHeight);

		} // End displayParticles method

	} // End class Particle

	// =====================================================================================================

	class MainMenu {

		// Main Menu

		boolean blnMainMenu = true;

		float fltPlayReduction;

		int intPlayGameX;
		int intPlayGameY;

		int intPlayGameWidth;
		int intPlayGameHeight;

		float fltSurvivalReduction;

		int intSurvivalY;

		float fltShopReduction;

		int intShopX;
		int intShopY;

		int intShopWidth;
		int intShopHeight;

		float fltChallengesReduction;

		float fltHelpReduction;

		float fltCreditsReduction;

		int intCreditsY;

		int intFacebookButtonSize;

		int intFacebookX;
		int intFacebookY;

		int intExpand;
		boolean blnShifting;

		boolean blnCampaign;
		boolean blnSurvival;

		boolean blnPopUp;

		boolean blnGoToPlayerSelection = false;
		boolean blnGoToShop = false;

		// Menu Gopher

		boolean blnLoadedGopher;
		boolean blnMenuGopherReverse;
		byte bytMenuGopherFrame = 0;
		int intMenuGopherCount;
		int intMenuGopherHit;
		int intMenuGopherWidth;
		int intMenuGopherHeight;
		int intMenuGopherMaxWidth;
		int intMenuGopherMaxHeight;
		int intMenuGopherX;
		int intMenuGopherY;

		public void setupMainMenu() {

			intPlayGameWidth = (int) (296.0f * fltScaleSize) / 4 * 3;
			intPlayGameHeight = (int) (108.0f * fltScaleSize) / 4 * 3;

			intPlayGameX = intScreenWidth / 2 - intPlayGameWidth / 2;

			// Without the survival button, the play button moves down by one button height
			if (bytSurvivalUnlocked == 1)
				intPlayGameY = (int) (fltScaleSize * 5.0f + fltScaleSize
						* 158.0f / 4.0f * 3.0f);
			else
				intPlayGameY = (int) (fltScaleSize * 5.0f + fltScaleSize
						* 158.0f / 4.0f * 3.0f) + intPlayGameHeight;

			intSurvivalY = intPlayGameY + intPlayGameHeight
					+ (int) (fltScaleSize * 10.0f);

			intShopWidth = (int) (232.0f * fltScaleSize) / 4 * 3;
			intShopHeight = (int) (96.0f * fltScaleSize) / 4 * 3;

			intShopX = intScreenWidth / 2 - intShopWidth / 2;

			// The survival slot is taken as one play-button height tall, plus a 10 scaled pixel
			// gap.
			if (bytSurvivalUnlocked == 1)
				intShopY = intSurvivalY + intPlayGameHeight
						+ (int) (fltScaleSize * 10.0f);
			else
				intShopY = intPlayGameY + intPlayGameHeight
						+ (int) (fltScaleSize * 10.0f);

			// Each button sits below the previous one with a 10 scaled pixel gap.
			intCreditsY = intShopY + intShopHeight + (int) (fltScaleSize * 10.0f);

			intFacebookButtonSize = (int) (60.0f * fltScaleSize);

			intFacebookX = (int) (fltScaleSize * 5.0f);
			// Square button at the bottom left with a 5 scaled pixel margin.
			intFacebookY = intScreenHeight - (int) (fltScaleSize * 5.0f)
					- intFacebookButtonSize;

			// Requires myBackground to be created before setupMainMenu runs.
			myBackground.intLayer1Height = (int) (261.0f * fltScaleSize);
			myBackground.intLayer2Height = intScreenHeight;
			myBackground.cy = intScreenHeight / 3 * 2;

			blnCampaign = false;
			blnSurvival = false;

			setupMenuGopher();

		} // End setupMainMenu method

		// -------------------------------------------------------------------------------------------------

		// Menu Gopher

		public void loadMenuGopherType() {

			// Pick a random world among the unlocked ones (a score of -2 marks a locked world)
			int[] intUnlocked = { 0 };
			// World 0 is always in the list, so the loop starts at 1. intPlayersScores needs at
			// least intMaxWorlds rows.
			for (int i = 1; i < intMaxWorlds; i++) {
				if (intPlayersScores[i][0] != -2)
					intUnlocked = append(intUnlocked, i);
			} // End world loop

			// random(n) returns [0, n), so the index stays in bounds.
			int intRanWorld = intUnlocked[(int) random(intUnlocked.length)];

			switch (intRanWorld) {
			case 0:
				imgGopher[0] = loadImage("Images/World1/HitGopher.png");
				imgGopher[2] = loadImage("Images/World1/CivilianGopher.png");
				// At scale 1: 335 / 4 = 83, times 3 = 249.
				intMenuGopherMaxWidth = (int) (335.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (342.0f * fltScaleSize) / 4 * 3;
				break;
			case 1:
				imgGopher[0] = loadImage("Images/World2/HitGopher.png");
				imgGopher[2] = loadImage("Images/World2/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (383.0f * fltScaleSize) / 4 * 3;
				break;
			case 2:
				imgGopher[0] = loadImage("Images/World3/HitGopher.png");
				imgGopher[2] = loadImage("Images/World3/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (369.0f * fltScaleSize) / 4 * 3;
				break;
			case 3:
				imgGopher[0] = loadImage("Images/World4/HitGopher.png");
				imgGopher[2] = loadImage("Images/World4/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (fltScaleSize * 394.0f) / 4 * 3;
				break;
			case 4:
				imgGopher[0] = loadImage("Images/World5/HitGopher.png");
				imgGopher[2] = loadImage("Images/World5/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (302.0f * fltScaleSize) / 4 * 3;
				break;
			case 5:
				imgGopher[0] = loadImage("Images/World6/HitGopher.png");
				imgGopher[2] = loadImage("Images/World6/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (321.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (fltScaleSize * 394.0f) / 4 * 3;
				break;
			case 6:
				imgGopher[0] = loadImage("Images/World7/HitGopher.png");
				imgGopher[2] = loadImage("Images/World7/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (352.0f * fltScaleSize) / 4 * 3;
				break;
			case 7:
				imgGopher[0] = loadImage("Images/World8/HitGopher.png");
				imgGopher[2] = loadImage("Images/World8/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (382.0f * fltScaleSize) / 4 * 3;
				break;
			case 8:
				imgGopher[0] = loadImage("Images/World9/HitGopher.png");
				imgGopher[2] = loadImage("Images/World9/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (378.0f * fltScaleSize) / 4 * 3;
				break;
			case 9:
				imgGopher[0] = loadImage("Images/World10/HitGopher.png");
				imgGopher[2] = loadImage("Images/World10/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (348.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (452.0f * fltScaleSize) / 4 * 3;
				break;
			// A world past 9 leaves the images and sizes as they were. imgGopher[1] is never
			// replaced here.
			default:
				break;
			} // End switch

		} // End loadMenuGopherType method

		// -------------------------------------------------------------------------

		public void setupMenuGopher() {
			// Resets to the world 1 size, which loadMenuGopherType may overwrite.
			intMenuGopherMaxWidth = (int) (335.0f * fltScaleSize) / 4 * 3;
			intMenuGopherMaxHeight = (int) (342.0f * fltScaleSize) / 4 * 3;

			intMenuGopherWidth = intMenuGopherMaxWidth;
			// The gopher starts with zero height.
			intMenuGopherHeight = 0;

			// Place the gopher on the side the farmer is facing
			if (myFarmer.blnDirection)
				intMenuGopherX = intScreenWidth / 4;
			else
				intMenuGopherX = intScreenWidth / 4 * 3;

			// At scale 1 the max height is 255: 255 / 8 = 31, times 7 = 217 pixels above the
			// bottom.
			intMenuGopherY = intScreenHeight - intMenuGopherMaxHeight / 8 * 7;

		} // End setupMenuGopher method

		// -------------------------------------------------------------------------

		public void displayTitle() {

			// Make the title pulse in size
			image(imgGopher[1], intScreenWidth / 2 - fltScaleSize * 777 / 4 * 3
					/ 2 - intExpand * fltScaleSize / 2,
					5 * fltScaleSize - intExpand * fltScaleSize / 2, fltScaleSize
							* 777 / 4 * 3 + intExpand * fltScaleSize,
					158 * fltScaleSize / 4 * 3 + intExpand * fltScaleSize);

		} // End displayTitle method

	} // End class MainMenu

} // End class GopherSmash2
