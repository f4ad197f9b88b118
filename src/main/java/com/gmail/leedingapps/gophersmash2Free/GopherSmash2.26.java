package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PImage;

/*
 * Inner classes of GopherSmash2 for confetti, combo text, coins, clouds and
 * the background with its sun, moon and sky.
 */
public class GopherSmash2 extends PApplet 
{
	//Screen scale factor
	float fltScaleSize;
	
	//Images
	PImage imgBackgroundLayer1,imgBackgroundLayer2,imgMoon,imgSun;
	PImage[] imgDayClouds = new PImage [3];
	PImage[] imgCoin = new PImage [8];
	PImage[] imgConfetti = new PImage [5];
	PImage[] imgCombo = new PImage [9];
	
	//Class objects
	Cloud myCloud[] = new Cloud [10];
	Star myStar[] = new Star [60];
	LevelSelection myLevelSelection;
	HUD myHUD;
	MainMenu myMainMenu;
	Shop myShop;

	//Info for world
	int intWorld;
	byte intCoinMagnetUnlocked;
	
	//Coin counts
	int intCoins;
	int intIntegerCap;
	int intCoinsCollected;
	
	//Screen dimensions
	int intScreenWidth;
	int intScreenHeight;
	
	class Confetti
	{
		boolean blnActive; float fltConfettiX,fltConfettiY,fltVelocityX,fltVelocityY,fltConfettiWidth;
		float fltConfettiHeight; int intRotation,intRotationSpeed; byte bytColour;
		
		public void setupConfetti() 
		{
			fltConfettiWidth = parseInt(21 * fltScaleSize); fltConfettiHeight = parseInt(37 * fltScaleSize);
			float temp = random(0.5f, 1); fltConfettiWidth *= temp; fltConfettiHeight *= temp;
			// X is kept so the whole piece starts on screen. Y starts one height above the top so
			// it slides in.
			fltConfettiX = random(intScreenWidth-fltConfettiWidth); fltConfettiY = -fltConfettiHeight; 
			fltVelocityY = random(5,10); fltVelocityY *= fltScaleSize; fltVelocityX = random(-5,5); fltVelocityX *= fltScaleSize; blnActive = true;
			intRotation = parseInt(random(360)); intRotationSpeed = parseInt(random(10,30)); 
			// random(length) is below length, so the colour index is always 0..4 for the five
			// images.
			bytColour = parseByte(random(imgConfetti.length));
		}
		
		/**
		 * Each call while inactive has a 1 in 50 chance of relaunching this piece, which staggers
		 * the confetti.
		 */
		public void acivateConfetti() { if(parseInt(random(50)) == 0) { setupConfetti(); }}
		
		public void moveConfetti()
		{
			fltConfettiX += fltVelocityX; fltConfettiY += fltVelocityY;
			
			// Positive speeds wrap to 0 at 360 and negative speeds wrap to 360 at 0, so the angle
			// stays within 0..360.
			if(intRotationSpeed > 0) { if((intRotation + intRotationSpeed) < 360) { intRotation += intRotationSpeed; } else { intRotation = 0; } }
			if(intRotationSpeed < 0) { if((intRotation + intRotationSpeed) > 0) { intRotation += intRotationSpeed; } else { intRotation = 360; } }
			if(fltConfettiY >= intScreenHeight) { blnActive = false; }
		}
			
		public void drawConfetti()
		{
			if(blnActive)
			{
				//Translate to center
				pushMatrix(); translate(fltConfettiX + fltConfettiWidth/2, fltConfettiY + fltConfettiHeight/2); rotate(radians(intRotation));
				
				//Draw confetti
				image(imgConfetti[bytColour],-fltConfettiWidth/2, -fltConfettiHeight/2, fltConfettiWidth, fltConfettiHeight);

				//Reverse translate confetti
				popMatrix();
				
				// Movement happens after drawing, so the first frame is drawn at the spawn point
				// just above the top edge.
				moveConfetti();
			}
			else { acivateConfetti(); }
		}
	}
	
