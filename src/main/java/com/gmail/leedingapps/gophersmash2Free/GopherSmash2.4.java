package com.gmail.leedingapps.gophersmash2Free;

import android.media.MediaPlayer;
import android.media.SoundPool;

import processing.core.PApplet;

public class GopherSmash2 extends PApplet 
{
	Background myBackground;
		LevelSelection myLevelSelection;
	PlayerSelection myPlayerSelection;
	MainMenu myMainMenu;
	Cloud myCloud[] = new Cloud[10];
	HUD myHUD;
  Hammer myHammer[] = new Hammer[2];
	Hole myHole[] = new Hole[22];
	Gopher myGopher[] = new Gopher[myHole.length];
  
  /**
   * Reused every frame: it first holds hole bottom positions, then the matching hole IDs in draw
   * order.
   */
  float fltTempHoles[] = new float[myHole.length];
  /**
   * Each row is {gopher ID, bottom Y}; it must be allocated with at least intNumGophers rows
   * before a frame is drawn.
   */
  float fltTempGophersY[][];
	
  int intRegenTime;
  int intTimerChallengeResetTime;
  
	int intNumHoles;
	int intNumGophers;
	
	int intWorld;
  int intMaxWorlds;
	int intLevelScoreBracket[];
	int intPlayersScores[][];
  int intPlayersScoresHard[][];
  
  int intSurvivalScores[];
	int intCoinDropRate;
	int intCoinDropAmount;
	byte intCoinMagnetUnlocked;
  
  int intCoins;
  
  int intMaxCarrots;
  int intCarrots;
	byte intWorld2Unlocked;
	byte intWorld3Unlocked;
	byte intWorld4Unlocked;
	byte intWorld5Unlocked;
	byte intWorld6Unlocked;
	byte intWorld7Unlocked;
	byte intWorld8Unlocked;
	byte intWorld9Unlocked;
	byte intWorld10Unlocked;
  byte bytPenaltyReduction;
  byte bytHardModeUnlocked;
  byte bytSurvivalUnlocked;
  byte bytCarrotGrowthUpgrade;
  int intSuperHammer;
  byte bytGopherIdleUpgrade;
  
  boolean blnAppInBackground;
  boolean blnCompanyLogoDone;
  boolean blnWeatherEnabled;
    
	Star myStar[] = new Star[60];
  
  Particle myParticle[] = new Particle[100];
  
  Coin myCoin[] = new Coin[60];
  
	PointDisplay myPointDisplay[] = new PointDisplay[10];
	
  StarBurst myStarBurst[] = new StarBurst[30];
	
	Combo myCombo[] = new Combo[9];
  
  SnowFlake mySnowFlake[] = new SnowFlake[60];
  
  RainDrop myRainDrop[] = new RainDrop[250];
  
  Dust myDust[] = new Dust[3];
  
  Explosion myExplosion[] = new Explosion[5];
  
  int sndHit1;
  int sndHit2;
  int sndHit3;
  int sndHit4;
  int sndHit5;
  int sndCrunch;
  int sndCoin;
  int sndCash;
  int sndCombo;
  MediaPlayer sndWorldMusic;
  MediaPlayer sndMainMenuMusic;
  MediaPlayer sndLevelComplete;
  int sndGameOver;
  int sndCoinMagnet;
  int sndSwoosh1;
  int sndSwoosh2;
  SoundPool SP;
	
