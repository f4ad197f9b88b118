package com.gmail.leedingapps.gophersmash2Free;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import processing.core.PApplet;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

	float fltScaleSize;

	int intScreenWidth;
	int intScreenHeight;
	int intCoins; //current player's coins

	int intMaxWorlds;

	byte bytHardModeUnlocked;


	byte intWorld2Unlocked;
	byte intWorld3Unlocked;
	byte intWorld4Unlocked;
	byte intWorld5Unlocked;
	byte intWorld6Unlocked;
	byte intWorld7Unlocked;
	byte intWorld8Unlocked;
	byte intWorld9Unlocked;
	byte intWorld10Unlocked;

	byte intCoinMagnetUnlocked;

	byte bytSurvivalUnlocked;
	byte bytCarrotGrowthUpgrade;
	byte bytGopherIdleUpgrade;
	byte bytPenaltyReduction;
	int intSuperHammer;

	int intCoinDropRate;
	int intCoinDropAmount;

	int intMaxCarrotsLimit;
	int intMaxCarrots;
	int intCarrots;


	
	PImage imgBackgroundLayer1;
	PImage imgBackgroundLayer2;
	PImage imgSun;
	PImage imgMoon;
	PImage imgResume;
	PImage imgExit;

	PImage imgYes;
	PImage imgNo;

	PImage [] imgDayClouds = new PImage[3];
	PImage [] imgStars = new PImage[4];

	PImage imgHole;

	PImage [] imgGopher = new PImage [3];
	PImage [] imgHammer = new PImage [5];

	PImage [] imgLevelButton = new PImage[5];

	PImage imgPrevious;
	PImage imgNext;
	PImage imgPause;

	PImage [] imgCarrot = new PImage[2];
	PImage [] imgCoin = new PImage[8];

	PImage imgComplete;
	PImage imgGameOver;
	PImage imgCarrotRegrow;
	PImage imgMoneyBag;


	PImage imgStar;
	PImage [] imgConfetti = new PImage[5];
	PImage [] imgCombo = new PImage[9];


	PImage imgFarmerBody;
	PImage imgFarmerArm1;
	PImage imgFarmerArm2;
	PImage imgFarmerHat;
	PImage [] imgFarmerHead = new PImage[5];
	PImage [] imgWeather = new PImage[5]; 
	PImage [] imgDust = new PImage[3]; 
	PImage [] imgSkull = new PImage[7];

	PImage [] imgExplosion = new PImage[10];


	int[] intLevelScoreBracket;
	int[][] intPlayersScores;
	int [] intSurvivalScores;


	HUD myHUD;
	Help myHelp;
	LevelSelection myLevelSelection;


	/**
	 * Each image is dropped from the renderer cache while the reference still exists, and only
	 * then nulled. Every image must be loaded again before it is drawn.
	 */
	public void clearImageCache() {
		
		
		removeCache(imgBackgroundLayer1);
		removeCache(imgBackgroundLayer2);
		removeCache(imgSun);
		removeCache(imgMoon);
		removeCache(imgResume);
		removeCache(imgExit);
		removeCache(imgYes);
		removeCache(imgNo);
		
		for (int intCounter=0; intCounter < imgDayClouds.length; intCounter++) {
			removeCache(imgDayClouds[intCounter]);
		}
		
		for (int intCounter=0; intCounter < imgStars.length; intCounter++) {
			removeCache(imgStars[intCounter]);
		}
		
		removeCache(imgHole);
		
		for (int intCounter=0; intCounter < imgGopher.length; intCounter++) {
			removeCache(imgGopher[intCounter]);
		}

		for (int intCounter=0; intCounter < imgHammer.length; intCounter++) {
			removeCache(imgHammer[intCounter]);
		}
		
		for (int intCounter=0; intCounter < imgLevelButton.length; intCounter++) {
			removeCache(imgLevelButton[intCounter]);
		}
		
		removeCache(imgPrevious);
		removeCache(imgNext);
		removeCache(imgPause);
		

		for (int intCounter=0; intCounter < imgCarrot.length; intCounter++) {
			removeCache(imgCarrot[intCounter]);
		}

		for (int intCounter=0; intCounter < imgCoin.length; intCounter++) {
			removeCache(imgCoin[intCounter]);
		}

		
		removeCache(imgComplete);
		removeCache(imgGameOver);
		removeCache(imgCarrotRegrow);
		removeCache(imgMoneyBag);

		removeCache(imgStar);

		for (int intCounter=0; intCounter < imgConfetti.length; intCounter++) {
			removeCache(imgConfetti[intCounter]);
		}

		for (int intCounter=0; intCounter < imgCombo.length; intCounter++) {
			removeCache(imgCombo[intCounter]);
		}

		removeCache(imgFarmerBody);
		removeCache(imgFarmerArm1);
		removeCache(imgFarmerArm2);
		removeCache(imgFarmerHat);
		
		for (int intCounter=0; intCounter < imgFarmerHead.length; intCounter++) {
			removeCache(imgFarmerHead[intCounter]);
		}

		for (int intCounter=0; intCounter < imgWeather.length; intCounter++) {
			removeCache(imgWeather[intCounter]);
		}

		for (int intCounter=0; intCounter < imgDust.length; intCounter++) {
			removeCache(imgDust[intCounter]);
		}
		
		
		for (int intCounter=0; intCounter < imgSkull.length; intCounter++) {
			removeCache(imgSkull[intCounter]);
		}

		for (int intCounter=0; intCounter < imgExplosion.length; intCounter++) {
			removeCache(imgExplosion[intCounter]);
		}

		
		
		
		
	    imgBackgroundLayer1 = null; 
		imgBackgroundLayer2 = null;
		imgSun = null;
		imgMoon = null;
		imgResume = null;
		imgExit = null;
		imgYes = null;
		imgNo = null;

		for (int intCounter=0; intCounter < imgDayClouds.length; intCounter++) {
			imgDayClouds[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgStars.length; intCounter++) {
			imgStars[intCounter] = null;
		}

		imgHole = null;

		for (int intCounter=0; intCounter < imgGopher.length; intCounter++) {
			imgGopher[intCounter] = null;
		}
		
		for (int intCounter=0; intCounter < imgHammer.length; intCounter++) {
			imgHammer[intCounter] = null;
		}
		
		
		for (int intCounter=0; intCounter < imgLevelButton.length; intCounter++) {
			imgLevelButton[intCounter] = null;
		}
		

		imgPrevious = null;
		imgNext  = null;
		imgPause = null;


		for (int intCounter=0; intCounter < imgCarrot.length; intCounter++) {
			imgCarrot[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgCoin.length; intCounter++) {
			imgCoin[intCounter] = null;
		}


		imgComplete = null;
		imgGameOver = null;
		imgCarrotRegrow = null;
		imgMoneyBag = null;

		imgStar = null;

		for (int intCounter=0; intCounter < imgConfetti.length; intCounter++) {
			imgConfetti[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgCombo.length; intCounter++) {
			imgCombo[intCounter] = null;
		}

		imgFarmerBody = null;
		imgFarmerArm1 = null;
		imgFarmerArm2 = null;
		imgFarmerHat = null;

		for (int intCounter=0; intCounter < imgFarmerHead.length; intCounter++) {
			imgFarmerHead[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgWeather.length; intCounter++) {
			imgWeather[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgDust.length; intCounter++) {
			imgDust[intCounter] = null;
		}

		
		for (int intCounter=0; intCounter < imgSkull.length; intCounter++) {
			imgSkull[intCounter] = null;
		}

		for (int intCounter=0; intCounter < imgExplosion.length; intCounter++) {
			imgExplosion[intCounter] = null;
		}
		
	} 
	

	public static void deleteCache(Context context) {
	    try {
	        File dir = context.getCacheDir();
	        // Any exception from the delete is swallowed, so a failure to clear the cache is
	        // silent.
	        deleteDir(dir);
	    } catch (Exception e) { }
	}

	
	public static boolean deleteDir(File dir) {
	    if (dir != null && dir.isDirectory()) {
	        String[] children = dir.list();
	        // Children are deleted first because a directory must be empty before File.delete can
	        // remove it. The walk stops at the first failure and returns false.
	        for (int i = 0; i < children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	        return dir.delete();
	    }
	    
	    if (dir != null && dir.isFile())  {
	        return dir.delete();
	    } else {
	        // A null or missing path returns false.
	        return false;
	    }
	}

	
	public void resetProgress() {
		int intLevelCounter;
		int intWorldCounter;

		
		//lock every level of every world
		for (intWorldCounter=0; intWorldCounter < intMaxWorlds; intWorldCounter++) {
			// Each world's row is assumed to be at least as long as intLevelScoreBracket.
			for (intLevelCounter=0; intLevelCounter < intLevelScoreBracket.length; intLevelCounter++) {
				intPlayersScores[intWorldCounter][intLevelCounter] = -2;
			}
		}

		// Row 0 and row 1 each get their first level set to -1 instead of the locked -2, so the
		// first two worlds start with one level open. intMaxWorlds and intPlayersScores must cover
		// at least two worlds, or this indexing fails.
		intPlayersScores[0][0] = -1;
		intPlayersScores[1][0] = -1;

		//reset survival scores
		for (intLevelCounter=0; intLevelCounter < intSurvivalScores.length; intLevelCounter++) {
			intSurvivalScores[intLevelCounter] = 0;
		}

		// Matches the level opened in row 1 above, so world 2 counts as unlocked from the start.
		intWorld2Unlocked = 1;

		intWorld3Unlocked  = 0;
		intWorld4Unlocked  = 0;
		intWorld5Unlocked  = 0;
		intWorld6Unlocked  = 0;
		intWorld7Unlocked  = 0;
		intWorld8Unlocked  = 0;
		intWorld9Unlocked  = 0;
		intWorld10Unlocked = 0;


		intCoins = 0;

		intCoinDropRate = 25;
		intCoinDropAmount = 1;
		intCoinMagnetUnlocked = 0;

		// Carrot capacity restarts at one fifth of the limit, with integer division, e.g. a limit
		// of 50 gives 10, and the carrot count is refilled to that.
		intMaxCarrots = intMaxCarrotsLimit / 5;
		intCarrots = intMaxCarrots;


		myHUD.intMaxCombo = 2;
		bytSurvivalUnlocked = 0;
		bytCarrotGrowthUpgrade = 0;
		bytGopherIdleUpgrade = 0;
		intSuperHammer = 0;
		bytPenaltyReduction = 0;
		
		bytHardModeUnlocked = 0;
		myLevelSelection.blnHardMode = false;
		myLevelSelection.bytSkullFrame = 0;
		
		
		myHelp.blnConfirmReset = false; //disable confirmation window

		
	    // Saving comes last so the stored game holds every reset value, including the HUD and
	    // level selection fields.
	    saveGame();
	}

	
	
	public MediaPlayer soundLoad(String filename) {
		MediaPlayer mp = null;

		Activity act = getActivity();
        Context context = act.getApplicationContext();

		try {
			
			// The player is created before the asset is opened. A missing file therefore returns
			// an unprepared player, not null, and the IOException is dropped.
			mp = new MediaPlayer();
		    AssetFileDescriptor afd = context.getAssets().openFd(filename);

		    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

			mp.prepare();
		} catch (IOException e) {
		} 
		return mp;
	}

	public MediaPlayer soundLoad(String filename, boolean async) {
		MediaPlayer mp = null;

		Activity act = getActivity();
        Context context = act.getApplicationContext();

		try {
			
			mp = new MediaPlayer();
		    AssetFileDescriptor afd = context.getAssets().openFd(filename);

		    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

		    
		    if (async) {
		    	// prepareAsync returns before the player is ready, so starting it at once is not
		    	// guaranteed to play.
		    	mp.prepareAsync();
		    } else {
		    	mp.prepare();
		    }	
			
			
		} catch (IOException e) {
		} 
		return mp;
	}

	
	public void soundPlay(MediaPlayer mySound) {
		// Always rewinds, so a sound that is already playing restarts from the beginning.
		mySound.seekTo(0);
		mySound.start();
		// Clears any player chained to follow this one.
		mySound.setNextMediaPlayer(null);
	}

	public void soundPlay(MediaPlayer mySound, int seek) {
		mySound.seekTo(seek);
		mySound.start();
		mySound.setNextMediaPlayer(null);
	}

	public void soundStop(MediaPlayer mySound) {
		mySound.stop();
	}
	

	public boolean soundIsPlaying(MediaPlayer mySound) {
		return mySound.isPlaying();
	}
	
	public void soundSetLoop(MediaPlayer mySound, boolean loop) {
		mySound.setLooping(loop);
	}

	public void soundPause(MediaPlayer mySound, boolean pause) {
		if (pause)  {
			mySound.pause();
		} else {
			// Unpausing calls start, which resumes from the current position.
			mySound.start();
		}
	}

	public int soundGetPosition(MediaPlayer mySound) {
		return mySound.getCurrentPosition();
	}

	

	class StarBurst {

		float fltVelocityX;
		float fltVelocityY;


		int intOpacity;//value of opacity
		int intFadeRate;
		boolean blnActive;

		float fltStarSize;
		int intRotation;
		int intRotationSpeed;
		float fltStarX;
		float fltStarY;
		
		public void setupStar (int fltX, int fltY) {   

			// parseInt truncates before the integer division, e.g. scale 1.0 gives 172/6 = 28,
			// then 8.4 to 22.4 after the random factor.
			fltStarSize = parseInt(172 * fltScaleSize) / 6;
			fltStarSize *= random (0.3f, 0.8f);
			
			// Shifts by half the size so the given point becomes the star's centre.
			fltStarX = fltX - fltStarSize/2;
			fltStarY = fltY - fltStarSize/2;

			// Vertical speed can be zero, while horizontal speed is at least 5 times the scale, so
			// every star drifts sideways.
			fltVelocityY = random(0f, 15f);
			fltVelocityY *= fltScaleSize;
			if (parseInt(random(2)) == 0) {
				fltVelocityY = -fltVelocityY;
			}


			fltVelocityX = random(5f, 15f);
			fltVelocityX *= fltScaleSize;
			if (parseInt(random(2)) == 0) {
				fltVelocityX = -fltVelocityX;
			}

			//speed at which opacity fades
			intFadeRate = parseInt(random(10, 40));

			//setup Opacity
			intOpacity = 255;
			blnActive = true; 

			//Rotation
			intRotation = parseInt(random(360));
			// Always positive here, so a new star spins one way only.
			intRotationSpeed = parseInt(random(10,30));

	    }     


		public void moveStar() {
			//Set direction based on velocity
			fltStarX += fltVelocityX; 
			fltStarY += fltVelocityY;

			if (intRotationSpeed > 0) {
				// Snaps to 0 instead of wrapping, so the angle can jump by up to one step.
				if (intRotation + intRotationSpeed < 360) {
					intRotation  += intRotationSpeed;	
				} else {
					intRotation = 0;
				}
			}

			if (intRotationSpeed < 0) {
				if (intRotation + intRotationSpeed > 0) {
					intRotation  += intRotationSpeed;	
				} else {
					intRotation = 360;
				}
			}
		}


		public void StarDisappear() {
			if (intOpacity - intFadeRate > 0) {
				intOpacity -= intFadeRate;
			} else {
				intOpacity = 0;
				blnActive = false;
			}
		}


		public void drawStar() {

			tint(255f, 255f, 255f, intOpacity);

			pushMatrix();
			// Translating to the centre makes the rotation happen about the star's middle rather
			// than its corner.
			translate(fltStarX+fltStarSize/2, fltStarY+fltStarSize/2);
			rotate(radians(intRotation));
			image(imgStar, -fltStarSize/2, -fltStarSize/2,fltStarSize,fltStarSize);
			popMatrix();

			tint(255f, 255f, 255f);
			
			// Movement and fading happen after drawing, so the first frame shows the star at full
			// opacity where it was placed.
			moveStar();
			StarDisappear();

		} //end draw

	}	
	




	class Star {

		int intStarType;
		int intStarX; 
		int intStarY;
		int intStarWidth;
		int intStarHeight;
		float fltRandomSize; //adjust size of star by a factor
		float fltStarOpacity;//value of opacity
		float fltOpacityRate;


		Star() {
			setupStar();
		}

		public void setupStar() {
			// The type is the index into imgStars, and the switch below gives each image its own
			// aspect ratio.
			intStarType  = parseInt(random(imgStars.length));
			fltRandomSize = random(0.3f, 1.0f);
			fltOpacityRate = random(0.5f, 2);

			switch(intStarType) {
				case 0:
					intStarWidth = parseInt(fltScaleSize * 11 * fltRandomSize);
					intStarHeight = parseInt(fltScaleSize * 12 * fltRandomSize);
					break;
				case 1:
					intStarWidth = parseInt(fltScaleSize * 21 * fltRandomSize);
					intStarHeight = parseInt(fltScaleSize * 22 * fltRandomSize);
					break;
				case 2:
					intStarWidth = parseInt(fltScaleSize * 10 * fltRandomSize);
					intStarHeight = parseInt(fltScaleSize * 16 * fltRandomSize);
					break;
				case 3:
					intStarWidth = parseInt(fltScaleSize * 10 * fltRandomSize);
					intStarHeight = parseInt(fltScaleSize * 17 * fltRandomSize);
					break;
				default:
					intStarWidth = parseInt(fltScaleSize * 11 * fltRandomSize);
					intStarHeight = parseInt(fltScaleSize * 12 * fltRandomSize);
					break;
			}
			
			// Subtracting the width keeps the star on screen horizontally. Y is limited to the top
			// half.
			intStarX = parseInt(random(intScreenWidth - intStarWidth));
			intStarY = parseInt(random(intScreenHeight/2));

		}

		public void starAppear() {
			// Opacity starts at 0, so a star stays hidden until this has run. It rises at 0.75
			// times the rate but falls at 2 times it, e.g. rate 1 takes 340 frames to appear and
			// 128 to fade.
			if (fltStarOpacity + (fltOpacityRate/4) * 3 < 255) {
				fltStarOpacity += (fltOpacityRate/4) * 3;
			} else {
				fltStarOpacity = 255;
			}
		}


		public void starDisappear() {
			if (fltStarOpacity - fltOpacityRate * 2 > 0) {
				fltStarOpacity -= fltOpacityRate * 2;
			} else {
				fltStarOpacity = 0;
			}
		}


		public void drawStar() {
			//if opacity is not zero
			if (fltStarOpacity > 0) {
				if (parseInt(random(30)) != 0) { //skip about one frame in 30 so the star twinkles
					tint(255f, 255f, 255f, fltStarOpacity);
					image(imgStars[intStarType],intStarX, intStarY,intStarWidth,intStarHeight);
					tint(255);	
				}
			}
		}
		
	}	


}
