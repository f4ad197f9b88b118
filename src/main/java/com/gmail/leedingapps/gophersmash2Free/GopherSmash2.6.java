package com.gmail.leedingapps.gophersmash2Free;

import android.view.MotionEvent;

import processing.core.PApplet;

/**
 * Processing sketch for the game. The part shown here handles co-op touch input: the screen is
 * split at its middle line, and each half is scaled into a full-screen view for one hammer.
 */
public class GopherSmash2 extends PApplet {

	/**
	 * Multiplier for the pixel constants used in hit tests, such as 5, 48 and 10. A value of 2
	 * doubles every box and gap.
	 */
	float fltScaleSize;

	/**
	 * Holds the pause, fade and menu button state that this handler reads and writes.
	 */
	HUD myHUD;

	LevelSelection myLevelSelection;

	PlayerSelection myPlayerSelection;

	Hammer[] myHammer = new Hammer[2]; // Location 0 is for Player one, Location 1 is for Player 2

	/**
	 * Full screen size. Both halves are mapped back into a view of this size.
	 */
	int intScreenWidth, intScreenHeight, intLevel;

	/**
	 * Its length bounds the next level button: next is offered only while intLevel is below it.
	 */
	int intLevelScoreBracket[];

	// Constructs the ability for both players to simultaneously play with the
	// case of co-op
	@Override
	public boolean surfaceTouchEvent(MotionEvent event){

		// Detect which touch device is being used
		final int pointerIndex = event.getActionIndex();

		// Gets the number of pointers and or touch deivces touching the
		// screen
		final int pointerCount = event.getPointerCount();

		// Touches are only handled during a running co-op game that is not fading
		if(!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut && myPlayerSelection.blnIsCoop && myLevelSelection.blnGameStarted){

			// getActionMasked strips the pointer index bits, so ACTION_POINTER_DOWN matches
			// whichever finger went down. The index itself comes from getActionIndex above.
			switch (event.getActionMasked()) {

			// The first finger on the screen. Its action index is 0, so the loop body below runs
			// once, for that pointer.
			case MotionEvent.ACTION_DOWN:

				// Loop through the pointers
				for (int i = 0; i < pointerCount; i++) {

					// For each pointer does the appropriate
					if (i == pointerIndex) {

						// A touch at or past the middle line (getY >= intScreenHeight/2, with the
						// line itself included) belongs to hammer 0. Its point is doubled into
						// full-screen coordinates: x' = 2x - W/2 and y' = 2y - H. With W 800 and H
						// 1280, a touch at (600, 1000) becomes (800, 720), and the half's centre
						// (400, 960) becomes (400, 640). Touches in the outer quarters of x map
						// outside 0..W. intScreenWidth / 2 is integer division, so an odd width
						// drops half a pixel.
						if (event.getY(pointerIndex) >= (intScreenHeight/2)) {

							// Set hammer
							myHammer[0].setupHammer(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// The swoosh plays on every down touch in this half, including taps on
							// menu buttons, which then also play the hit sound.
							playSwooshSound();
							
							// Coins are picked up at the same mapped point the hammer was set to.
							pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// Clicking on menu items with the top player
							// If pause is selected
							if (!myHUD.blnPaused) {

								// The pause box is live only while a level is running. Before
								// blnBegin, and on the level complete or game over screens, it is
								// ignored.
								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Pause box in mapped coordinates: a square of 48 *
									// fltScaleSize, offset 5 * fltScaleSize from the view's
									// top-left corner. With fltScaleSize 2 this is 10..106 on both
									// axes. Both edges count as inside.
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// The pause menu layout is recomputed on every pause, so a
										// changed screen size or button size takes effect at the
										// next pause.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										// The exit row sits one button height plus a gap of 10 *
										// fltScaleSize below the resume row. With H 1280,
										// intExitHeight 100 and fltScaleSize 2: intResumeY = 590
										// and intExitY = 710.
										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										//Pause the game
										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}

								}

								// Else pause menu is open
							} else {

								// Resume and exit share intExitX and intExitWidth, so the two rows
								// differ only by Y, and the resume row is tested first. While
								// blnExitConfirm is true, only the Yes and No boxes respond.
								if(!myHUD.blnExitConfirm){

									//Resume button was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intResumeY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intResumeY + myHUD.intExitHeight) {

										if (myHUD.blnPaused) {
											// Unpausing leaves intResumeY, intExitX and intExitY
											// as they are. The next pause sets them again.
											myHUD.blnPaused = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
										}

									}
									//Exit to menu was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Display exit confirm screen
										myHUD.blnExitConfirm = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
								}
								//Exit confirm is being displayed
								else {

									//Yes was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//Stop music
										stopWorldMusic();

										//Animate the box
										myHUD.fltYesReduction = 50.0f;

										//Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Raising blnIsFadingIn also closes the guard at the top
										// of this method. No further touch is handled until the
										// HUD clears it, so a second tap cannot pick another
										// button during the fade. The counters are zeroed first so
										// the fade starts from its beginning.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
									//No was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//close the exit confirmed
										myHUD.blnExitConfirm = false;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									// Retry was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the music
										stopLevelCompleteMusic();

										//Set that retry has been chosen
										myHUD.blnRetry = true;

										// Animate the box
										myHUD.fltRetryReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										// The retry, exit and next buttons respond only once the
										// level complete row has settled. intExitY must equal
										// parseInt((H - 5 * fltScaleSize) - intExitHeight), which
										// is 1170 for H 1280, fltScaleSize 2 and intExitHeight
										// 100, and intCompleteExpand must be 0. This fade starts
										// the same way as the fade for Yes.
										myHUD.intFadeCounter = 0;
										// Same fade start as for Yes. Touches are ignored until it
										// ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
									// Exit to menu was chosen
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										// Stop the music
										stopLevelCompleteMusic();

										// Stop the sound
										stopGameOverSound();

										// Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										// Animate the box
										myHUD.fltExitReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										// Here blnExitConfirm is set together with the fade as the
										// chosen action, in the way blnRetry and blnNext are set
										// for the other two buttons.
										myHUD.intFadeCounter = 0;
										// Same fade start as for Yes. Touches are ignored until it
										// ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}  
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										// Next shares the intExitY row with retry and exit and is
										// tested last, so an overlap with either of them goes to
										// that button. It is ignored on game over and once
										// intLevel reaches intLevelScoreBracket.length.
										if(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop the song
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											// Animate the box
											myHUD.fltNextReduction = 50.0f;

											// Start animating away
											myHUD.intTransparancy = 0;
											// Same fade start as for Yes. Touches are ignored
											// until it ends.
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}

						} else {

							// The other half is mapped the same way and then turned 180 degrees:
							// x'' = W - (2x - W/2) and y'' = H - 2y. This lets that player see an
							// upright view from the opposite side. With W 800 and H 1280, a touch
							// at (600, 280) becomes (0, 720), and (400, 320) becomes (400, 640),
							// which is the centre again. Every hit test in this branch must use
							// this same mapped point.
							myHammer[1].setupHammer(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

							// Unlike the first half, this half's pause box is tested in the
							// rotated coordinates, so it sits at the top-left of that player's own
							// view.
							if(!myHUD.blnPaused){

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same 48 * fltScaleSize square as for hammer 0, offset 5 *
									// fltScaleSize, tested on the rotated point.
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && intScreenWidth- parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same layout as a pause from the first half, so both
										// players get one shared, centred pause menu.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										// Pausing from either half sets the same shared blnPaused
										// flag.
										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										

										pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										
									}
								}

							} else {

								//If single player
								if(!myPlayerSelection.blnIsCoop){
									
									//Resume was pressed
									if(!myHUD.blnExitConfirm){

										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intResumeY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intResumeY + myHUD.intExitHeight) {

											if (myHUD.blnPaused) {
												myHUD.blnPaused = false;
												
												//Play sound
												playHitSound();
												
												//Create particles
												generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
												
											}
										} 
										//Exit to menu was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

											//Make exit confirm appear
											myHUD.blnExitConfirm = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}
									} 
									//Exit confirm is being displayed
									else {

										//Yes was pressed 
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//Stop music
											stopWorldMusic();

											//Animate the box
											myHUD.fltYesReduction = 50.0f;

											//Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}
										//No was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//close the exit confirmed 
											myHUD.blnExitConfirm = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}

									}
								}
							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									//If retry was chosen
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the song
										stopLevelCompleteMusic();

										//Set that retry was chosen
										myHUD.blnRetry = true;

										//Make the box animate away
										myHUD.fltRetryReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									// To menu was chosen
									else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

										//Stop music
										stopLevelCompleteMusic();

										//Stop sound
										stopGameOverSound();

										//Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										//Make the box animate away
										myHUD.fltExitReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										if(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop music
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											//Make the box animate away
											myHUD.fltNextReduction = 50.0f;

											//Start the animation
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}
						}

					}
				}