	public void playSwooshSound()
	{ 
		// random(2) gives a float in [0, 2) and parseInt truncates it to 0 or 1, so each swoosh
		// has an even chance.
		int intRandomSound = PApplet.parseInt(random(2));
    switch(intRandomSound)
		{
      case 1:
        // SoundPool.play arguments are left volume, right volume, priority, loop count 0 (play
        // once) and a playback rate between 0.9 and 1.0, which varies the pitch slightly on each
        // play.
        SP.play(sndSwoosh2, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      default:
        SP.play(sndSwoosh1, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
    }
  }
  
  public void playHitSound()
  {
    // Truncation gives 0 to 4, one case per hit sound.
    int intRandomSound = PApplet.parseInt(random(5));
    switch (intRandomSound)
    {
      case 0:
        SP.play(sndHit1, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      case 1:
        SP.play(sndHit2, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      case 2:
        SP.play(sndHit3, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      case 3:
        SP.play(sndHit4, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      case 4:
        SP.play(sndHit5, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
      default:
        SP.play(sndHit1, 1, 1, 1, 0, random(0.9f, 1.0f));
        break;
    }
  }
  
  public void playCrunchSound()
  {
    SP.play(sndCrunch, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
  
  public void playCoinSound()
  {
    SP.play(sndCoin, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
  public void playCashSound()
  {
    SP.play(sndCash, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
  
  public void playComboSound()
  {
    SP.play(sndCombo, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
  
  public void playCoinMagnetSound()
  {
    SP.play(sndCoinMagnet, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
	
  public void playMainMenuMusic()
  {
    if(!soundIsPlaying(sndMainMenuMusic))
    {
      soundPlay(sndMainMenuMusic);
    } //end if
  } //end void
  
  public void stopMainMenuMusic()
  {
    if(soundIsPlaying(sndMainMenuMusic))
    {
      soundPause(sndMainMenuMusic, true);
    } //end if
  } //end void
  
  public void playWorldMusic()
  {
    if(!soundIsPlaying(sndWorldMusic))
    {
      soundPlay(sndWorldMusic);
    } //end if
  } //end void
  
  public void stopWorldMusic()
  {
    if(soundIsPlaying(sndWorldMusic))
    {
      soundPause(sndWorldMusic, true);
    } //end if
  } //end void
  
  public void playLevelCompleteMusic()
  {
    if(!soundIsPlaying(sndLevelComplete))
    {
      soundPlay(sndLevelComplete);
    } //end if
  } //end void
  
  public void stopLevelCompleteMusic()
  {
    if(soundIsPlaying(sndLevelComplete))
    {
      soundPause(sndLevelComplete, true);
    } //end if
  } //end void
	
  public void playGameOverSound()
  {
    SP.play(sndGameOver, 1, 1, 1, 0, random(0.9f, 1.0f));
  }
  
  public void stopGameOverSound()
  {
  }
  
	@Override
	public void onDestroy()
	{
		super.onDestroy();
    clearImageCache();
    //Release all MediaPlayer class objects
    if(sndMainMenuMusic != null)
    {
      sndMainMenuMusic.release();
      // Nulling each player after release makes the null checks in onResume skip it.
      sndMainMenuMusic = null;
    } //end if
    
    if(sndWorldMusic != null)
    {
      sndWorldMusic.release();
      sndWorldMusic = null;
    } //end if
    
    if(sndLevelComplete != null)
    {
      sndLevelComplete.release();
      sndLevelComplete = null;
    } //end if
	}
  
  @Override
  public void onPause()
  {
    super.onPause();
    stopMainMenuMusic();
    // Short-circuit order matters: myHUD.blnBegin is read only once the logo has finished.
    if(blnCompanyLogoDone && myHUD.blnBegin)
    {
      stopWorldMusic();
      stopLevelCompleteMusic();
    }
    // Marks that a pause happened, so onResume only restarts music after a real trip to the
    // background.
    blnAppInBackground = true;
  } //end void
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Game-over state restarts no music. A running level resumes the world music, a completed
    // level resumes the level-complete music, and outside a game the main-menu music resumes.
    if(blnAppInBackground)
    {
      if(myLevelSelection.blnGameStarted)
      {
        if(myHUD.blnBegin && !myHUD.blnGameOver)
        {
          if(!myHUD.blnLevelComplete)
          {
            if(!soundIsPlaying(sndWorldMusic) && sndWorldMusic != null)
            {
              soundPlay(sndWorldMusic, 0);
            } //end if
          } //end if
          else if(myHUD.blnLevelComplete)
          {
            if(!soundIsPlaying(sndLevelComplete) && sndLevelComplete != null)
            {
              soundPlay(sndLevelComplete, 0);
            } //end if
          } //end else if
        } //end inner if
      } //end outer if
      else
      {
        if(!soundIsPlaying(sndMainMenuMusic) && sndMainMenuMusic != null)
        {
          soundPlay(sndMainMenuMusic, 0);
        } //end if
      }
    } //end if
  } //end void
  
  public void drawPlayer1Screen()
  {
    if (myHUD.blnBegin)
    {
      myBackground.animateSunMoon();
      myBackground.animateSky();
    } //end if
    
    myBackground.drawSky();
    
    // Stars fade in and out only while play is running and not paused, but they are always drawn.
    for(int i = 0; i <  myStar.length; i++)
    {
      if (!myHUD.blnPaused && myHUD.blnBegin)
      {
        if (myBackground.blnIsDay)
        {
          //The star disappears
          myStar[i].starDisappear();
        } //end if
        else if(!myBackground.blnIsDay)
        {
          //The star appears
          myStar[i].starAppear();
        } //end else if
      } //end if
      //Draw the star regardless
      myStar[i].drawStar();
    } //end for
    
    myBackground.drawBackgroundLayer1();
    
    myBackground.drawSunMoon();
    
    for(int i = 0; i < myCloud.length; i++)
    {
      // Clouds keep animating before the level begins and stop only while paused.
      if (!myHUD.blnPaused)
      {
        if (!myBackground.blnIsDay)
        {
          myCloud[i].cloudDisappear();
        } //end if
        else if(myBackground.blnIsDay)
        {
          myCloud[i].cloudAppear();
        } //end else if
        
        myCloud[i].animateCloud();
        
      } //end if
      myCloud[i].drawCloud();
    } //end for
    
    for (int i = 0; i < myParticle.length; i++)
    {
      if (!myHUD.blnPaused)
      {
        myParticle[i].animateParticles();
      } //end if
      myParticle[i].displayParticles();
    } //end of for
    
    myBackground.drawBackgroundLayer2();
    
    for (int i = 0; i < intNumHoles; i++)
    {
      // The bottom edge (top Y plus height) sets the draw order, not the top edge.
      fltTempHoles[i] = myHole[i].fltHoleY + myHole[i].fltHoleHeight;
    } //end for
    
    // Processing's sort() orders only the first intNumHoles entries, lowest bottom first, so holes
    // lower on the screen are drawn later and overlap the ones behind them.
    fltTempHoles = sort(fltTempHoles, intNumHoles);
    
    //Replace each sorted bottom position with the ID of its hole
    for (int i = 0; i < intNumHoles; i++)
    {
      for (int h = 0; h < intNumHoles; h++)
      {
        if (fltTempHoles[i] == myHole[h].fltHoleY+myHole[h].fltHoleHeight)
        {
          fltTempHoles[i] = myHole[h].intHoleID;
          break;
        } //end if
      } //end inner for
    } //end outer for
    
    for (int i = 0; i < intNumHoles; i++)
    {
      // fltTempHoles now holds hole IDs stored as floats, so each is truncated back to an index;
      // this needs every intHoleID to equal its position in myHole.
      myHole[PApplet.parseInt(fltTempHoles[i])].animateHole();
      myHole[PApplet.parseInt(fltTempHoles[i])].drawHole();
    } //end for
    
    //Collect each gopher's ID and bottom position so the back gophers are drawn first
    for (int i = 0; i < intNumGophers; i++)
    {
      fltTempGophersY[i][0] = myGopher[i].intGopherID;
      fltTempGophersY[i][1] = (myGopher[i].fltGopherY + myGopher[i].fltGopherHeight);
    }//end for
    
    //Sort
    boolean flag = true;
    float temp, temp2;
    // Bubble sort by bottom Y that swaps the ID column along with the Y column so each ID stays
    // paired with its position. It repeats until a pass makes no swap; with zero or one gopher the
    // inner loop never runs.
    while (flag)
    {
      flag = false;
      for (int j = 0; j < intNumGophers-1; j++)
      {
        if (fltTempGophersY[j][1] > fltTempGophersY[j + 1][1])
        {
          temp = fltTempGophersY[j][1];
          fltTempGophersY[j][1] = fltTempGophersY[j + 1][1];
          fltTempGophersY[j + 1][1] = temp;
          temp2 = fltTempGophersY[j][0];
          fltTempGophersY[j][0] = fltTempGophersY[j + 1][0];
          fltTempGophersY[j + 1][0] = temp2;
          flag = true;
        }//end if
      }//end for
    }//end while
    
    for (int i = 0; i < intNumGophers; i++)
    {
      if (myHUD.blnBegin)
      {
        // Gophers are neither moved nor drawn until the level has begun.
        myGopher[PApplet.parseInt(fltTempGophersY[i][0])].animateGopher();
        myGopher[PApplet.parseInt(fltTempGophersY[i][0])].drawGopher();
      } //end if
    } //end for
    
    //Draw the coins
    for (int i = 0; i < myCoin.length; i++)
    {
      if (!myHUD.blnPaused && myHUD.blnBegin)
      {
        myCoin[i].animateCoin();
      } //end if
      myCoin[i].drawCoin();
      
      if (!myHUD.blnPaused && myHUD.blnBegin)
      {
        if (myCoin[i].blnMoving)
        {
          myCoin[i].moveCoin();
        } //end if
        else
        {
          myCoin[i].coinDisappear();
        } //end else
        
        if (myCoin[i].blnPickedUp)
        {
          myCoin[i].pickedUp();
        } //end if
      } //end if
    } //end for
    
    for (int i = 0; i < myPointDisplay.length; i++)
    {
      if (!myHUD.blnPaused && myHUD.blnBegin)
      {
        myPointDisplay[i].animatePointDisplay();
      } //end if
      myPointDisplay[i].drawPointDisplay();
    } //end for
    
    // Weather is drawn only in single-player: snow in worlds 1, 4, 5 and 8, dust in world 3, and
    // rain in every other world.
    if (blnWeatherEnabled && !myPlayerSelection.blnIsCoop && blnWeatherEnabled)
    {
      if (intWorld==1 || intWorld==4 || intWorld==5 || intWorld==8)
      {
        for (int i = 0; i < mySnowFlake.length; i++)
        {
          mySnowFlake[i].drawSnowFlake();
        } //end for
      } //end if
      else if (intWorld==3)
      {
        for (int i = 0; i < myDust.length; i++)
        {
          myDust[i].drawDust();
        } //end for
      } //end else if
      else if (intWorld!=1 && intWorld!=3 && intWorld!=4 && intWorld!=5 && intWorld!=8)
      {
        for (int i = 0; i < myRainDrop.length; i++)
        {
          myRainDrop[i].drawRainDrop();
        } //end for
      } //end else if
    } //end if
    
    if (!myHUD.blnPaused)
    {
      // The HUD alpha fades these elements. tint(255) afterwards resets it so later images are not
      // faded too.
      tint(255, 255, 255, myHUD.intHUDOpacity);
      myHUD.drawPauseButton();
      myHUD.drawMoneyBag();
      myHUD.comboTimer();
      
      for (int i = 0; i < myCombo.length; i++)
      {
        myCombo[i].animateCombo();
        myCombo[i].displayCombo();
      } //end for
      tint(255);
    } //end if
    
    myHUD.pulsateButtons();
    myHUD.fadeOutDamage();
    myHUD.drawPlayerDamage();
    
    if (myHUD.blnPaused)
    {
      if (myHUD.blnExitConfirm)
      {
        myHUD.drawExitConfirmation();
      } //end if
      else
      {
        myHUD.drawPausedScreen();
      } //end else
    } //end if
    
    if (!myHUD.blnPaused)
    {
      tint(255, 255, 255, myHUD.intHUDOpacity);
      if (myMainMenu.blnCampaign)
      {
        myHUD.drawProgressMetre();
      } //end if  
      myHUD.drawLevelNumber();
      myHUD.drawCarrots();
      tint(255);
    } //end if
    
    if (!myHUD.blnPaused)
    {
      myHUD.animateScoreDisplay();
      myHUD.drawScore();
    } //end if
    
    if(!myHUD.blnBegin)
    {
      myHUD.animateBeginLevel();
      // The argument selects which screen the intro is drawn for: 0 here and 1 in
      // drawPlayer2Screen.
      myHUD.beginLevel(0);
    } //end if
    else
    {
      if (myHUD.blnLevelComplete)
      {
        //Fade out the HUD
        myHUD.fadeOutHUD();
        //Draw the level complete screen
        myHUD.drawLevelComplete();
      } //end if
      
      else if(myHUD.blnGameOver)
      {
        //Fade out the HUD
        myHUD.fadeOutHUD();
        //Draw the game over screen
        myHUD.drawGameOver();
      } //end else if
    }
    
    for(int i = 0; i < myStarBurst.length; i++)
    {
      myStarBurst[i].drawStar();
    } //end for
    
    for (int i = 0; i < myExplosion.length; i++)
    {
      myExplosion[i].displayExplosion();
    } //end for
    
    //Draw the hammers last so that they are displayed in front of everything
    myHammer[0].drawHammer();
    
    if (myPlayerSelection.blnIsCoop)
    {
      myHammer[1].drawHammer();
    } //end if
  } //end void
  
  /**
   * Draws the same scene as drawPlayer1Screen without animating anything, so state is advanced
   * only once per frame. It reuses the hole and gopher orders built by drawPlayer1Screen, so it
   * must run after it.
   */
  public void drawPlayer2Screen()
  {
    myBackground.drawSky();
    
    for(int i = 0; i <  myStar.length; i++)
    {
      myStar[i].drawStar();
    } //end for
    
    myBackground.drawBackgroundLayer1();
    
    myBackground.drawSunMoon();
    
    for(int i = 0; i < myCloud.length; i++)myCloud[i].drawCloud();
    
    for (int i = 0; i < myParticle.length; i++)myParticle[i].displayParticles();
    
    myBackground.drawBackgroundLayer2();
    
    for (int i = 0; i < intNumHoles; i++)myHole[PApplet.parseInt(fltTempHoles[i])].drawHole();
    
    for (int i = 0; i < intNumGophers; i++)myGopher[PApplet.parseInt(fltTempGophersY[i][0])].drawGopher();
    
    for (int i = 0; i < myCoin.length; i++)myCoin[i].drawCoin();
    
    for (int i = 0; i < myPointDisplay.length; i++)myPointDisplay[i].drawPointDisplay();
    
    if (!myHUD.blnPaused)
    {
      tint(255, 255, 255, myHUD.intHUDOpacity);
      myHUD.drawPauseButton();
      myHUD.drawMoneyBag();

      for (int i = 0; i < myCombo.length; i++)myCombo[i].displayCombo();
      tint(255);
    }
    
    myHUD.drawPlayerDamage();
    if (myHUD.blnPaused)
    {
      if (myHUD.blnExitConfirm)myHUD.drawExitConfirmation();
      else myHUD.drawPausedScreen();
    }
    if (!myHUD.blnPaused)
    {
      tint(255, 255, 255, myHUD.intHUDOpacity);
      if (myMainMenu.blnCampaign)myHUD.drawProgressMetre();
      myHUD.drawLevelNumber();
      myHUD.drawCarrots();
      tint(255);
    }

    if (!myHUD.blnPaused)myHUD.drawScore();

    if(!myHUD.blnBegin)myHUD.beginLevel(1);
    else
    {
      if (myHUD.blnLevelComplete)
      {
        //Draw the level complete screen
        myHUD.drawLevelComplete();
      } //end if
      
      else if(myHUD.blnGameOver)
      {
        //Draw the game over screen
        myHUD.drawGameOver();
      } //end else if
    }

    for(int i = 0; i < myStarBurst.length; i++)myStarBurst[i].drawStar();

    // Hammer 0 is drawn last here so it appears above hammer 1.
    myHammer[1].drawHammer();
    myHammer[0].drawHammer();
  } //end void 

  public void saveGame()
  {
    //Save the player's level scores
    String strPathToSDcard = "\\sdcard\\";
    String dataFile;
    
    if (strPathToSDcard == null) 
    {
      println("There was error getting SD card path. Maybe your device doesn't have SD card mounted at the moment");
    } //end if
    else 
    {
      dataFile = strPathToSDcard + "GopherSmashSaveData.txt";
      // Scores are written world by world, one line per level. Line i holds world i /
      // bracketLength and level i % bracketLength. With 10 levels per world, line 23 is world 2,
      // level 3.
      String[] strings = new String[intMaxWorlds * intLevelScoreBracket.length];
      int intWorldSection = 0;
      for (int i = 0; i < strings.length; i++) 
      {
        // Moves to the next world when i reaches the next multiple of the bracket length.
        if (i == (intLevelScoreBracket.length * (intWorldSection + 1))) 
        {
          intWorldSection++;
        } //end if
        // intPlayersScores needs at least intMaxWorlds rows, each with intLevelScoreBracket.length
        // entries.
        strings[i] = str( intPlayersScores[intWorldSection][i - (intLevelScoreBracket.length * intWorldSection)]);
      } //end for
      println("Saving strings to file [" + dataFile + "]");
      saveStrings(dataFile, strings);
    } //end else
    
    dataFile = strPathToSDcard + "GopherSmashSaveDataHard.txt";
    if(dataFile==null)
    {
      println("There was error getting SD card path. Maybe your device doesn't have SD card mounted at the moment");
    } //end if
    
    else
    {
      // Hard-mode scores use the same world-major layout as the normal scores.
      String strings[] = new String[intMaxWorlds*intLevelScoreBracket.length];
      int intWorldSection = 0;
      for(int i = 0; i < strings.length; i++)
      {
        if(i == (intLevelScoreBracket.length*(intWorldSection+1)))intWorldSection++;
        strings[i] = str( intPlayersScoresHard[intWorldSection][i-(intLevelScoreBracket.length*intWorldSection)]);
      } //end for
      println("Saving strings to file ["+dataFile+"]");
      saveStrings(dataFile, strings);
    } //end else
    dataFile = strPathToSDcard + "GopherSmashSaveData2.txt";
    if(dataFile==null)
    {
      println("There was error getting SD card path. Maybe your device doesn't have SD card mounted at the moment");
    } //end if
    
    else
    {
      // Each value keeps a fixed line index. Moving one shifts what every later line in this file
      // means. Indices 26 to 40 are not assigned here.
      String strings[] = new String[45];
      strings[0] = str( intCoinDropRate );
      strings[1] = str( intCoinDropAmount );
      strings[2] = str( intCoinMagnetUnlocked );
      strings[3] = str( intMaxCarrots );
      strings[4] = str( intCarrots );
      strings[5] = str( intWorld2Unlocked );
      strings[6] = str( intWorld3Unlocked );
      strings[7] = str( intWorld4Unlocked );
      // The timestamp uses the java.util.Date convention: years since 1900 and a month numbered 0
      // to 11.
      strings[8] = str( year() - 1900 );
      strings[9] = str( month() - 1 );
      strings[10] = str( day() );
      strings[11] = str( hour() );
      strings[12] = str( minute() );
      strings[13] = str( second() );
      strings[14] = str(intCoins);
      strings[15] = str(myHUD.intMaxCombo);
      strings[16] = str(bytSurvivalUnlocked);
      strings[17] = str(bytCarrotGrowthUpgrade);
      strings[18] = str(intSuperHammer);
      strings[19] = str(intWorld5Unlocked);
      strings[20] = str(intWorld6Unlocked);
      strings[21] = str(bytGopherIdleUpgrade);
      strings[22] = str(intWorld7Unlocked);
      strings[23] = str(intWorld8Unlocked);
      strings[24] = str(intWorld9Unlocked);
      strings[25] = str(intWorld10Unlocked);
      strings[41] = str(intRegenTime);
      strings[42] = str(intTimerChallengeResetTime);
      strings[43] = str(bytPenaltyReduction);
      strings[44] = str(bytHardModeUnlocked);
      println("Saving strings to file [" + dataFile + "]");
      saveStrings(dataFile, strings);
    } //end else
    dataFile = strPathToSDcard + "GopherSmashSaveData3.txt";
    if (dataFile == null) 
    {
      println("There was error getting SD card path. Maybe your device doesn't have SD card mounted at the moment");
    } //end if
    
    else 
    {
      // One survival score per world, so intSurvivalScores needs at least intMaxWorlds entries.
      String strings[] = new String[intMaxWorlds];
      for (int i = 0; i < strings.length; i++)
      {
        strings[i] = str( intSurvivalScores[i] );
      } //end for
      println("Saving strings to file [" + dataFile + "]");
      saveStrings(dataFile, strings);
    } //end else
  } //end void
}//end class
