package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
    int intScreenWidth;
    int intScreenHeight;
    float fltScaleSize;
    PFont font2;
    PFont fontButtonText;
    Hole[] myHole = new Hole[22];
    Gopher[] myGopher = new Gopher[myHole.length];
    PointDisplay[] myPointDisplay = new PointDisplay[10];
    Coin[] myCoin = new Coin[20 * 3];//60
    Confetti[] myConfetti = new Confetti[20 * 3];
    Combo[] myCombo = new Combo[3 * 3];//multiple combos can appear at the same time
    int intCoins;
    int intCoinsCollected;
    float[] fltTempHoles = new float[myHole.length];
    float[][] fltTempGophersY;
    Background myBackground;
    MainMenu myMainMenu;
    LevelSelection myLevelSelection;
    Shop myShop;
    int intNumHoles;
    int intMaxHoles;
    int intNumGophers;
    PImage imgMoneyBag;
    int intWorld;
    int intLevel;
    int intLevelScore;
    int intEvilGophersHit;
    int intCivilianGophersHit;
    int intEvilGophersSpawned;
    int intCivilianGophersSpawned;
    int intProgress;
    int intRequired;

    PImage imgGameOver;
    int intMaxCarrots;
    int intCarrots;

    // heads-up display: game-over screen, coin bag and combo counter
    class HUD{
        int intHUDOpacity;
        int intIntroTextX;
        int intBeginCounter;
        boolean blnBegin;
        boolean blnReverse;
        boolean blnLevelComplete;
        boolean blnGameOver;
        int intCompleteX;
        int intCompleteY;
        int intCompleteWidth;
        int intCompleteHeight;

        int intCompleteExpand;
        int intExpand;
        float fltBagReduction ;//squashes the money bag, shrinking back to 0 each frame
        float fltStarHeight;
        int intResumeY;
        int intExitHeight;
        int intExitY;
        boolean blnRetry;
        boolean blnNext;
        int intComboStart;
        int intScoreMultiplier;
        int intMaxCombo = 2;
        int intCombo;
        int intComboCounter;
        int intStartingCarrots;//carrots before the level reset
        byte bytSkullFrame;
        public void drawGameOver(){
            fill(0f, 0f, 0f, 150 - (intCompleteExpand * 3));
            rect(0, 0, intScreenWidth, intScreenHeight);

            if (intCompleteExpand > 0) {
                // The expansion drops by 10 per call and is clamped back to 0. The buttons only
                // appear after it has settled, and the overlay alpha (150 minus three times the
                // expansion) rises to 150 as it shrinks.
                intCompleteExpand = intCompleteExpand - 10;
            } else {
                intCompleteExpand = 0;
                // The buttons start below intResumeY (set in setupGameScreen). They rise 5 scaled
                // pixels per call and snap exactly to the rest position once a further step would
                // overshoot it.
                if(intExitY - 5 * fltScaleSize >
                PApplet.parseInt(intScreenHeight
                        - 5 * fltScaleSize
                        - intExitHeight)  ){//slide the buttons up until they rest at the bottom edge
                    intExitY = (int)(intExitY - 5 * fltScaleSize);
                }else{
                    intExitY = PApplet.parseInt(intScreenHeight
                        - 5 * fltScaleSize
                        - intExitHeight);
                }
                drawRetryButton();
                drawExitButton();

            }
            // Width grows and height shrinks by the same expansion, and half of it is shifted off
            // each edge, so the squash stays centred. intExpand enlarges both sides evenly. Note
            // that intCompleteExpand / 2 is integer division.
            image(imgGameOver,
                    intCompleteX - ((intCompleteExpand / 2) * fltScaleSize) - ((intExpand  * fltScaleSize) / 2),
                    intCompleteY + ((intCompleteExpand / 2) * fltScaleSize) - ((intExpand  * fltScaleSize) / 2),
                    intCompleteWidth + (intCompleteExpand * fltScaleSize) + (intExpand * fltScaleSize),
                    intCompleteHeight - (intCompleteExpand * fltScaleSize) + (intExpand * fltScaleSize));


            textAlign(CENTER, TOP);
            textFont(font2);
            fill(150, 0, 0);
            if (myMainMenu.blnCampaign){
                text("World " + intWorld + "-" + intLevel + " failed",intScreenWidth/2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (0)));
            }else if (myMainMenu.blnSurvival){
                text("Wave " + intWorld + "-" + intLevel,intScreenWidth/2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (0)));
            }
            textAlign(LEFT, TOP);
            fill(255);
            // Each stat row sits 24 scaled pixels below the previous one. Total Score uses row 4,
            // which leaves row 3 blank as a gap.
            text("Gophers:",intScreenWidth /3,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (0)));
            text("Civilians:",intScreenWidth /3,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (1)));

            text("Coins:",intScreenWidth /3,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (2)));

            textAlign(RIGHT, TOP);

            text(intEvilGophersHit,intScreenWidth /3*2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (0)));
            text(intCivilianGophersHit,intScreenWidth /3*2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (1)));
            text(intCoinsCollected,intScreenWidth /3*2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (2)));

            textAlign(CENTER, TOP);
            text("Total Score: " + intLevelScore,intScreenWidth /2,intCompleteY + PApplet.parseInt(intCompleteHeight) + (fltScaleSize * 24 * (1)) + fltStarHeight + (10 * fltScaleSize)+ (fltScaleSize * 24 * (4)));

        }// END OF METHOD

        public void fadeInHUD(){
            // The HUD fades in at 5 per call and out at 10 per call, always clamped to the 0 to
            // 255 alpha range.
            if (intHUDOpacity + 5 < 255) {
                intHUDOpacity = intHUDOpacity + 5;
            } else {
                intHUDOpacity = 255;
            }
        }// end of metho

        public void fadeOutHUD(){
            if (intHUDOpacity - 10 > 0) {
                intHUDOpacity = intHUDOpacity - 10;
            } else {
                intHUDOpacity = 0;
            }
        }// end of method


        public void setupGameScreen(){
            //LEVEL NUMBER MUST BE SET FIRST
            loadWorldImages();
            loadWorldAudio();
            // Holes accumulate across levels, because the level number is added to the current
            // count rather than to a base. For example, 4 holes on level 3 become 7. The count is
            // capped at intMaxHoles, which must not exceed myHole.length (22) or setupHole would
            // index past the array.
            if (intNumHoles + intLevel < intMaxHoles) {
                intNumHoles = intNumHoles + intLevel;
            } else {
                intNumHoles = intMaxHoles;
            }

            // Integer division runs before the multiply, so gophers come in steps of three per
            // four holes: 7 holes give (7/4)*3 = 3, and 22 holes give 15.
            intNumGophers = (intNumHoles / 4)*3;
            for (int i = 0; i < myHole.length; i++) {
                myHole[i].resetHole();
            }
            for (int i = 0; i < fltTempHoles.length; i++) {
                fltTempHoles[i] = 0;
            }
            for (int i = 0; i < intNumHoles; i++) {
                myHole[i].setupHole();
            }
            for (int i = 0; i < myGopher.length; i++) {
                myGopher[i].resetGopher();
            }
            // Every row of fltTempGophersY must hold at least two entries, the current y and the
            // old y.
            for (int i = 0; i < fltTempGophersY.length; i++) {
                fltTempGophersY[i][0] = 0;//y
                fltTempGophersY[i][1] = 0;//old y
            }
            for (int i = 0; i < myPointDisplay.length; i++) {
                myPointDisplay[i].resetPointDisplay();
            }
            for (int i = 0; i < myCoin.length; i++) {
                myCoin[i].resetCoin();
            }
            for (int i = 0; i < myConfetti.length; i++) {
                myConfetti[i].blnActive = false;
            }

            myBackground.setupBackground();
            myBackground.fltSkyColour = 0;
            intCoinsCollected = 0;
            intLevelScore = 0;

            intBeginCounter = 0;
            intIntroTextX = 0;
            blnBegin = false;
            blnReverse = false;
            intEvilGophersHit = 0;
            intCivilianGophersHit = 0;
            intEvilGophersSpawned = 0;
            intCivilianGophersSpawned = 0;
            intProgress = 0;
            intRequired = 10+ (10*intLevel);
            blnLevelComplete = false;
            blnGameOver = false;

            intHUDOpacity = 0;

            intExitY = intResumeY + intExitHeight + PApplet.parseInt(10 * fltScaleSize);

            blnRetry = false;
            blnNext = false;
            intComboStart = 0;
            intScoreMultiplier = 0;
            intCombo = 0;
            intComboCounter = 0;
            // This must run before the carrots are refilled below, or the previous level's value
            // is lost.
            intStartingCarrots = intCarrots;//store before the reset to max
            bytSkullFrame = 1;
            intCarrots = intMaxCarrots;

            // These flags hand control from level selection to the running game.
            myLevelSelection.blnHasClickedLevel = false;
            myLevelSelection.blnLevelSelection = false;
            myLevelSelection.blnGameStarted = true;

        }// END OF METHOD

        public void drawMoneyBag(){
            if (fltBagReduction > 0) {
                fltBagReduction = fltBagReduction - 10;
            } else {
                fltBagReduction = 0;
            }
            if (!myShop.blnShop){
                // The bag uses the same centred squash as the game-over image. In play it is
                // offset past a 48-pixel slot; in the shop it sits at the left edge.
                image(imgMoneyBag,
                        5 * fltScaleSize + (48  * fltScaleSize)+ (10 * fltScaleSize) -
                        ((fltBagReduction/2)  * fltScaleSize),
                        5 * fltScaleSize + ((fltBagReduction/2) * fltScaleSize),
                        (48 * fltScaleSize )+ (fltBagReduction * fltScaleSize ),
                        (48  * fltScaleSize )- (fltBagReduction * fltScaleSize ));
            }else{
                image(imgMoneyBag,
                        5 * fltScaleSize - ((fltBagReduction/2) * fltScaleSize),//left
                        5 * fltScaleSize + ((fltBagReduction/2) * fltScaleSize),//top
                        (48 * fltScaleSize )+ (fltBagReduction * fltScaleSize ),//width
                        (48  * fltScaleSize )- (fltBagReduction * fltScaleSize ));//height
            }

            textFont(fontButtonText);
            textAlign(LEFT, CENTER);
            if (!myShop.blnShop){
                // The in-game coin count fades with the HUD and shifts with the sky colour. The
                // shop uses a fixed opaque yellow.
                fill(17 + myBackground.fltSkyColour,17 + myBackground.fltSkyColour,17 + myBackground.fltSkyColour, intHUDOpacity);
            }else{
                fill(200, 200, 0);
            }
            
            if (!myShop.blnShop){
                text("x" + intCoins,
                    5 * fltScaleSize + (48  * fltScaleSize)+ (10 * fltScaleSize) + (48 * fltScaleSize)  ,
                    5 * fltScaleSize + (48  * fltScaleSize)/2  );

            }else{
                text("x" + intCoins,
                    5 * fltScaleSize + (48  * fltScaleSize),
                    5 * fltScaleSize + (48  * fltScaleSize)/2 );

            }
        }// END OF METHOD

        public void comboTimer(){
            if (intComboCounter > 0) {
                intComboCounter = intComboCounter - 1;
            } else {
                //timer ran out, reset the combo
                endCombo();

            }
        }// END OF METHOD

        public void increaseCombo(int intGopherX, int intGopherY){
            // The first four hits only build up to a combo. Each one shortens the window, so the
            // counter is 21, 20, 19 and then 18.
            if (intComboStart >= 4) {
                playComboSound();
                // Once the combo is running, each hit gives a shorter window: 15 at combo 0 and 2
                // at combo 13. From combo 14 on, the counter is 0, so the next timer tick ends the
                // combo.
                if (14 - intCombo > 0) {
                    intComboCounter = 15 - intCombo;
                } else {
                    intComboCounter = 0;
                }
                // The multiplier stops at intMaxCombo (2), so setupCombo only ever receives 0 or
                // 1.
                if (intScoreMultiplier < intMaxCombo) {
                    intScoreMultiplier = intScoreMultiplier + 1;
                }
                intCombo = intCombo + 1;
                // The popup takes the first free slot. If all nine are active, no popup is shown,
                // but the combo still counts.
                for (int i = 0; i < myCombo.length; i++) {
                    if (!myCombo[i].blnIsActive) {
                        myCombo[i].setupCombo(intGopherX,intGopherY, intScoreMultiplier - 1);
                        break;
                    }
                }

            } else {
                //combo has not started yet, count hits towards it
                intComboStart = intComboStart + 1;
                intComboCounter = 22 - intComboStart;
            }
        }// END OF METHOD

        public void endCombo(){
            intComboStart = 0;
            intScoreMultiplier = 0;
            intComboCounter = 0;
            intCombo = 0;
        }// END OF METHOD

    }// END OF CLASS
}// END OF CLASS
