package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

byte bytGopherIdleUpgrade;
byte bytPenaltyReduction;
float fltScaleSize;
PFont font1;
PFont font2;
PFont fontButtonText;
PImage imgNext;
PImage imgPrevious;
int intCoins;
int intCoinsGenerated;
int intNumCoins;
int intScreenHeight;
int intScreenWidth;
HUD myHUD;
PImage[] imgGopher = new PImage[3];
PImage[] imgWeather = new PImage[5];
Coin[] myCoin = new Coin[60];
int intCoinDropRate;
int intCoinDropAmount;
int intMaxCarrotsLimit;
int intMaxCarrots;
int intCarrots;


/*
******************************************************************************** 
          CLASS RAIN DROP
******************************************************************************** 
*/
class RainDrop {

  float fltRainDropWidth;
  float fltRainDropHeight;
  float fltRainDropX;
  float fltVelocityX;
  float fltVelocityY;
  byte RainDropType;
  int intRotation;
  int intRainOpacity;
  float fltRainDropY;
  boolean blnActive;

  RainDrop() {
    setupRainDrop();

    // Only a new drop gets a random height, so the first frame shows rain spread over the whole
    // screen.
    fltRainDropY = parseInt(random(intScreenHeight)); 
  }

  public void setupRainDrop() {
    fltRainDropWidth = parseInt(21 * fltScaleSize);
    fltRainDropHeight = parseInt(37 * fltScaleSize);
    float temp = random(0.5F, 1.0F);
    fltRainDropWidth *= temp;
    fltRainDropHeight *= temp;
    // The X range reaches a fifth of the screen width past the right edge, because the X velocity
    // is never positive and drops drift left into view.
    fltRainDropX = random( intScreenWidth + intScreenWidth / 5 - fltRainDropWidth);
    fltVelocityY = random(20, 30);
    fltVelocityY *= fltScaleSize;
    blnActive = true;
    intRotation = parseInt(random( -10, 10));
    intRainOpacity = parseInt(random( 60, 250));
    fltVelocityX = random(-15) * fltScaleSize; 
    fltVelocityX *= fltScaleSize;
    RainDropType = parseByte(random(imgWeather.length));
  }

  public void acivateRainDrop() {
    // parseInt(random(50)) gives 0 to 49, so an inactive drop restarts on about one frame in
    // fifty.
    int intTemp = parseInt(random(50));
    if (intTemp == 0) {
      setupRainDrop();
    }
  }

  public void moveRainDrop() {
    fltRainDropX += fltVelocityX;
    fltRainDropY += fltVelocityY;

    if (fltRainDropY >= intScreenHeight) {
      blnActive = false;
      // Parked one drop height above the top, since setupRainDrop never resets Y, so a reactivated
      // drop enters from above.
      fltRainDropY = -fltRainDropHeight;
    }
  }

  public void drawRainDrop() {
    if (blnActive) {
      pushMatrix();
      translate(fltRainDropX + fltRainDropWidth / 2, fltRainDropY + fltRainDropHeight / 2);
      rotate(radians(intRotation));
      tint(255, 255, 255, intRainOpacity);
      image(imgWeather[RainDropType], -fltRainDropWidth / 2, -fltRainDropHeight / 2, fltRainDropWidth, fltRainDropHeight);
      // Resets the tint so later images are not drawn translucent.
      tint(255);
      popMatrix();

      // Paused drops are still drawn but stay in place.
      if (myHUD.blnPaused) {
      } else {
        moveRainDrop();
      }
    } else {
      acivateRainDrop();
    }
  }
}



/*
******************************************************************************** 
          CLASS POINT DISPLAY
******************************************************************************** 
*/
class PointDisplay {
  int intPointsOpacity;
  float intPointsX;
  float intPointsY;
  int intValue;
  float intYFrame;


  public void setupPointDisplay(float intX, float intY, int intP) {
    intPointsOpacity = 255;
    intValue = intP;
    intPointsX = intX;
    intPointsY = intY;
    intYFrame = intPointsY;
  }

  public void resetPointDisplay() {
    intPointsOpacity = 0;
    intValue = 0;
    intPointsX = 0;
    intPointsY = 0;
    intYFrame = 0;
  }

  public void animatePointDisplay() {
    if (intPointsOpacity > 0) {
      // From 255 the text fades out in exactly 51 frames, rising half a scale unit each frame.
      intPointsOpacity -= 5;
      intPointsY -= fltScaleSize / 2;
    } else {
      intPointsOpacity = 0;
    }
  }

