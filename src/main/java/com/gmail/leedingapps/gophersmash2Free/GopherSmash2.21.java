package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
  // Screen and scaling values:
  int intScreenWidth;
  int intScreenHeight;
  float fltScaleSize;
  // Gopher art and positioning:
  PImage[] imgGopher = new PImage[3];
  Hole[] myHole = new Hole[22];
  Background myBackground;
  // Player, level, and gameplay state:
  HUD myHUD;
  MainMenu myMainMenu;
  LevelSelection myLevelSelection;
  PointDisplay[] myPointDisplay = new PointDisplay[10];
  int intNumHoles, intWorld, intLevel, intLevelScore;
  int[] intLevelScoreBracket;
  int intIntegerCap, intCivilianGophersSpawned, intEvilGophersSpawned;
  byte bytPenaltyReduction, bytGopherIdleUpgrade;

  // One gopher: its setup, popping up and down, being hit, idle breathing, movement and drawing.
  class Gopher {
    float fltMaxHeight, fltMaxWidth, fltGopherX, fltGopherY, fltGopherHeight, fltGopherWidth;
    float fltLevelSelectionX, fltLevelSelectionY;
    int intAssignedHole, intPopUpSpeed;
    int intIdleCounter, intMaxIdleTime;
    int intBreathIn, intBreathAmount, intBreathMax;
    int intDamageTint;
    int intGopherID, intGopherType;
    boolean blnPoppedUp, blnIsPopping, blnBreathIn, blnIsHit, blnIsActive;
    Gopher(int ID) {
      this.intGopherID = ID;
    }
    /**
     * Leaves intGopherID, intGopherType and the hole's in-use flag unchanged.
     */
    public void resetGopher() {
      this.intAssignedHole = 0;
      this.fltGopherX = 0.0f;
      this.fltGopherY = 0.0f;
      this.fltGopherWidth = 0.0f;
      this.fltGopherHeight = 0.0f;
      this.fltMaxWidth = 0.0f;
      this.fltMaxHeight = 0.0f;
      this.intPopUpSpeed = 0;
      this.intIdleCounter = 0;
      this.intMaxIdleTime = 0;
      this.intBreathIn = 0;
      this.intBreathAmount = 0;
      this.intBreathMax = 0;
      this.intDamageTint = 0;
      this.blnPoppedUp = false;
      this.blnIsPopping = false;
      this.blnIsActive = false;
      this.blnBreathIn = false;
      this.blnIsHit = false;
    }
    public void setupGopher() {
      if(!myLevelSelection.blnLevelSelection){
        this.intAssignedHole = PApplet.parseInt(random(intNumHoles));
        // Keeps drawing until it finds a free hole, so at least one of the first intNumHoles holes
        // must be free or this loop never ends.
        while(myHole[this.intAssignedHole].blnHoleInUse){
          this.intAssignedHole = PApplet.parseInt(random(intNumHoles));
        }
        myHole[this.intAssignedHole].blnHoleInUse = true;
      }

      // random(100) truncated gives 0 to 99, so type 0 comes up 90% of the time and type 1 10%.
      if(PApplet.parseInt(random(100)) >= 10){
        this.intGopherType = 0;
      }else{
        this.intGopherType = 1;
      }

      // Thirds of the bracket count, using integer division. With 30 entries, levels up to 10 use
      // speed 10, up to 20 use 12, and higher levels use 15 (times scale).
      if(intLevel <= intLevelScoreBracket.length/3){
        this.intPopUpSpeed = PApplet.parseInt(10*fltScaleSize);
      }else if(intLevel <= intLevelScoreBracket.length/3*2){
        this.intPopUpSpeed = PApplet.parseInt(12*fltScaleSize);
      }else{
        this.intPopUpSpeed = PApplet.parseInt(15*fltScaleSize);
      }

      if(myLevelSelection.blnLevelSelection){
        this.intPopUpSpeed = PApplet.parseInt(10*fltScaleSize);
      }

      if(myMainMenu.blnCampaign){
        // Fifths of the bracket count. With 30 entries the limits are levels 6, 12, 18 and 24.
        if(intLevel <= intLevelScoreBracket.length/5){
          // Each upgrade point adds 3 frames to both bounds. With no upgrade this gives 100 to 149
          // frames, since random's upper bound is excluded and parseInt truncates.
          this.intMaxIdleTime = PApplet.parseInt(random(100 + bytGopherIdleUpgrade * 3, 150 + bytGopherIdleUpgrade * 3));
        }else if(intLevel <= intLevelScoreBracket.length/5*2){
          this.intMaxIdleTime = PApplet.parseInt(random(90 + bytGopherIdleUpgrade * 3, 140 + bytGopherIdleUpgrade * 3));
        }else if(intLevel <= intLevelScoreBracket.length/5*3){
          this.intMaxIdleTime = PApplet.parseInt(random(80 + bytGopherIdleUpgrade * 3, 130 + bytGopherIdleUpgrade * 3));
        }else if(intLevel <= intLevelScoreBracket.length/5*4){
          this.intMaxIdleTime = PApplet.parseInt(random(65 + bytGopherIdleUpgrade * 3, 115 + bytGopherIdleUpgrade * 3));
        }else{
          this.intMaxIdleTime = PApplet.parseInt(random(50 + bytGopherIdleUpgrade * 3, 100 + bytGopherIdleUpgrade * 3));
        }

        if(myLevelSelection.blnHardMode){
          // Hard mode cuts idle time to 40%, so 125 becomes 50, and raises the pop speed.
          this.intMaxIdleTime = PApplet.parseInt(this.intMaxIdleTime/2.5f);
          this.intPopUpSpeed = PApplet.parseInt(20*fltScaleSize);
        }

      }else if(myMainMenu.blnSurvival){
        // Survival idle time shrinks by one frame per level and is clamped to 0 below.
        this.intMaxIdleTime = PApplet.parseInt(random(40 + bytGopherIdleUpgrade, 100 + bytGopherIdleUpgrade)) - intLevel;
        if(this.intMaxIdleTime <= 0){
          this.intMaxIdleTime = 0;
        }
      }

      // Level selection overrides whatever idle time the game mode set.
      if(myLevelSelection.blnLevelSelection){
        this.intMaxIdleTime = PApplet.parseInt(random(80, 140));
      }

      this.intIdleCounter = 0;
      this.intBreathIn = 0;
      this.blnBreathIn = false;
      this.blnPoppedUp = false;
      this.blnIsPopping = true;
      this.blnIsHit = false;
      this.blnIsActive = true;
      this.intDamageTint = 0;

      if(this.intGopherType == 0){
        this.intBreathAmount = 1;
        this.intBreathMax = 6;
      }else{
        this.intBreathAmount = 3;
        this.intBreathMax = 10;
      }

      this.setupGopherDims();

      // Must run after setupGopherDims, which overwrites the max size. Tier 0 holes get 80%, tier
      // 1 get 90%, and any other tier gets full size.
      if(myHole[this.intAssignedHole].intTier == 0){
        this.fltMaxWidth *= 0.8f;
        this.fltMaxHeight *= 0.8f;
      }else if(myHole[this.intAssignedHole].intTier == 1){
        this.fltMaxWidth *= 0.9f;
        this.fltMaxHeight *= 0.9f;
      }else{
        this.fltMaxWidth *= 1.0f;
        this.fltMaxHeight *= 1.0f;
      }

      // Starts full width at zero height, so the gopher rises out of the hole.
      this.fltGopherWidth = this.fltMaxWidth;
      this.fltGopherHeight = 0.0f;

      if(this.intGopherType == 0){
        // The counters stop at intIntegerCap instead of overflowing.
        if(intEvilGophersSpawned < intIntegerCap){
          intEvilGophersSpawned++;
        }else{
          intEvilGophersSpawned = intIntegerCap;
        }
      }else{
        if(intCivilianGophersSpawned < intIntegerCap){
          intCivilianGophersSpawned++;
        }else{
          intCivilianGophersSpawned = intIntegerCap;
        }
      }
    }
    public void setupGopherDims(){
      switch(intWorld){
        case 1:
          if(this.intGopherType == 0){
            // parseInt and /4 are integer division, so fractions drop before the float store. At
            // scale 1.0 this gives 335/4 = 83, not 83.75.
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(342*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(382*fltScaleSize)/4;
          }
        break;

        case 2:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(342*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(383*fltScaleSize)/4;
          }
        break;

        case 3:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(342*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(369*fltScaleSize)/4;
          }
        break;

        case 4:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(364*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(394*fltScaleSize)/4;
          }
        break;

        case 5:
          if(this.intGopherType == 0){
            // Each integer step truncates. At scale 1.0, 341/4 = 85, then 85/5 = 17, then 17*6 =
            // 102.
            this.fltMaxWidth = PApplet.parseInt(341*fltScaleSize)/4/5*6;
            this.fltMaxHeight = PApplet.parseInt(305*fltScaleSize)/4/5*6;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4/5*6;
            this.fltMaxHeight = PApplet.parseInt(302*fltScaleSize)/4/5*6;
          }
        break;

        case 6:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(323*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(384*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(321*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(394*fltScaleSize)/4;
          }
        break;

        case 7:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(352*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(352*fltScaleSize)/4;
          }
        break;

        case 8:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(342*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(382*fltScaleSize)/4;
          }
        break;

        case 9:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(337*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(378*fltScaleSize)/4;
          }
        break;

        case 10:
          if(this.intGopherType == 0){
            // Here the divisor is a float, so no truncation happens. At scale 1.0, 335/3.5 is
            // about 95.7.
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/3.5f;
            this.fltMaxHeight = PApplet.parseInt(452*fltScaleSize)/3.5f;
          }else{
            this.fltMaxWidth = PApplet.parseInt(348*fltScaleSize)/3.5f;
            this.fltMaxHeight = PApplet.parseInt(452*fltScaleSize)/3.5f;
          }
        break;

        default:
          if(this.intGopherType == 0){
            this.fltMaxWidth = PApplet.parseInt(335*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(342*fltScaleSize)/4;
          }else{
            this.fltMaxWidth = PApplet.parseInt(358*fltScaleSize)/4;
            this.fltMaxHeight = PApplet.parseInt(382*fltScaleSize)/4;
          }
        break;
      }
    }
    public void alignGopher(){
      if(!myLevelSelection.blnLevelSelection){
        // Centres the gopher on the hole and keeps its bottom on the hole's bottom edge, so extra
        // height pushes the top upward.
        this.fltGopherX = PApplet.parseInt(myHole[this.intAssignedHole].fltHoleX + myHole[this.intAssignedHole].fltHoleWidth/2 - this.fltGopherWidth/2);
        this.fltGopherY = PApplet.parseInt(myHole[this.intAssignedHole].fltHoleY - this.fltGopherHeight + myHole[this.intAssignedHole].fltHoleHeight);
      }else{
        // In level selection, fltGopherX/Y act as the bottom-centre anchor.
        this.fltLevelSelectionX = this.fltGopherX - this.fltGopherWidth/2;
        this.fltLevelSelectionY = this.fltGopherY - this.fltGopherHeight;
      }
    }
    public void popUp(){
      if(this.fltGopherHeight + this.intPopUpSpeed < this.fltMaxHeight){
        this.fltGopherHeight += this.intPopUpSpeed;
      }else{
        this.fltGopherHeight = this.fltMaxHeight;
        this.blnPoppedUp = true;

        // Idles for intMaxIdleTime - 1 frames, then clears blnIsPopping so the next frame calls
        // popDown. With intMaxIdleTime 0 it drops at once.
        if(this.intIdleCounter + 1 < this.intMaxIdleTime){
          this.idleAnimation();
          this.intIdleCounter++;
        }else{
          this.blnIsPopping = false;
        }
      }

      this.alignGopher();
    }
    public void popDown(){
      if(this.fltGopherHeight - this.intPopUpSpeed > 0){
        this.fltGopherHeight -= this.intPopUpSpeed;
      }else{
        // Damage only applies when an active type 0 gopher fully popped up and is now sinking
        // back, outside level selection, while the level is still running. Type 1 gophers never
        // cost anything.
        if((!myLevelSelection.blnLevelSelection) && (this.blnIsActive && this.blnPoppedUp && this.intGopherType == 0) && (!myHUD.blnLevelComplete && !myHUD.blnGameOver)){
          myHUD.playerTakeDamage();

          if(!myMainMenu.blnSurvival){
            // Penalty is (10% minus 1% per reduction point) of the level score, truncated. A score
            // of 1000 with no reduction gives -100.
            int intScoreDeduction = PApplet.parseInt((0.1f-bytPenaltyReduction*0.01f)*intLevelScore);
            intScoreDeduction = -(intScoreDeduction);

            if(intLevelScore + intScoreDeduction > 0){
              intLevelScore += intScoreDeduction;
            }else{
              intLevelScore = 0;
            }

            // Uses the first display whose opacity is 0. If none is free, no points are shown.
            for (int i = 0; i < myPointDisplay.length; i++){
              if(myPointDisplay[i].intPointsOpacity == 0){
                myPointDisplay[i].setupPointDisplay(this.fltGopherX + this.fltGopherWidth/2,this.fltGopherY, intScoreDeduction);
                break;
              }
            }
          }
        }

        // Clearing blnIsActive makes the gopher eligible to respawn in animateGopher.
        this.blnBreathIn = false;
        this.blnPoppedUp = false;
        this.blnIsPopping = false;
        this.blnIsHit = false;
        this.blnIsActive = false;
      }

      this.alignGopher();
    }
    public void idleAnimation(){
      if(!this.blnBreathIn){
        // intBreathIn rises then falls between 0 and below intBreathMax. Type 0 goes 0 to 5 in
        // steps of 1, and type 1 goes 0, 3, 6, 9.
        if(this.intBreathIn + this.intBreathAmount < this.intBreathMax){
          this.intBreathIn += this.intBreathAmount;
        }else{
          this.blnBreathIn = true;
        }
      }else{
        if(this.intBreathIn - this.intBreathAmount > 0){
          this.intBreathIn -= this.intBreathAmount;
        }else{
          this.blnBreathIn = false;
        }
      }

      // Height grows by the same amount width shrinks, giving the breathing squash.
      this.fltGopherHeight = this.fltMaxHeight + PApplet.parseInt(this.intBreathIn * fltScaleSize);
      this.fltGopherWidth = this.fltMaxWidth - PApplet.parseInt(this.intBreathIn * fltScaleSize);
    }
    public void gopherHit(){
      // While width is more than 2*scale over the max, it shrinks and height stretches. After that
      // the gopher sinks by the pop speed until it deactivates.
      if(this.fltGopherWidth - 2*fltScaleSize > this.fltMaxWidth){
        this.fltGopherWidth -= 2*fltScaleSize;
        this.fltGopherHeight += 2*fltScaleSize;
      }else{
        if(this.fltGopherHeight - this.intPopUpSpeed > 0){
          this.fltGopherHeight -= this.intPopUpSpeed;
        }else{
          this.blnBreathIn = false;
          this.blnPoppedUp = false;
          this.blnIsPopping = false;
          this.blnIsHit = false;
          this.blnIsActive = false;
        }
      }

      // The red tint fades by 10 per frame and is pinned at 0 once it is no longer positive.
      if(this.intDamageTint > 0){
        this.intDamageTint -= 10;
      }else{
        this.intDamageTint = 0;
      }

      this.alignGopher();
    }
    public void animateGopher(){
      if(!myHUD.blnPaused){
        if(!this.blnIsHit){
          if(this.blnIsPopping){
            this.popUp();
          }else{
            this.popDown();
          }
        }else{
          this.gopherHit();
        }

        // Respawns only once the gopher is fully idle and no fade, level end or game over is in
        // progress. The chance is 1 in 70 per frame, or 1 in 150 in level selection.
        if(!this.blnPoppedUp && !this.blnIsPopping && !this.blnIsHit && !this.blnIsActive && !myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut && !myHUD.blnLevelComplete && !myHUD.blnGameOver){
          if(!myLevelSelection.blnLevelSelection){
            if(PApplet.parseInt(random(70)) == 0){
              // The hole is freed before setupGopher runs, so the gopher may pick the same hole
              // again.
              myHole[this.intAssignedHole].blnHoleInUse = false;
              this.setupGopher();
            }
          }else{
            if(PApplet.parseInt(random(150)) == 0){
              myHole[this.intAssignedHole].blnHoleInUse = false;
              // In level selection setupGopher keeps the current intAssignedHole. Hole 0 is set to
              // tier 2 here so that branch uses full size.
              myHole[0].intTier = 2;
              this.setupGopher();
            }

            // Picks the left or right side at random, leaving room around the centre for the exit
            // button's width.
            if(PApplet.parseInt(random(2)) == 0){
              this.fltLevelSelectionX = random(this.fltMaxWidth/2, intScreenWidth/2 - this.fltMaxWidth - myHUD.intExitWidth/2);
            }else{
              this.fltLevelSelectionX = random(intScreenWidth/2 + this.fltMaxWidth/2 + myHUD.intExitWidth/2, intScreenWidth - this.fltMaxWidth);
            }

            // Starts one eighth of its height below the bottom of the screen.
            this.fltLevelSelectionY = intScreenHeight + this.fltMaxHeight/8;
            this.fltGopherX = this.fltLevelSelectionX;
            this.fltGopherY = this.fltLevelSelectionY;
          }
        }
      }
    }
    public void drawGopher(){
      if(this.blnIsActive){
        if(this.intDamageTint == 0){
          // The body darkens as the sky colour rises, while blue stays at 220. The damage tint
          // lowers green and blue, which reddens it.
          tint(220-myBackground.fltSkyColour/2, 220-myBackground.fltSkyColour/2, 220);
        }else{
          tint(200, 200-this.intDamageTint, 200-this.intDamageTint);
        }

        if(!myLevelSelection.blnLevelSelection){
          if(!this.blnIsHit){
            image(imgGopher[this.intGopherType], this.fltGopherX, this.fltGopherY, this.fltGopherWidth, this.fltGopherHeight);
          }else{
            // Index 2 is the hit image, and indexes 0 and 1 match intGopherType.
            image(imgGopher[2], this.fltGopherX, this.fltGopherY, this.fltGopherWidth, this.fltGopherHeight);
          }

          // Resets the tint so later images are drawn untinted.
          tint(255);
        }else{
          if(!this.blnIsHit){
            image(imgGopher[this.intGopherType], this.fltLevelSelectionX, this.fltLevelSelectionY, this.fltGopherWidth, this.fltGopherHeight);
          }else{
            image(imgGopher[2], this.fltLevelSelectionX, this.fltLevelSelectionY, this.fltGopherWidth, this.fltGopherHeight);
          }

          tint(255);
        }
      }
    }
  }
}
