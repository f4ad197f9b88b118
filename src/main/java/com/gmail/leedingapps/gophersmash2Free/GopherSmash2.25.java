package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
	int intScreenWidth, intScreenHeight;
	float fltScaleSize;

	//Fonts
	PFont font1, font2;
	PFont fontButtonText;
	
	//Images
	PImage imgBackgroundLayer1, imgBackgroundLayer2;

	//Objects
	Hammer[] myHammer = new Hammer[2];
	StarBurst[] myStarBurst = new StarBurst[30];
	SlowParticle[] mySlowParticle = new SlowParticle[10];
	LightBeam myLightBeam = new LightBeam();
	MainMenu myMainMenu;


	/**
	 * Scrolling credits screen. Each credit block has its own Y field, and a block is drawn only
	 * while that Y is in view.
	 */
	class Credits{
		/**
		 * These are floats despite the int prefix, so scrolling can move them by fractions of a
		 * pixel.
		 */
		float intText1Y, intText2Y, intText3Y, intText4Y, intText5Y;
		float intText6Y, intText7Y, intText8Y, intText9Y, intText10Y;
		float intText11Y, intText12Y, intText13Y, intText14Y, intText15Y;
		float intText16Y, intText17Y, intText18Y, intText19Y, intText20Y;
		float intText21Y, intText22Y, intText23Y, intText24Y, intText25Y;
		float intText26Y, intText27Y, intText28Y, intText29Y, intText30Y;
		float intText31Y, intText32Y;
		/**
		 * Shared scroll speed. It ramps up while the first block is on screen and is capped at
		 * 2*fltScaleSize.
		 */
		float intTextSpeed;

		/**
		 * Call once per frame. Every slot of mySlowParticle and myStarBurst, myHammer[0] and
		 * myMainMenu must already be non-null, because each one is dereferenced here.
		 */
		public void drawCredits(){
			pulsateButtons();

			//Background
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);
			// Alpha 100 of 255 darkens the back layer by about 39% so the grey credit text stays
			// readable.
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//Draw light beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			//Draw background particles
			for (int i = 0; i < mySlowParticle.length; i++){
				// Each particle is drawn at its current position and then moved, so a move shows
				// up on the next frame.
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			}

			// Positions are advanced before the visibility tests, so this frame's tests and
			// drawing use the new Y values.
			animateText();
			// BOTTOM only affects the first heading. The later textAlign calls with one argument
			// put vertical alignment back to baseline.
			textAlign(CENTER, BOTTOM);

			//Show text only when it's on screen
			if(intText1Y-(18*fltScaleSize*1)<=intScreenHeight && intText1Y>=0){
				//Slowly speed up the text until it reaches its maximum speed
				if(intTextSpeed<2*fltScaleSize){
					intTextSpeed += 0.003f;
				}
				else{
					intTextSpeed = 2*fltScaleSize;
				}
				textFont(font2);
				fill(255);
				text("Art/Animation/Programming/Design", intScreenWidth/2, intText1Y);
				textFont(font1);
				fill(180);
				// The full string is measured only to place the pieces. It has to be measured
				// after textFont(font1), because textWidth uses the current font.
				String strTemp = "Alex Jordan Reed";
				String strTemp2 = "Alex ";
				String strTemp3 = "J";
				String strTemp4 = "ordan Reed";
				// The pieces are drawn from their left edges, so centering would misplace them.
				// Every x is offset from where the full centered string would start.
				textAlign(LEFT);
				// One letter is drawn on its own in red. Its x is after the first piece and before
				// the last, so the three pieces join up as one line.
				fill(180, 0, 0);
				text(strTemp3, (intScreenWidth/2)-(textWidth(strTemp)/2)+textWidth(strTemp2), intText1Y+(18*fltScaleSize*1));
				fill(180);
				text(strTemp2, (intScreenWidth/2)-(textWidth(strTemp)/2), intText1Y+(18*fltScaleSize*1));
				text(strTemp4, (intScreenWidth/2)-(textWidth(strTemp)/2)+textWidth(strTemp2)+textWidth(strTemp3), intText1Y+(18*fltScaleSize*1));
			}
			// This runs whether or not the first block was drawn, because that block leaves the
			// alignment set to LEFT.
			textAlign(CENTER);
			// Blocks with two extra lines allow two line heights below the screen before they
			// start drawing.
			if(intText2Y-(18*fltScaleSize*2)<=intScreenHeight && intText2Y>=0){
				textFont(font2);
				fill(255);
				text("\"Happy Together\"", intScreenWidth/2, intText2Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText2Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText2Y+(18*fltScaleSize*2));
			}
			if(intText3Y-(18*fltScaleSize*2)<=intScreenHeight && intText3Y>=0){
				textFont(font2);
				fill(255);
				text("\"Over The Top\"", intScreenWidth/2, intText3Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText3Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText3Y+(18*fltScaleSize*2));
			}
			if(intText4Y-(18*fltScaleSize*2)<=intScreenHeight && intText4Y>=0){
				textFont(font2);
				fill(255);
				text("\"Zombie Party\"", intScreenWidth/2, intText4Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText4Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText4Y+(18*fltScaleSize*2));
			}
			if(intText5Y-(18*fltScaleSize*2)<=intScreenHeight && intText5Y>=0){
				textFont(font2);
				fill(255);
				text("\"Arab Pickpocket\"", intScreenWidth/2, intText5Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText5Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText5Y+(18*fltScaleSize*2));
			}
			if(intText6Y-(18*fltScaleSize*2)<=intScreenHeight && intText6Y>=0){
				textFont(font2);
				fill(255);
				text("\"Elektro Lullaby\"", intScreenWidth/2, intText6Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText6Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText6Y+(18*fltScaleSize*2));
			}
			if(intText7Y-(18*fltScaleSize*2)<=intScreenHeight && intText7Y>=0){
				textFont(font2);
				fill(255);
				text("\"Starry Island\"", intScreenWidth/2, intText7Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText7Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText7Y+(18*fltScaleSize*2));
			}
			if(intText8Y-(18*fltScaleSize*2)<=intScreenHeight && intText8Y>=0){
				textFont(font2);
				fill(255);
				text("\"Coin 04\"", intScreenWidth/2, intText8Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, intText8Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText8Y+(18*fltScaleSize*2));
			}
			if(intText9Y-(18*fltScaleSize*2)<=intScreenHeight && intText9Y>=0){
				textFont(font2);
				fill(255);
				text("\"Powered\"", intScreenWidth/2, intText9Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, intText9Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText9Y+(18*fltScaleSize*2));
			}
			if(intText10Y-(18*fltScaleSize*2)<=intScreenHeight && intText10Y>=0){
				textFont(font2);
				fill(255);
				text("\"Shark Bite\"", intScreenWidth/2, intText10Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, intText10Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText10Y+(18*fltScaleSize*2));
			}
			if(intText11Y-(18*fltScaleSize*2)<=intScreenHeight && intText11Y>=0){
				textFont(font2);
				fill(255);
				text("\"Steal\"", intScreenWidth/2, intText11Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, intText11Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText11Y+(18*fltScaleSize*2));
			}
			if(intText12Y-(18*fltScaleSize*2)<=intScreenHeight && intText12Y>=0){
				textFont(font2);
				fill(255);
				text("\"Zomboid\"", intScreenWidth/2, intText12Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, intText12Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText12Y+(18*fltScaleSize*2));
			}
			// This block has three extra lines, so it starts drawing three line heights early.
			if(intText13Y-(18*fltScaleSize*3)<=intScreenHeight && intText13Y>=0){
				textFont(font2);
				fill(255);
				text("\"NEORETRODRAW\" Font", intScreenWidth/2, intText13Y);
				textFont(font1);
				fill(180);
				text("by Font Boutique, Paul Weber", intScreenWidth/2, intText13Y+(18*fltScaleSize*1));
				text("Sample Street 1, 00000 Sampletown, Germany", intScreenWidth/2, intText13Y+(18*fltScaleSize*2));
				text("www.fontmaker.example, www.fontsquirrel.com", intScreenWidth/2, intText13Y+(18*fltScaleSize*3));
			}
			if(intText14Y-(18*fltScaleSize*1)<=intScreenHeight && intText14Y>=0){
				textFont(font2);
				fill(255);
				text("\"WROOOM!\" Font", intScreenWidth/2, intText14Y);
				textFont(font1);
				fill(180);
				text("by flamingtext.com.au", intScreenWidth/2, intText14Y+(18*fltScaleSize*1));
			}
			if(intText15Y-(18*fltScaleSize*1)<=intScreenHeight && intText15Y>=0){
				textFont(font2);
				fill(255);
				text("\"Badminton Racket Fast Movement Swoosh 001\"", intScreenWidth/2, intText15Y);
				textFont(font1);
				fill(180);
				text("by freefx.co.uk", intScreenWidth/2, intText15Y+(18*fltScaleSize*1));
			}
			if(intText16Y-(18*fltScaleSize*1)<=intScreenHeight && intText16Y>=0){
				textFont(font2);
				fill(255);
				text("\"Badminton Racket Fast Movement Swoosh 002\"", intScreenWidth/2, intText16Y);
				textFont(font1);
				fill(180);
				text("by freefx.co.uk", intScreenWidth/2, intText16Y+(18*fltScaleSize*1));
			}
			if(intText17Y-(18*fltScaleSize*1)<=intScreenHeight && intText17Y>=0){
				textFont(font2);
				fill(255);
				text("\"Cha Ching Register\"", intScreenWidth/2, intText17Y);
				textFont(font1);
				fill(180);
				text("by SoundUser01, soundbible.com", intScreenWidth/2, intText17Y+(18*fltScaleSize*1));
			}
			if(intText18Y-(18*fltScaleSize*2)<=intScreenHeight && intText18Y>=0){
				textFont(font2);
				fill(255);
				text("\"Grumpy Old Man\"", intScreenWidth/2, intText18Y);
				textFont(font1);
				fill(180);
				text("by SoundUser02, freesound.org/s/157564", intScreenWidth/2, intText18Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText18Y+(18*fltScaleSize*2));
			}
			if(intText19Y-(18*fltScaleSize*3)<=intScreenHeight && intText19Y>=0){
				textFont(font2);
				fill(255);
				text("\"Jab\"", intScreenWidth/2, intText19Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText19Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText19Y+(18*fltScaleSize*2));
			}
			if(intText20Y-(18*fltScaleSize*2)<=intScreenHeight && intText20Y>=0){
				textFont(font2);
				fill(255);
				text("\"Left Hook\"", intScreenWidth/2, intText20Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText20Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText20Y+(18*fltScaleSize*2));
			}
			if(intText21Y-(18*fltScaleSize*2)<=intScreenHeight && intText21Y>=0){
				textFont(font2);
				fill(255);
				text("\"Right Hook\"", intScreenWidth/2, intText21Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText21Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText21Y+(18*fltScaleSize*2));
			}
			if(intText22Y-(18*fltScaleSize*2)<=intScreenHeight && intText22Y>=0){
				textFont(font2);
				fill(255);
				text("\"Right Cross\"", intScreenWidth/2, intText22Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText22Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText22Y+(18*fltScaleSize*2));
			}
			if(intText23Y-(18*fltScaleSize*2)<=intScreenHeight && intText23Y>=0){
				textFont(font2);
				fill(255);
				text("\"Upper Cut\"", intScreenWidth/2, intText23Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText23Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText23Y+(18*fltScaleSize*2));
			}
			if(intText24Y-(18*fltScaleSize*1)<=intScreenHeight && intText24Y>=0){
				textFont(font2);
				fill(255);
				text("\"Baby Kruffy\" Font", intScreenWidth/2, intText24Y);
				textFont(font1);
				fill(180);
				text("by flamingtext.com.au", intScreenWidth/2, intText24Y+(18*fltScaleSize*1));
			}
			if(intText25Y-(18*fltScaleSize*2)<=intScreenHeight && intText25Y>=0){
				textFont(font2);
				fill(255);
				text("\"Operation Secret\"", intScreenWidth/2, intText25Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText25Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText25Y+(18*fltScaleSize*2));
			}
			if(intText26Y-(18*fltScaleSize*2)<=intScreenHeight && intText26Y>=0){
				textFont(font2);
				fill(255);
				text("\"Deep Sea Abyss\"", intScreenWidth/2, intText26Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText26Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText26Y+(18*fltScaleSize*2));
			}
			if(intText27Y-(18*fltScaleSize*2)<=intScreenHeight && intText27Y>=0){
				textFont(font2);
				fill(255);
				text("\"On the Beach\"", intScreenWidth/2, intText27Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText27Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText27Y+(18*fltScaleSize*2));
			}
			if(intText28Y-(18*fltScaleSize*2)<=intScreenHeight && intText28Y>=0){
				textFont(font2);
				fill(255);
				text("\"Children of Shadows\"", intScreenWidth/2, intText28Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText28Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText28Y+(18*fltScaleSize*2));
			}
			if(intText29Y-(18*fltScaleSize*2)<=intScreenHeight && intText29Y>=0){
				textFont(font2);
				fill(255);
				text("\"Cosmic Speedway\"", intScreenWidth/2, intText29Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText29Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText29Y+(18*fltScaleSize*2));
			}
			if(intText30Y-(18*fltScaleSize*2)<=intScreenHeight && intText30Y>=0){
				textFont(font2);
				fill(255);
				text("\"At Dawn\"", intScreenWidth/2, intText30Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, intText30Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, intText30Y+(18*fltScaleSize*2));
			}
			if(intText31Y-(18*fltScaleSize*2)<=intScreenHeight && intText31Y>=0){
				textFont(font2);
				fill(255);
				text("\"Grenade Explosion\"", intScreenWidth/2, intText31Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, intText31Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, intText31Y+(18*fltScaleSize*2));
			}
			// Only the heading Y is tested here, with no allowance for the line below it.
			if(intText32Y<=intScreenHeight && intText32Y>=0){
				textFont(font2);
				fill(255);
				text("Thanks for playing - Alex", intScreenWidth/2, intText32Y);
				textFont(font1);
				fill(180);
				text("Please rate and share", intScreenWidth/2, intText32Y+(18*fltScaleSize*1));
			}

			//Draw front background 
			image(imgBackgroundLayer2, 0, 0, intScreenWidth, intScreenHeight);
			displayTitle();
			// Font, alignment and fill are reset because the credit blocks leave font1, baseline
			// alignment and a grey or red fill active.
			textFont(fontButtonText);
			textAlign(CENTER, CENTER);
			fill(255);
			drawBackButton();

			//Draw carrot leaves
			myMainMenu.drawCarrotRegrowth();

			//Draw star bursts and the hammer
			for (int i = 0; i < myStarBurst.length; i++){
				myStarBurst[i].drawStar();
			}
			myHammer[0].drawHammer();
		}
	}
}