	class Combo
	{
		int intComboX,intComboY,intComboOpacity,intComboMultiplyer,intReduction;
		int intComboWidth = parseInt(108*fltScaleSize), intComboHeight = parseInt(69*fltScaleSize);
		boolean blnIsActive;
		
		public void setupCombo(int x, int y, int combo)
		{
			intComboOpacity = 255; intComboX = x; intComboY = y - intComboHeight; 
			intComboMultiplyer = combo; intReduction = 100; blnIsActive = true;
		}
		
		public void animateCombo()
		{
			// Opacity drops by 10 per frame from 255. After 25 frames it is 5, and the next call
			// sets it to 0 and ends the combo.
			if(intComboOpacity - 10 > 0) { intComboOpacity -= 10; }
			else { intComboOpacity = 0; blnIsActive = false; }
			
			// The extra size shrinks from 100 to 0 in 10 frames. Half of it is subtracted from x
			// and y so the image shrinks around its centre.
			if(intReduction > 0) { intReduction -= 10; }
			else { intReduction = 0; }
		}
		
		public void displayCombo()
		{
			if(blnIsActive)
			{
				tint(255,255,255,intComboOpacity);
				// The multiplier indexes imgCombo directly, so it must be 0..8.
				image(imgCombo[intComboMultiplyer],intComboX - intComboWidth/2 - intReduction*fltScaleSize/2, 
						intComboY - intComboHeight/2 - intReduction*fltScaleSize/2,
						intComboWidth + intReduction*fltScaleSize, intComboHeight + intReduction*fltScaleSize);
				// Resets the tint so later images are not drawn faded.
				tint(255);
			}
		}
	}
	
	class Coin 
	{
		float fltCoinX,fltCoinY,fltCoinSurface,fltCoinVelocityY,fltCoinVelocityX;
		int intCoinWidth,intCoinHeight,intCoinFrame,intBounceCounter,intBounceAmount,intCounter;
		boolean blnActive,blnMoving,blnFlash,blnPickedUp;
		
		public void resetCoin()
		{
			intCoinFrame = intCoinWidth = intCoinHeight = intBounceCounter = intBounceAmount = intCounter = 0; 
			fltCoinX = fltCoinY = fltCoinSurface = fltCoinVelocityY = fltCoinVelocityX = 0;
			blnMoving = blnActive = blnFlash = blnPickedUp = false;
		}
		
		public void setupCoin(float x, float y, float z, int t)
		{
			// Tiers other than 0..2 keep full size.
			float fltTierSize = 1;
			
			//Decide size based on it's tier
			switch (t)
			{
				case 0: fltTierSize = 0.8f; 
				break;
				case 1: fltTierSize = 0.9f; 
				break;
				case 2: fltTierSize = 1.0f; 
				break;
			}
			
			intCoinWidth = parseInt(25*fltScaleSize*fltTierSize); intCoinHeight = parseInt(39*fltScaleSize*fltTierSize);
			 // x and y are the coin's centre, and z is the y of the surface it bounces on.
			 intCoinFrame = 0; fltCoinX = x-intCoinWidth/2; fltCoinY = y-intCoinHeight/2; 
			 fltCoinSurface = z; intBounceCounter = 0; blnMoving = true;
			 
			 fltCoinVelocityY = random(10,30); fltCoinVelocityY *= fltScaleSize; fltCoinVelocityY = -fltCoinVelocityY;
			 
			 intBounceAmount = parseInt(random(5,10));
			 
			 fltCoinVelocityX = random(-15,15); blnActive = true; intCounter = 0; blnFlash = false; blnPickedUp = false;
		}
		
		public void animateCoin()
		{
			if(intCoinFrame < imgCoin.length -1) { intCoinFrame++; }
			else { intCoinFrame = 0; }	
		}
		
