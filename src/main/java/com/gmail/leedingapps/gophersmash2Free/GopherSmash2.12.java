package com.gmail.leedingapps.gophersmash2Free;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {

 int intScreenWidth;//The width of the screen
int intScreenHeight;//The height of the screen
float fltScaleSize;//Sizes are based on screen sizes

PFont fontButtonText;
PFont font6;

PImage[] imgCarrot = new PImage[2];

LevelSelection myLevelSelection;

MainMenu myMainMenu;

int intWorld;

int intLevelScoreBracket[];//The score needed for levels

int intPlayersScores[][];//Players saved scores for easy levels
int intPlayersScoresHard[][];//Players saved scores for hard levels

class LightBeam {

  float fltBeam1Opacity;//Controls the transparency of the first light beam
  float fltBeam2Opacity;//Controls the transparency of the second light beam
  float fltBeam3Opacity;//Controls the transparency of the third light beam

  float fltBeam1Speed;//Controls the speed of the first light beam
  float fltBeam2Speed;//Controls the speed of the second light beam
  float fltBeam3Speed;//Controls the speed of the third light beam

  boolean blnBeam1FadeIn;//Controls if the first light beam is fading in or out
  boolean blnBeam2FadeIn;//Controls if the second light beam is fading in or out
  boolean blnBeam3FadeIn;//Controls if the third light beam is fading in or out

  //Methods for giving each light beam a random starting direction, opacity and speed
  public void setupBeam1() {

    if (PApplet.parseInt(random(2)) == 0) {

      blnBeam1FadeIn = false;
    } else {

      blnBeam1FadeIn = true;
    }
    // The start opacity is a whole number from 0 to 30, matching the 30 ceiling in drawBeam1. Beam
    // 2 uses 0 to 15 and beam 3 uses 0 to 5.
    fltBeam1Opacity = PApplet.parseInt(random(31));
    // parseInt of random(1, 2) is always 1, so every beam moves one opacity step per frame; the
    // same holds wherever the speed is re-rolled.
    fltBeam1Speed = PApplet.parseInt(random(1, 2));
  }
  public void setupBeam2() {

    if (PApplet.parseInt(random(2)) == 0) {

      blnBeam2FadeIn = false;
    } else {

      blnBeam2FadeIn = true;
    }
    fltBeam2Opacity = PApplet.parseInt(random(16));
    fltBeam2Speed = PApplet.parseInt(random(1, 2));
  }
  public void setupBeam3() {

    if (PApplet.parseInt(random(2)) == 0) {

      blnBeam3FadeIn = false;
    } else {

      blnBeam3FadeIn = true;
    }
    fltBeam3Opacity = PApplet.parseInt(random(6));
    fltBeam3Speed = PApplet.parseInt(random(1, 2));
  }

  //Method for drawing the first light beam effect
  public void drawBeam1() {

    //Checking to see if the beam is fading in or out
    if (blnBeam1FadeIn == false) {

      // Steps that would reach 0 or the ceiling are skipped, so opacity stays strictly inside the
      // range. A beam that starts at 0 or at its ceiling holds there until its direction flips.
      if (fltBeam1Opacity-fltBeam1Speed > 0) {

        fltBeam1Opacity -= fltBeam1Speed;
      }
    } else {

      if (fltBeam1Opacity+fltBeam1Speed < 30) {

        fltBeam1Opacity += fltBeam1Speed;
      }
    }

    // Each frame has about a 1 in 15 chance of reversing the fade, which makes the flicker
    // irregular.
    if (PApplet.parseInt(random(15)) == 0) {

      blnBeam1FadeIn = !blnBeam1FadeIn;

      fltBeam1Speed = PApplet.parseInt(random(1, 2));
    }
    fill(255, 255, 255, fltBeam1Opacity);

    // Integer division sets the corners. With a width of 800 the top edge runs from 700 to 800 and
    // the bottom edge from 475 to 675, so the beam slants down and to the left from the top right
    // corner.
    quad(intScreenWidth-intScreenWidth/4/4-intScreenWidth/4/4, 0, intScreenWidth+intScreenWidth/4/4-intScreenWidth/4/4, 0, intScreenWidth-intScreenWidth/4/2/4-intScreenWidth/4/2, intScreenHeight, intScreenWidth/4*3-intScreenWidth/4/2/4-intScreenWidth/4/2, intScreenHeight);
  }

  //Method for drawing the second light beam effect
  public void drawBeam2() {

    //Checking to see if the beam is fading in or out
    if (blnBeam2FadeIn == false) {

      if (fltBeam2Opacity-fltBeam2Speed > 0) {

        fltBeam2Opacity -= fltBeam2Speed;
      }
    } else {

      if (fltBeam2Opacity+fltBeam2Speed < 15) {

        fltBeam2Opacity += fltBeam2Speed;
      }
    }

    if (PApplet.parseInt(random(15)) == 0) {

      blnBeam2FadeIn = !blnBeam2FadeIn;

      fltBeam2Speed = PApplet.parseInt(random(1, 2));
    }
    fill(255, 255, 255, fltBeam2Opacity);

    // This is the same slant as beam 1, moved left by scaled offsets, so the three beams sit side
    // by side.
    quad(intScreenWidth-intScreenWidth/4/4-intScreenWidth/4/4-(30*fltScaleSize), 0, 
    intScreenWidth-intScreenWidth/4/4-intScreenWidth/4/4+(20*fltScaleSize)-(30*fltScaleSize), 0, 
    intScreenWidth/4*3-intScreenWidth/4/2/4-intScreenWidth/4/2+(20*fltScaleSize)-(30*fltScaleSize), 
    intScreenHeight, intScreenWidth/4*3-intScreenWidth/4/2/4-intScreenWidth/4/2-50*fltScaleSize, intScreenHeight);
  }

  //Method for drawing the third light beam effect
  public void drawBeam3() {

    //Checking to see if the beam is fading in or out
    if (blnBeam3FadeIn == false) {

      if (fltBeam3Opacity-fltBeam3Speed > 0) {

        fltBeam3Opacity -= fltBeam3Speed;
      }
    } else {

      if (fltBeam3Opacity+fltBeam3Speed < 5) {

        fltBeam3Opacity += fltBeam3Speed;
      }
    }

    if (PApplet.parseInt(random(15)) == 0) {

      blnBeam3FadeIn = !blnBeam3FadeIn;

      fltBeam3Speed = PApplet.parseInt(random(1, 2));
    }
    fill(255, 255, 255, fltBeam3Opacity);

    quad(intScreenWidth-intScreenWidth/4/4-intScreenWidth/4/4-45*fltScaleSize, 0, 
    intScreenWidth-intScreenWidth/4/4-intScreenWidth/4/4+(15*fltScaleSize)-(50*fltScaleSize), 0, 
    intScreenWidth/4*3-intScreenWidth/4/2/4-intScreenWidth/4/2-5*fltScaleSize-(50*fltScaleSize), 
    intScreenHeight, intScreenWidth/4*3-intScreenWidth/4/2/4-intScreenWidth/4/2-70*fltScaleSize, intScreenHeight);
  }
}
class LevelSelection {

  int intBackWidth;//The width of the back button
  int intBackHeight;//The height of the back button
  int intBackX;//The x position of the back button
  int intBackY;//The y position of the back button

  float fltBackReduction;//Used for shrinking the back button after it is clicked

  int intExpand;//Used for pulsating the buttons
  boolean blnShifting;//Used for pulsating the buttons

  boolean blnHasClickedLevel;//Used for displaying level selection to prevent double clicks
  boolean blnIsFadingOut;//Used to fade out the level selection
  boolean blnIsFadingIn;//Used to fade in level selection
  int intFadeCounter;//Used to fade in and out the level selection
  int intTransparancy;//Used for transparency for fading in and out level selection

  //Used for selecting the level
  boolean blnLevelSelection;
  int intLevelClicked;

  int intSpacer;//The spacing of level buttons

  //Properities used to present level buttons
  int intLevelButtonWidth;
  int intLevelButtonHeight;
  int intLevelButtonX;
  int intLevelButtonY;

  //Properities used for next and previous world buttons
  int intPreviousNextWidth;
  int intPreviousNextHeight;
  int intPreviousNextY;
  int intPreviousWorldX;
  int intNextWorldX;

  //Properities used to keep track of where the play game button is
  int intPlayGameY;//The y pos of where the play game button is

  //Used for the skull image
  int intSkullWidth;
  int intSkullHeight;
  int intSkullX;
  int intSkullY;
  byte bytSkullFrame;
  float fltSkullReduction;

  boolean blnHardMode;//Used to see if the hard mode scores are shown

  //Properities for the next and previous buttons
  float fltPreviousReduction;
  float fltNextReduction;

  boolean blnNextClicked;
  boolean blnPreviousClicked;

  //Properities used to control co-op mode
  boolean blnGameStarted;//Keeps track of when game has started and when not
  float fltCoopReduction;

  boolean blnGoToPlayerSelection;//Used to show that user has clicked play game button and is now in player selection
  float fltPlayReduction;

  float fltPercentageComplete;

  //Class constructor
  LevelSelection() {

    setupLevelSelection();
  }

  //Method used to setup the properities before the game starts
  public void setupLevelSelection() {
    //Present level buttons
    intLevelButtonWidth = PApplet.parseInt(80*fltScaleSize);
    intLevelButtonHeight = PApplet.parseInt(60*fltScaleSize);
    intSpacer = intLevelButtonWidth;
    // At scale 1 the buttons are 80 wide and the spacer is 80. That gives 80*5+80*4/2 = 560, so on
    // an 800 wide screen the row starts at 400-280 = 120.
    intLevelButtonX = intScreenWidth / 2 - PApplet.parseInt(intLevelButtonWidth*5+intSpacer*4/2)/2;
    intLevelButtonY = PApplet.parseInt(intScreenHeight/6+26*fltScaleSize+5*fltScaleSize+26*fltScaleSize);

    //Back buttons
    intBackWidth = PApplet.parseInt(232*fltScaleSize)/4*3;
    intBackHeight = PApplet.parseInt(96*fltScaleSize)/4*3;
    intBackX = intScreenWidth / 2 - intBackWidth/2;
    intBackY = PApplet.parseInt(intScreenHeight-5*fltScaleSize-intBackHeight);

    //Setting where the play game button is
    intPlayGameY = PApplet.parseInt(intBackY - intBackHeight - 10*fltScaleSize);

    //Next and previous buttons
    intPreviousNextWidth = PApplet.parseInt(59*fltScaleSize)/4*3;
    intPreviousNextHeight = PApplet.parseInt(99*fltScaleSize)/4*3;
    intPreviousWorldX = intScreenWidth / 8 - intPreviousNextWidth/2;
    intNextWorldX = intScreenWidth / 8 * 7 - intPreviousNextWidth/2;
    intPreviousNextY = PApplet.parseInt(intScreenHeight / 2 - intPreviousNextHeight / 2);

    //Skull
    intSkullWidth = PApplet.parseInt(240*fltScaleSize)/4;
    intSkullHeight = PApplet.parseInt(404*fltScaleSize)/4;
    intSkullX = PApplet.parseInt(intScreenWidth - intSkullWidth - 5*fltScaleSize);
    // This places the skull bottom 10 scaled pixels above the world text baseline, at the top
    // right.
    intSkullY = PApplet.parseInt(intScreenHeight/6+26*fltScaleSize-10*fltScaleSize-intSkullHeight);
  }

  //Method used to draw the title at the top of the level selection
  public void displayTitle() {
    //Dark band behind the title so the text stays readable over the background
    fill(0, 0, 0, 180);
    // The band covers from 48 scaled pixels above the title baseline to just past the world line
    // below it.
    rect(0, intScreenHeight / 6 - 48*fltScaleSize, intScreenWidth, 48*fltScaleSize+26*fltScaleSize+5*fltScaleSize);

    textFont(font6);
    textAlign(CENTER);
    fill(255);
    //Displaying the users selected mode
    if (myMainMenu.blnCampaign) {

      text("Campaign", intScreenWidth / 2, intScreenHeight / 6);

      if (!myLevelSelection.blnHardMode) {

        // intWorld is 1-based. A -2 in the world's first level means it has no score, so only the
        // plain world label is shown.
        if (intPlayersScores[intWorld-1][0] != -2) {

          textAlign(LEFT, BOTTOM);
          textFont(fontButtonText);

          String strWorld = "World " + intWorld + " - ";
          // fltPercentageComplete is divided by three times the level count. With 10 levels, a
          // value of 15 shows 50%.
          float fltNum = fltPercentageComplete / (intLevelScoreBracket.length*3) * 100;

          // nf pads the number to at least two digits before the point and exactly two after, so 5
          // becomes "05.00".
          String strComplete = nf(fltNum, 2, 2) + "% complete";

          //Drawing the world text
          fill(255, 255, 255, 255 - intTransparancy);

          // Both parts are placed from the width of the joined string, so the two-colour line is
          // centred as a whole.
          text(strWorld, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2, intScreenHeight / 6 + 26*fltScaleSize);

          //Precenatage complete
          fill((100 - fltPercentageComplete)/30*255, (fltPercentageComplete)/30*255, 0, 255 - intTransparancy);

          text(strComplete, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2 + textWidth(strWorld), 
          intScreenHeight / 6 + 26*fltScaleSize);
        } else {

          textAlign(CENTER, BOTTOM);
          textFont(fontButtonText);
          fill(255);

          text("World " + intWorld, intScreenWidth / 2, intScreenHeight / 6 + 26*fltScaleSize);
        }
      } else {

        if (intPlayersScoresHard[intWorld-1][0] != -2) {

          textAlign(LEFT, BOTTOM);
          textFont(fontButtonText);

          String strWorld = "World " + intWorld + " - ";
          float fltNum = fltPercentageComplete / (intLevelScoreBracket.length*3) * 100;

          String strComplete = nf(fltNum, 2, 2) + "% complete";

          //Drawing the world text
          fill(255, 255, 255, 255 - intTransparancy);

          text(strWorld, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2, intScreenHeight / 6 + 26*fltScaleSize);

          //Precenatage complete
          fill((100 - fltPercentageComplete)/30*255, (fltPercentageComplete)/30*255, 0, 255 - intTransparancy);

          text(strComplete, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2 + textWidth(strWorld), 
          intScreenHeight / 6 + 26*fltScaleSize);
        } else {

          textAlign(CENTER, BOTTOM);
          textFont(fontButtonText);
          fill(255);

          text("World " + intWorld, intScreenWidth / 2, intScreenHeight / 6 + 26*fltScaleSize);
        }
      }
    } else if (myMainMenu.blnSurvival) {

      text("Survival", intScreenWidth / 2, intScreenHeight / 6);

      textAlign(CENTER, BOTTOM);
      textFont(fontButtonText);
      text("World " + intWorld, intScreenWidth / 2, intScreenHeight / 6 + 26*fltScaleSize);
    }
  }

  //Method used to draw the back button on level selection
  public void drawBackButton() {
    //Zooming the button back out after a click
    if (fltBackReduction > 0) {

      // Each frame removes 10 until the value reaches 0. An overshoot below 0 is reset on the next
      // frame.
      fltBackReduction -= 10;
    } else {

      fltBackReduction = 0;
    }

    // The width grows by the reduction while the height shrinks by it. Moving x left by half and y
    // down by half keeps the bottom edge and centre fixed. The intExpand terms grow both sides
    // equally around the centre.
    image(imgCarrot[0], intBackX - fltBackReduction / 2*fltScaleSize-intExpand*(fltScaleSize) / 2, intBackY + fltBackReduction / 2*fltScaleSize-intExpand*(fltScaleSize) / 2, 
    intBackWidth + fltBackReduction*fltScaleSize+intExpand*(fltScaleSize), intBackHeight - fltBackReduction*fltScaleSize+intExpand*(fltScaleSize));
  }

  //Method used to pulsate the buttons
  public void pulsateButtons() {

    // intExpand climbs from 0 to 10 and back, one step per call. It pauses one call at each end,
    // so a full cycle takes 22 calls.
    if (!blnShifting) {

      if (intExpand < 10) {

        intExpand++;
      } else {

        intExpand = 10;
        blnShifting = true;
      }
    } else {

      if (intExpand > 0) {

        intExpand--;
      } else {

        intExpand = 0;
        blnShifting = false;
      }
    }
  }

  //Method used to present zoom out when level is selected
  public void animateLevelClicked() {

    // This counts down by 10 per frame to 0. Negative values are clamped to 0.
    if (intLevelClicked > 0) {

      intLevelClicked -= 10;
    } else {

      intLevelClicked = 0;
    }
  }

  //Method used to calculate how many stars level rank equals
  public int calculateStars(int intLevel) {

    int intLevelRank;

    if (!myLevelSelection.blnHardMode) {

      // -2 means never played and -1 is a separate marked result. Any other score is compared with
      // the bracket.
      if (intPlayersScores[intWorld-1][intLevel] == -2) {//if the player has not got a score
        //intLevelRank = 0, no stars to be displayed

        intLevelRank = 0;
      } else if (intPlayersScores[intWorld-1][intLevel] == -1) {//Else if the player has scored -1
        //intLevelRank = 1

        intLevelRank = 1;
      } else if (intPlayersScores[intWorld-1][intLevel] >= intLevelScoreBracket[intLevel]) {//Else if the users score is larger or equal to the scoring bracket
        //intLevelRank = 4, the highest rank

        intLevelRank = 4;
      } else if (intPlayersScores[intWorld-1][intLevel] >= intLevelScoreBracket[intLevel] / 4 *3) {//Else if the users score is larger or equal to the 75% then the rank will be 3
        //intLevelRank = 3

        intLevelRank = 3;
      } else {//Else the users score is beneath the 75%

        intLevelRank = 2;
      }
    } else {

      if (intPlayersScoresHard[intWorld-1][intLevel] == -2) {//if the player has not got a score
        //intLevelRank = 0, no stars to be displayed

        intLevelRank = 0;
      } else if (intPlayersScoresHard[intWorld-1][intLevel] == -1) {//Else if the player has scored -1
        //intLevelRank = 1

        intLevelRank = 1;
      } else if (intPlayersScoresHard[intWorld-1][intLevel] >= intLevelScoreBracket[intLevel]) {//Else if the users score is larger or equal to the scoring bracket
        //intLevelRank = 4, the highest rank

        intLevelRank = 4;
      } else if (intPlayersScoresHard[intWorld-1][intLevel] >= intLevelScoreBracket[intLevel] / 4 *3) {//Else if the users score is larger or equal to the 75% then the rank will be 3
        //intLevelRank = 3

        intLevelRank = 3;
      } else {//Else the users score is beneath the 75%

        intLevelRank = 2;
      }
    }

    return intLevelRank;//Returning intLevelRank
  }
}
}
