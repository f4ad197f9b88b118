package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	// General Variables
	int intLevel;
	int intWorld;
	PImage[] imgLevelButton = new PImage[5];
	PImage imgNext;
	PImage imgPrevious;
	
	LevelSelection myLevelSelection;
	Background myBackground;
	
	float fltScaleSize;
	
	// Scores variables
	int[][] intPlayersScores;
	
	int[][] intPlayersScoresHard;

	
	// Programmatic definitions of levels
	
	int[] intLevelScoreBracket;
	PFont font1;
	
	int intMaxWorlds;
	
	int intScreenWidth;
	int intScreenHeight;
	

	/**
	 * One Gopher slot per entry of myHole. The slots start null.
	 */
	Gopher[] myGopher = new Gopher[myHole.length];
	
	
	// Level Selection Class
	class LevelSelection {
		
		// Size of the buttons.
		int intLevelButtonWidth;
		int intLevelButtonHeight;
		
		// Positioning
		int intLevelButtonX;
		int intLevelButtonY;
		
		// Spacing
		int intSpacer;
		
		// Sizing Modifyer
		int intExpand;
		
		// Next/Previous
		int intPreviousWorldX;
		int intNextWorldX;
		
		int intPreviousNextY;
		int intPreviousNextHeight;
		int intPreviousNextWidth;
		
		int intLevelClicked;
		
		float fltPreviousReduction;
		float fltNextReduction;
		
		boolean blnPreviousClicked;
		boolean blnNextClicked;
		
		// Fade Variables
		boolean blnIsFadingIn;
		boolean blnIsFadingOut;
		int intFadeCounter;
		int intTransparancy;
		
		// Player Statistics		
		float fltPercentageComplete;

		boolean blnHardMode;
				
		/**
		 * Draws up to 15 level buttons in three rows of five, indexed by i from 0. Level i + 1
		 * matches the 1-based intLevel, and intWorld is 1-based, hence intWorld - 1 into the score
		 * tables.
		 */
		public void drawLevelButtons() {			
			
			// Set the font
		    textFont(font1);

		    // Setup Alignment
		    textAlign(3, 101);
			
			fill(255);
			
			textAlign(3, 102);
			
			// A nonzero intLevelClicked squashes only the selected button. It is intLevelClicked
			// wider and intLevelClicked shorter, shifted left and down by half of that, so its
			// centre stays roughly fixed.
			if (intLevelClicked != 0)
				animateLevelClicked();
			
			// This loop handles all the drawing of the level buttons.  Depending on what state they are in it will draw the appropriate level button, handle alignment, size, spacing and so on.
			for (int i = 0; i < intLevelScoreBracket.length; i++) {
				
				// The level selected is drawn with the click animation applied.
				if (i + 1 == intLevel) {
					
					// line 1
					if (i < 5) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}						
					}
					// line 2
					else if (i < 10) {
						image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, (intLevelButtonWidth + intExpand * fltScaleSize) + intLevelClicked, (intLevelButtonHeight + intExpand * fltScaleSize) - intLevelClicked);	
						text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
					}
					// line 3
					else {
						image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);	
						text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
					}
				}
				// Will draw the level button like normal and display the level number in the correct position.
				else {		
					
					// line 1
					if (i < 5) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}						
					}
					// line 2
					else if (i < 10) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)), intLevelButtonY + intSpacer * 1, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)), intLevelButtonY + intSpacer * 1, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
						}
					}
					// line 3
					else {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)), intLevelButtonY + intSpacer * 2, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)), intLevelButtonY + intSpacer * 2, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
						}
					}

				}
				
			
			}
		}
		
		
		/**
		 * The press animation counts down 10 per frame, checked before subtracting. A start of 30
		 * runs 30, 20, 10, 0. A start of 25 runs 25, 15, 5, -5, drawing one frame slightly
		 * enlarged before the clamp to 0.
		 */
		public void drawPreviousButton() {
			// Shrink the press animation back a step each frame.
			if (fltPreviousReduction > 0)
				fltPreviousReduction -= 10;
			else
				fltPreviousReduction = 0;
			
			// Unlike the next button, this one is offset right by an unscaled intExpand * 2. Width
			// gains only half the scaled expansion while height gains all of it. The reduction
			// widens and flattens the button by the same amount.
			image(imgPrevious, intPreviousWorldX + intExpand * 2 - (parseInt(intExpand * fltScaleSize) / 2) - ((fltPreviousReduction / 2) * fltScaleSize), intPreviousNextY - (((intExpand * fltScaleSize) / 2)) + ((fltPreviousReduction / 2) * fltScaleSize), (intPreviousNextWidth + (intExpand * fltScaleSize) / 2) + (fltPreviousReduction * fltScaleSize), intPreviousNextHeight + intExpand * fltScaleSize - (fltPreviousReduction * fltScaleSize));
		}
		
		
		/**
		 * Mirror of drawPreviousButton, offset left by intExpand * 2, with the same 10-per-frame
		 * countdown.
		 */
		public void drawNextButton() {
			// Shrink the press animation back a step each frame.
			if (fltNextReduction > 0)
				fltNextReduction -= 10;
			else
				fltNextReduction = 0;
			
			image(imgNext, intNextWorldX - intExpand * 2 - (parseInt(intExpand * fltScaleSize) / 2) - ((fltNextReduction / 2) * fltScaleSize), intPreviousNextY - (((intExpand * fltScaleSize) / 2)) + ((fltNextReduction / 2) * fltScaleSize), (intPreviousNextWidth + (intExpand * fltScaleSize) / 2) + (fltNextReduction * fltScaleSize), intPreviousNextHeight + intExpand * fltScaleSize - (fltNextReduction * fltScaleSize));
		}
		
		
		/**
		 * Darkens the screen and swaps worlds while it is fully black, so the change is hidden.
		 */
		public void screenFadeIn() {
			// Waits six frames while intFadeCounter climbs to 6 before any darkening starts.
			if (intFadeCounter < 6)
				// This code is here to allow the pre-fade in part of the animation to complete before it does the next part.
				intFadeCounter++;
			else {
				// This code goes until the fill colour becomes full opacity.
				if (intTransparancy < 255)
					intTransparancy += 17;
				else {				
					intTransparancy = 255;
					// Previous wraps from world 1 to intMaxWorlds. Next wraps from intMaxWorlds to
					// 1.
					if (blnPreviousClicked) {
						if (intWorld > 1)
							intWorld--;
						else
							intWorld = intMaxWorlds;

						// **	LEVEL SELECTION IMAGES **
						// Based on what world it is it will cause the game to get different images and then initialize the world.
						
						// Load the images for the new world.
						loadLevelSelectionImages();
						
						// Every myGopher slot must hold a Gopher by now, or this call throws.
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						
						// Setup the world for the background class.
						myBackground.setupWorldDims();
						
						// Reset before summing, or the tally accumulates across world switches.
						// Each level with a rating of 2 or more adds rating - 1. For example,
						// ratings 2, 4 and 1 give 1 + 3 + 0 = 4.
						fltPercentageComplete = 0;
						// Tally completion from each level's star rating.
						for (int i = 0; i < intLevelScoreBracket.length; i++) {
							if (calculateStars(i) >= 2) {
								fltPercentageComplete += (calculateStars(i) - 1);
							}
						}
						
						// Cleared so the next full-black frame does not switch worlds again.
						blnPreviousClicked = false;
					}
					else if (blnNextClicked) {
						
						
						if (intWorld < intMaxWorlds)
							intWorld++;
						else
							intWorld = 1;
						
						// **	LEVEL SELECTION IMAGES **
						// Based on what world it is it will cause the game to get different images and then initialize the world.
						
						// Load the images for the new world.
						loadLevelSelectionImages();
						
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						
						// Setup the world for the background class.
						myBackground.setupWorldDims();
						
						fltPercentageComplete = 0;
						// Tally completion from each level's star rating.
						for (int i = 0; i < intLevelScoreBracket.length; i++) {
							if (calculateStars(i) >= 2) {
								fltPercentageComplete += (calculateStars(i) - 1);
							}
						}	
						
						blnNextClicked = false;
					}
					
					// Hands off to the fade-out phase. This runs even when neither direction flag
					// is set.
					blnIsFadingOut = true;
					blnIsFadingIn = false;
					

				}
				fill(0, 0, 0, intTransparancy);
				rect(0, 0, intScreenWidth, intScreenHeight);
			}

				
				
		}
		
		
		public void screenFadeOut() {
			// Lightens by 17 per frame, so 255 clears in 15 frames. The flag drops on the frame
			// after alpha reaches 0.
			if (intTransparancy > 0)
				intTransparancy -= 17;
			else {				
				intTransparancy = 0;
				blnIsFadingOut = false;

			}
			
			fill(0, 0, 0, intTransparancy);
			rect(0, 0, intScreenWidth, intScreenHeight);
				
		}
		
		
	}
}