  public void drawPointDisplay() {
    if (intPointsOpacity > 0) {
      textFont(font2);
      textAlign(CENTER, TOP);

      // Zero and negative values are drawn red without a plus; a negative number carries its own
      // minus sign.
      if (intValue > 0) {
        fill(0, 200, 0, intPointsOpacity);
        text("+" + intValue, intPointsX, intPointsY);
      } else {
        fill(200, 0, 0, intPointsOpacity);
        text(intValue, intPointsX, intPointsY);
      }
    }
  }
}



/*
******************************************************************************** 
                                CLASS SHOP
******************************************************************************** 
*/
class Shop {

  int intItemWidth;
  int intItemHeight;
  int intItemX; 
  int intItemY;
  float fltBuyReduction1;
  float fltBuyReduction2;
  float fltBuyReduction3;
  float fltPreviousReduction;
  float fltNextReduction;
  int intExpand;
  int intPreviousUpgradeX;
  int intPreviousNextY;
  int intPreviousNextWidth;
  int intPreviousNextHeight;
  int intNextUpgradeX;
  int intBuyX;
  int intBuyY;
  int intBuySize;
  int intCostOpacity;
  boolean blnAnimateTextCost;
  int cost;

  /*
  ******************************************************************************** 
   DRAW PREVIOUS BUTTON
   ******************************************************************************** 
   */

  public void drawPreviousButton() {
    // Decays 10 per frame; a value that isn't a multiple of 10 is drawn once below zero, e.g. 25,
    // 15, 5, -5, then 0.
    if (fltPreviousReduction > 0) {
      fltPreviousReduction -= 10;
    } else {
      fltPreviousReduction = 0;
    }


    // The reduction widens the image and shortens it by the same amount, and the half shifts keep
    // it centred.
    image(imgPrevious, intPreviousUpgradeX + intExpand * 2 - parseInt(intExpand * fltScaleSize) / 2 - fltPreviousReduction / 2  * fltScaleSize, 
    intPreviousNextY - (intExpand * fltScaleSize) / 2 + fltPreviousReduction / 2  * fltScaleSize, 
    intPreviousNextWidth + (intExpand * fltScaleSize) / 2 + fltPreviousReduction * fltScaleSize, 
    intPreviousNextHeight + intExpand * fltScaleSize - fltPreviousReduction * fltScaleSize);

  }//end void

  /*
  ******************************************************************************** 
   DRAW NEXT BUTTON
   ******************************************************************************** 
   */

  public void drawNextButton() {
    if (fltNextReduction > 0) {
      fltNextReduction -= 10;
    } else {
      fltNextReduction = 0;
    }

    image(imgNext, intNextUpgradeX - intExpand * 2 - parseInt(intExpand * fltScaleSize) / 2 - fltNextReduction / 2 * fltScaleSize, 
    intPreviousNextY - (intExpand * fltScaleSize) / 2 + fltNextReduction / 2 * fltScaleSize, 
    intPreviousNextWidth + (intExpand * fltScaleSize) / 2 + fltNextReduction * fltScaleSize, 
    intPreviousNextHeight + intExpand * fltScaleSize - fltNextReduction * fltScaleSize);
  }//end void


  /*
  ******************************************************************************** 
   DRAW UPGRADE 
   ******************************************************************************** 
   */   