				break;

			// Any extra finger after the first. This case repeats the ACTION_DOWN case line for
			// line, so a change to one must be made in both.
			case MotionEvent.ACTION_POINTER_DOWN:

				// Loop through the pointers
				for (int i = 0; i < pointerCount; i++) {

					// For each pointer does the appropriate
					if (i == pointerIndex) {

						// Same split at the middle line and the same mapping as in the ACTION_DOWN
						// case.
						if (event.getY(pointerIndex) >= (intScreenHeight/2)) {

							// Set hammer
							myHammer[0].setupHammer(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// Clicking on menu items with the top player
							// If pause is selected
							if (!myHUD.blnPaused) {

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same pause box test as in the ACTION_DOWN case.
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same pause layout as in the ACTION_DOWN case: exit row
										// below the resume row with a gap of 10 * fltScaleSize.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

								// Else pause menu is open
							} else {

								if(!myHUD.blnExitConfirm){

									//Resume button was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intResumeY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intResumeY + myHUD.intExitHeight) {

										if (myHUD.blnPaused) {
											// Unpausing keeps the pause layout. The next pause
											// recomputes it.
											myHUD.blnPaused = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
										}

									}
									//Exit to menu was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Display exit confirm screen
										myHUD.blnExitConfirm = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
								}
								//Exit confirm is being displayed
								else {

									//Yes was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										// Yes leaves the game: world music stops before the fade
										// starts.
										stopWorldMusic();

										// Starts the Yes box animation, as in the ACTION_DOWN
										// case.
										myHUD.fltYesReduction = 50.0f;

										myHUD.intTransparancy = 0;
										// The counters are zeroed before blnIsFadingIn is raised.
										// After that the guard drops touches until the fade ends.
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
									//No was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//close the exit confirmed
										myHUD.blnExitConfirm = false;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									// Retry was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the music
										stopLevelCompleteMusic();

										//Set that retry has been chosen
										myHUD.blnRetry = true;

										// Animate the box
										myHUD.fltRetryReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Same fade start as in the ACTION_DOWN case. Touches are
										// ignored until it ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
									// Exit to menu was chosen
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										// Stop the music
										stopLevelCompleteMusic();

										// Stop the sound
										stopGameOverSound();

										// Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										// Animate the box
										myHUD.fltExitReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Same fade start as in the ACTION_DOWN case. Touches are
										// ignored until it ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}  
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										// Same rule as in the ACTION_DOWN case: not on game over,
										// and not once intLevel reaches
										// intLevelScoreBracket.length.
										if(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop the song
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											// Animate the box
											myHUD.fltNextReduction = 50.0f;

											// Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											// Same fade start as in the ACTION_DOWN case. Touches
											// are ignored until it ends.
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
											
										}

									}
								}
							}

						} else {

							// Same rotated mapping as in the ACTION_DOWN case.
							myHammer[1].setupHammer(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

							if(!myHUD.blnPaused){

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same pause box, tested on the rotated point.
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && intScreenWidth- parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same shared, centred pause layout as for the other half.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										
									}
								}

							} else {

								//If single player
								if(!myPlayerSelection.blnIsCoop){

									//Resume was pressed
									if (!myHUD.blnExitConfirm) {
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intResumeY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intResumeY + myHUD.intExitHeight) {

											if (myHUD.blnPaused) {
												myHUD.blnPaused = false;
												
												//Play sound
												playHitSound();
												
												//Create particles
												generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
												
											}
										}
										// Exit to menu was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

											//Make exit confirm appear
											myHUD.blnExitConfirm = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}
									} 
									//Exit confirm is being displayed
									else {

										//Yes was pressed 
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//Stop music
											stopWorldMusic();

											//Animate the box
											myHUD.fltYesReduction = 50.0f;

											//Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}
										//No was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//close the exit confirmed 
											myHUD.blnExitConfirm = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									//If retry was chosen
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the song
										stopLevelCompleteMusic();

										//Set that retry was chosen
										myHUD.blnRetry = true;

										//Make the box animate away
										myHUD.fltRetryReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									// To menu was chosen
									else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop music
										stopLevelCompleteMusic();

										//Stop sound
										stopGameOverSound();

										//Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										//Make the box animate away
										myHUD.fltExitReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										if(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop music
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											//Make the box animate away
											myHUD.fltNextReduction = 50.0f;

											//Start the animation
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}
						}

					}
				}

				break;

			// Moves only pick up coins. Hammers, sounds and menu buttons react to down events
			// only.
			case MotionEvent.ACTION_MOVE:

				// Gets the pointer id (different values for different
				// touch devices)
				int pointerId = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

				event.getPointerId(pointerId);

				// For ACTION_MOVE the action carries no pointer index, so pointerIndex is 0. Only
				// the pointer at index 0 is tested in this loop, although one move event reports
				// every finger that is down.
				for (int i = 0; i < pointerCount; i++) {

					event.getPointerId(i);

					// Only do something for the actual hammer touch
					// device
					if (i == pointerIndex) {

						// Checks if the touch device is part of the top
						// hammer.. if it is the, deal with it
						if (event.getY(pointerIndex) >= (intScreenHeight/2)) {

							//Pick up any coins underneath
							pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

						}

						// It must have been the bottom hammer so do so stuff
						else {

							//Pick up any coins underneath
							pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

						}


					}

				}
				break;

			case MotionEvent.ACTION_UP:

				// When a touch device has been released

				for (int i = 0; i < pointerCount; i++) {
				}

				break;

			case MotionEvent.ACTION_POINTER_UP:

				for (int i = 0; i < pointerCount; i++) {
				}

				break;
			}
		}

		// Every event is passed on to PApplet, including those the guard above skipped, so
		// Processing's own touch handling still sees it. The return value comes from there, not
		// from this method.
		return super.surfaceTouchEvent(event);

	}
}
