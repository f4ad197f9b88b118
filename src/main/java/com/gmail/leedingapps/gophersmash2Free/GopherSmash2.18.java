package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
	
	float fltScaleSize;
	
	PFont font3, font6, fontButtonText;
	
	PImage[] imgSkull = new PImage[7];
	
	int intDisplayPleaseRate;
	
	int intWorld, intLevel, intLevelScore;
	int intSuperHammer, intCoins;
	
	int intProgress, intRequired;
	
	int intIntegerCap;
	
	int intScreenWidth, intScreenHeight;
	
	int[] intLevelScoreBracket;
	int[][] intPlayersScores, intPlayersScoresHard;
	
	PlayerSelection myPlayerSelection;
	
	MainMenu myMainMenu;
	LevelSelection myLevelSelection;
	
	Background myBackground;
	
	// Draws the level number, the progress and super hammer meters, tracks level
	// progress and completion, and animates the start of a level.
	class HUD {
	  
	  int intCounter, intBonusCoins;
	  
	  int intStar1Reduction, intStar2Reduction, intStar3Reduction;
	  
	  int intIntroTextX, intSkullX, intSkullY, intSkullWidth, intSkullHeight, intBeginCounter;
	  
	  int intExitX, intExitY, intExitWidth, intRetryX, intNextX, intCompleteExpand, intHUDOpacity;
	  
	  boolean blnBegin, blnReverse, blnLevelComplete, blnGameOver;
	  
	  byte bytSkullFrame;
	  
	  public void drawLevelNumber() {
	    
	    textFont(fontButtonText);
	    textAlign(CENTER, CENTER);
	    
	    if (myMainMenu.blnCampaign) {
	      fill(255, 255, 255, intHUDOpacity);
	      text("World " + intWorld + "-" + intLevel, intScreenWidth/2, fltScaleSize*5+48*fltScaleSize/2);
	    }
	    else if (myMainMenu.blnSurvival) {
	      fill(myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, intHUDOpacity);
	      text("Wave " + intWorld + "-" + intLevel, intScreenWidth/2, fltScaleSize*5+48*fltScaleSize/2);
	    }
	    
	    strokeWeight(1 * fltScaleSize);
	    stroke(0, 0, 0, intHUDOpacity);
	    
	    if (intSuperHammer > 0 && !myPlayerSelection.blnIsCoop) {
  	    fill(0.0f, 0.0f, 180.0f, intHUDOpacity);
  	    rect(intScreenWidth/3 + fltScaleSize*5, 18 * fltScaleSize + 22 * fltScaleSize, intScreenWidth/3 - fltScaleSize*10, fltScaleSize*10, 0, 0, 5*fltScaleSize, 5*fltScaleSize);
  	    
  	    fill(0.0f, 0.0f, 255.0f, intHUDOpacity);
  	    // intSuperHammer is a percentage, from 0 to 100, of the bar's inner width.
  	    rect(intScreenWidth/3 + fltScaleSize*5, 18 * fltScaleSize + 22 * fltScaleSize, (float)intSuperHammer * ((intScreenWidth/3 - fltScaleSize*10)/(float)100), fltScaleSize*10, 0, 0, 5*fltScaleSize, 5*fltScaleSize);
	    }
	    
	    noStroke();
	    
	  }
	  
	  public void drawProgressMetre() {
	    
	    strokeWeight(1 * fltScaleSize);
	    stroke(0, 0, 0, intHUDOpacity);
	    
	    fill(200.0f, 0.0f, 0.0f, intHUDOpacity);
	    rect(intScreenWidth/3, 18*fltScaleSize, intScreenWidth/3, 22*fltScaleSize, fltScaleSize*5);
	    
	    if (intProgress > 0) {
	      fill(0.0f, 200.0f, 0.0f, intHUDOpacity);
	      // The green width is progress as a share of a third of the screen. With 900 px, required
	      // 20 and progress 5, the width is 75 px.
	      rect(intScreenWidth/3, 18*fltScaleSize, ((float)intProgress) * ((float)(intScreenWidth/3) / (float)intRequired), 22*fltScaleSize, fltScaleSize*5);
	    }
	    
	    noStroke();
	    
	  }
	  
	  public void addProgress() {
	    
	    if (!blnLevelComplete && !blnGameOver) {
    	  	
	      // Completion runs only once, because reaching intRequired sets blnLevelComplete and that
	      // blocks later calls.
	      if (intProgress + 1 < intRequired) {
	        intProgress += 1;
	      }
	      else {
	        intProgress = intRequired;
	        
	        intCounter = 0;
	        
	        intStar1Reduction = 50;
	        intStar2Reduction = 50;
	        intStar3Reduction = 50;
	        
	        // Bonus coins depend on how the score compares with this level's bracket. The division
	        // truncates, so for level 5 of world 2 a full bracket gives (60/3)*2 = 40, three
	        // quarters gives (40/3)*2 = 26, and anything lower gives (20/3)*2 = 12.
	        if (intLevelScore >= intLevelScoreBracket[intLevel-1]) {
	          intBonusCoins = (intLevel * 12)/3 * intWorld;
	        }
	        else if (intLevelScore >= (intLevelScoreBracket[intLevel-1]/4) * 3) {
	          intBonusCoins = (intLevel * 8)/3 * intWorld;
	        }
	        else {
	          intBonusCoins = (intLevel * 4)/3 * intWorld;
	        }
	        
	        if (myLevelSelection.blnHardMode) {
	          intBonusCoins *= 2;
	        }
	        
	        // Coins never rise above intIntegerCap.
	        if (intCoins + intBonusCoins < intIntegerCap) {
	          intCoins += intBonusCoins;
	        }
	        else {
	          intCoins = intIntegerCap;
	        }
	        
	        if (!myLevelSelection.blnHardMode) {
  	        if (intLevelScore > intPlayersScores[intWorld-1][intLevel-1]) {
  	          intPlayersScores[intWorld-1][intLevel-1] = intLevelScore;
  	        }
	          
	          // Index intLevel is the next level. Only a locked entry (-2) becomes -1, so a level
	          // that already has a score keeps it.
	          if (intLevel < 15) { // unlock the next level
  	          if (intPlayersScores[intWorld-1][intLevel] == -2) {
  	            intPlayersScores[intWorld-1][intLevel] = -1;
  	          }
	          }
	        }
	        else if (myLevelSelection.blnHardMode) {
  	        if (intLevelScore > intPlayersScoresHard[intWorld-1][intLevel-1]) {
  	          intPlayersScoresHard[intWorld-1][intLevel-1] = intLevelScore;
  	        }
	          
	          if (intLevel < 15) { // unlock the next level
  	          if (intPlayersScoresHard[intWorld-1][intLevel] == -2) {
  	            intPlayersScoresHard[intWorld-1][intLevel] = -1;
  	          }
	          }
	        }
	        
	        // The game is saved after the score and unlock updates, so both are stored.
	        saveGame();
  	    	  
  	    	intExitY = intScreenHeight;
  	    	// The last level has no Next button, so Exit and Retry are centred as a pair. With
  	    	// intExitWidth 100 the offset is (100/4)*5 = 125.
  	    	if (intLevel < intLevelScoreBracket.length) {
  	    	  intExitX = ((intScreenWidth/2) - (intExitWidth/2));
  	    	  intRetryX = intExitX - ((intExitWidth/4) * 5);
  	    	  intNextX = intExitX + ((intExitWidth/4) * 5);
  	    	}
  	    	else {
  	    	  intExitX = ((intScreenWidth/2) + ((intExitWidth/4) * 1));
  	    	  intRetryX = ((intScreenWidth/2) - ((intExitWidth/4) * 5));
  	    	}
  	    	
  	    	stopWorldMusic();
	        playLevelCompleteMusic();
  	    	
          intCompleteExpand = 50;
          
	        blnLevelComplete = true;
	        
	        // The rate prompt counter only counts single-player completions and stops at 5.
	        if (!myPlayerSelection.blnIsCoop && intDisplayPleaseRate < 5) {
  	        intDisplayPleaseRate += 1;
	        }
	        
	      }
	      
	    }
	    
	  }
	  
	  public void decreaseProgress() {
	    
	    if (!blnLevelComplete && !blnGameOver) {
    	    // A full meter is not reduced. Otherwise the meter drops by 2 and stops at 0.
    	    if (intProgress != intRequired) {
    	      if (intProgress - 2 > 0) {
    	        intProgress -= 2;
    	      }
    	      else {
    	        intProgress = 0;
    	      }
    	    }
	    }
	    
	  }
	  
	  public void animateBeginLevel() {
	    
	    if (!blnReverse) {
    	  if (intBeginCounter + 5 < 255) {
    	    intBeginCounter += 5;
    	  }
    	  else {
    	    intBeginCounter = 255;
    	  }
	    }
	    else {
	      fadeInHUD();
	      if (intBeginCounter - 5 > 0) {
	        intBeginCounter -= 5;
	      }
	      else {
	        intBeginCounter = 0;
	      }
	    }
	    
	    // The intro text moves 3*fltScaleSize per frame. Halfway along a third of the screen it
	    // switches to fading out, and at the end the level starts with a fully opaque HUD and
	    // world music.
	    if (intIntroTextX + PApplet.parseInt(fltScaleSize*3) < intScreenWidth/3) {
	    	intIntroTextX += PApplet.parseInt(fltScaleSize*3);
	    	
	    	if (!blnReverse) {
	    		if (PApplet.parseInt(intIntroTextX) >= PApplet.parseInt(intScreenWidth/3/2)) {
	    			blnReverse = true;
	    		}
	    	}
	    }
	    else {
	      intIntroTextX = intScreenWidth/3;
	      
	      blnBegin = true;
	      intHUDOpacity = 255;
	      playWorldMusic();
	    }
	    
	  }
	  
	  public void beginLevel(int intPlayerNum) {
	    
	    if (blnReverse) {
	      // While fading out, the backdrop goes dark at half the text's alpha, so both clear
	      // together.
	      fill(0, 0, 0, intBeginCounter/2);
	    }
	    else {
	      fill(0, 0, 0, 127);
	    }
	    rect(0, 0, intScreenWidth, intScreenHeight);
	    
	    textFont(font3);
	    textAlign(CENTER, BOTTOM);
	    fill(255, 255, 255, intBeginCounter);
	    
	    if (myLevelSelection.blnHardMode && myMainMenu.blnCampaign) {
  	    // The skull frames cycle from 1 to imgSkull.length-1, so index 0 is not shown again after
  	    // the first wrap.
  	    if (bytSkullFrame < imgSkull.length-1) {
  	      bytSkullFrame += 1;
  	    }
  	    else {
  	      bytSkullFrame = 1;
  	    }
  	    
  	    tint(255, 255, 255, intBeginCounter);
  	    image(imgSkull[bytSkullFrame], intSkullX, intSkullY, intSkullWidth, intSkullHeight);
  	    tint(255);
	    }
	    
	    if (myMainMenu.blnCampaign) {
	      // The level title slides left from two thirds of the width while the begin text slides
	      // right from one third. With intIntroTextX at its final value they swap sides.
	      text("World " + intWorld + "-" + intLevel, (intScreenWidth/3)*2 - intIntroTextX, (intScreenHeight)/2 - fltScaleSize*5);
	    }
	    else if (myMainMenu.blnSurvival) {
        text("Wave " + intWorld + "-" + intLevel, (intScreenWidth/3)*2 - intIntroTextX, (intScreenHeight)/2 - fltScaleSize*5);
	    }
	    
	    stroke(255, 255, 255, intBeginCounter);
	    strokeWeight(3 * fltScaleSize);
	    line(0, intScreenHeight/2, intScreenWidth, intScreenHeight/2);
	    noStroke();
	    
	    textAlign(CENTER, TOP);
	    
	    if (myMainMenu.blnCampaign) {
        text("Begin!!!", (intScreenWidth/3)*1 + intIntroTextX, (intScreenHeight)/2 + fltScaleSize*5);
	    }
	    else if (myMainMenu.blnSurvival) {
        text("Survive!!!", (intScreenWidth/3)*1 + intIntroTextX, (intScreenHeight)/2 + fltScaleSize*5);
	    }
	    
	    if (myPlayerSelection.blnIsCoop) {
        textFont(font6);
        
        if(intPlayerNum == 0){
          fill(0, 0, 200, intBeginCounter);
          text("Player 1", intScreenWidth/2, (intScreenHeight)/2 - fltScaleSize*5 - 64 * fltScaleSize - fltScaleSize*5);
        }
        else{
          fill(200, 0, 0, intBeginCounter);
          text("Player 2", intScreenWidth/2, (intScreenHeight)/2 - fltScaleSize*5 - 64 * fltScaleSize - fltScaleSize*5);
        }
	    }
	    
	  }
	  
	}
	
}