  public void drawUpgrade(PImage imgIcon, String strText1, String strCurrent, String strText2, int intCurrent, int intLimit, int intPrice, int intIndex) {

        fill(50, 50, 50);
        strokeWeight(fltScaleSize);
        stroke(0);

        // Rows are spaced by intItemHeight / 4 * 5 with integer division first, e.g. a height of
        // 102 gives 25 * 5 = 125.
        rect(intItemX, intItemY + intItemHeight / 4 * 5 * intIndex, intItemWidth, intItemHeight, 
        10 * fltScaleSize, 
        10 * fltScaleSize, 
        0, 
        0 );

        // progress bar: red track with the current level filled in green
        fill(200, 0, 0);
        rect(intItemX, intItemY + intItemHeight + intItemHeight / 4 * 5 * intIndex, intItemWidth, 5 * fltScaleSize);

        fill(0, 200, 0);
        noStroke();
        // The green width is intCurrent / intLimit of the row width, e.g. 3 of 10 on a 300-wide
        // row fills 90.
        rect(intItemX, intItemY + intItemHeight + intItemHeight / 4 * 5 * intIndex, ((parseFloat(intCurrent) * (parseFloat(intItemWidth) / parseFloat(intLimit)))), 5 * fltScaleSize);

        fill(100, 100, 100, 180);

        // item icon
        image(imgIcon, intItemX + 5 * fltScaleSize, intItemY + 5 * fltScaleSize + intItemHeight / 4 * 5 * intIndex, intItemHeight - 5 * fltScaleSize, intItemHeight - 10 * fltScaleSize);

        textAlign(LEFT, TOP);
        textFont(font2);
        fill(255);
        text(strText1 + strCurrent, intItemX + 5 * fltScaleSize + intItemHeight, intItemY + 5 * fltScaleSize + intItemHeight / 4 * 5 * intIndex);

        textFont(font1);
        fill(200);
        text(strText2, intItemX + 5 * fltScaleSize + intItemHeight, intItemY + 5 * fltScaleSize + 24 * fltScaleSize + intItemHeight / 4 * 5 * intIndex);


        // These != checks compare String references, not contents, so the title test only matches
        // when the caller passes that same interned literal.
        if (intCurrent != intLimit && intCoins >= intPrice) {

          if (strText1 != "Unlock The Full Game") {

            fill(200, 200, 0);
            text(intPrice + " GS Coins", intItemX + 5 * fltScaleSize + intItemHeight, intItemY + 5 * fltScaleSize + 24 * fltScaleSize + 18* fltScaleSize +intItemHeight / 4 * 5 * intIndex);
          }

          // Only indexes 0 to 2 draw a buy button, each squashed by its own reduction field; any
          // other index draws none.
          switch(intIndex) {
          case 0:
            image(imgGopher[1], intBuyX - fltBuyReduction1 / 2 * fltScaleSize - intExpand * fltScaleSize / 2, 
            intBuyY + fltBuyReduction1 / 2 * fltScaleSize - intExpand * fltScaleSize / 2 + intItemHeight / 4 * 5 * intIndex, 
            intBuySize + fltBuyReduction1 * fltScaleSize + intExpand * fltScaleSize, 
            intBuySize - fltBuyReduction1 * fltScaleSize + intExpand * fltScaleSize
              );//end image

            break;
          case 1:
            image(imgGopher[1], intBuyX - fltBuyReduction2 / 2 * fltScaleSize - intExpand * fltScaleSize / 2, 
            intBuyY + fltBuyReduction2 / 2 * fltScaleSize - intExpand * fltScaleSize / 2 + intItemHeight / 4 * 5 * intIndex, 
            intBuySize + fltBuyReduction2 * fltScaleSize + intExpand * fltScaleSize, 
            intBuySize - fltBuyReduction2 * fltScaleSize + intExpand * fltScaleSize
              );//end image
            break;
          case 2:
            image(imgGopher[1], intBuyX - fltBuyReduction3 / 2 * fltScaleSize - intExpand * fltScaleSize / 2, 
            intBuyY + fltBuyReduction3 / 2 * fltScaleSize - intExpand * fltScaleSize / 2 + intItemHeight / 4 * 5 * intIndex, 
            intBuySize + fltBuyReduction3 * fltScaleSize + intExpand * fltScaleSize, 
            intBuySize - fltBuyReduction3 * fltScaleSize + intExpand * fltScaleSize
              );//end image
            break;
          }//end switch
        } else if (intCurrent == intLimit && strText1 != "Unlock The Full Game") {


          fill(0, 200, 0);
          text("Upgrade Maxed", intItemX + 5 * fltScaleSize + intItemHeight, intItemY + 5 * fltScaleSize + 24 * fltScaleSize + 18 * fltScaleSize +intItemHeight / 4 * 5 * intIndex);
        } else if (intCoins < intPrice) {
          fill(200, 200, 0);
          String strCost = intPrice + " GS Coins "; //the trailing space separates the warning drawn after it
          text(strCost, intItemX + 5 * fltScaleSize + intItemHeight, intItemY + 5 * fltScaleSize + 24 * fltScaleSize +18* fltScaleSize +intItemHeight / 4 * 5 * intIndex);
          fill(200, 0, 0);
          text("- Insufficient Coins", intItemX + 5 * fltScaleSize + intItemHeight + textWidth(strCost), intItemY + 5 * fltScaleSize + 24 * fltScaleSize +18* fltScaleSize +intItemHeight / 4 * 5 * intIndex);
        }//end if
  }

  /*
  ******************************************************************************** 
   ITEM PURCHASED
   ******************************************************************************** 
   */

