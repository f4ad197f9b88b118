package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet{	
	
	//Define class variables
	//Define scaling float
	float fltScaleSize;
	//Define integer for screen width and height
	int intScreenWidth;
	int intScreenHeight;
	//Create array for images
	PImage[] imgGopher = new PImage[3];
	//Create fonts that will be used in the game
	PFont font6,fontButtonText;
	//Declare all the images that will be used
	PImage imgBackgroundLayer1;
	PImage imgYes,imgNo,imgPrevious;
	//Define the hammer, starburst, slow particle and light beam objects that will be used in this game
	Hammer myHammer[] = new Hammer[2];
	/**
	 * The arrays start out holding nulls; drawHelp calls every element, so each slot must be
	 * filled first.
	 */
	StarBurst myStarBurst[] = new StarBurst[30];
	SlowParticle mySlowParticle[] = new SlowParticle[10];
	LightBeam myLightBeam = new LightBeam();
	//Main Menu object
	MainMenu myMainMenu;

	/**
	 * Every size and position is computed once, in the constructor, from fltScaleSize,
	 * intScreenWidth and intScreenHeight, so those must be set before a Help is built.
	 */
	class Help{
		//Integer for how much the buttons are currently expanded while pulsating
		int intExpand;
		//Define help menu button x, y, and size
		int intBackWidth, intBackHeight, intBackX, intBackY;
		int intResetX, intResetY, intResetSize;
		int intYesX, intNoX, intYesNoY, intYesNoWidth,intYesNoHeight;
		//Create a boolean to tell whether the buttons should expand or shrink
		boolean blnShifting;
		//Float for keeping track of how much the back button needs to be reduced
		float fltBackReduction;
		//Booleans for confirming reset
		boolean blnConfirmReset;
		//Boolean for drawing help menu
		boolean blnHelp;
		//Booleans to continue to the help menu, or go to main menu
		boolean blnGoToHelp, blnGoToMainMenu;

		//Constructor for help menu
		Help(){
			//Call setup help menu
			setupHelp();
		}//End help constructor

		//Setup help menu function
		public void setupHelp(){
			//Create size and x, y values for back button, centered at the bottom of the screen
			intBackWidth = (int) (232*fltScaleSize);
			// Integer division truncates before multiplying, e.g. at scale 1: 232/4*3 = 58*3 =
			// 174.
			intBackWidth = intBackWidth/4*3;
			intBackHeight = (int) (96*fltScaleSize);
			intBackHeight = intBackHeight/4*3;
			intBackX = (intScreenWidth/2)-(intBackWidth/2);
			// This places the button's bottom edge 5 scaled pixels above the bottom of the screen.
			intBackY = (int) (intScreenHeight-(5*fltScaleSize)-intBackHeight);

			//Create reset button size and x, y values
			intResetSize = (int) (60*fltScaleSize);
			intResetX = (int)(5*fltScaleSize);
			// Keeps the reset button in the bottom-left corner with a 5-scaled-pixel margin.
			intResetY = intScreenHeight-(int)(5*fltScaleSize)-intResetSize;

			//Create yes and no button values
			intYesNoHeight = (int) (96*fltScaleSize);
			intYesNoHeight = intYesNoHeight/4*3;
			intYesNoWidth = (int) (232*fltScaleSize);
			intYesNoWidth = intYesNoWidth/4*3;
			// Yes and No sit three quarters of a button width left and right of the screen center.
			// At scale 1 the width is 174, so 174/4*3 = 129 and Yes starts at center - 129 - 87.
			intYesX = (intScreenWidth/2)-(intYesNoWidth/4*3)-(intYesNoWidth/2);
			intNoX = (intScreenWidth/2)+(intYesNoWidth/4*3)-(intYesNoWidth/2);
			// Centers the yes and no buttons vertically on the screen.
			intYesNoY = (intScreenHeight/2)-(intYesNoHeight)/2;
		}//End setup help menu function

		//Display title function
		public void displayTitle(){
			//Draw a semi transparent rectangle for title
			fill(0,0,0,180);//Black
			// Starts 48 scaled pixels above the title baseline and spans the title, the 26-pixel
			// subtitle line and 5 pixels of padding.
			rect(0,(intScreenHeight/6)-(48*fltScaleSize),intScreenWidth,48*fltScaleSize+26*fltScaleSize+(5*fltScaleSize));
			//Draw the help menu title
			if(!blnConfirmReset){
				// The title is hidden while confirming, because the confirm dialog draws its own
				// title in the same spot.
				textFont(font6);
				textAlign(CENTER);
				fill(255);//White
				text("Help", intScreenWidth/2, intScreenHeight/6);
				//Change font and draw the how to text
				textFont(fontButtonText);
				text("How to Play",intScreenWidth/2,(intScreenHeight/6)+(26*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End display help title function

		//Pulsate the buttons
		public void pulsateButtons(){
			//Check to see whether buttons should expand or shrink
			if(!blnShifting){
				//Expand
				if(intExpand < 10){
					//Increase intExpand
					intExpand++;
				}//End if(intExpand < 10)
				else if(intExpand >= 10){
					//Clamp intExpand
					intExpand = 10;
					//Update blnShifting
					blnShifting = true;
				}//End else if(intExpand >= 10)
			}//End if(!blnShifting)
			else if(blnShifting){
				//Shrink
				if(intExpand > 0){
					//Decrease intExpand
					intExpand--;
				}//End if(intExpand > 0)
				else if(intExpand <= 0){
					//Clamp intExpand
					intExpand = 0;
					//Update blnShifting
					blnShifting = false;
				}//End else if(intExpand <= 0)
			}//End else if(blnShifting)
		}//End pulsate buttons function

		//Draw reset button
		public void drawResetButton(){
			//Only draw the reset button if (!blnConfirmReset)
			if(!blnConfirmReset){
				//Draw button
				image(imgPrevious, intResetX-((float)intExpand*fltScaleSize)/2f, intResetY-((float)intExpand*fltScaleSize)/2f, intResetSize+(intExpand*fltScaleSize), intResetSize+(intExpand*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End draw reset button

		//Draw confirm reset question
		public void drawConfirmReset(){
			//Draw a semi transparent rectangle to make help menu a tad bit darker
			fill(0,0,0,100);//Black
			rect(0,0,intScreenWidth, intScreenHeight);
			//Change the font and draw are you sure question		
			textFont(font6);
			textAlign(CENTER);
			fill(255);//White
			text("Reset Progress", intScreenWidth/2, intScreenHeight/6);
			//Draw the confirm reset question
			textAlign(CENTER,BOTTOM);
			//Change font for reset confirm
			textFont(fontButtonText);
			text("Lose all progress and start all over?",intScreenWidth/2, (intScreenHeight/6)+(26*fltScaleSize));
			//Draw yes and no buttons
			image(imgYes, intYesX-((float)intExpand*fltScaleSize)/2, intYesNoY-((float)intExpand*fltScaleSize)/2, intYesNoWidth+(intExpand*fltScaleSize), intYesNoHeight+(intExpand*fltScaleSize));
			// The button grows by intExpand*fltScaleSize and shifts left and up by half of that,
			// so it swells around its center.
			image(imgNo, intNoX-((float)intExpand*fltScaleSize)/2f, intYesNoY-((float)intExpand*fltScaleSize)/2f, intYesNoWidth+(intExpand*fltScaleSize), intYesNoHeight+(intExpand*fltScaleSize));
		}//End draw confirm reset function

		/**
		 * While fltBackReduction is positive, the button is drawn wider and shorter by that
		 * amount. x and y shift by half so it stays centered, and the reduction drops by 10 each
		 * frame.
		 */
		public void drawBackButton(){		
			//Don't draw back button if reset is being confirmed
			if(!blnConfirmReset){
				//Check to see whether the back button is still reduced
				if(fltBackReduction > 0){
					//Reduce by 10
					fltBackReduction = fltBackReduction - 10;
				}
				else{
					//Set fltBackReduction to zero
					fltBackReduction = 0;
				}
				//Draw the back button
				image(imgGopher[0], intBackX-(fltBackReduction/2f)*fltScaleSize-((float)intExpand*fltScaleSize)/2f, intBackY+(fltBackReduction/2f)*fltScaleSize-((float)intExpand*fltScaleSize)/2f, intBackWidth+(fltBackReduction)*fltScaleSize+(intExpand*fltScaleSize), intBackHeight-(fltBackReduction)*fltScaleSize+(intExpand*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End draw back button function

		//Draw help menu function
		public void drawHelp(){
			//Pulsate the buttons
			pulsateButtons();
			//Draw background image
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);
			//Draw light beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();
			//Draw and animate slow particles
			int intCounter;
			for(intCounter = 0; intCounter < mySlowParticle.length; intCounter++){
				//Draw and animate slow particle
				mySlowParticle[intCounter].drawSlowParticle();
				mySlowParticle[intCounter].animateSlowParticle();
			}//End for intCounter loop
			//Draw menu title
			displayTitle();
			//Set text font and text align and fill
			textFont(fontButtonText);
			textAlign(CENTER,CENTER);
			fill(255);//White
			//Draw back button
			drawBackButton();
			//Draw reset progress button
			drawResetButton();
			//Draw carrot
			myMainMenu.drawCarrotRegrowth();
			//Draw confirm reset
			if(blnConfirmReset){
				// Drawn after the buttons so the dimming rectangle covers them.
				drawConfirmReset();
			}//End if(blnConfirmReset)
			//Draw star burst
			for(intCounter = 0;intCounter < myStarBurst.length; intCounter++){
				// Star bursts and the hammer come last so they appear on top of everything,
				// including the confirm dialog.
				myStarBurst[intCounter].drawStar();
			}
			//Draw hammer
			myHammer[0].drawHammer();
		}//End draw help menu function

	}//End Help menu class
}
