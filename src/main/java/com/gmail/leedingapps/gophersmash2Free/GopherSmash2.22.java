package com.gmail.leedingapps.gophersmash2Free;

import android.media.SoundPool;
import processing.core.PApplet;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	SoundPool SP;
	float fltScaleSize;
	int intScreenWidth, intScreenHeight;
	int sndExplosion, sndFarmer1, sndFarmer2, sndFarmer3;

	Background myBackground;
	MainMenu myMainMenu;

	PImage[] imgFarmerHead = new PImage[5];
	PImage imgFarmerBody, imgFarmerArm1, imgFarmerArm2, imgFarmerHat;

	class Farmer {

		int intFarmerX, intFarmerY, intBodyWidth, intBodyHeight, intBodyX,
				intBodyY, intArm1Width, intArm1Height, intArm1X, intArm1Y,
				intArm2Width, intArm2Height, intArm2X, intArm2Y, intHatWidth,
				intHatHeight, intHatX, intHatY, intHeadWidth, intHeadHeight,
				intHeadX, intHeadY, intShakeArm, intWait;
		float fltBodyExpand, fltHeadExpand, fltArm1Rotation, fltFarmerSpeed,
				fltSquish, fltHit;
		byte bytHeadFrame, bytCount;
		boolean blnBodyExpand, blnHeadExpand, blnMovingIn, blnMovedIn,
				blnMovingOut, blnMovedOut, blnSquish, blnShakeArm,
				blnReverseShakeArm, blnHit, blnExitDirection, blnHatFallOff,
				blnDirection, blnIsTalking, blnHasSpoken;

		Farmer() {
			// Set Up the Farmers
			setupFarmer();
		}

		public void setupFarmer() {

			// Set Up the Farmers
			blnHasSpoken = false;
			fltBodyExpand = 0f;
			fltHeadExpand = 0f;
			fltArm1Rotation = 0f;
			blnBodyExpand = false;
			blnHeadExpand = false;
			fltFarmerSpeed = 0f;
			blnMovingIn = false;
			blnMovedIn = false;
			blnMovingOut = false;
			blnMovedOut = true;
			blnSquish = false;
			fltSquish = 0f;
			intShakeArm = 0;
			blnShakeArm = false;
			blnReverseShakeArm = false;
			fltHit = 0f;
			blnHit = false;
			intWait = 0;
			blnExitDirection = false;
			blnHatFallOff = false;
			blnIsTalking = false;
			bytHeadFrame = 1;
			bytCount = 0;
			blnDirection = false;
			// false = right blnDirection
			intBodyWidth = parseInt(189f * fltScaleSize) / 6 * 5;
			intBodyHeight = parseInt(268f * fltScaleSize) / 6 * 5;
			intArm1Width = parseInt(83f * fltScaleSize) / 6 * 5;
			intArm1Height = parseInt(307f * fltScaleSize) / 6 * 5;
			intArm2Width = parseInt(435f * fltScaleSize) / 6 * 5;
			intArm2Height = parseInt(252f * fltScaleSize) / 6 * 5;
			intHatWidth = parseInt(314f * fltScaleSize) / 6 * 5;
			intHatHeight = parseInt(108f * fltScaleSize) / 6 * 5;
			intHeadWidth = parseInt(165f * fltScaleSize) / 6 * 5;
			intHeadHeight = parseInt(212f * fltScaleSize) / 6 * 5;

			// random(2) gives 0 up to but not including 2, so each side is equally likely.
			if (parseInt(random(2)) == 0) {
				blnDirection = false;
			} else {
				blnDirection = true;
			}

			// With blnDirection true, drawFarmer mirrors the x axis with scale(-1, 1). A start of
			// -intArm2Width - intScreenWidth then lands just past the right edge.
			if (blnDirection == false) {
				// Start exluded from view from Left
				intFarmerX = -intArm2Width;
			} else {
				// Start exluded from view from Right
				intFarmerX = -intArm2Width - intScreenWidth;
			}
			intFarmerY = intScreenHeight - intBodyHeight;
			// Start from bottom

		}

		/**
		 * Keeps the blnDirection left by the last exit, so he comes back in on the side he left
		 * from. Resets intWait so the walk-off delay starts again.
		 */
		public void prepareLeftEntrance() {

			if (blnDirection == false) {
				// Start exluded from view from Left
				intFarmerX = -intArm2Width;
			} else {
				// Start exluded from view from Right
				intFarmerX = -intArm2Width - intScreenWidth;
			}

			intFarmerY = intScreenHeight - intBodyHeight;
			// Start from bottom
			fltFarmerSpeed = 0;
			fltSquish = 0;
			blnSquish = false;
			blnMovedIn = false;
			blnMovingOut = false;
			blnMovedOut = false;
			fltHit = 0f;
			intWait = 0;
			blnHatFallOff = false;
			bytHeadFrame = 1;
			blnIsTalking = false;
			blnMovingIn = true;

		}

		/**
		 * Derives every part position from intFarmerX/intFarmerY. It runs before the movement code
		 * in drawFarmer because that code tests intArm2X.
		 */
		public void alignFarmer() {

			intBodyX = intFarmerX;
			intBodyY = intFarmerY;

			// Set Up Head
			intHeadX = intBodyX + parseInt(fltScaleSize * 40f) / 6 * 5;
			// Integer division first: a head height of 175 gives 17 * 6 = 102, so the head sits
			// 102 pixels above the body top.
			intHeadY = intBodyY - (intHeadHeight / 10) * 6;

			if (blnHatFallOff == false) {
				intHatX = intHeadX + intHeadWidth / 2 - intHatWidth / 2;
				intHatY = intHeadY - parseInt(fltScaleSize * 5f) / 6 * 5;
			} else {
				// Fall off head
				if (intHatY <= intScreenHeight) {
					// Once the hat falls, it moves 50 down and 30 left per frame (scaled) until it
					// passes the screen bottom.
					intHatY += (parseInt(50f * fltScaleSize) / 6 * 5);
					intHatX -= parseInt(30f * fltScaleSize) / 6 * 5;
				}
			}

			// set up arm 1
			intArm1X = intBodyX - intArm1Width + parseInt(fltScaleSize * 40f)
					/ 6 * 5;
			intArm1Y = intBodyY + parseInt(fltScaleSize * 5f) / 6 * 5;

			// Set up arm 2
			intArm2X = intBodyX + intBodyWidth / 2 - intArm2Width / 2;
			intArm2Y = intHeadY - parseInt(fltScaleSize * 5f) / 6 * 5;

		}

		public void animateBodyBreathe() {
			// Body Breathing ---------------------------------
			if (blnBodyExpand == false) {
				// ________________Making it bigger
				if (fltBodyExpand < fltScaleSize * 15f) {
					fltBodyExpand += 2;
					fltArm1Rotation -= 0.2f;
				} else {
					fltBodyExpand = fltScaleSize * 15f;
					blnBodyExpand = true;
				}
			} else {
				// ________________Making it smaller
				if (fltBodyExpand > 0) {
					fltBodyExpand -= 2;
					fltArm1Rotation += 0.2f;
				} else {
					fltBodyExpand = 0f;
					blnBodyExpand = false;
				}
			}
		}

		public void animateHeadBop() {
			// Head-----------------------------------------
			if (blnHeadExpand == false) {
				// ________________Making it bigger
				if (fltHeadExpand < fltScaleSize * 10f) {
					fltHeadExpand += 2;
				} else {
					fltHeadExpand = fltScaleSize * 10f;
					blnHeadExpand = true;
				}
			} else {
				// ________________Making it smaller
				if (fltHeadExpand > 0) {
					fltHeadExpand -= 2;
				} else {
					fltHeadExpand = 0f;
					blnHeadExpand = false;
				}
			}
		}

		public void animateFarmerIdle() {
			animateBodyBreathe();
			animateHeadBop();
		}

		public void moveFarmerInFromLeft() {

			// Move From Left__________________________________
			if (fltFarmerSpeed < fltScaleSize * 30f) {
				fltFarmerSpeed += 8;
			} else {
				fltFarmerSpeed = fltScaleSize * 30f;
			}

			if (blnDirection == false) {
				if (intArm2X < 0) {
					// The compound assignment truncates the float speed to an int.
					intFarmerX += fltFarmerSpeed;
				} else {
					// Stop here
					blnMovingIn = false;
					blnMovedIn = true;
					fltFarmerSpeed = 0;
					// Arrival starts a squish of 50 * fltScaleSize. squishFarmer takes 5 *
					// fltScaleSize off per frame, so it settles in about 10 frames.
					fltSquish = fltScaleSize * 50f;
					blnSquish = true;
				}
			} else {
				// Stop here from right
				if (intArm2X < -intScreenWidth) {
					intFarmerX += fltFarmerSpeed;
				} else {
					// Stop here
					blnMovingIn = false;
					blnMovedIn = true;
					fltFarmerSpeed = 0;
					fltSquish = fltScaleSize * 50f;
					blnSquish = true;
				}
			}

		}

		public void squishFarmer() {

			if (fltSquish > 0) {
				fltSquish -= 5f * fltScaleSize;
			} else {
				fltSquish = 0f;
			}

		}

		public void moveFarmerOut() {

			if (fltFarmerSpeed < 30f * fltScaleSize) {
				fltFarmerSpeed += 8;
			} else {
				fltFarmerSpeed = 30f * fltScaleSize;
			}

			if (blnDirection == false) {

				if (blnExitDirection == false) {
					// Move Left
					if (intArm2X + intArm2Width > 0 - 50f * fltScaleSize) {
						intFarmerX -= fltFarmerSpeed;

						// While the body bottom is more than 10 * fltScaleSize below the screen, y
						// moves by -10..20 per frame; otherwise by 0..20. Either way he sinks as
						// he walks off.
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}

					} else {
						// The side he leaves from becomes the side of his next entrance.
						blnDirection = false;
						blnMovingOut = false;
						blnMovedOut = true;
					}
				} else {
					// Move Right
					if (intArm2X < intScreenWidth + 50f * fltScaleSize) {
						intFarmerX += fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {
						//Give menu gopher my direction
						myMainMenu.intMenuGopherX = (intScreenWidth/4);
						
						blnDirection = true;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				}
			} else {

				if (blnExitDirection == false) {
					// Move Left
					if (intArm2X + intArm2Width > 0 - 50f * fltScaleSize
							- intScreenWidth) {
						intFarmerX -= fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {

						blnDirection = true;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				} else {
					// Move Right
					if (intArm2X < intScreenWidth + 50f * fltScaleSize) {
						// While mirrored, a growing intFarmerX moves him left on screen.
						intFarmerX += fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {
					
								myMainMenu.intMenuGopherX = (intScreenWidth/4)*3;
						
						blnDirection = false;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				}
			}

		}

		public void shakeArm() {

			// Goes up by 5 to 10, then down by 10 to -10, repeating. Each frame has a 1 in 50
			// chance to stop and reset to 0.
			if (blnReverseShakeArm == false) {
				if (intShakeArm < 10) {
					intShakeArm += 5;
				} else {
					blnReverseShakeArm = true;
				}
			} else {
				if (intShakeArm > -10) {
					intShakeArm -= 10;
				} else {
					blnReverseShakeArm = false;
				}
			}
			if (parseInt(random(50)) == 0) {
				intShakeArm = 0;
				blnReverseShakeArm = false;
				blnShakeArm = false;
			}

		}

		public void farmerHit() {
			// Head frame 0 shows while the hit decays by 10 * fltScaleSize per frame. Frame 1 is
			// the resting head.
			if (fltHit > 0) {
				fltHit -= 10f * fltScaleSize;
				bytHeadFrame = 0;
			} else {
				fltHit = 0f;
				bytHeadFrame = 1;
				blnHit = false;
			}
		}

		public void farmerTalk() {
			// The talking head frame changes only every second call.
			if (bytCount < 1) {
				bytCount += 1;
			} else {
				// random(2, 5) cast to byte gives frames 2 to 4, which stays within
				// imgFarmerHead's 5 entries.
				bytHeadFrame = (byte) random(2, 5);
				bytCount = 0;
			}
			if (parseInt(random(100)) == 0) {
				blnHasSpoken = false;
				bytHeadFrame = 1;
				blnIsTalking = false;
			}
		}

		public void drawFarmer() {

			// Fix alignment ---------------------------

			alignFarmer();

			// ------------------------------------------

			if (blnMovingIn) {
				moveFarmerInFromLeft();
			}
			if (blnSquish) {
				squishFarmer();
			}
			if (blnMovedOut) {
				if (blnMovingIn == false && blnMovedIn == false
						&& blnMovingOut == false) {

					// Sometimes call me onto the screen
					if (parseInt(random(50)) == 0) {
						prepareLeftEntrance();

					}
				}
			}
			if (blnMovingOut) {
				moveFarmerOut();

			} else {

				// Increase meter
				intWait += 1;

				// He speaks at most once per visit: blnHasSpoken blocks repeats until he leaves or
				// stops talking.
				if (parseInt(random(100)) == 0) {
					if (blnHasSpoken == false && blnHit == false
							&& blnMovedIn == true && blnMovingOut == false
							&& blnMovingIn == false && blnMovedOut == false) {

						blnIsTalking = true;
						blnHasSpoken = true;

						// Sometimes say something

						int ran = parseInt(random(3));
						// random(3) gives 0 to 2, and 0 falls to default, so each of the three
						// sounds has equal odds.
						switch (ran) {
						case 1:
							// Arguments are left and right volume, priority, no loop, and a
							// playback rate of 0.9 to 1 to vary the pitch.
							SP.play(sndFarmer2, 1, 1, 1, 0,
									random(0.9f, 1f));
							break;
						case 2:
							SP.play(sndFarmer3, 1, 1, 1, 0,
									random(0.9f, 1f));
							break;
						default:
							SP.play(sndFarmer1, 1, 1, 1, 0,
									random(0.9f, 1f));

						}

					}
				}

				// Later make farmer walk off screen
				if (blnMovedIn == true && blnMovingIn == false
						&& blnMovingOut == false && blnMovedOut == false) {
					// Sometimes make farmer walk off
					if (intWait > 100) {
						// Needs more than 100 frames on screen, then has a 1 in 150 chance per
						// frame.
						if (parseInt(random(150)) == 0) {

							bytHeadFrame = 1;
							blnIsTalking = false;
							// Give a random direction
							if (parseInt(random(2)) == 0) {
								blnExitDirection = false;
							} else {
								blnExitDirection = true;
							}

							blnMovedIn = false;
							blnHasSpoken = false;
							blnMovingOut = true;

						}
					}
				}

			}

			// Make Farmer shake his arm sometimes
			if (blnShakeArm) {
				shakeArm();
			} else {
				if (parseInt(random(150)) == 0) {
					blnShakeArm = true;
				}
			}

			if (blnHit) {
				farmerHit();
			}

			if (blnIsTalking) {
				farmerTalk();
			}

			// This mirror is not inside pushMatrix, so the matching scale(-1, 1) after drawing is
			// what undoes it.
			if (blnDirection) {
				scale(-1, 1);

			}
			// Darkens the farmer as fltSkyColour rises. Blue stays at 220, and tint(255) resets it
			// afterwards.
			tint(220f - (myBackground.fltSkyColour / 2f),
					220f - (myBackground.fltSkyColour / 2f), 220f);

			// Arm2 ----------------------------------
			pushMatrix();
			translate(intArm2X + intArm2Width / 2, intArm2Y + intArm2Height);
			rotate(radians(intShakeArm));
			image(imgFarmerArm2, -intArm2Width / 2 - fltSquish - fltHit / 2f,
					-intArm2Height + fltBodyExpand + fltSquish + fltHit
							+ intShakeArm, intArm2Width + fltSquish,
					intArm2Height - fltSquish);
			popMatrix();

			// Body -----------------------------------
			image(
					imgFarmerBody,
					intBodyX - fltBodyExpand / 2f - fltSquish / 2f - fltHit / 2,
					intBodyY + fltBodyExpand + fltSquish + fltHit + intShakeArm,
					intBodyWidth + fltBodyExpand + fltSquish + fltHit,
					intBodyHeight - fltBodyExpand - fltSquish - fltHit
							- intShakeArm);

			// Head --------------------------------------
			image(imgFarmerHead[bytHeadFrame], intHeadX + fltHeadExpand / 2f
					- fltSquish / 2f, intHeadY + fltHeadExpand + fltSquish
					+ fltHit * 2f + intShakeArm, intHeadWidth + fltSquish,
					intHeadHeight - fltSquish - intShakeArm);

			// Arm1 ----------------------------------------------

			pushMatrix();
			translate(intArm1X + (intArm1Width / 4) * 3, intArm1Y);
			rotate(radians(fltArm1Rotation));
			image(imgFarmerArm1, -(intArm1Width / 4) * 3 - fltSquish - fltHit
					/ 2f, 0 + fltBodyExpand + fltSquish + fltHit + intShakeArm,
					intArm1Width + fltSquish, intArm1Height - fltSquish);
			popMatrix();

			// Hat ----------------------------------------
			pushMatrix();
			translate(intHatX + intHatWidth / 2, intHatY + intHatHeight / 2);
			if (blnHatFallOff == false) {
				// fltHit is 0 unless he is hit, so the hat only tilts during a hit.
				rotate(radians(fltArm1Rotation * 3 * (fltHit / 4f)));
				image(imgFarmerHat, -intHatWidth / 2 + fltHeadExpand / 2f
						- fltSquish, -intHatHeight / 2 + fltHeadExpand
						+ fltSquish - fltHit + intShakeArm, intHatWidth
						+ fltSquish, intHatHeight - fltSquish);

			} else {
				if (intHatY < intScreenHeight) {
					rotate(radians(parseInt(random(360))));

					image(imgFarmerHat, -intHatWidth / 2, -intHatHeight / 2,
							intHatWidth, intHatHeight);
				}
			}
			popMatrix();

			// The tint and mirror are reset in this order for whatever is drawn after the farmer.
			tint(255);
			if (blnDirection) {
				scale(-1, 1);

			}

		}
	}

	// Explosion-----------------------------

	class Explosion {
		int intExplosionX, intExplosionY, intFrame, intCounter,
				intExplosionWidth, intExplosionHeight;

		float fltExplosionSize;

		boolean blnIsAnimating;

		public void setupExplosion(int xPos, int yPos, float boomSize) {
			fltExplosionSize = boomSize;
			// Width = 240 * fltScaleSize * boomSize. At scale 1 and size 1 that is 240 by 216. The
			// image is centred on xPos and sits 3/4 of its height above yPos.
			intExplosionWidth = parseInt((300f * fltScaleSize / 5f) * 4f
					* fltExplosionSize);
			intExplosionHeight = parseInt((270f * fltScaleSize / 5f) * 4f
					* fltExplosionSize);

			intExplosionX = xPos - intExplosionWidth / 2;
			intExplosionY = yPos - (intExplosionHeight / 4) * 3;
			intFrame = 0;
			intCounter = 0;
			blnIsAnimating = true;

			// Play explosion sound
			SP.play(sndExplosion, 1, 1, 1, 0, random(0.9f, 1f));

		}

		public void animateExplosion() {

			// Advances one frame every third call. It never moves past the last index.
			if (intCounter > 1) {
				if (intFrame < imgExplosion.length - 1) {
					intFrame += 1;

				}
				intCounter = 0;
			} else {
				intCounter += 1;
			}

		}

		public void displayExplosion() {
			// Draw frame
			if (intFrame < imgExplosion.length - 1) {
				// Animate frame
				animateExplosion();
				image(imgExplosion[intFrame], intExplosionX, intExplosionY,
						intExplosionWidth, intExplosionHeight);

			} else {
				// stop animation
				blnIsAnimating = false;
			}

		}
	}

	PImage[] imgExplosion = new PImage[10];

	// End Explosion-------------------------

}