  public void itemPurchased(int intCost) {
    playHitSound();
    playCashSound();

    myHUD.fltBagReduction = 25;

    // parseInt truncates, giving 3, 4 or 5 coins.
    intNumCoins = parseInt(random(3, 6));
    intCoinsGenerated = 0;

    intCostOpacity = 0;
    blnAnimateTextCost = true;
    cost = intCost;

    //activate inactive coins until intNumCoins have been generated
    for (int i = 0; i < myCoin.length && intCoinsGenerated < intNumCoins; i++ ) {

      if (myCoin[i].blnActive == false) {

        myCoin[i].setupCoin(fltScaleSize * 5 + fltScaleSize * 48 / 2, fltScaleSize * 5 + fltScaleSize * 48 / 2, intScreenHeight + 39 * fltScaleSize, 2);

        myCoin[i].intBounceAmount = 0;
        intCoinsGenerated++;
      }
    }
  }

  /*
  ******************************************************************************** 
   ANIMATE TEXT COST
   ******************************************************************************** 
   */

  public void animateTextCost() {
    textFont(fontButtonText);
    textAlign(LEFT, CENTER);
    if (intCostOpacity < 255) {
      intCostOpacity += 3;
    } else {
      intCostOpacity = 255;
      blnAnimateTextCost = false;
    }

    // Visible alpha reaches zero at opacity 51, after 17 frames, while the flag stays set until
    // opacity reaches 255 after 85 frames; the text rises a quarter scale unit per opacity step.
    fill(200, 0, 0, 255 - (intCostOpacity * 5));
    text("-"+ cost, fltScaleSize * 5 + fltScaleSize * 48, fltScaleSize * 5 + fltScaleSize * 48 / 2 - 26 * fltScaleSize / 2 - intCostOpacity *fltScaleSize / 4);
  }


  /*
  ******************************************************************************** 
   * 
   * 
   * :::CALCULATE UPGRADE COSTS:::
   * 
   * 
   ******************************************************************************** 
   */ 
  //CARROT SPAWN INFO

  public int calculateCarrotCost() {
    // For example 0 carrots cost 5 and 3 carrots cost 20.
    return (intCarrots+1) * 5 ;
  }

  public int calculateMaxCarrotCost() {
    // intMaxCarrotsLimit / 5 is integer division, e.g. a limit of 20 with intMaxCarrots at 4 costs
    // 25.
    return (intMaxCarrots - intMaxCarrotsLimit / 5) * 25 + 25;
  }



  //COIN SPAWN INFO

  public int calculateCoinDropRateCost() {

    // A drop rate of 25 costs 50 and each step above it adds 5.
    return (intCoinDropRate-25) * 5 + 50;
  }

  public int calculateCoinDropDensityCost() {
    // An amount of 1 costs 175 and each further step adds 250.
    return (intCoinDropAmount - 1) * 250 + 175;
  }

  public int calculateCoinMagnetCost() {
    return 850;
  }

  public int calculateMaxComboCost() {
    return (myHUD.intMaxCombo - 1) * 5 + 35 ;
  }

  public int calculateSurvivalModeCost() {
    return 100;
  }

  public int calculateCarrotGrowthCost() {
    return 12;
  }

  public int calculateGopherIdleCost() {
    // 0 upgrades cost 1000, 1 costs 1500.
    return bytGopherIdleUpgrade * 500 + 1000;
  }

  public int calculateSuperHammerCost() {
    return 200;
  }
  public int calculatePenaltyReductionCost() {
    return bytPenaltyReduction * 500 + 1000;
  }

  public int calculateHardModeCost() {
    return 10000;
  }

  public int calculateWorld2Cost() {
    return 150;
  }

  /**
   * Each world price is truncated to an int before the next multiplication by 1.98, e.g. world 3
   * is 150 * 1.98 = 297 and world 4 is 297 * 1.98 = 588.06, so 588.
   */
  public int calculateWorld3Cost() {
    return parseInt(calculateWorld2Cost() * 1.98F);
  }

  public int calculateWorld4Cost() {
    return parseInt(calculateWorld3Cost() * 1.98F);
  }

  public int calculateWorld5Cost() {
    return parseInt(calculateWorld4Cost() * 1.98F);
  }

  public int calculateWorld6Cost() {
    return parseInt(calculateWorld5Cost() * 1.98F);
  }

  public int calculateWorld7Cost() {
    return parseInt(calculateWorld6Cost() * 1.98F);
  }

  public int calculateWorld8Cost() {
    return parseInt(calculateWorld7Cost() * 1.98F);
  }

  public int calculateWorld9Cost() {
    return parseInt(calculateWorld8Cost() * 1.98F);
  }

  public int calculateWorld10Cost() {
    return parseInt(calculateWorld9Cost() * 1.98F);
  }
}

}