		public void moveCoin()
		{
			if(!blnPickedUp)
			{
				// Gravity adds 5 * scale per frame to the upward launch speed until the coin would
				// pass the surface.
				if(fltCoinY + intCoinHeight + fltCoinVelocityY < fltCoinSurface) 
				{ fltCoinY += fltCoinVelocityY; fltCoinVelocityY += (5*fltScaleSize); }
				else
				{ 
					 // Each landing snaps the coin onto the surface and reverses its speed at
					 // three quarters. For example, 20 becomes -15.
					 fltCoinY = fltCoinSurface - intCoinHeight; fltCoinVelocityY = -fltCoinVelocityY/4*3; 
					 // Outside the shop the coin stops after intBounceAmount (5..9) bounces and is
					 // then pulled in if the magnet is unlocked. In the shop it vanishes on its
					 // first landing.
					 if(!myShop.blnShop) { if(intBounceCounter < intBounceAmount) { intBounceCounter++; } else { blnMoving = false; if(intCoinMagnetUnlocked == 1 && !blnPickedUp && blnActive && !myShop.blnShop) { blnPickedUp = true; playCoinMagnetSound(); } } }
					 else if(myShop.blnShop) { blnActive = false; blnMoving = false; }
				}
				
				if(fltCoinVelocityX >= 0) 
				{ 
					if(fltCoinX + intCoinWidth + fltCoinVelocityX < intScreenWidth) 
					{ fltCoinX += fltCoinVelocityX; } 
					else
					{ fltCoinX = intScreenWidth - intCoinWidth; fltCoinVelocityX = -fltCoinVelocityX; }
				}
				else if (fltCoinVelocityX < 0) 
				{ if(fltCoinX + fltCoinVelocityX > 0) { fltCoinX += fltCoinVelocityX; } else { fltCoinX = 0; fltCoinVelocityX = -fltCoinVelocityX; } }
			}
		}
		
		public void pickedUp()
		{
			//Suck the coin into the bag
			if(fltCoinX > 0) { fltCoinX -= fltCoinX/6; } else { fltCoinX = 0; }
			if(fltCoinY > 0) { fltCoinY -= fltCoinY/6; } else { fltCoinY = 0; }
			
			if(blnActive)
			{	
				// Collection finishes once either coordinate is within one coin size of the
				// corner.
				if(fltCoinX <= intCoinWidth || fltCoinY <= intCoinHeight) 
				{ 
					blnActive = false; blnPickedUp = false; 
					// Both counters saturate at intIntegerCap instead of overflowing.
					if(intCoinsCollected < intIntegerCap) { intCoinsCollected++;} else { intCoinsCollected = intIntegerCap; }
					if(intCoins < intIntegerCap) { intCoins++; } else { intCoins = intIntegerCap; } myHUD.fltBagReduction = 25;
				}
			}
		}
		
		public void coinDisappear()
		{
			intCounter++;
			
			// The coin stays solid for 100 frames, then flashes in spans of 10, 5, 3 and 2 frames,
			// and disappears at frame 168.
			if(intCounter < 100) { blnFlash = false; }
			else if(intCounter < 110) { blnFlash = true; }
			else if(intCounter < 120) { blnFlash = false; }
			else if(intCounter < 130) { blnFlash = true; }
			else if(intCounter < 140) { blnFlash = false; }
			else if(intCounter < 145) { blnFlash = true; }
			else if(intCounter < 150) { blnFlash = false; }
			else if(intCounter < 153) { blnFlash = true; }
			else if(intCounter < 156) { blnFlash = false; }
			else if(intCounter < 159) { blnFlash = true; }
			else if(intCounter < 162) { blnFlash = false; }
			else if(intCounter < 164) { blnFlash = true; }
			else if(intCounter < 166) { blnFlash = false; }
			else if(intCounter < 168) { blnFlash = true; }
			else { blnActive = false; }
		}
		
		public void drawCoin()
		{
			if(!blnFlash && blnActive) { image(imgCoin[intCoinFrame],fltCoinX,fltCoinY,intCoinWidth,intCoinHeight); } 
		}
	}
	
	class Cloud
	{
		float fltRandomSize,fltOpacityRate,fltCloudOpacity;
		int intCloudX,intCloudY,intCloudWidth,intCloudHeight,intCloudType,intRandomSpeed; boolean blnIsActive;
		
