package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	//Button images
	PImage[] imgGopher = new PImage[3];

	//Upgrade icons
	PImage[] imgLevelButton = new PImage[5];

	//FX
	StarBurst[] myStarBurst = new StarBurst[30];
	SlowParticle[] mySlowParticle = new SlowParticle[10];
	LightBeam myLightBeam = new LightBeam();

	//Shop upgrades
	int intMaxCarrots;

	//Screen resizing
	float fltScaleSize;

	//Background
	PImage imgBackgroundLayer1;

	//Shop
	class Shop {

		boolean blnShop;
		float fltBuyReduction1;
		float fltBuyReduction2;
		float fltBuyReduction3;
		float fltNextReduction;
		float fltBackReduction;
		float fltPreviousReduction;
		float fltCoopReduction;
		boolean blnShifting;
		boolean blnAnimateTextCost;

		int intPreviousUpgradeX;
		int intNextUpgradeX;
		int intBackWidth;
		int intBackHeight;
		int intBackX;
		int intBackY;
		int intItemWidth;
		int intItemHeight;
		int intItemX;
		int intItemY;
		int intBuySize;
		int intBuyX;
		int intBuyY;
		int cost;
		int intCostOpacity;
		int intExpand;
		int intPage;
		int intPreviousNextWidth;
		int intPreviousNextHeight;
		int intPreviousNextY;

		/**
		 * setupShop reads fltScaleSize and the screen size, so these must be set before a Shop is
		 * built. Call setupShop again after they change.
		 */
		Shop() {
			setupShop();
		}

		/**
		 * Calculates the size, position and other values for use in drawing and
		 * animating the shop screen
		 */
		public void setupShop() {
			// The integer division happens before the multiply, so the scaled size is floored
			// first. With fltScaleSize 1.5, 348 / 4 * 3 gives 261.
			intBackWidth = (int) (232 * fltScaleSize) / 4 * 3;
			intBackHeight = (int) (96 * fltScaleSize) / 4 * 3;
			intBackX = intScreenWidth / 2 - intBackWidth / 2;
			intBackY = (int) (intScreenHeight - fltScaleSize * 5 - intBackHeight);
			intItemWidth = (intScreenWidth / 3) * 2;
			intItemHeight = intItemWidth / 8;
			intItemX = intScreenWidth / 2 - intItemWidth / 2;
			// Items start below the title band: subtitle baseline (26), a 5 gap and 26 more for
			// the page number line, all scaled. The band drawn in displayTitle ends at h/6 + 31 *
			// scale.
			intItemY = (int) (intScreenHeight / 6 + 26 * fltScaleSize + 5 * fltScaleSize + 26
					* fltScaleSize);
			intPreviousNextWidth = (int) (59 * fltScaleSize) / 4 * 3;
			intPreviousNextHeight = (int) (99 * fltScaleSize) / 4 * 3;
			intPreviousUpgradeX = intScreenWidth / 8 - intPreviousNextWidth / 2;
			intNextUpgradeX = intScreenWidth / 8 * 7 - intPreviousNextWidth / 2;
			intPreviousNextY = (int) (intScreenHeight / 2 - intPreviousNextHeight / 2);

			intBuySize = (int) (intItemHeight - 10 * fltScaleSize);
			// The buy button is a square at the right end of the item row. intBuySize leaves a 5 *
			// scale margin above and below it.
			intBuyX = (int) (intItemX + intItemWidth - intItemHeight);
			intBuyY = (int) (intItemY + 5 * fltScaleSize);
		}

		public void displayTitle() {
			//Background
			fill(0, 0, 0, 180);
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26
					* fltScaleSize + 5 * fltScaleSize);

			//Title
			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Shop", intScreenWidth / 2, intScreenHeight / 6);

			//Subtitle
			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Buy upgrades and unlock worlds", intScreenWidth / 2, intScreenHeight / 6 + 26
					* fltScaleSize);
		}

		/**
		 * Draws the back button for the shop
		 */
		public void drawBackButton() {

			//Display the back button and reduction animation
			if (fltBackReduction > 0) {
				fltBackReduction -= 10;
			} else {
				fltBackReduction = 0;
			}
			// The back button widens and shortens by fltBackReduction and is shifted by half of
			// that, so it squashes around its own centre. intExpand grows both sides and stays
			// centred.
			image(imgGopher[0], intBackX - (fltBackReduction / 2) * fltScaleSize - intExpand
					* fltScaleSize / 2, intBackY + (fltBackReduction / 2) * fltScaleSize
					- intExpand * fltScaleSize / 2, intBackWidth + (fltBackReduction)
					* fltScaleSize + intExpand * fltScaleSize, intBackHeight - (fltBackReduction)
					* fltScaleSize + intExpand * fltScaleSize);
		}

		/**
		 * Pulsates the shop buttons
		 */
		public void pulsateButtons() {

			//Pulsate the buttons
			if (blnShifting == false) {
				// intExpand climbs 0 to 10 and falls back to 0. A full cycle takes 22 calls,
				// because each end spends one call flipping blnShifting.
				if (intExpand < 10) {
					intExpand++;
				} else {
					intExpand = 10;
					blnShifting = true;
				}

			} else if (intExpand > 0) {
				intExpand--;
			} else {
				intExpand = 0;
				blnShifting = false;
			}
		}

		/**
		 * Draws the buy button animation, text and all background elements for
		 * the upgrades shop
		 */
		public void drawShop() {

			//Animate the shop buttons
			pulsateButtons();

			//Menu Background
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);

			//Mask Screen
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//Title Display
			displayTitle();

			//FX - Light Beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			//FX - Slow Particles
			for (int i = 0; i < mySlowParticle.length; i++) {

				//Show and move particles
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			}

			//Page Number
			textAlign(CENTER, BOTTOM);
			textFont(font1);
			fill(255);
			// The page count is fixed at 2. The switch below only draws pages 0 and 1, so any
			// other intPage shows no upgrades.
			text("Page " + (intPage + 1) + "/" + 2, intScreenWidth / 2, intItemY - 5 * fltScaleSize);

			// Create upgrades for the shop
			switch (intPage) {
			//Page 1
			case 0:
				drawUpgrade(imgLevelButton[0], "Unlock The Full Game", "",
						"10 unique worlds, upgrades/skills,\nchallenges, hard/survival mode,\nno annoying ads", 0, 1, -1, 0);
				// Both the value and the cap subtract intMaxCarrotsLimit / 5. With a limit of 50
				// and 20 carrots, this passes 10 and 40.
				drawUpgrade(imgLevelButton[1], "Max Carrots", " - " + str(intMaxCarrots),
						"Maximum carrots you can hold", intMaxCarrots - intMaxCarrotsLimit / 5,
						intMaxCarrotsLimit - intMaxCarrotsLimit / 5, calculateMaxCarrotCost(), 1);
				drawUpgrade(imgLevelButton[2], "Coin Drop Rate", " - " + str(intCoinDropRate) + "%",
						"The chance of finding coins", intCoinDropRate - 25, 75,
						calculateCoinDropRateCost(), 2);
				break;

			//Page 2
			case 1:
				drawUpgrade(imgLevelButton[0], "Coin Drop Density", " - " + str(intCoinDropAmount),
						"The amount of coins that can drop", intCoinDropAmount - 1,
						intMaxCoinDropAmount - 1, calculateCoinDropDensityCost(), 0);

				drawUpgrade(imgLevelButton[1], "Coin Magnet", "",
						"Automatically collect coins", intCoinMagnetUnlocked, 1,
						calculateCoinMagnetCost(), 1);

				// The label shows intMaxCombo + 1, so intMaxCombo 2 reads "x3".
				drawUpgrade(imgLevelButton[2], "Max Score Multiplier", " - x"
						+ str(myHUD.intMaxCombo + 1), "Bigger combos! Bigger Scores!",
						myHUD.intMaxCombo - 2, myCombo.length - 2, calculateMaxComboCost(), 2);
				break;
			}

			//Update button animation reduction
			if (fltBuyReduction1 > 0) {
				fltBuyReduction1 -= 10;
			} else {
				fltBuyReduction1 = 0;
			}
			if (fltBuyReduction2 > 0) {
				fltBuyReduction2 -= 10;
			} else {
				fltBuyReduction2 = 0;
			}
			if (fltBuyReduction3 > 0) {
				fltBuyReduction3 -= 10;
			} else {
				fltBuyReduction3 = 0;
			}

			//Screen Operation Buttons (back button etc...)
			drawPreviousButton();
			drawNextButton();
			drawBackButton();

			//Money Bag Display
			myMainMenu.drawCarrotRegrowth();
			myHUD.drawMoneyBag();

			//Draw the coins
			for (int i = 0; i < myCoin.length; i++) {
				myCoin[i].animateCoin();
				myCoin[i].drawCoin();

				//Coin animation is done
				if (myCoin[i].blnMoving) {
					myCoin[i].moveCoin();
				} else {
					myCoin[i].coinDisappear();
				}
			}

			//Animate text when money is spent
			if (blnAnimateTextCost) {
				animateTextCost();
			}

			//Star burst effect for collected coins
			for (int i = 0; i < myStarBurst.length; i++) {
				myStarBurst[i].drawStar();
			}

			//Show hammer
			myHammer[0].drawHammer();
		}
	};

	class SlowParticle {

		int intSize;
		float fltX;
		float fltY;
		float fltXSpeed;
		float fltYSpeed;
		float fltOpacity;
		int intRandomColour;
		boolean blnFadingIn;

		SlowParticle() {
			setupSlowParticle();
		}

		/**
		 * Sets up the slow particle
		 */
		public void setupSlowParticle() {

			//Get random values for the particles
			intSize = (int) (random(5 * fltScaleSize, 25 * fltScaleSize));
			// Particles spawn in the top-right quarter, inset by their size. They then drift left
			// and down.
			fltX = random(intScreenWidth / 2, intScreenWidth - intSize);
			fltY = random(0, intScreenHeight / 2 - intSize);
			fltXSpeed = random(0.1f, 0.6f);
			fltYSpeed = random(0.1f, 0.6f);
			intRandomColour = (int) random(150, 255);
		}

		/**
		 * Fades the particle in
		 */
		public void fadeIn() {
			// Opacity stops at 79. fadeOut drops 2 per frame, so fading out is twice as fast as
			// fading in.
			if (fltOpacity + 1 < 80) {
				fltOpacity++;
			}
		}

		/**
		 * Fades the particle out
		 */
		public void fadeOut() {
			if (fltOpacity - 2 > 0) {
				fltOpacity -= 2;
			} else {
				fltOpacity = 0;
			}
		}

		/**
		 * Calls a function to fade the particle in or out depending on the
		 * boolean blnFadingIn
		 */
		public void animateSlowParticle() {

			//Fade in particle
			if (blnFadingIn) {
				fadeIn();
			}
			//Fade out particle
			else {
				fadeOut();
			}

			//Move the particle
			fltX -= fltXSpeed;
			fltY += fltYSpeed;
		}

		/**
		 * Renders the slow particle to the screen, sets up a new particle when it
		 * is hidden and has drifted into the lower left area
		 */
		public void drawSlowParticle() {

			//Randomly decide when to fade in or fade out
			if (((int) random(50)) == 0) {
				blnFadingIn = !blnFadingIn;
			}

			//If the particle is ready to be displayed
			if (fltOpacity > 0 && fltX + intSize >= 0 && fltX <= intScreenWidth
					&& fltY <= intScreenHeight && fltY + intSize >= 0) {

				//Draw the particle
				fill(intRandomColour, intRandomColour, intRandomColour, fltOpacity);
				ellipse(fltX, fltY, intSize, intSize);
			} else if (fltX < intScreenWidth / 4 * 3 && fltY > intScreenHeight / 4) {

				//Create a new particle
				setupSlowParticle();
			}
		}
	};

	//Max carrots limit
	int intMaxCarrotsLimit;

	//Snow methods
	class SnowFlake {

		float fltSnowFlakeX;
		float fltSnowFlakeY;
		float fltSnowFlakeWidth;
		float fltSnowFlakeHeight;
		float fltVelocityX;
		float fltVelocityY;
		int intRotation;
		int intRotationSpeed;
		int intRandomColour;
		int intRandomOpacity;
		byte bytFlakeType;
		boolean blnActive;

		/**
		 * Setup the flake and place it randomly on the Y axis
		 */
		SnowFlake() {
			setupSnowFlake();
			// setupSnowFlake never sets Y. The first flakes are spread over the screen here, and
			// respawned flakes keep the -height value left by moveSnowFlake, so they enter from
			// above.
			fltSnowFlakeY = PApplet.parseInt(random(intScreenHeight));
		}

		/**
		 * Sets up the snow flake for drawing on the screen
		 */
		public void setupSnowFlake() {

			// imgWeather.length of 5 gives types 0 to 4. The same value indexes imgWeather in
			// drawSnowFlake.
			bytFlakeType = PApplet.parseByte(random(imgWeather.length)); //Decides which leaf or snowflake image to use

			//Snowflakes
			if (intWorld == 4) {
				setupSnowFlakeDims();
			}
			//Petals
			else if (intWorld == 5) {
				setupPetalDims();
			}
			//Leaves
			else {
				setupLeafDims();
			}

			//Size adjust
			float temp = random(0.5f, 0.8f);
			fltSnowFlakeWidth *= temp;
			fltSnowFlakeHeight *= temp;

			//Get a random x value
			fltSnowFlakeX = random(intScreenWidth - fltSnowFlakeWidth);

			//Get a speed value
			fltVelocityY = random(5, 10);
			fltVelocityY *= fltScaleSize;
			fltVelocityX = random(-5, 5);
			fltVelocityX *= fltScaleSize;

			//Activate the snowflake
			blnActive = true;

			//Randomise the rotation and rotation speed
			intRotation = (int) random(360);
			intRotationSpeed = PApplet.parseInt(random(5, 25));

			//Get a random colour for the flakes
			intRandomColour = PApplet.parseInt(random(120, 255));
			intRandomOpacity = PApplet.parseInt(random(180, 230));
		}

		/**
		 * Sets up the dimensions of the snowflake based on what flake type it
		 * randomly gets
		 */
		public void setupSnowFlakeDims() {

			//Get the width and height based on the flake type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (43 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (42 * fltScaleSize);
				fltSnowFlakeHeight = (int) (46 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (42 * fltScaleSize);
				fltSnowFlakeHeight = (int) (46 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (45 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (43 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;
			}
		}

		/**
		 * Sets up the dimensions of the petal based on what petal type it
		 * randomly gets
		 */
		public void setupPetalDims() {

			//Get the width and height based on the petal type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (40 * fltScaleSize);
				fltSnowFlakeHeight = (int) (42 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (33 * fltScaleSize);
				fltSnowFlakeHeight = (int) (41 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (50 * fltScaleSize);
				fltSnowFlakeHeight = (int) (49 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (40 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (48 * fltScaleSize);
				fltSnowFlakeHeight = (int) (43 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (40 * fltScaleSize);
				fltSnowFlakeHeight = (int) (42 * fltScaleSize);
				break;
			}

			//Decrease the petal size
			fltSnowFlakeWidth = PApplet.parseInt(fltSnowFlakeWidth / 4 * 3);
			fltSnowFlakeHeight = PApplet.parseInt(fltSnowFlakeHeight / 4 * 3);
		}

		/**
		 * Sets up the dimensions of the leaf based on what leaf type it
		 * randomly gets
		 */
		public void setupLeafDims() {

			//Get the width and height based on the leaf type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (36 * fltScaleSize);
				fltSnowFlakeHeight = (int) (48 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (30 * fltScaleSize);
				fltSnowFlakeHeight = (int) (41 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (46 * fltScaleSize);
				fltSnowFlakeHeight = (int) (26 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (47 * fltScaleSize);
				fltSnowFlakeHeight = (int) (43 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (35 * fltScaleSize);
				fltSnowFlakeHeight = (int) (34 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (36 * fltScaleSize);
				fltSnowFlakeHeight = (int) (48 * fltScaleSize);
				break;
			}
		}

		/**
		 * Generates a random number to trigger when the snowflake can be
		 * redrawn
		 */
		public void acivateSnowFlake() {
			// An inactive flake has a 1 in 50 chance per frame to respawn. This check is not
			// guarded by pause.
			if ((PApplet.parseInt(random(50))) == 0) {
				setupSnowFlake();
			}
		}

		/**
		 * Moves and rotates the snowflake
		 */
		public void moveSnowFlake() {

			//Move snowflake
			fltSnowFlakeX += fltVelocityX;
			fltSnowFlakeY += fltVelocityY;

			//Increase snowflake rotation
			if (intRotationSpeed > 0) {
				//Angle rotation
				if (intRotation + intRotationSpeed < 360) {
					intRotation += intRotationSpeed;
				}

				//Reset rotation
				else {
					intRotation = 0;
				}
			}

			//Decrease snowflakes rotation
			if (intRotationSpeed < 0) {
				//Angle rotation
				if (intRotation + intRotationSpeed > 0) {
					intRotation += intRotationSpeed;
				}

				//Reset rotation
				else {
					intRotation = 360;
				}
			}

			//If the flake is off the screen
			if (fltSnowFlakeY >= intScreenHeight) {

				//Disable flake
				blnActive = false;

				//Reset y axis to top of screen (offset for the size of the flake)
				fltSnowFlakeY = -fltSnowFlakeHeight;
			}

		}

		/**
		 * Draws the snow flake to the screen and calls a method to move it
		 */
		public void drawSnowFlake() {

			//Snowflake should be displayed
			if (blnActive) {
				pushMatrix();
				// Translating to the flake's centre before rotate makes it spin in place. The
				// image is then drawn offset by half its size.
				translate(fltSnowFlakeX + fltSnowFlakeWidth / 2, fltSnowFlakeY + fltSnowFlakeHeight
						/ 2);
				rotate(radians(intRotation));
				tint(intRandomColour, intRandomColour, 255, intRandomOpacity);
				image(imgWeather[bytFlakeType], -fltSnowFlakeWidth / 2, -fltSnowFlakeHeight / 2,
						fltSnowFlakeWidth, fltSnowFlakeHeight);
				// Reset the tint so later images are not coloured. popMatrix restores the
				// transform.
				tint(255);
				popMatrix();

				//Move the snowflake
				if (!myHUD.blnPaused) {
					moveSnowFlake();
				}
			} else {

				//Check if it should be displayed again
				acivateSnowFlake();
			}
		}
	}

	//Weather
	PImage[] imgWeather = new PImage[5];

	//Fonts
	PFont font1;
	PFont font6;
	PFont fontButtonText;

	//Sections
	MainMenu myMainMenu;
	HUD myHUD;

	//Score multipliers
	Combo[] myCombo = new Combo[9];

	// Automatically collect coins
	byte intCoinMagnetUnlocked;

	//Current world
	int intWorld;

	int intCoinDropRate;

	//Coins possible to drop in a round
	int intCoinDropAmount;

	//Highest amount of coins that can drop in a round
	int intMaxCoinDropAmount;

	Hammer[] myHammer = new Hammer[2];
	Coin[] myCoin = new Coin[60];

	//Screen resolution
	int intScreenHeight;
	int intScreenWidth;
}
