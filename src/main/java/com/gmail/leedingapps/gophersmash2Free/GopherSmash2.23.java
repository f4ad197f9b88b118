package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

        boolean blnCompanyLogoDone;

        /**
         * Multiplier applied to base pixel sizes, offsets and speeds.
         */
        float fltScaleSize;

        int intScreenHeight, intScreenWidth;

        PImage[] imgDust = new PImage[3];
        PImage imgLeeding, imgPing, imgIng, imgLee, imgApps, imgLetterP;

        HUD myHUD;
        MainMenu myMainMenu;
        
        // ------------------------------------------------------------------------------------------------
        // DUST FUNCTIONS
        // ------------------------------------------------------------------------------------------------
        class Dust
        {
        	boolean blnActive, blnFadedIn;
        	
        	byte bytFlakeType;
        	
        	float fltDustWidth, fltDustHeight, fltDustX, fltDustY, fltVelocityX, fltVelocityY;
        	
        	int intRandomColour, intOpacity, intFadeSpeed;
        	
        	public void setupDust()
        	{
        		// random returns a float below imgDust.length, so the byte cast always gives a
        		// valid index from 0 to 2.
        		bytFlakeType = (byte) random(imgDust.length);
        		setupDustDims();
        		
        		// Randomly enlarge flake slightly
        		float temp = random(1, 1.2f);
        		fltDustWidth *= temp;
        		fltDustHeight *= temp;
        		
        		fltDustX = intScreenWidth/2 - fltDustWidth/2 + random(-intScreenWidth/6, intScreenWidth/6);
        		fltDustY = intScreenHeight/2 - fltDustHeight/2 + random(-intScreenHeight/6, intScreenHeight/6);
        		
        		fltVelocityY = random(-0.5f, 0.5f);
        		// Scaling speeds by fltScaleSize keeps drift proportional to the scaled layout.
        		fltVelocityY *= fltScaleSize;
        		
        		fltVelocityX = random(-0.5f, 0.5f);
        		fltVelocityX *= fltScaleSize;
        		
        		blnActive = true;
        		
        		// Randomise colour between blue - white
        		intRandomColour = (int) random(120, 255);
        		
        		// Fade in/fade out properties
        		intOpacity = 0;
        		// The int cast gives a fade speed of 3, 4 or 5.
        		intFadeSpeed = (int) random(3, 6);
        		blnFadedIn = false;
        	}
        	
        	public void setupDustDims()
        	{        		
        		// Integer division comes before the multiply, so the flake is about four thirds of
        		// the screen, truncated: a width of 800 gives 266 * 4 = 1064, not 1066.
        		fltDustWidth = (int) ((intScreenWidth/3) * 4);
                fltDustHeight = (int) ((intScreenHeight/3) * 4);
        	}
        	
        	public void acivateDust()
        	{
        		// Check to see if we need to activate the dust
        		if ((int) random(50) == 0)
        		{
        			this.setupDust();
        		}
        	}
        	
        	public void moveDust()
        	{
				fltDustX += fltVelocityX;
				fltDustY += fltVelocityY;
				
				// Fade in - fade out logic
				if (!blnFadedIn)
				{
					// Fade-in stops once the next step would reach 220, then opacity jumps to 150
					// before fading out; with speed 5 that is 215 then 150.
					if (intOpacity + intFadeSpeed < 220)
					{
						intOpacity += intFadeSpeed;
					}
					else
					{
						intOpacity = 150;
						blnFadedIn = true;
					}
				}
				else 
				{
					// When the next step would reach zero or below, opacity is clamped to 0 and
					// the flake goes inactive until acivateDust restarts it.
					if (intOpacity - intFadeSpeed > 0)
					{
						intOpacity -= intFadeSpeed;
					}
					else
					{
						intOpacity = 0;
						blnFadedIn = false;
						blnActive = false;
					}
				}
        	}
        	
        	public void drawDust()
        	{
        		if (blnActive)
        		{
        			// The push and pop keep this translate from moving later drawing.
        			pushMatrix();
        			translate(fltDustX + fltDustWidth/2, fltDustY + fltDustHeight/2);
        			
            		// Draw dust image with its colour and opacity
            		tint(intRandomColour, intRandomColour, 255, intOpacity);
                    image(imgDust[bytFlakeType], -fltDustWidth/2, -fltDustHeight/2, fltDustWidth, fltDustHeight);
                    // Resets the tint so images drawn after the dust are not coloured.
                    tint(255);
            		
                    popMatrix();
                    
                    // While paused the flake is still drawn but neither moves nor fades.
                    if (!myHUD.blnPaused)
                    	moveDust();
        		}
        		else
        		{
        			// An inactive flake draws nothing this frame; a new one appears from the next
        			// frame.
        			acivateDust();
        		}
        	}
        }
        // ------------------------------------------------------------------------------------------------
        // END DUST FUNCTIONS
        // ------------------------------------------------------------------------------------------------
        
        // ------------------------------------------------------------------------------------------------
        // DISPLAY COMPANY NAME
        // ------------------------------------------------------------------------------------------------
        class DisplayCompanyName
        {        	
        	boolean blnPingMoved, blnLeeMoved, blnPRotated, blnPingBurst, blnLeeBurst, blnLeedingBurst, blnFade, blnFadeOut, blnFinished;
        	
        	int intCount, intPingX, intLeeX, intPingWidth, intPingHeight, intLeeWidth, intLeeHeight, intIngWidth, intIngHeight, intAppsOpacity, intRotation, intBurstAmount, intBurstAmount2, intBurstAmount3, intBurstCounter, intScreenFade;
        	
        	DisplayCompanyName()
        	{
        		// The base size is scaled and truncated, then divided by 4 before multiplying by
        		// 3: at scale 1.5, 147 gives 220, then 55, then 165.
        		intPingWidth = ((int) (147 * fltScaleSize))/4 * 3;
        		intPingHeight = ((int) (67 * fltScaleSize))/4 * 3;
        		intLeeWidth = ((int) (122 * fltScaleSize))/4 * 3;
        		intLeeHeight = ((int) (67 * fltScaleSize))/4 * 3;
        		intIngWidth = ((int) (99 * fltScaleSize))/4 * 3;
        		intIngHeight = ((int) (67 * fltScaleSize))/4 * 3;
        		
        		// Draw from corner
        		rectMode(CORNER);
        		
        		setupCompanyAnimation();
        	}

        	public void setupCompanyAnimation()
        	{
        		// Reset values
        		blnFinished = false;
        		intScreenFade = 255;
        		blnFadeOut = false;
        		blnFade = true;
        		
        		intCount = 0;
        		
        		// Setup initial company animation values
        		blnPingMoved = false;
        		blnLeeMoved = false;
        		blnPRotated = false;
        		intAppsOpacity = 0;
        		// Ping starts left of centre and Lee right, each pushed 10 scaled pixels outward
        		// from a touching layout.
        		intPingX = intScreenWidth/2 - (intPingWidth+intLeeWidth)/2 - (int) (10 * fltScaleSize);
        		intLeeX = intScreenWidth/2 + (intPingWidth+intLeeWidth)/2 - intLeeWidth + (int) (10 * fltScaleSize);
        		intRotation = 0;
        		
        		// Burstout variables
        		blnPingBurst = false;
        		blnLeeBurst = false;
        		blnLeedingBurst = false;
        		intBurstAmount = 0;
        		intBurstAmount2 = 0;
        		intBurstAmount3 = 0;
        		intBurstCounter = 0;
        	}
        	
        	public void screenFade()
        	{
        		if (blnFade)
        		{
	        		// Outside fade-out the screen is cleared at once; there is no animated
	        		// fade-in.
	        		if (!blnFadeOut)
	        		{
	        			intScreenFade = 0;
	        			blnFade = false;
	        		}
	        		else
	        		{
	        			// Fade-out adds 6 per frame from 0, reaching 252 on call 42 and clamping
	        			// to 255 on call 43, which sets blnFinished.
	        			if (intScreenFade + 6 < 255)
	        			{
	        				intScreenFade += 6;
	        			}
	        			else
	        			{
	        				intScreenFade = 255;
	        				blnFade = false;
	        				blnFinished = true;
	        			}
	        			
	            		// Draw screen fade
	            		fill(0, 0, 0, intScreenFade);
	            		rect(0, 0, intScreenWidth, intScreenHeight);
	        		}
        		}
        	}
        	
        	public void rotateP()
        	{
        		// At 8 degrees per frame the P reaches 176 after 22 calls and is clamped to 180 on
        		// the 23rd.
        		if (intRotation + 8 < 180)
        		{
        			intRotation += 8;
        		}
        		else
        		{
        			intRotation = 180;
        			blnPRotated = true;
        		}
        	}
        	
        	public void movePing()
        	{
        		if (intPingX + intScreenWidth/40 < intScreenWidth/2 + (((int) (88 * fltScaleSize)) + ((int) (104 * fltScaleSize)) + ((int) (8 * fltScaleSize)) + ((int) (36 * fltScaleSize)) + ((int) (8 * fltScaleSize)))/2 - ((int) (88 * fltScaleSize)))
        		{
        			intPingX += intScreenWidth/40;
        		}
        		else
        		{
        			intPingX = intScreenWidth/2 + (((int) (88 * fltScaleSize)) + ((int) (104 * fltScaleSize)) + ((int) (8 * fltScaleSize)) + ((int) (36 * fltScaleSize)) + ((int) (8 * fltScaleSize)))/2 - ((int) (88 * fltScaleSize));
        			blnPingMoved = true;
        		}
        	}

        	public void moveLee()
        	{
        		if (intLeeX - intScreenWidth/40 > intScreenWidth/2 - (((int) (88 * fltScaleSize)) + ((int) (104 * fltScaleSize)) + ((int) (8 * fltScaleSize)) + ((int) (36 * fltScaleSize)) + ((int) (8 * fltScaleSize)))/2)
        		{
        			intLeeX -= intScreenWidth/40;
        		}
        		else
        		{
        			intLeeX = intScreenWidth/2 - (((int) (88 * fltScaleSize)) + ((int) (104 * fltScaleSize)) + ((int) (8 * fltScaleSize)) + ((int) (36 * fltScaleSize)) + ((int) (8 * fltScaleSize)))/2;
        			blnLeeMoved = true;
        		}
        	}
        	
        	public void fadeApps()
        	{
        		// Opacity reaches 252 after 63 calls and clamps to 255 on the 64th.
        		if (intAppsOpacity + 4 < 255)
        		{
        			intAppsOpacity += 4;
        		}
        		else
        			intAppsOpacity = 255;
        	}
        	
        	public void displayCompanyName()
        	{
        		// If we're not finished then keep displaying the company logo
        		if (!blnFinished)
        		{
        			// Clear whole screen to black
		        	background(0);
	
		        	intBurstCounter++;
		        	// Frames 1 to 9 draw only the black background; Ping bursts from frame 10, Lee
		        	// from 35, and from 60 the letters close up and the P rotates.
		        	if (intBurstCounter < 10)
		        		println("burst counter " + intBurstCounter);
		        	else if (intBurstCounter < 35)
		        	{
		        		if (!blnPingBurst)
		        		{
		        			// The burst grows by 6 while under 15, so it runs 0, 6, 12, 18, then
		        			// snaps to 15 and shrinks by 3 to 0; it peaks at 18 for one frame.
		        			if (intBurstAmount < 15)
		        				intBurstAmount += 6;
		        			else
		        			{
		        				intBurstAmount = 15;
		        				blnPingBurst = true;
		        			}
		        		}
		        		else
		        		{
		        			if (intBurstAmount > 0)
		        				intBurstAmount -= 3;
		        			else
		        				intBurstAmount = 0;
		        		}
		        	}
		        	else if (intBurstCounter < 60)
		        	{
		        		if (!blnLeeBurst)
		        		{
		        			if (intBurstAmount2 < 15)
		        				intBurstAmount2 += 6;
		        			else
		        			{
		        				intBurstAmount2 = 15;
		        				blnLeeBurst = true;
		        			}
		        		}
		        		else
		        		{
		        			if (intBurstAmount2 > 0)
		        				intBurstAmount2 -= 3;
		        			else
		        				intBurstAmount2 = 0;
		        		}
		        	}
		        	else
		        	{
		        		// Move letters
		        		if (intLeeX - intLeeWidth/15 > intScreenWidth/2 - (intPingWidth+intLeeWidth)/2 - (int) (5 * fltScaleSize))
		        			intLeeX -= intLeeWidth/15;
		        		else
		        			intLeeX = intScreenWidth/2 - (intPingWidth+intLeeWidth)/2 - (int) (5 * fltScaleSize);
		        		if (intPingX + intPingWidth/15 < intScreenWidth/2 + (intLeeWidth+intPingWidth)/2 - intPingWidth + (int) (5 * fltScaleSize))
		        			intPingX += intPingWidth/15;
		        		else
		        			intPingX = intScreenWidth/2 + (intPingWidth+intLeeWidth)/2 - intPingWidth + (int) (5 * fltScaleSize);
		        		
		        		// Rotate and fade in
	        			rotateP();
	        			fadeApps();
	        			
	        			// Once the P has rotated, show the full name and count down to the fade out
	        			if (blnPRotated)
	        			{
	        				// Start fading out scene after a while
	        				intCount++;
	        				// intCount only advances after the P has rotated, so fade-out starts
	        				// 85 frames after that.
	        				if (intCount >= 85)
	        				{
	        					blnFadeOut = true;
	        					blnFade = true;
	        				}

	        				if (!blnLeedingBurst)
	        				{
	        					if (intBurstAmount3 < 15)
	        						intBurstAmount3 += 6;
	        					else
	        					{
	        						intBurstAmount3 = 15;
	        						blnLeedingBurst = true;
	        					}
	        				}
	        				else
	        				{
	        					if (intBurstAmount3 > 0)
	        						intBurstAmount3 -= 3;
	        					else
	        						intBurstAmount3 = 0;
	        				}
	        				image(imgLeeding, intLeeX - (intBurstAmount3*fltScaleSize)/2, intScreenHeight/2 - (intPingHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount3*fltScaleSize)/2, ((int) (277 * fltScaleSize))/4 * 3 + (intBurstAmount3*fltScaleSize), ((int) (67 * fltScaleSize))/4 * 3 + (intBurstAmount3*fltScaleSize));
	        			}
	        			
	        			// Tint with alpha transparency
	        			tint(255, 255, 255, intAppsOpacity);
		    			image(imgApps, intScreenWidth/2 - (((int) (79 * fltScaleSize))/2), intScreenHeight/2 - (intPingHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount*fltScaleSize)/2 + intPingHeight, (int) (79 * fltScaleSize), (int) (30 * fltScaleSize));
		    	        // Remove transparency 
	    		        tint(255);
		        	}
		        	
		        	// The separate pieces show only until the P finishes turning; after that the
		        	// single Leeding image replaces them.
		        	if (!blnPRotated)
		        	{
		        		if (intBurstCounter >= 10 && intBurstCounter < 60)
		        			image(imgPing, intPingX - (intBurstAmount*fltScaleSize)/2, intScreenHeight/2 - (intPingHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount*fltScaleSize)/2, intPingWidth + (intBurstAmount*fltScaleSize), intPingHeight + (intBurstAmount*fltScaleSize));
		        		else if (intBurstCounter >= 60)
		        			image(imgIng, intPingX - (intBurstAmount*fltScaleSize)/2 + (intPingWidth - intIngWidth), intScreenHeight/2 - (intPingHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount*fltScaleSize)/2, intIngWidth + (intBurstAmount*fltScaleSize), intIngHeight + (intBurstAmount*fltScaleSize));
		        		if (intBurstCounter >= 35)
		        			image(imgLee, intLeeX - (intBurstAmount2*fltScaleSize)/2, intScreenHeight/2 - (intLeeHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount2*fltScaleSize)/2, intLeeWidth + (intBurstAmount2*fltScaleSize), intLeeHeight + (intBurstAmount2*fltScaleSize));
		        		if (intBurstCounter >= 60)
		        		{
		        			pushMatrix();
		        			// Translating to the P's centre and drawing at minus half its size
		        			// makes the rotation turn about its centre, not its corner.
		        			translate(intPingX + ((int) (40 * fltScaleSize))/4*3/2, intScreenHeight/2 - (intPingHeight+((int) (30 * fltScaleSize)))/2 - (intBurstAmount*fltScaleSize)/2 + ((int) (52 * fltScaleSize))/4*3/2);
		        			rotate(radians(intRotation));
		        			image(imgLetterP, -(((int) (40 * fltScaleSize))/4*3)/2, -(((int) (52 * fltScaleSize))/4*3)/2, ((int) (40 * fltScaleSize))/4*3, ((int) (52 * fltScaleSize))/4*3);
		        			popMatrix();
		        		}
		        	}
		        		
					// If we are fading then continue fading
	        		if (blnFade)
	        			screenFade();
        		}
        		else // All set - change the state to main menu 
        		{
        			// Remove the company logo image cache
        			clearCompanyLogoImages();
        			
        			// Set up the main menu
        			myMainMenu.setupMainMenu();
        			myMainMenu.blnMainMenu = true;
        			blnCompanyLogoDone = true;
        		}
        	}
        	
			public void clearCompanyLogoImages()
			{
				// Remove cached logo images
				removeCache(imgLetterP);
        		removeCache(imgLee);
                removeCache(imgIng);
                removeCache(imgApps);
                removeCache(imgPing);
                removeCache(imgLeeding);
         
                // Drop references to the logo images
        		imgLetterP = null;
                imgLee = null;
                imgIng = null;
                imgApps = null;
                imgPing = null;
                imgLeeding = null;
			}
        }
        // ------------------------------------------------------------------------------------------------
        // END DISPLAY COMPANY NAME
        // ------------------------------------------------------------------------------------------------
        
        // ------------------------------------------------------------------------------------------------
        // CREDIT FUNCTIONS
        // ------------------------------------------------------------------------------------------------
        class Credits
        {
        	boolean blnGoToMainMenu, blnCredits, blnGoToCredits, blnShifting;
        	
        	float intTextSpeed, intText1Y, intText2Y, intText3Y, intText4Y, intText5Y, intText6Y, intText7Y, intText8Y, intText9Y, intText10Y, intText11Y, intText12Y, intText13Y, intText14Y, intText15Y, intText16Y, intText17Y, intText18Y, intText19Y, intText20Y, intText21Y, intText22Y, intText23Y, intText24Y, intText25Y, intText26Y, intText27Y, intText28Y, intText29Y, intText30Y, intText31Y, intText32Y;
        	
        	int intBackWidth, intBackHeight, intBackX, intBackY, intExpand;

        	float fltBackReduction;
        	
        	Credits() 
        	{
        		// The constructor runs setupCredits so a new instance starts with its values set.
        		setupCredits();
        	}
        }
}
