package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
	int intScreenHeight, intScreenWidth;
	float fltScaleSize;
	Confetti[] myConfetti = new Confetti[60];
	PFont font1, font2;
	PImage imgComplete, imgStar;
	int intCoinsCollected, intLevelScore, intEvilGophersHit, intCivilianGophersHit, intWorld, intLevel;
	int[] intLevelScoreBracket;//This says what level score range is needed for how many stars
	int intDisplayPleaseRate;//When this is 5 the level complete screen shows the thanks and please rate message
	
	class HUD {
		int intHUDOpacity, intCounter, intExpand, intCompleteExpand, intCompleteWidth, intCompleteHeight, intCompleteX, intCompleteY, intExitHeight, intExitY, intBonusCoins;
		float fltStarWidth, fltStarHeight;
		int intStar1Reduction, intStar2Reduction, intStar3Reduction;
		
		/**
		 * The counters hold animation state between frames, so each call advances the level
		 * complete animation by one step.
		 */
		public void drawLevelComplete(){
			// The backdrop darkens as the expand shrinks, e.g. an expand of 30 gives alpha 60 and
			// an expand of 0 gives the full 150.
			fill(0f, 0f, 0f, 150-(intCompleteExpand*3));
			rect(0, 0, intScreenWidth, intScreenHeight);
			// Counts down by 10 per frame. A start value that is not a multiple of 10 dips below
			// zero for one frame before the else branch clamps it.
			if(intCompleteExpand>0){
				intCompleteExpand-=10;
			}else{
				intCompleteExpand=0;
			}
			// The thank-you screen replaces the normal results, so confetti, stars and stats are
			// not drawn in this state.
			if(intDisplayPleaseRate==5){
				textFont(font2);
				textAlign(CENTER, TOP);
				fill(255);
				text("Thanks For Playing", intScreenWidth/2, intScreenHeight/4);
				textFont(font1);
				text("Thank you so much for playing gopher smash 2 free.\nYour support is very much appreciated.\n\n"+
				"A lot of hard work went into making this game so if you like\n"
				+ "it and haven't done so already, please leave a good rating.\n\n"
				+ "Buy the full game to get 10 unique worlds, much more upgrades,\n"
				+ " skills, challenges, hard mode, survival mode and no annoying ads.", intScreenWidth/2, intScreenHeight/4+36*fltScaleSize+fltScaleSize*10);

				//Draw the buttons
				fill(100, 100, 0);
				// The three buttons are 100 by 60 scaled pixels with 10 pixel gaps, centred on the
				// middle one at three quarters height. With scale 1 and width 800, Rate spans
				// 240-340, Buy 350-450 and Next 460-560.
				rect(intScreenWidth/2-(100*fltScaleSize/2)-fltScaleSize*10-(100*fltScaleSize), intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the rate button
				textFont(font2);
				textAlign(CENTER, CENTER);
				fill(255);
				// Labels are centre aligned, so their x is the button's left edge plus half its
				// width.
				text("Rate", intScreenWidth/2-(100*fltScaleSize/2)-fltScaleSize*10-(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));

				fill(0, 100, 0);
				rect(intScreenWidth/2-(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the buy button
				fill(255);
				text("Buy", intScreenWidth/2, intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));
			
				fill(100, 0, 0);
				rect(intScreenWidth/2+(100*fltScaleSize/2)+fltScaleSize*10, intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the next button
				fill(255);
				text("Next", intScreenWidth/2+(100*fltScaleSize/2)+fltScaleSize*10+(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));
			}else{
				// Every slot must hold a Confetti object, because an empty slot throws here.
				for (int i=0; i < myConfetti.length; i++ ){
					myConfetti[i].drawConfetti();
				}

				// Buttons appear only after the title has finished expanding.
				if (intCompleteExpand == 0){
					// The exit button slides up 5 scaled pixels per frame and stops 5 scaled
					// pixels above the bottom edge.
					if ((intExitY - (5*fltScaleSize)) > parseInt(intScreenHeight - (5*fltScaleSize) - intExitHeight)) {//If the exit button can move up more
						intExitY = (int)(intExitY - (5*fltScaleSize));//Move it up
					} else {//If not
						intExitY = parseInt(intScreenHeight - (5*fltScaleSize) - intExitHeight);
					}
					drawRetryButton();
					drawExitButton();
					// The last level of the bracket table gets no next button.
					if (intLevel < intLevelScoreBracket.length){
					drawNextButton();//Draw the next level button
					}
				}
				
				//Draw the Level Complete word, that opens from the middle and stretches
				image(imgComplete, intCompleteX - (intCompleteExpand/2*fltScaleSize) - ((intExpand*fltScaleSize)/2), intCompleteY + ((intCompleteExpand/2*fltScaleSize)) - ((intExpand*fltScaleSize)/2), intCompleteWidth + (intCompleteExpand*fltScaleSize) + (intExpand*fltScaleSize), intCompleteHeight - (intCompleteExpand*fltScaleSize) + (intExpand*fltScaleSize));

				textAlign(CENTER, TOP);
				textFont(font2); fill(0, 150, 0); text("World "+intWorld+"-"+intLevel, intScreenWidth/2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*0));
				textAlign(LEFT, TOP);
				// A score at or above the bracket earns three stars, at or above three quarters
				// earns two, and anything less earns one. intLevel is one-based and must stay
				// within 1 to intLevelScoreBracket.length or this lookup throws.
				if (intLevelScore >= intLevelScoreBracket[intLevel-1]) {
					tint(50f, 50f, 50f, 200f);
					// Grey placeholder stars are drawn while a star's reduction is non-zero, so a
					// slot is never empty before its earned star finishes shrinking. Unearned
					// stars are always drawn grey.
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					if (intStar2Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					}
					if (intStar3Reduction != 0){
						image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					}
					tint(255);
				} else if (intLevelScore >= intLevelScoreBracket[intLevel-1] / 4*3) {
					tint(50f, 50f, 50f, 200f);
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					if (intStar2Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					}
					image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					tint(255);
				} else {
					tint(50f, 50f, 50f, 200f);
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					tint(255);
				}

				// Earned stars start in turn at counter 5, 15 and 25. Each is drawn larger by its
				// reduction times the scale and shifted by half of that to stay centred. It
				// shrinks by 10 a frame until it sits at its normal size.
				if (intLevelScore >= intLevelScoreBracket[intLevel-1]) {
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
					if (intCounter>=15) {//Shrink the star down to its normal size
						if (intStar2Reduction>0) {
							intStar2Reduction-=10;
						} else {
							intStar2Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-((intStar2Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2) - ((intStar2Reduction/2)*fltScaleSize), fltStarWidth+(intStar2Reduction*fltScaleSize), fltStarHeight+(intStar2Reduction*fltScaleSize));//Star 2
					}
					if (intCounter>=25) {//Shrink the star down to its normal size
						if (intStar3Reduction>0) {
							intStar3Reduction-=10;
						} else {
							intStar3Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10)-((intStar3Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar3Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar3Reduction*fltScaleSize), fltStarHeight/4*3+(intStar3Reduction*fltScaleSize));//Star 3
					}
				} else if (intLevelScore >= intLevelScoreBracket[intLevel-1] / 4*3) {
					// Star 3 is not earned in this branch, so its reduction is cleared instead of
					// animated.
					intStar3Reduction = 0;
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
					if (intCounter>=15) {//Shrink the star down to its normal size
						if (intStar2Reduction>0) {
							intStar2Reduction-=10;
						} else {
							intStar2Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-((intStar2Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2) - ((intStar2Reduction/2)*fltScaleSize), fltStarWidth+(intStar2Reduction*fltScaleSize), fltStarHeight+(intStar2Reduction*fltScaleSize));//Star 2
					}
				} else {
					intStar2Reduction = 0;
					intStar3Reduction = 0;
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
				}
				// The counter only runs once the HUD opacity has dropped to 127 or less, and it
				// stops at 25, the start frame of the third star, so the star checks below stay
				// true once reached.
				if (intHUDOpacity <= 127 && intCounter < 25) {
					intCounter++;
				}
				fill(255);
				// Stat rows sit 24 scaled pixels apart below the stars.
				text("Gophers:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*0));
				text("Civilians:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*1));
				text("Coins:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*2));
				text("Bonus Coins:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*3));
				textAlign(RIGHT, TOP);
				text(intEvilGophersHit, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*0));
				text(intCivilianGophersHit, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*1));
				text(intCoinsCollected, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*2));
				fill(200, 200, 0);
				text("+"+intBonusCoins, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*3));
				fill(255);
				textAlign(CENTER, TOP);
				// Row 5 leaves row 4 empty as a gap before the total.
				text("Total Score: "+intLevelScore, intScreenWidth/2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*5));
			}
		}
	}
}