		Cloud()
		{
			setupCloud(); 
			// setupCloud leaves the cloud inactive, so it is switched on here after setup.
			blnIsActive = true;
		}
		
		public void setupCloud()
		{
			intCloudType = parseInt(random(imgDayClouds.length));
			fltRandomSize = random(0.4f,0.8f);fltOpacityRate = random(0.5f,2); 
			intRandomSpeed = parseInt(random(1*fltScaleSize,2*fltScaleSize)); fltCloudOpacity = 0; blnIsActive = false; 
			
			switch (intCloudType)
			{
				case 0: intCloudWidth = parseInt(337*fltScaleSize * fltRandomSize); intCloudHeight = parseInt(110*fltScaleSize * fltRandomSize); break;
				case 1: intCloudWidth = parseInt(117*fltScaleSize * fltRandomSize); intCloudHeight = parseInt(53*fltScaleSize * fltRandomSize); break;
				case 2: intCloudWidth = parseInt(218*fltScaleSize * fltRandomSize); intCloudHeight = parseInt(63*fltScaleSize * fltRandomSize); break;
				default: intCloudWidth = parseInt(337*fltScaleSize * fltRandomSize); intCloudHeight = parseInt(110*fltScaleSize * fltRandomSize); break;
			}
			
			// Clouds are placed only in the upper half of the screen.
			intCloudX = parseInt(random(intScreenWidth-intCloudWidth)); intCloudY = parseInt(random((intScreenHeight/2) - intCloudHeight));
		}
		
		public void cloudAppear()
		{
			if(blnIsActive)
			{
				// Fade-in runs at three quarters of the rate, and fade-out at 1.1 times the rate.
				if(fltCloudOpacity + (fltOpacityRate/4*3) < 255) { fltCloudOpacity += (fltOpacityRate/4*3); }
				else { fltCloudOpacity = 255; }
			}
		}
		
		public void cloudDisappear()
		{
			if(fltCloudOpacity - (fltOpacityRate*1.1f) > 0) { fltCloudOpacity -= (fltOpacityRate*1.1f); }
			else { fltCloudOpacity = 0; }
		}
		
		public void animateCloud()
		{
			//Chance to start animating cloud
			if(!blnIsActive && !myHUD.blnPaused) { if(parseInt(random(50)) == 0) { blnIsActive = true; } }
			
			//Move cloud that is still visible and active
			if(fltCloudOpacity > 0 && blnIsActive && !myHUD.blnPaused)
			{
				// setupCloud zeroes the opacity and deactivates the cloud, so a respawned cloud
				// waits for the random start and fades in again.
				if(intCloudX + intRandomSpeed >= intScreenWidth) 
				{
					//Respawn cloud off the left edge
					setupCloud(); intCloudX = -intCloudWidth; 
				}
				else { intCloudX += intRandomSpeed; }
			}
		}
		
		public void drawCloud()
		{
			if(fltCloudOpacity > 0 && blnIsActive) 
			{ 
				tint(255,255,255,fltCloudOpacity); image(imgDayClouds[intCloudType],intCloudX,intCloudY,intCloudWidth,intCloudHeight); tint(255); 
			} 
		}
	}
	
	class Background
	{
		int x,y,intSunWidth,intSunHeight,intMoonWidth,intMoonHeight,intLayer1Height,intLayer2Height;
		float cx,cy,r,t,fltSkyColour; boolean blnIsDay;
		
		Background()
		{	
			setupBackground();
		}
		
		public void setupBackground()
		{
			intSunWidth = parseInt(251*fltScaleSize)/2; intSunHeight = parseInt(248*fltScaleSize)/2; 
			intMoonWidth = parseInt(251*fltScaleSize)/2; intMoonHeight = parseInt(248*fltScaleSize)/2;
 		    // The sun or moon circles the screen centre. The radius keeps half its height clear of
 		    // the bottom edge.
 		    cx = intScreenWidth/2; cy = intScreenHeight/2; r = cy - intSunHeight/2; t = 2.5f; x = 0; y = 0; 
 		    fltSkyColour = 0; blnIsDay = true;
 		   
 		    setupWorldDims();
 		    
 		    //Generate random clouds
 		    for(int i = 0;i < myCloud.length; i++) { myCloud[i].setupCloud(); }
		}
		
