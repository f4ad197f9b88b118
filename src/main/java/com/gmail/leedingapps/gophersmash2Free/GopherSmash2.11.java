package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
    //Declare Screen variables
    int intScreenWidth, intScreenHeight;
    float fltScaleSize;
    // Declare variables for player properties
    byte bytSurvivalUnlocked;
    // Texts
    PFont font0, font2;

    // Create Images
    PImage imgBuyFullGame;
    PImage imgNext, imgPrevious;
    // Create Gophers
    PImage[] imgGopher = new PImage[3];
    PImage[] imgLevelButton = new PImage[5];
    PImage[] imgExplosion = new PImage[10];

    // Create clouds
    Cloud[] myCloud = new Cloud[10];

    // Create object instances
    Background myBackground;
    MainMenu myMainMenu;
    // Create Hammers
    Hammer[] myHammer = new Hammer[2];
    // Create Stars
    Star[] myStar = new Star[60];
    // Create Particles
    Particle[] myParticle = new Particle[100];
    StarBurst[] myStarBurst = new StarBurst[30];
    // Create Farmers
    Farmer myFarmer = new Farmer();

    class MainMenu {
        byte bytMenuGopherFrame;
        int intMenuGopherMaxHeight, intMenuGopherMaxWidth, intMenuGopherHeight, intMenuGopherWidth, intMenuGopherCount, intMenuGopherX, intMenuGopherY, intMenuGopherHit, intCreditsY;
        int intPlayGameWidth, intPlayGameHeight, intPlayGameX, intPlayGameY, intSurvivalY, intShopWidth, intShopHeight, intShopX, intShopY, intFacebookX, intFacebookY, intFacebookButtonSize, intExpand;
        float fltPlayReduction, fltShopReduction, fltSurvivalReduction, fltCreditsReduction, fltHelpReduction;
        boolean blnLoadedGopher, blnMenuGopherReverse, blnShifting;

        public void drawPlayButton() {
            if (fltPlayReduction > 0) {
                fltPlayReduction -= 10;
            } else {
                fltPlayReduction = 0;
            }
            // The button is squashed by the press amount and grown by the pulse. Width gains
            // fltPlayReduction*scale and height loses the same, with x shifted left by half and y
            // down by half. With reduction 30, scale 1 and no pulse, that is x-15, y+15, w+30,
            // h-30. The squash falls by 10 per frame, so 30 settles in 3 frames.
            image(imgLevelButton[0], intPlayGameX - fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intPlayGameY + fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intPlayGameWidth + fltPlayReduction * fltScaleSize + intExpand * fltScaleSize, intPlayGameHeight - fltPlayReduction * fltScaleSize + intExpand * fltScaleSize);
        }

        public void drawSurvivalButton() {
            if (bytSurvivalUnlocked == 1) {
                if (fltSurvivalReduction > 0) {
                    fltSurvivalReduction -= 10;
                } else {
                    fltSurvivalReduction = 0;
                }

                image(imgLevelButton[1], intPlayGameX - fltSurvivalReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intSurvivalY + fltSurvivalReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intPlayGameWidth + fltSurvivalReduction * fltScaleSize + intExpand * fltScaleSize, intPlayGameHeight - fltSurvivalReduction * fltScaleSize + intExpand * fltScaleSize);
            }
        }

        public void drawShopButton() {
            if (fltShopReduction > 0) {
                fltShopReduction -= 10;
            } else {
                fltShopReduction = 0;
            }
            image(imgLevelButton[2], intShopX - fltShopReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intShopY + fltShopReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intShopWidth + fltShopReduction * fltScaleSize + intExpand * fltScaleSize, intShopHeight - fltShopReduction * fltScaleSize + intExpand * fltScaleSize);
        }

        public void drawCreditsButton() {
            if (fltCreditsReduction > 0) {
                fltCreditsReduction -= 10;
            } else {
                fltCreditsReduction = 0;
            }
            image(imgNext, intShopX - fltCreditsReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intCreditsY + fltCreditsReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intShopWidth + fltCreditsReduction * fltScaleSize + intExpand * fltScaleSize, intShopHeight - fltCreditsReduction * fltScaleSize + intExpand * fltScaleSize);
        }

        public void drawFacebookButton() {
            image(imgPrevious, intFacebookX - intExpand * fltScaleSize / 2, intFacebookY - intExpand * fltScaleSize / 2, intFacebookButtonSize + intExpand * fltScaleSize, intFacebookButtonSize + intExpand * fltScaleSize);
        }

        public void drawLeedingAppsButton() {
            // This is placed one button width plus 10*scale to the right of the button from
            // drawFacebookButton, on the same row.
            image(imgExplosion[0], intFacebookX - intExpand * fltScaleSize / 2 + 10 * fltScaleSize + intFacebookButtonSize, intFacebookY - intExpand * fltScaleSize / 2, intFacebookButtonSize + intExpand * fltScaleSize, intFacebookButtonSize + intExpand * fltScaleSize);
        }

        /**
         * intExpand runs 0 up to 10 and back to 0, pausing one frame at each end to flip
         * blnShifting. A full pulse takes 22 frames, and every button shares it.
         */
        public void pulsateButtons() {
            if (blnShifting == false) {
                if (intExpand < 10) {
                    intExpand++;
                } else {
                    intExpand = 10;
                    blnShifting = true;
                }
            } else if (intExpand > 0) {
                intExpand--;
            } else {
                intExpand = 0;
                blnShifting = false;
            }
        }

        public void drawCarrotRegrowth() {
        }

        public void drawHelpButton() {
            if (fltHelpReduction > 0) {
                fltHelpReduction -= 10;
            } else {
                fltHelpReduction = 0;
            }

            // This sits at the bottom-right corner. Unlike the other buttons, fltHelpReduction
            // grows both sides equally about the centre instead of squashing.
            image(imgExplosion[1], intScreenWidth - fltScaleSize * 5 - intFacebookButtonSize - intExpand * fltScaleSize / 2 - fltHelpReduction / 2 * fltScaleSize, intScreenHeight - fltScaleSize * 5 - 60 * fltScaleSize - intExpand * fltScaleSize / 2 - fltHelpReduction / 2 * fltScaleSize, intFacebookButtonSize + +intExpand * fltScaleSize + fltHelpReduction * fltScaleSize, intFacebookButtonSize + intExpand * fltScaleSize + fltHelpReduction * fltScaleSize);
        }

        public void drawMainMenu() {
            // The pulse is advanced before any button is drawn, so all buttons use the same
            // intExpand this frame.
            pulsateButtons();

            myBackground.animateSunMoon();
            myBackground.animateSky();
            myBackground.drawSky();
            int i;
            // Stars are drawn before drawBackgroundLayer1, so the scenery covers them.
            for (i = 0; i < myStar.length; i++) {
                if (myBackground.blnIsDay) {
                    myStar[i].starDisappear();
                } else if (!myBackground.blnIsDay) {
                    myStar[i].starAppear();
                }
                myStar[i].drawStar();
            }
            myBackground.drawBackgroundLayer1();
            myBackground.drawSunMoon();
            for (i = 0; i < myCloud.length; i++) {
                if (!myBackground.blnIsDay) {
                    myCloud[i].cloudDisappear();
                } else if (myBackground.blnIsDay) {
                    myCloud[i].cloudAppear();
                }
                myCloud[i].animateCloud();
                myCloud[i].drawCloud();
            }

            for (i = 0; i < myParticle.length; i++) {
                myParticle[i].animateParticles();
                myParticle[i].displayParticles();
            }

            myBackground.drawBackgroundLayer2();

            // The translucent overlay dims only the scenery drawn so far. The farmer, gopher and
            // buttons come after it and stay at full brightness.
            fill(0, 0, 0, 100);
            rect(0, 0, intScreenWidth, intScreenHeight);
            myFarmer.animateFarmerIdle();
            myFarmer.drawFarmer();

            animateMenuGopher();
            drawMenuGopher();

            displayTitle();
            drawPlayButton();
            drawSurvivalButton();
            drawShopButton();
            drawCreditsButton();
            drawFacebookButton();
            drawLeedingAppsButton();

            drawCarrotRegrowth();
            drawHelpButton();

            textAlign(LEFT, TOP);
            textFont(font0);
            fill(255);
            String strVersionInfo = "Version: 1.8";
            text(strVersionInfo, fltScaleSize * 5, fltScaleSize * 5);

            textFont(font2);
            textAlign(LEFT, TOP);
            fill(255);
            // The widest line of the list below, used to centre the text block
            String strMax = "  -Upgrades & skills";
            // R = intScreenWidth/2 + intPlayGameWidth/2 is the right edge of the play button,
            // using integer division. The text is centred in the strip from R to the screen edge,
            // less a 5*scale margin. For width 800 and button 200, R = 500 and the centre is 650.
            text("Full Game\n  -10 unique worlds\n  -Upgrades & skills\n  -Challenges\n  -Hard mode\n  -Survival mode\n  -Remove ads", (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2)) / 2 - textWidth(strMax) / 2 + (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2) - fltScaleSize * 5, intScreenHeight / 5 + fltScaleSize * 167 + fltScaleSize * 5);
            // This image shares that centre and is 172*scale wide, with the pulse added around its
            // middle.
            image(imgBuyFullGame, (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2)) / 2 + (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2) - fltScaleSize * 172 / 2 - fltScaleSize * 5 - intExpand * fltScaleSize / 2, intScreenHeight / 5 - intExpand * fltScaleSize / 2, fltScaleSize * 172 + intExpand * fltScaleSize, fltScaleSize * 167 + intExpand * fltScaleSize);

            for (i = 0; i < myStarBurst.length; i++) {
                myStarBurst[i].drawStar();
            }
            myHammer[0].drawHammer();
        }

        /**
         * Height rises by 40*scale per frame and is clamped to the maximum. Reaching the top
         * clears blnLoadedGopher, so the next full hide loads a new gopher type.
         */
        public void gopherPopUp() {
            if (intMenuGopherHeight + fltScaleSize * 40 < intMenuGopherMaxHeight) {
                // The compound assignment truncates the float step to an int.
                intMenuGopherHeight += fltScaleSize * 40;
            } else {
                intMenuGopherHeight = intMenuGopherMaxHeight;
                if (blnLoadedGopher) {
                    blnLoadedGopher = false;
                }
            }
        }

        /**
         * At the bottom, loadMenuGopherType runs once per hide. The flag stops it from running
         * again every frame.
         */
        public void gopherPopDown() {
            if (intMenuGopherHeight - fltScaleSize * 40 > 0) {
                intMenuGopherHeight -= fltScaleSize * 40;
            } else {
                intMenuGopherHeight = 0;
                if (!blnLoadedGopher) {
                    loadMenuGopherType();
                    blnLoadedGopher = true;
                }
            }
        }

        public void animateMenuGopher() {
            // Hide the gopher while the farmer is moving out towards its side of the screen
            if (myFarmer.blnMovingOut && ((intMenuGopherX > intScreenWidth / 2 && myFarmer.blnDirection == false && myFarmer.blnExitDirection == true) || (intMenuGopherX < intScreenWidth / 2 && myFarmer.blnDirection == true && myFarmer.blnExitDirection == true))) {
                gopherPopDown();
            } else {
                gopherPopUp();

                // Starting from 0, intMenuGopherCount climbs 2,4,6,8, then falls to 2 and climbs
                // again, so after the first rise it stays between 2 and 8.
                if (blnMenuGopherReverse == false) {
                    if (intMenuGopherCount + 2 < 10) {
                        intMenuGopherCount += 2;
                    } else {
                        blnMenuGopherReverse = true;
                    }
                } else {
                    if (intMenuGopherCount - 2 > 0) {
                        intMenuGopherCount -= 2;
                    } else {
                        blnMenuGopherReverse = false;
                    }
                }

                // gopherPopUp has just reset the height to its maximum, so this adds a bob of
                // count*scale above it. Width shrinks by the same amount for a squash-and-stretch.
                intMenuGopherHeight += PApplet.parseInt(intMenuGopherCount * fltScaleSize);

                intMenuGopherWidth = intMenuGopherMaxWidth - PApplet.parseInt(intMenuGopherCount * fltScaleSize);
            }

            // Place the gopher relative to the bottom of the screen
            intMenuGopherY = intScreenHeight - intMenuGopherHeight - PApplet.parseInt(intMenuGopherCount * fltScaleSize) + intMenuGopherMaxHeight / 6;
        }

        public void drawMenuGopher() {
            // While intMenuGopherHit is above zero, the hit frame 0 is shown and the counter falls
            // by 25 per frame. A hit of 100 lasts 4 frames.
            if (intMenuGopherHit > 0) {
                bytMenuGopherFrame = 0;
                intMenuGopherHit -= 25;
            } else {
                bytMenuGopherFrame = 2;
                intMenuGopherHit = 0;
            }

            // Red and green drop by half of fltSkyColour while blue stays at 220, so the gopher
            // takes on the sky's shade.
            tint(220 - myBackground.fltSkyColour / 2, 220 - myBackground.fltSkyColour / 2, 220);
            // The hit widens the gopher and shortens it by hit*scale while y moves down by the
            // same amount, so the bottom edge stays put.
            image(imgGopher[bytMenuGopherFrame], intMenuGopherX - intMenuGopherWidth / 2 - intMenuGopherHit * fltScaleSize / 2, intMenuGopherY + intMenuGopherHit * fltScaleSize, intMenuGopherWidth + intMenuGopherHit * fltScaleSize, intMenuGopherHeight - intMenuGopherHit * fltScaleSize );
            // Reset the tint so later images are drawn uncoloured.
            tint(255);
        }

    }
}
