package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	float fltScaleSize;
	PFont font6,fontButtonText;
	int intScreenHeight,intScreenWidth;
	PImage[] imgGopher = new PImage[3];

	class Credits{
		boolean blnShifting;
		int intBackX,intBackY,intBackWidth,intBackHeight;
		int intExpand;
		float fltBackReduction;
		float intTextSpeed;
		float intText1Y,intText2Y,intText3Y,intText4Y,intText5Y,intText6Y,intText7Y,intText8Y,intText9Y,intText10Y,intText11Y,intText12Y,intText13Y,intText14Y,intText15Y,intText16Y;
		float intText17Y,intText18Y,intText19Y,intText20Y,intText21Y,intText22Y,intText23Y,intText24Y,intText25Y,intText26Y,intText27Y,intText28Y,intText29Y,intText30Y,intText31Y,intText32Y;

		public void setupCredits(){
			// Integer division happens before the multiply, so the size is rounded down to a
			// multiple of 3. For example, a scale of 2 gives 464/4*3 = 348.
			intBackWidth = parseInt(232*fltScaleSize)/4*3;
			intBackHeight = parseInt(96*fltScaleSize)/4*3;
			intBackX = intScreenWidth/2-intBackWidth/2;
			intBackY = parseInt(intScreenHeight - 5*fltScaleSize - intBackHeight);

			// Line 1 starts just above the bottom edge. Each next line is 78*scale lower, plus
			// 18*scale for each extra gap. At a scale of 1, line 2 sits 78 below line 1 and line 3
			// sits 96 below line 2.
			intText1Y = intScreenHeight-26*fltScaleSize;
			intText2Y = intText1Y+26*fltScaleSize*3;
			intText3Y = intText2Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText4Y = intText3Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText5Y = intText4Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText6Y = intText5Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			intText7Y = intText6Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			intText8Y = intText7Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			intText9Y = intText8Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			intText10Y = intText9Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText11Y = intText10Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText12Y = intText11Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText13Y = intText12Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText14Y = intText13Y+26*fltScaleSize*3+18*fltScaleSize*2;
			intText15Y = intText14Y+26*fltScaleSize*3;
			intText16Y = intText15Y+26*fltScaleSize*3;
			intText17Y = intText16Y+26*fltScaleSize*3;
			intText18Y = intText17Y+26*fltScaleSize*3;		
			intText19Y = intText18Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText20Y = intText19Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText21Y = intText20Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText22Y = intText21Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText23Y = intText22Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			intText24Y = intText23Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			intText25Y = intText24Y+26*fltScaleSize*3;
			intText26Y = intText25Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText27Y = intText26Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText28Y = intText27Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			intText29Y = intText28Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			intText30Y = intText29Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText31Y = intText30Y+26*fltScaleSize*3+18*fltScaleSize*1;
			intText32Y = intText31Y+26*fltScaleSize*3+18*fltScaleSize*4;

			intTextSpeed = 1.2f;
		}

		public void displayTitle(){
			fill(0,0,0,180);
			rect(0,intScreenHeight/6 - 48*fltScaleSize, intScreenWidth, 48*fltScaleSize + 26*fltScaleSize + 5*fltScaleSize);
			textFont(font6);
			textAlign(3);
			fill(255);
			text("Credits",intScreenWidth/2,intScreenHeight/6);

			textFont(fontButtonText);
			// 21 is left alignment, which is needed so each piece starts exactly where the
			// previous one ends.
			textAlign(21);
			fill(255);
			String strTotalLeedingWidth = "Maple Studio";
			String strLee = "Map";
			String strD = "l";
			String strIng = "e Studio";
			// Studio name drawn in three pieces so the middle letter can be red
			text(strLee,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2,intScreenHeight/6+26*fltScaleSize);
			fill(255,0,0);
			text(strD,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2+textWidth(strLee),intScreenHeight/6+26*fltScaleSize);
			fill(255);
			text(strIng,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2+textWidth(strLee)+textWidth(strD),intScreenHeight/6+26*fltScaleSize);
		}

		/**
		 * intExpand rises by one per call from 0 to 10, then falls back to 0, and repeats.
		 */
		public void pulsateButtons(){
			if(!blnShifting){
				if(intExpand < 10){
					intExpand++;
				}else{
					intExpand = 10;
					blnShifting = true;
				}
			}else{
				if(intExpand > 0){
					intExpand--;
				}else{
					intExpand = 0;
					blnShifting = false;
				}
			}
		}

		/**
		 * fltBackReduction drops by 10 per call and is held at 0 once it is no longer positive.
		 */
		public void drawBackButton(){
			if(fltBackReduction > 0){
				fltBackReduction -= 10;
			}else{
				fltBackReduction = 0;
			}
			// Shifting x and y by half the extra width and height keeps the button's centre fixed
			// while it stretches and pulses.
			image(imgGopher[2],intBackX - fltBackReduction/2*fltScaleSize - intExpand*fltScaleSize/2,intBackY + fltBackReduction/2*fltScaleSize - intExpand*fltScaleSize/2, intBackWidth + fltBackReduction*fltScaleSize + intExpand*fltScaleSize, intBackHeight - fltBackReduction*fltScaleSize + intExpand*fltScaleSize);
		}

		/**
		 * Every line moves up by the same 1.2 pixels per call, so the spacing set in setupCredits
		 * stays fixed while the credits scroll.
		 */
		public void animateText(){
			intText1Y -=intTextSpeed;
			intText2Y -= intTextSpeed;
			intText3Y -= intTextSpeed;
			intText4Y -= intTextSpeed;
			intText5Y -= intTextSpeed;
			intText6Y -= intTextSpeed;
			intText7Y -= intTextSpeed;
			intText8Y -= intTextSpeed;
			intText9Y -= intTextSpeed;
			intText10Y -= intTextSpeed;
			intText11Y -= intTextSpeed;
			intText12Y -= intTextSpeed;
			intText13Y -= intTextSpeed;
			intText14Y -= intTextSpeed;
			intText15Y -= intTextSpeed;
			intText16Y -= intTextSpeed;
			intText17Y -= intTextSpeed;
			intText18Y -= intTextSpeed;
			intText19Y -= intTextSpeed;
			intText20Y -= intTextSpeed;
			intText21Y -= intTextSpeed;
			intText22Y -= intTextSpeed;
			intText23Y -= intTextSpeed;
			intText24Y -= intTextSpeed;
			intText25Y -= intTextSpeed;
			intText26Y -= intTextSpeed;
			intText27Y -= intTextSpeed;
			intText28Y -= intTextSpeed;
			intText29Y -= intTextSpeed;
			intText30Y -= intTextSpeed;
			intText31Y -= intTextSpeed;
			// restart the scroll once the last line has passed the top
			if(intText32Y < 0){
				// The restart also recomputes the back button's size and position and resets the
				// speed, not just the text lines.
				setupCredits();
			}else{
				intText32Y -= intTextSpeed;
			}
		}
	}
}