		public void setupWorldDims()
		{
			switch (intWorld)
			{
				case 1: 	
							intLayer1Height = parseInt(328*fltScaleSize); 
							intLayer2Height = parseInt(280*fltScaleSize);
				break;							
				case 2: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;					
				case 3: 
							intLayer1Height = parseInt(388*fltScaleSize);
							intLayer2Height = parseInt(390*fltScaleSize);
				break;					
				case 4: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;
				case 5: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;
				case 6: 
							intLayer1Height = parseInt(345*fltScaleSize);
							intLayer2Height = intScreenHeight;
				break;
				case 7: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;
				case 8: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;
				case 9: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;						
				case 10: 
							intLayer1Height = intScreenHeight;
							intLayer2Height = intScreenHeight;
				break;
				default: 
							intLayer1Height = parseInt(328*fltScaleSize);
							intLayer2Height = parseInt(280*fltScaleSize);
				break;
			}
		}
		
		public void animateSunMoon()
		{
			if(!myHUD.blnPaused)
			{
				// t runs from 2.5 to 6.8 radians, from lower left over the top to lower right,
				// which takes about 287 frames. Each wrap switches between day and night.
				if(t < 6.8f) { t+=0.015f; } else { t = 2.5f; blnIsDay = !blnIsDay; 
				
				//If day then setup clouds, if moon then setup stars
				if(blnIsDay) { for(int i = 0;i < myCloud.length; i++) { myCloud[i].setupCloud(); } 
							//If game is running, increase number of holes
							if(myLevelSelection.blnGameStarted && !myHUD.blnLevelComplete && 
								!myHUD.blnGameOver && !myMainMenu.blnMainMenu) { addHole(); } }
				else { for(int i = 0;i < myStar.length; i++) { myStar[i].setupStar(); } } }
				
				x = (int) (cx+r*cos(t)); y = (int) (cy+r*sin(t));
			}
		}
		
		public void drawSunMoon()
		{
			// x is 0 until animateSunMoon first runs, so nothing is drawn before then.
			if (x != 0)
			{
				if(blnIsDay) 
				{ image(imgSun,x - intSunWidth/2,y - intSunHeight/2,intSunWidth,intSunHeight); }
				else 
				{ image(imgMoon,x - intMoonWidth/2,y - intMoonHeight/2,intMoonWidth,intMoonHeight); }
			}
		}
		
		public void animateSky()
		{
			//Fade sky while sun or moon is in the upper half of the screen
			if(y < intScreenHeight/2 && !myHUD.blnPaused) { if(!blnIsDay) { if(fltSkyColour < 220) { fltSkyColour += 1.5f; } else
			{ fltSkyColour = 220; } } else { if(fltSkyColour > 0) { fltSkyColour -= 1.5f; } else { fltSkyColour = 0; } } }
		}
		
		public void drawSky()
		{
			//Draw sky
			fill(0,255 - fltSkyColour,255-fltSkyColour);rect(0,0,intScreenWidth,intScreenHeight);
		}
		
		public void drawBackgroundLayer1()
		{
			// The layer darkens by half the sky value. At 220 the red and green tint is 140.
			tint(250 - fltSkyColour/2,250 - fltSkyColour/2,150);
			// The layers are aligned to the bottom edge. Worlds that use the full screen height
			// cover the whole screen.
			image(imgBackgroundLayer1,0,intScreenHeight-intLayer1Height,intScreenWidth,intLayer1Height);
			tint(255);
		}
		
		public void drawBackgroundLayer2()
		{
			// The layer darkens by three fifths of the sky value. At 220 the red and green tint is
			// 123.
			tint(255 - (fltSkyColour/5)*3,255 - (fltSkyColour/5)*3,255);
			image(imgBackgroundLayer2,0,intScreenHeight-intLayer2Height,intScreenWidth,intLayer2Height);
			tint(255);
		}
	}
	
}
