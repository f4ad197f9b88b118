package com.gmail.leedingapps.gophersmash2Free;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet {
	//This is the main class where almost all of the processing happens
	
	//STATE INFORMATION
	boolean blnAppInBackground; //True while the app is in the background
	boolean blnWeatherEnabled;
	
	//IMAGES AND FILES
	PImage imgComplete;
	PImage imgHole;
	PImage imgMoon; //Image for the night time
	PImage imgMoneyBag;
	PImage imgPause;
	PImage imgStar;
	PImage imgExit;
	PImage imgResume;
	PImage imgNext;
	PImage imgPrevious;
	PImage imgYes;
	PImage imgNo;
	PImage imgBuyFullGame;
	
	//BACKGROUND ELEMENTS:
	PImage imgBackgroundLayer1;
	PImage imgBackgroundLayer2;
	PImage imgSun; //Image for the day time
	PImage imgCarrotRegrow;
	PImage imgGameOver;
	
	//FARMER
	PImage imgFarmerBody;
	PImage imgFarmerArm1;
	PImage imgFarmerArm2;
	PImage imgFarmerHat;
	
	//Company logo images
	PImage imgLetterP; 
	PImage imgLee; 
	PImage imgIng; 
	PImage imgApps; 
	PImage imgPing; 
	PImage imgLeeding;
	
	//GAME OBJECTS
	Background myBackground;
	Credits myCredits;
	DisplayCompanyName myDisplayCompanyName;
	HUD myHUD;
	Help myHelp;
	LevelSelection myLevelSelection;
	MainMenu myMainMenu;
	PlayerSelection myPlayerSelection;
	Shop myShop;
	
	//PROGRESS AND UPGRADES
	byte bytCarrotGrowthUpgrade;
	byte bytGopherIdleUpgrade;
	byte bytHardModeUnlocked;
	byte bytPenaltyReduction;
	byte bytSurvivalUnlocked;
	byte intCoinMagnetUnlocked;
	byte intWorld2Unlocked;
	byte intWorld3Unlocked;
	byte intWorld4Unlocked;
	byte intWorld5Unlocked;
	byte intWorld6Unlocked;
	byte intWorld7Unlocked;
	byte intWorld8Unlocked;
	byte intWorld9Unlocked;
	byte intWorld10Unlocked;
	
	//STATISTICS
	int intCivilianGophersHit;
	int intCivilianGophersSpawned;
	int intEvilGophersHit;
	int intEvilGophersSpawned;
	int intCoins;
	int intCoinsCollected;
	int intCoinsGenerated;
	int intCost;
	int intDisplayPleaseRate;
	int intLevelScore;
	int intNumCoins;
	int intNumStars;
	int intProgress;
	int intRequired;
	int intStarsGenerated;
	int intSuperHammer;
	
	//DISPLAY MANAGERS 
	int intScreenWidth;
	int intScreenHeight;
	float fltScaleSize;
	
	//Fields below are initialised in this order because later ones depend on earlier ones
	int intTimer = millis();	
	int intGameSpeed = 1;
	PImage[] imgDayClouds = new PImage[3];
	PImage[] imgStars = new PImage[4];
	PImage[] imgGopher = new PImage[3];
	PImage[] imgHammer = new PImage[5]; //Array of images representing the player hammer
	PImage[] imgLevelButton = new PImage[5];
	PImage[] imgCarrot = new PImage[2];
	PImage[] imgCoin = new PImage[8];
	PImage[] imgConfetti = new PImage[5];
	PImage[] imgCombo = new PImage[9];
	PImage[] imgFarmerHead = new PImage[5];
	PImage[] imgWeather = new PImage[5];
	PImage[] imgDust = new PImage[3];
	PImage[] imgSkull = new PImage[7];
	PImage[] imgExplosion = new PImage[10];
	Cloud[] myCloud = new Cloud[10]; //Maximum amount of clouds allowed on the screen at one time
	Hammer[] myHammer = new Hammer[2]; //Only 2 hammers will be generated
	Star[] myStar = new Star[60];
	Particle[] myParticle = new Particle[100];
	Hole[] myHole = new Hole[22]; //Represents the hole where on object comes out of
	Gopher[] myGopher = new Gopher[myHole.length];
	//Amount of gophers is equal to the amount of holes
	PointDisplay[] myPointDisplay = new PointDisplay[10];
	Coin[] myCoin = new Coin[60]; //Maximum amount of coins on screen is 60
	StarBurst[] myStarBurst = new StarBurst[30];
	Confetti[] myConfetti = new Confetti[60]; //Maximum of 60 confetti particles will be spawned at one time
	Combo[] myCombo = new Combo[9];
	Farmer myFarmer = new Farmer();
	SlowParticle[] mySlowParticle = new SlowParticle[10];
	LightBeam myLightBeam = new LightBeam();
	SnowFlake[] mySnowFlake = new SnowFlake[60];
	RainDrop[] myRainDrop = new RainDrop[250];
	Dust[] myDust = new Dust[3];
	Explosion[] myExplosion = new Explosion[5];
	/**
	 * There is one slot per hole, sized from myHole so it follows any change to the hole count.
	 */
	float[] fltTempHoles = new float[myHole.length];
	/**
	 * There is one row per gopher, each holding two values.
	 */
	float[][] fltTempGophersY = new float[myGopher.length][2];
	int intNumHoles = 6;
	/**
	 * This is the highest valid hole index: 22 holes give 21.
	 */
	int intMaxHoles = myHole.length - 1;
	/**
	 * Integer division runs first, so 6 / 4 gives 1 and the gopher count starts at 3, not 4.5.
	 */
	int intNumGophers = intNumHoles / 4 * 3;
	int intWorld = 1; //number represents the current world selected
	int intMaxWorlds = 10; //Maximum of 10 worlds will be avialable
	int intLevel = 1;
	int intIntegerCap = 999999;
	int[] intLevelScoreBracket = new int[15];
	/**
	 * These are 10 worlds by 15 levels, so the column count always matches the number of score
	 * brackets.
	 */
	int[][] intPlayersScores = new int[intMaxWorlds][intLevelScoreBracket.length];
	int[][] intPlayersScoresHard = new int[intMaxWorlds][intLevelScoreBracket.length];
	int[] intSurvivalScores = new int[intMaxWorlds];
	int intCoinDropRate = 25;
	int intCoinDropAmount = 1;
	int intMaxCoinDropAmount = 6;
	int intMaxCarrotsLimit = 25;
	/**
	 * 25 / 5 gives a starting cap of 5 carrots, and intCarrots begins full at that cap.
	 */
	int intMaxCarrots = intMaxCarrotsLimit / 5;
	int intCarrots = intMaxCarrots;
	int intTimerGrowCarrot = millis();
	int intGrowTime = 390;
	/**
	 * The regrow time starts equal to the base grow time of 390.
	 */
	int intRegenTime = intGrowTime;
	int intTimerChallenges = millis();
	int intTimerChallengeReset = 7200;
	/**
	 * The countdown starts at the full reset value of 7200.
	 */
	int intTimerChallengeResetTime = intTimerChallengeReset;
	
	@Override
	public void settings(){
		// Processing accepts fullScreen() or size() only inside settings(); this one asks for the
		// 3D OpenGL renderer.
		fullScreen("processing.opengl.PGraphics3D");
	}
	
	@Override
	public void setup(){
		frameRate(30.0f);
		intScreenWidth = displayWidth;
		intScreenHeight = displayHeight;
		// 0.0020833332 is 1/480, so a 1080-pixel-high display gives a scale of 2.25.
		fltScaleSize = 0.0020833332f * intScreenHeight; //Scale relative to a 480 pixel high screen
		noStroke();
		background(0);
		myDisplayCompanyName = new DisplayCompanyName();
		myMainMenu = new MainMenu();
		myPlayerSelection = new PlayerSelection();
		myShop = new Shop();
		myCredits = new Credits();
		myHelp = new Help();
		int i;
		for (i = 0; i < myCloud.length; i++) {
			myCloud[i] = new Cloud();
		}
		myBackground = new Background();
		myHammer[0] = new Hammer(PApplet.parseByte(0));
		myHammer[1] = new Hammer(PApplet.parseByte(1));
		for (i = 0; i < myStar.length; i++) {
			myStar[i] = new Star();
		}
		for (i = 0; i < myParticle.length; i++) {
			myParticle[i] = new Particle();
		}
		for (i = 0; i < myHole.length; i++) {
			myHole[i] = new Hole(i);
		}
		// Each gopher gets the same index as the hole at that position, because both arrays have
		// the same length.
		for (i = 0; i < myGopher.length; i++) {
			myGopher[i] = new Gopher(i);
		}
		for (i = 0; i < myPointDisplay.length; i++) {
			myPointDisplay[i] = new PointDisplay();
		}
		for (i = 0; i < myCoin.length; i++) {
			myCoin[i] = new Coin();
		}
		// All 22 holes are built above, but only the first intNumHoles (6 at start) get setupHole
		// here.
		for (i = 0; i < intNumHoles; i++) {
			myHole[i].setupHole();
		}
		for (i = 0; i < myStarBurst.length; i++) {
			myStarBurst[i] = new StarBurst();
		}
		for (i = 0; i < myConfetti.length; i++) {
			myConfetti[i] = new Confetti();
		}
		for (i = 0; i < myCombo.length; i++) {
			myCombo[i] = new Combo();
		}
		myLevelSelection = new LevelSelection();
		myHUD = new HUD();
		myFarmer = new Farmer();
		myLightBeam = new LightBeam();
		for (i = 0; i < mySlowParticle.length; i++) {
			mySlowParticle[i] = new SlowParticle();
		}
		for (i = 0; i < myRainDrop.length; i++) {
			myRainDrop[i] = new RainDrop();
		}
		for (i = 0; i < myDust.length; i++) {
			myDust[i] = new Dust();
		}
		for (i = 0; i < mySnowFlake.length; i++) {
			mySnowFlake[i] = new SnowFlake();
		}
		for (i = 0; i < myExplosion.length; i++) {
			myExplosion[i] = new Explosion();
		}
		// There are fifteen thresholds, one per level, rising from 200 to 12000.
		intLevelScoreBracket[0] = 200;
		intLevelScoreBracket[1] = 350;
		intLevelScoreBracket[2] = 400;
		intLevelScoreBracket[3] = 550;
		intLevelScoreBracket[4] = 700;
		intLevelScoreBracket[5] = 1500;
		intLevelScoreBracket[6] = 2000;
		intLevelScoreBracket[7] = 2500;
		intLevelScoreBracket[8] = 3500;
		intLevelScoreBracket[9] = 4000;
		intLevelScoreBracket[10] = 5500;
		intLevelScoreBracket[11] = 6000;
		intLevelScoreBracket[12] = 7500;
		intLevelScoreBracket[13] = 10000;
		intLevelScoreBracket[14] = 12000;
		//-2 marks a locked level, -1 an unlocked one without a score
		for (i = 0; i < intMaxWorlds; i++) {
			for (int a = 0; a < intLevelScoreBracket.length; a++) {
				intPlayersScores[i][a] = -2;
			}
		}
		// This opens level 1 of worlds 1 and 2 and flags world 2 as unlocked; every other level
		// stays at -2. intPlayersScoresHard is not filled here, so its entries keep Java's default
		// of 0.
		intPlayersScores[0][0] = -1;
		intPlayersScores[1][0] = -1;
		intWorld2Unlocked = 1;
	}

	//Image loaders for each game state
	public void loadCompanyImages(){
		imgLetterP = loadImage("Images/CompanyLogo/LetterP.png");
		imgLee = loadImage("Images/CompanyLogo/Lee.png");
		imgIng = loadImage("Images/CompanyLogo/ing.png");
		imgApps = loadImage("Images/CompanyLogo/Apps.png");
		imgPing = loadImage("Images/CompanyLogo/Ping.png");
		imgLeeding = loadImage("Images/CompanyLogo/Leeding.png");
	}
	
	public void loadImages(){
		loadWorldImages();
		imgSun = loadImage("Images/Sun.png");
		imgMoon = loadImage("Images/Moon.png");
		imgDayClouds[0] = loadImage("Images/Cloud1.png");
		imgDayClouds[1] = loadImage("Images/Cloud2.png");
		imgDayClouds[2] = loadImage("Images/Cloud3.png");
		imgStars[0] = loadImage("Images/Star1.png");
		imgStars[1] = loadImage("Images/Star2.png");
		imgStars[2] = loadImage("Images/Star3.png");
		imgStars[3] = loadImage("Images/Star4.png");
		imgHammer[0] = loadImage("Images/Hammer1.png");
		imgHammer[1] = loadImage("Images/Hammer2.png");
		imgHammer[2] = loadImage("Images/Hammer3.png");
		imgHammer[3] = loadImage("Images/Hammer4.png");
		imgHammer[4] = loadImage("Images/Hammer5.png");
		imgMoneyBag = loadImage("Images/MoneyBag.png");
		imgStar = loadImage("Images/Star.png");
		imgFarmerBody = loadImage("Images/FarmerBody.png");
		imgFarmerArm1 = loadImage("Images/FarmerArm1.png");
		imgFarmerArm2 = loadImage("Images/FarmerArm2.png");
		imgFarmerHat = loadImage("Images/FarmerHat.png");
		// Index 0 is the hurt face, 1 the normal face, and 2 to 4 are talking frames.
		imgFarmerHead[0] = loadImage("Images/FarmerHeadHurt.png");
		imgFarmerHead[1] = loadImage("Images/FarmerHead.png");
		imgFarmerHead[2] = loadImage("Images/FarmerHeadTalk1.png");
		imgFarmerHead[3] = loadImage("Images/FarmerHeadTalk2.png");
		imgFarmerHead[4] = loadImage("Images/FarmerHeadTalk3.png");
	}
	
	/**
	 * imgGopher, imgPrevious, imgNext, imgLevelButton and imgExplosion are shared slots that hold
	 * menu buttons here, not the sprites their names suggest. Each screen's loader must run again
	 * before that screen draws.
	 */
	public void loadMainMenuImages(){
		imgBackgroundLayer1 = loadImage("Images/MainMenuLayer1.png");
		imgBackgroundLayer2 = loadImage("Images/MainMenuLayer2.png");
		imgPrevious = loadImage("Images/FacebookIcon.png");
		imgGopher[0] = loadImage("Images/World1/HitGopher.png");
		imgGopher[1] = loadImage("Images/coollogo_com-30031754.png");
		imgGopher[2] = loadImage("Images/World1/CivilianGopher.png");
		
		imgLevelButton[0] = loadImage("Images/CampaignButton.png");
		imgLevelButton[1] = loadImage("Images/SurvivalButton.png");
		imgLevelButton[2] = loadImage("Images/ShopButton.png");
		imgNext = loadImage("Images/CreditsButton.png");
		imgCarrotRegrow = loadImage("Images/Carrot.png");
		imgGameOver = loadImage("Images/Trophe.png");
		// Index 0 is the plain skull; 1 to 6 are the burning frames.
		imgSkull[0] = loadImage("Images/Skull.png");
		imgSkull[1] = loadImage("Images/BurningSkull1.png");
		imgSkull[2] = loadImage("Images/BurningSkull2.png");
		imgSkull[3] = loadImage("Images/BurningSkull3.png");
		imgSkull[4] = loadImage("Images/BurningSkull4.png");
		imgSkull[5] = loadImage("Images/BurningSkull5.png");
		imgSkull[6] = loadImage("Images/BurningSkull6.png");
		imgExplosion[0] = loadImage("Images/LeedingAppsIcon.png");
		imgExplosion[1] = loadImage("Images/HelpButton.png");
		imgBuyFullGame = loadImage("Images/UnlockFullGame.png");
	}
	
	/**
	 * This overwrites slots the main menu also uses, so going back to the menu needs
	 * loadMainMenuImages again.
	 */
	public void loadHelpImages(){
		imgBackgroundLayer1 = loadImage("Images/HelpBackground.png");
		imgGopher[0] = loadImage("Images/BackButton.png");
		imgPrevious = loadImage("Images/ResetButton.png");
		imgYes = loadImage("Images/YesButton.png");
		imgNo = loadImage("Images/NoButton.png");
	}
	
	public void loadShopImages(){
		imgBackgroundLayer1 = loadImage("Images/ShopBackground.png");
		imgGopher[0] = loadImage("Images/BackButton.png");
		imgGopher[1] = loadImage("Images/UpgradeIcons/BuyButton.png");
		loadUpgradeIcons();
		imgPrevious = loadImage("Images/PreviousButton.png");
		imgNext = loadImage("Images/NextButton.png");
	}
	
	/**
	 * This reads myShop, so it can only run after setup() has built the shop. A page other than 0
	 * or 1 leaves the three icons as they were.
	 */
	public void loadUpgradeIcons(){
		switch (myShop.intPage) {
		case 0:
			imgLevelButton[0] = loadImage("Images/UpgradeIcons/CarrotIcon.png");
			imgLevelButton[1] = loadImage("Images/UpgradeIcons/MaxCarrotsIcon.png");
			imgLevelButton[2] = loadImage("Images/UpgradeIcons/CoinDropRateIcon.png");
			break;

		case 1:
			imgLevelButton[0] = loadImage("Images/UpgradeIcons/CoinDensityIcon.png");
			imgLevelButton[1] = loadImage("Images/UpgradeIcons/CoinMagnetIcon.png");
			imgLevelButton[2] = loadImage("Images/UpgradeIcons/ComboIcon.png");
			break;

		default:
			break;
		}
	}
	
	/**
	 * Button images by index: 0 is locked, 1 is incomplete, and 2 to 4 are ranks 1 to 3.
	 * imgGameOver is reused here as the lock icon.
	 */
	public void loadLevelSelectionImages(){
		loadWorldImages();
		imgCarrot[0] = loadImage("Images/BackButton.png");
		imgPrevious = loadImage("Images/PreviousButton.png");
		imgNext = loadImage("Images/NextButton.png");
		imgLevelButton[0] = loadImage("Images/LevelButtonLocked.png");
		imgLevelButton[1] = loadImage("Images/LevelButtonIncomplete.png");
		imgLevelButton[2] = loadImage("Images/LevelButtonRank1.png");
		imgLevelButton[3] = loadImage("Images/LevelButtonRank2.png");
		imgLevelButton[4] = loadImage("Images/LevelButtonRank3.png");
		imgComplete = loadImage("Images/PlayButton.png");
		imgGameOver = loadImage("Images/LockIcon.png");
		imgBuyFullGame = loadImage("Images/BuyFullGame.png");
	}
	
	public void loadCreditsImages(){
		imgBackgroundLayer1 = loadImage("Images/CreditsLayer1.png");
		imgBackgroundLayer2 = loadImage("Images/CreditsLayer2.png");
		imgGopher[2] = loadImage("Images/BackButton.png");
	}
	
	public void loadPlayerSelectionImages(){
		imgBackgroundLayer1 = loadImage("Images/PlayerSelectionBackground.png");
		imgGopher[0] = loadImage("Images/SoloButton.png");
		imgGopher[1] = loadImage("Images/CoopButton.png");
		imgGopher[2] = loadImage("Images/BackButton.png");
	}
	
	//BOOLEAN VALUES
	boolean blnLoaded;
	boolean blnCompanyLogoDone;
	
	//DATE TYPES
	Date currentDate;
	Date lastDate;
	int intLastSecond;
	int intLastMinute;
	int intLastHour;
	int intLastDay;
	int intLastYear;
	int intLastMonth;
	
	//FONTS
	PFont font0;
	PFont font02;
	PFont font1;
	PFont font2;
	PFont font3;
	PFont fontButtonText;
	PFont font4;
	PFont font6;
	
	//SOUND
	SoundPool SP;
	AssetManager am;
	int sndCoin;
	int sndCash;
	MediaPlayer sndMainMenuMusic;
	MediaPlayer sndLevelComplete;
	MediaPlayer sndWorldMusic;
	int sndExplosion;
	int sndCombo;
	int sndHit1;
	int sndHit2;
	int sndHit3;
	int sndHit4;
	int sndHit5;
	int sndFarmer1;
	int sndFarmer2;
	int sndFarmer3;
	int sndGameOver;
	int sndSwoosh1;
	int sndSwoosh2;
	int sndCoinMagnet;
	int sndCrunch;
	
	////////////////////////////////////////////////////////////////////////////////////////
	//***Graphics
	
	public void loadWorldImages() {
		
		// Load the rain drop graphics
		imgWeather[0] = loadImage("Images/RainDrop1.png");
		imgWeather[1] = loadImage("Images/RainDrop2.png");
		imgWeather[2] = loadImage("Images/RainDrop3.png");
		imgWeather[3] = loadImage("Images/RainDrop4.png");
		imgWeather[4] = loadImage("Images/RainDrop5.png");
		
		// Randomly decides whether the weather is shown
		if(PApplet.parseInt(random(2)) == 0)
		{
			blnWeatherEnabled = true;
		}
		else
		{
			blnWeatherEnabled = false;
		}
		
		// Load the explosion graphics
		imgExplosion[0] = loadImage("Images/RainDrop5.png");
		imgExplosion[1] = loadImage("Images/RainDrop5.png");
		imgExplosion[2] = loadImage("Images/RainDrop5.png");
		imgExplosion[3] = loadImage("Images/RainDrop5.png");
		imgExplosion[4] = loadImage("Images/RainDrop5.png");
		imgExplosion[5] = loadImage("Images/RainDrop5.png");
		imgExplosion[6] = loadImage("Images/RainDrop5.png");
		imgExplosion[7] = loadImage("Images/RainDrop5.png");
		imgExplosion[8] = loadImage("Images/RainDrop5.png");
		imgExplosion[9] = loadImage("Images/RainDrop5.png");
		
		// This sets the correct background graphics for the current world that is being played.
		switch(intWorld)
		{
		case 1:
			imgBackgroundLayer1 = loadImage("Images/World1/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World1/Layer2.png");
			imgGopher[0] = loadImage("Images/World1/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World1/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World1/HitGopher.png");
			
			// This replaces the rain drops loaded at the top. Worlds 1, 4, 5, 8 and the default
			// case swap in their own particles, and the rest keep rain.
			imgWeather[0] = loadImage("Images/Leaf1.png");
			imgWeather[1] = loadImage("Images/Leaf2.png");
			imgWeather[2] = loadImage("Images/Leaf3.png");
			imgWeather[3] = loadImage("Images/Leaf4.png");
			imgWeather[4] = loadImage("Images/Leaf5.png");
			
			// On the level or player selection screens weather is always on. During play it is
			// re-rolled with even odds.
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			
			// Each flake is set up only after imgWeather and blnWeatherEnabled hold this world's
			// values. Every element of mySnowFlake must already exist, or this step fails.
			for(int n = 0; n < mySnowFlake.length; n++)
			{
				mySnowFlake[n].setupSnowFlake();
			}
			break;
		case 2:
			imgBackgroundLayer1 = loadImage("Images/World2/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World2/Layer2.png");
			imgGopher[0] = loadImage("Images/World2/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World2/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World2/HitGopher.png");
			break;
		case 3:
			imgBackgroundLayer1 = loadImage("Images/World3/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World3/Layer2.png");
			imgGopher[0] = loadImage("Images/World3/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World3/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World3/HitGopher.png");
			
			// World 3 keeps the rain drops as its weather and also loads dust images, which no
			// other world does.
			imgDust[0] = loadImage("Images/Dust1.png");
			imgDust[1] = loadImage("Images/Dust2.png");
			imgDust[2] = loadImage("Images/Dust3.png");
			
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			break;
		case 4:
			imgBackgroundLayer1 = loadImage("Images/World4/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World4/Layer2.png");
			imgGopher[0] = loadImage("Images/World4/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World4/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World4/HitGopher.png");
			
			imgWeather[0] = loadImage("Images/SnowFlake1.png");
			imgWeather[1] = loadImage("Images/SnowFlake2.png");
			imgWeather[2] = loadImage("Images/SnowFlake3.png");
			imgWeather[3] = loadImage("Images/SnowFlake4.png");
			imgWeather[4] = loadImage("Images/SnowFlake5.png");
			
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			
			for(int n = 0; n < mySnowFlake.length; n++)
			{
				mySnowFlake[n].setupSnowFlake();
			}
			break;
		case 5:
			imgBackgroundLayer1 = loadImage("Images/World5/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World5/Layer2.png");
			imgGopher[0] = loadImage("Images/World5/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World5/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World5/HitGopher.png");
			
			imgWeather[0] = loadImage("Images/Petal1.png");
			imgWeather[1] = loadImage("Images/Petal2.png");
			imgWeather[2] = loadImage("Images/Petal3.png");
			imgWeather[3] = loadImage("Images/Petal4.png");
			imgWeather[4] = loadImage("Images/Petal5.png");
			
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			
			for(int n = 0; n < mySnowFlake.length; n++)
			{
				mySnowFlake[n].setupSnowFlake();
			}
			break;
		case 6:
			imgBackgroundLayer1 = loadImage("Images/World6/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World6/Layer2.png");
			imgGopher[0] = loadImage("Images/World6/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World6/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World6/HitGopher.png");
			break;
		case 7:
			imgBackgroundLayer1 = loadImage("Images/World7/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World7/Layer2.png");
			imgGopher[0] = loadImage("Images/World7/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World7/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World7/HitGopher.png");
			break;
		case 8:
			imgBackgroundLayer1 = loadImage("Images/World8/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World8/Layer2.png");
			imgGopher[0] = loadImage("Images/World8/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World8/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World8/HitGopher.png");
			
			imgWeather[0] = loadImage("Images/Leaf1.png");
			imgWeather[1] = loadImage("Images/Leaf2.png");
			imgWeather[2] = loadImage("Images/Leaf3.png");
			imgWeather[3] = loadImage("Images/Leaf4.png");
			imgWeather[4] = loadImage("Images/Leaf5.png");
			
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			
			for(int n = 0; n < mySnowFlake.length; n++)
			{
				mySnowFlake[n].setupSnowFlake();
			}
			break;
		case 9:
			imgBackgroundLayer1 = loadImage("Images/World9/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World9/Layer2.png");
			imgGopher[0] = loadImage("Images/World9/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World9/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World9/HitGopher.png");
			break;
		case 10:
			imgBackgroundLayer1 = loadImage("Images/World10/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World10/Layer2.png");
			
			// Only the value 1 counts as unlocked. Any other value loads the locked gopher images.
			if(intWorld10Unlocked == 1)
			{
				imgGopher[0] = loadImage("Images/World10/EvilGopher.png");
				imgGopher[1] = loadImage("Images/World10/CivilianGopher.png");
				imgGopher[2] = loadImage("Images/World10/HitGopher.png");
			}
			else
			{
				imgGopher[0] = loadImage("Images/World10/EvilGopherLocked.png");
				imgGopher[1] = loadImage("Images/World10/CivilianGopherLocked.png");
				imgGopher[2] = loadImage("Images/World10/HitGopherLocked.png");
			}
			break;
		// Any world outside 1–10, including 0 before a world is chosen, falls back to the World 1
		// assets.
		default:
			imgBackgroundLayer1 = loadImage("Images/World1/Layer1.png");
			imgBackgroundLayer2 = loadImage("Images/World1/Layer2.png");
			imgGopher[0] = loadImage("Images/World1/EvilGopher.png");
			imgGopher[1] = loadImage("Images/World1/CivilianGopher.png");
			imgGopher[2] = loadImage("Images/World1/HitGopher.png");
			
			imgWeather[0] = loadImage("Images/Leaf1.png");
			imgWeather[1] = loadImage("Images/Leaf2.png");
			imgWeather[2] = loadImage("Images/Leaf3.png");
			imgWeather[3] = loadImage("Images/Leaf4.png");
			imgWeather[4] = loadImage("Images/Leaf5.png");
			
			if(myLevelSelection.blnLevelSelection == false && myPlayerSelection.blnPlayerSelection == false)
			{
				if(PApplet.parseInt(random(2)) == 0)
				{
					blnWeatherEnabled = true;
				}
				else
				{
					blnWeatherEnabled = false;
				}
			}
			else
			{
				blnWeatherEnabled = true;
			}
			
			for(int n = 0; n < mySnowFlake.length; n++)
			{
				mySnowFlake[n].setupSnowFlake();
			}
			break;
		}
		
		// These images are the same in every world but are reloaded each time this method runs.
		imgHole = loadImage("Images/Hole.png");
		imgCarrot[0] = loadImage("Images/Carrot.png");
		imgCarrot[1] = loadImage("Images/EatenCarrot.png");
		
		imgPause = loadImage("Images/PauseIcon.png");
		imgResume = loadImage("Images/ResumeButton.png");
		imgExit = loadImage("Images/ExitButton.png");
		
		imgYes = loadImage("Images/YesButton.png");
		imgNo = loadImage("Images/NoButton.png");
		
		imgCoin[0] = loadImage("Images/GSCoin1.png");
		imgCoin[1] = loadImage("Images/GSCoin2.png");
		imgCoin[2] = loadImage("Images/GSCoin3.png");
		imgCoin[3] = loadImage("Images/GSCoin4.png");
		imgCoin[4] = loadImage("Images/GSCoin5.png");
		imgCoin[5] = loadImage("Images/GSCoin6.png");
		imgCoin[6] = loadImage("Images/GSCoin7.png");
		imgCoin[7] = loadImage("Images/GSCoin8.png");
		
		imgComplete = loadImage("Images/coollogo_com-3464664.png");
		imgGameOver = loadImage("Images/coollogo_com-32357592.png");
		
		imgPrevious = loadImage("Images/RetryButton.png");
		imgNext = loadImage("Images/NextButton2.png");
		
		imgConfetti[0] = loadImage("Images/Confetti1.png");
		imgConfetti[1] = loadImage("Images/Confetti2.png");
		imgConfetti[2] = loadImage("Images/Confetti3.png");
		imgConfetti[3] = loadImage("Images/Confetti4.png");
		imgConfetti[4] = loadImage("Images/Confetti5.png");
		
		// imgCombo[i] is the multiplier image for x(i + 2), so index 0 is x2 and index 8 is x10.
		imgCombo[0] = loadImage("Images/x2.png");
		imgCombo[1] = loadImage("Images/x3.png");
		imgCombo[2] = loadImage("Images/x4.png");
		imgCombo[3] = loadImage("Images/x5.png");
		imgCombo[4] = loadImage("Images/x6.png");
		imgCombo[5] = loadImage("Images/x7.png");
		imgCombo[6] = loadImage("Images/x8.png");
		imgCombo[7] = loadImage("Images/x9.png");
		imgCombo[8] = loadImage("Images/x10.png");
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//***Audio
	
	public void loadAudio() {
		// Load the sound effects
		SP = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		// If any openFd throws, every later load is skipped and those ids keep their previous
		// value (0 on first load). No error is reported.
		try {
			// The trailing 1 is the load priority. The returned id is what playback must use, not
			// the file name.
			sndHit1 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Jab-SoundBible-com-1806727891.wav"), 1);
			sndHit2 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Left Hook-SoundBible-com-516660386.wav"), 1);
			sndHit3 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Right Cross-SoundBible-com-1721311663.wav"), 1);
			sndHit4 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Right Hook-SoundBible-com-1406389182.wav"), 1);
			sndHit5 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Upper Cut-SoundBible-com-1272257235.wav"), 1);
			sndSwoosh1 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/badminton_racket_fast_movement_swoosh_001.mp3"), 1);
			sndSwoosh2 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/badminton_racket_fast_movement_swoosh_002.mp3"), 1);
			sndCrunch = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/NFF-shark-bite.wav"), 1);
			sndCoin = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/NFF-coin-04.wav"), 1);
			sndCash = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Cha_Ching_Register-Muska666-173262285.wav"), 1);
			sndCombo = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/NFF-powered.wav"), 1);
			sndCoinMagnet = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/NFF-steal.wav"), 1);
			sndExplosion = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Grenade Explosion-SoundBible-com-2100581469.wav"), 1);
			sndGameOver = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/NFF-zomboid.wav"), 1);
			sndFarmer1 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Farmer1.wav"), 1);
			sndFarmer2 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Farmer2.wav"), 1);
			sndFarmer3 = SP.load(getActivity().getApplicationContext().getAssets().openFd("Audio/Farmer3.wav"), 1);
		} catch (IOException myError){}
		
		// Main menu audio
		sndMainMenuMusic = soundLoad("Audio/POL-happy-together-short.wav");
		// Menu music loops until it is stopped elsewhere.
		soundSetLoop(sndMainMenuMusic, true);
		
		// Winner music
		sndLevelComplete = soundLoad("Audio/POL-starry-island-short.wav");
		// Level complete music also loops, so it keeps playing until it is stopped.
		soundSetLoop(sndLevelComplete, true);
	}

	/**
	 * intWorld must be set before this is called, because it picks the world track.
	 */
	public void loadWorldAudio() {
		// This sets the correct music for the current world that is being played.
		switch(intWorld)
		{
		// World 2 is the only world with its own track. Every other world, including the default,
		// uses the same one.
		case 1:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 2:
			sndWorldMusic = soundLoad("Audio/POL-zombie-party-short.wav");
			break;
		case 3:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 4:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 5:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 6:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 7:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 8:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 9:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		case 10:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		default:
			sndWorldMusic = soundLoad("Audio/POL-over-the-top-short.wav");
			break;
		}
			
		// World music always loops, whichever track was picked.
		soundSetLoop(sndWorldMusic, true);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//***Fonts
	
	public void loadFonts() {
		// fltScaleSize must be set before this runs. At 0 every font would be built at size 0.
		// Example: with 1.5, font3 is 64 × 1.5 = 96.
		font0 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 12 * fltScaleSize);
		font02 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 14 * fltScaleSize);
		font1 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 18 * fltScaleSize);
		font2 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 24 * fltScaleSize);
		font3 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 64 * fltScaleSize);
		font4 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 76 * fltScaleSize);
		fontButtonText = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 26 * fltScaleSize);
		font6 = createFont("Fonts/NeoRetroDraw/NEORF___.ttf", 48 * fltScaleSize);
	}

	@Override
	public void draw() {
		// The first frame does all loading and draws nothing. Loading runs inside draw so that it
		// happens only once, guarded by blnLoaded.
		if(blnLoaded == false)
		{
			loadCompanyImages();
			loadAudio();
			loadFonts();
			loadImages();
			loadMainMenuImages();
			loadGame();
			blnLoaded = true;
		}
		else
		{
			// Frames are throttled: the body runs only when more than intGameSpeed ms have passed
			// since the last run, so with 1 a step needs at least 2 ms, and quicker frames draw
			// nothing.
			int intTimePassed = (millis() - intTimer);
			
			if(intTimePassed > intGameSpeed)
			{
				intTimer = millis();
				
				if(blnCompanyLogoDone == false)
				{
					myDisplayCompanyName.displayCompanyName();
					// The playing check stops the menu music from restarting on every step while
					// the logo is shown.
					if(soundIsPlaying(sndMainMenuMusic) == false) {soundPlay(sndMainMenuMusic, 0);}

				}
				else
				{
					// Only the first screen whose flag is true is drawn each step, in this order.
					// If several flags are set at once, the later screens stay hidden.
					if(myMainMenu.blnMainMenu == true)
					{
						myMainMenu.drawMainMenu();
					}
					else if(myShop.blnShop == true)
					{
						myShop.drawShop();
					}
					else if(myCredits.blnCredits == true)
					{
						myCredits.drawCredits();
					}
					else if(myHelp.blnHelp == true)
					{
						myHelp.drawHelp();
					}
					else if(myPlayerSelection.blnPlayerSelection)
					{
						myPlayerSelection.drawPlayerSelection();
					}
					else if(myLevelSelection.blnLevelSelection == true)
					{
						myLevelSelection.drawLevelSelection();
					}
					else
					{
						// Single player draws one full screen. Co-op splits the display into two
						// half-size views facing opposite edges.
						if(myPlayerSelection.blnIsCoop == false)
						{
							drawPlayer1Screen();
						}
						else
						{
							// First player, drawn at half size
							pushMatrix();
							// Half-size screen placed at (w/4, h/2). If the player screen spans
							// the full w×h from its origin, an 800×480 display puts player 1 in x
							// 200–600, y 240–480.
							translate((intScreenWidth / 4), (intScreenHeight / 2));
							scale(0.5f);
							drawPlayer1Screen();
							popMatrix();
							
							// Second player, drawn at half size and turned upside down
							pushMatrix();
							translate(((intScreenWidth / 4) * 3), (intScreenHeight / 2));
							scale(0.5f);
							// Rotating after scaling turns player 2 about its own origin at (3w/4,
							// h/2), so on 800×480 it fills x 200–600, y 0–240, facing the other
							// side of the device.
							rotate(radians(180));
							drawPlayer2Screen();
							popMatrix();
							
							// Black out the side margins and draw the dividing line
							fill(0);
							rect(0, 0, (intScreenWidth / 4), intScreenHeight);
							rect(((intScreenWidth / 4) * 3), 0, (intScreenWidth / 4), intScreenHeight);
							
							stroke(0);
							strokeWeight(1);
							line(0, (intScreenHeight / 2), intScreenWidth, (intScreenHeight / 2));
							noStroke();
						}
					}
					
					// A fade runs only when exactly one of the two flags is set. If both are true,
					// neither fade advances.
					if(myHUD.blnIsFadingIn == true && myHUD.blnIsFadingOut == false)
					{
						myHUD.screenFadeIn();
					}
					else if(myHUD.blnIsFadingOut == true && myHUD.blnIsFadingIn == false)
					{
						myHUD.screenFadeOut();
					}
				}
			}
		}
	}

	/** Add a new hole */
	public void addHole() {
		// Counts stop one below the array length, so this method activates at most 21 of the 22
		// holes. It increments first and then sets up index count - 1, the newly added slot.
		if (intNumHoles < myHole.length - 1) {
			intNumHoles++;
			myHole[intNumHoles - 1].setupHole();
		}
		// myGopher has the same length as myHole, so gophers follow the same 21 limit.
		if (intNumGophers < myGopher.length - 1) {
			intNumGophers++;
			myGopher[intNumGophers - 1].setupGopher();
		}
		if (myMainMenu.blnSurvival) {
			// Survival raises the level with each added hole, capped at 99.
			if (intLevel < 99) {
				intLevel++;
			}
			// random(4, 8) returns a float in [4, 8), and the cast truncates it, so 4 to 7 coins
			// are requested.
			intNumCoins = (int) (random(4, 8));
			intCoinsGenerated = 0;
			// Only inactive pooled coins are reused. If fewer free slots than intNumCoins remain
			// among the 60, fewer coins appear and no error is raised.
			for (int a = 0; a < myCoin.length; a++) {
				if (intCoinsGenerated >= intNumCoins) {
					break;
				}
				if (!myCoin[a].blnActive) {
					// Truncating random(intNumHoles) gives an index from 0 to intNumHoles - 1, so
					// only active holes are chosen.
					int intRan = (int) (random(intNumHoles));
					// The coin starts centred horizontally at y 0. It is given the bottom edge of
					// the chosen hole (its y plus height) and that hole's tier.
					myCoin[a].setupCoin(intScreenWidth / 2
							- myCoin[a].intCoinWidth / 2, 0,
							myHole[intRan].fltHoleY
									+ myHole[intRan].fltHoleHeight,
							myHole[intRan].intTier);
					intCoinsGenerated++;
				}
			}
		}
	}

	/** See if the hammer hit any coins */
	public void pickupCoins(int x, int y) {
		// Pickup needs a started game past its intro, with no HUD fade and no level-complete or
		// game-over screen.
		if (myLevelSelection.blnGameStarted) {
			if (myHUD.blnBegin && !myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut
					&& !myHUD.blnLevelComplete && !myHUD.blnGameOver) {
				for (int i = 0; i < myCoin.length; i++) {
					// A coin can be collected only after it has bounced at least once and only
					// once. A paused game blocks pickup here as well.
					if (myCoin[i].blnActive && !myCoin[i].blnPickedUp
							&& myCoin[i].intBounceCounter > 0
							&& !myHUD.blnPaused) {
						// The hit box is padded by one coin size on every side. A coin at x 100
						// with width 20 accepts x from 80 to 140.
						if ((x >= myCoin[i].fltCoinX - myCoin[i].intCoinWidth)
								&& (x <= myCoin[i].fltCoinX
										+ myCoin[i].intCoinWidth
										+ myCoin[i].intCoinWidth)
								&& (y >= myCoin[i].fltCoinY
										- myCoin[i].intCoinHeight)
								&& (y <= myCoin[i].fltCoinY
										+ myCoin[i].intCoinHeight
										+ myCoin[i].intCoinHeight)) {
							myCoin[i].blnPickedUp = true;
							playCoinSound();
						}
					}
				}
			}
		}
	}

	/** Swipe to pick up the coins */
	@Override
	public void mouseDragged() {
		// Swipe pickup here is solo only. Co-op drags pick up coins in surfaceTouchEvent.
		if (!myPlayerSelection.blnIsCoop) {
			pickupCoins(mouseX, mouseY);
		}
	}

	/** Check what was clicked */
	@Override
	public void mousePressed() {
		// Every tap outside a HUD fade swings hammer 0, including taps on menu buttons. During a
		// co-op game this handler never places a hammer.
		if (!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut
				&& (!myPlayerSelection.blnIsCoop || !myLevelSelection.blnGameStarted)) {
			myHammer[0].setupHammer(mouseX, mouseY);
			playSwooshSound();
		}

		/** Company Logo */
		if (!blnCompanyLogoDone) {
			/** Start the main menu once the music is playing */
			if (soundIsPlaying(sndMainMenuMusic)) {
				myMainMenu.setupMainMenu();
				blnCompanyLogoDone = true;
			}
		} else {
			/** Main Menu */
			if (!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut) {
				if (myMainMenu.blnMainMenu) {
					if (mouseX >= myMainMenu.intPlayGameX
							&& mouseX <= myMainMenu.intPlayGameX
									+ myMainMenu.intPlayGameWidth
							&& mouseY >= myMainMenu.intPlayGameY
							&& mouseY <= myMainMenu.intPlayGameY
									+ myMainMenu.intPlayGameHeight) {
						myMainMenu.fltPlayReduction = 50;

						// A button only sets its destination flag and restarts the HUD fade from
						// transparency 0. The screen changes as the fade runs, and the guard above
						// blocks further taps until then.
						myMainMenu.blnCampaign = true;
						myMainMenu.blnGoToPlayerSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intShopX
							&& mouseX <= myMainMenu.intShopX
									+ myMainMenu.intShopWidth
							&& mouseY >= myMainMenu.intShopY
							&& mouseY <= myMainMenu.intShopY
									+ myMainMenu.intShopHeight) {
						myMainMenu.fltShopReduction = 50;

						myMainMenu.blnGoToShop = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intShopX
							&& mouseX <= myMainMenu.intShopX
									+ myMainMenu.intShopWidth
							&& mouseY >= myMainMenu.intCreditsY
							&& mouseY <= myMainMenu.intCreditsY
									+ myMainMenu.intShopHeight) {
						myMainMenu.fltCreditsReduction = 50;

						myCredits.blnGoToCredits = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= intScreenWidth - 5 * fltScaleSize
							- myMainMenu.intFacebookButtonSize
							&& mouseX <= intScreenWidth - 5 * fltScaleSize
									- myMainMenu.intFacebookButtonSize
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= intScreenHeight - 5 * fltScaleSize
									- 60 * fltScaleSize
							&& mouseY <= intScreenHeight - 5 * fltScaleSize
									- 60 * fltScaleSize + 60 * fltScaleSize) {
						myMainMenu.fltHelpReduction = 50;

						myHelp.blnGoToHelp = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myMainMenu.intFacebookX
							&& mouseX <= myMainMenu.intFacebookX
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= myMainMenu.intFacebookY
							&& mouseY <= myMainMenu.intFacebookY
									+ myMainMenu.intFacebookButtonSize) {
						link("https://www.facebook.com/ExampleGameStudio");

					} else if (mouseX >= myMainMenu.intFacebookX + 10
							* fltScaleSize + myMainMenu.intFacebookButtonSize
							&& mouseX <= myMainMenu.intFacebookX + 10
									* fltScaleSize
									+ myMainMenu.intFacebookButtonSize
									+ myMainMenu.intFacebookButtonSize
							&& mouseY >= myMainMenu.intFacebookY
							&& mouseY <= myMainMenu.intFacebookY
									+ myMainMenu.intFacebookButtonSize) {
						link("https://play.google.com/store/search?q=ExampleGameStudio&hl=en");
					} else if (mouseX >= (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2))
							/ 2
							+ (intScreenWidth / 2 + myMainMenu.intPlayGameWidth
									/ 2)
							- 172
							* fltScaleSize
							/ 2
							- 5
							* fltScaleSize
							&& mouseX <= (intScreenWidth - (intScreenWidth / 2 + myMainMenu.intPlayGameWidth / 2))
									/ 2
									+ (intScreenWidth / 2 + myMainMenu.intPlayGameWidth
											/ 2)
									- 172
									* fltScaleSize
									/ 2
									- 5
									* fltScaleSize + 172 * fltScaleSize
							&& mouseY >= intScreenHeight / 5
							&& mouseY <= intScreenHeight / 5 + 167
									* fltScaleSize) {
						link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
					/** Check if menu gopher was hit */
					else if (mouseX >= myMainMenu.intMenuGopherX
							- myMainMenu.intMenuGopherWidth / 2
							&& mouseX <= myMainMenu.intMenuGopherX
									+ myMainMenu.intMenuGopherWidth / 2
							&& mouseY >= myMainMenu.intMenuGopherY
							&& mouseY <= myMainMenu.intMenuGopherY
									+ myMainMenu.intMenuGopherHeight) {
						myMainMenu.intMenuGopherHit = 100;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (!myFarmer.blnDirection) {
						// Check if the farmers head was hit
						if (mouseX >= myFarmer.intHeadX
								&& mouseX <= myFarmer.intHeadX
										+ myFarmer.intHeadWidth
								&& mouseY >= myFarmer.intHeadY
								&& mouseY <= myFarmer.intHeadY
										+ myFarmer.intHeadHeight) {
							myFarmer.fltHit = 60 * fltScaleSize;
							myFarmer.blnHit = true;
							myFarmer.bytHeadFrame = 1;
							myFarmer.blnIsTalking = false;
							// Knock off hat
							if ((int) (random(5)) == 0) {
								myFarmer.blnHatFallOff = true;
							}
							generateStarBurst(mouseX, mouseY);
							playHitSound();
						}
					} else {
						if (mouseX >= -myFarmer.intHeadX
								- myFarmer.intHeadWidth
								&& mouseX <= -myFarmer.intHeadX
										- myFarmer.intHeadWidth
										+ myFarmer.intHeadWidth
								&& mouseY >= myFarmer.intHeadY
								&& mouseY <= myFarmer.intHeadY
										+ myFarmer.intHeadHeight) {
							myFarmer.fltHit = 60 * fltScaleSize;
							myFarmer.blnHit = true;
							myFarmer.bytHeadFrame = 1;
							myFarmer.blnIsTalking = false;
							// Knock off hat
							if ((int) (random(5)) == 0) {
								myFarmer.blnHatFallOff = true;
							}
							generateStarBurst(mouseX, mouseY);
							playHitSound();
						}
					}
				}
				/** Shop */
				else if (myShop.blnShop) {
					// Buy rows are spaced intItemHeight / 4 * 5 apart. The integer division
					// happens first, so a height of 100 gives 125 but a height of 90 gives 110.
					if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 0
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 0
									+ myShop.intBuySize) {
						myShop.fltBuyReduction1 = 40;
						boolean blnPurchased = false;
						// intPage picks what each row sells. Only pages 0 and 1 exist, and on page
						// 0 the first row opens the store instead of buying.
						switch (myShop.intPage) {
						case 0:
							link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							break;
						case 1:
							// Each purchase checks the upgrade limit and the balance, deducts the
							// price, and records it in intCost before raising the level.
							// itemPurchased and the star burst run only when blnPurchased is set.
							if ((intCoinDropAmount < intMaxCoinDropAmount)
									&& (intCoins >= myShop
											.calculateCoinDropDensityCost())) {
								intCoins -= myShop
										.calculateCoinDropDensityCost();
								intCost = myShop.calculateCoinDropDensityCost();
								intCoinDropAmount++;
								blnPurchased = true;
							}
							break;
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 1
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 1
									+ myShop.intBuySize) {
						myShop.fltBuyReduction2 = 40;
						boolean blnPurchased = false;
						switch (myShop.intPage) {
						case 0:
							if ((intMaxCarrots < intMaxCarrotsLimit)
									&& (intCoins >= myShop
											.calculateMaxCarrotCost())) {
								intCoins -= myShop.calculateMaxCarrotCost();
								intCost = myShop.calculateMaxCarrotCost();
								// The regeneration counter is reset to intGrowTime only if the
								// stock was full before the purchase. A partly full stock keeps
								// its running count.
								if (intCarrots == intMaxCarrots) {
									intRegenTime = intGrowTime;
								}
								intMaxCarrots++;
								blnPurchased = true;
							}
							break;
						case 1:
							// The coin magnet is a one-time unlock, with 1 meaning owned.
							if (intCoinMagnetUnlocked != 1
									&& (intCoins >= myShop
											.calculateCoinMagnetCost())) {
								intCoins -= myShop.calculateCoinMagnetCost();
								intCost = myShop.calculateCoinMagnetCost();
								intCoinMagnetUnlocked = 1;
								blnPurchased = true;
							}
							break;
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intBuyX
							&& mouseX <= myShop.intBuyX + myShop.intBuySize
							&& mouseY >= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 2
							&& mouseY <= myShop.intBuyY
									+ myShop.intItemHeight / 4 * 5 * 2
									+ myShop.intBuySize) {
						myShop.fltBuyReduction3 = 40;
						boolean blnPurchased = false;
						switch (myShop.intPage) {
						case 0:
							// The drop rate rises in steps of 5 while below 100, so starting from
							// 0 it stops at exactly 100.
							if ((intCoinDropRate < 100)
									&& (intCoins >= myShop
											.calculateCoinDropRateCost())) {
								intCoins -= myShop.calculateCoinDropRateCost();
								intCost = myShop.calculateCoinDropRateCost();
								intCoinDropRate += 5;
								blnPurchased = true;
							}
							break;
						case 1:
							// The maximum combo is capped by the 9 combo icons.
							if ((myHUD.intMaxCombo < myCombo.length)
									&& (intCoins >= myShop.calculateMaxComboCost())) {
								intCoins -= myShop.calculateMaxComboCost();
								intCost = myShop.calculateMaxComboCost();
								myHUD.intMaxCombo++;
								blnPurchased = true;
							}
						}
						if (blnPurchased) {
							myShop.itemPurchased(intCost);
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myShop.intPreviousUpgradeX
							&& mouseX <= myShop.intPreviousUpgradeX
									+ myShop.intPreviousNextWidth
							&& mouseY >= myShop.intPreviousNextY
							&& mouseY <= myShop.intPreviousNextY
									+ myShop.intPreviousNextHeight) {
						myShop.fltPreviousReduction = 50;

						// The previous and next buttons both wrap between pages 0 and 1, and the
						// icons are reloaded to match.
						if (myShop.intPage > 0) {
							myShop.intPage--;
						} else {
							myShop.intPage = 1;
						}
						loadUpgradeIcons();
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myShop.intNextUpgradeX
							&& mouseX <= myShop.intNextUpgradeX
									+ myShop.intPreviousNextWidth
							&& mouseY >= myShop.intPreviousNextY
							&& mouseY <= myShop.intPreviousNextY
									+ myShop.intPreviousNextHeight) {
						myShop.fltNextReduction = 50;

						if (myShop.intPage < 1) {
							myShop.intPage++;
						} else {
							myShop.intPage = 0;
						}
						loadUpgradeIcons();
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myShop.intBackX
							&& mouseX <= myShop.intBackX + myShop.intBackWidth
							&& mouseY >= myShop.intBackY
							&& mouseY <= myShop.intBackY + myShop.intBackHeight) {
						myShop.fltBackReduction = 50;

						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
						// Purchases only change in-memory values. Leaving the shop is where they
						// are saved.
						saveGame();
					}
				} else if (myCredits.blnCredits) {
					if (mouseX >= myCredits.intBackX
							&& mouseX <= myCredits.intBackX
									+ myCredits.intBackWidth
							&& mouseY >= myCredits.intBackY
							&& mouseY <= myCredits.intBackY
									+ myCredits.intBackHeight) {
						myCredits.fltBackReduction = 50;

						myCredits.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
				} else if (myHelp.blnHelp) {
					// While the reset confirmation is open, Back and Reset are ignored and only
					// Yes or No respond.
					if (!myHelp.blnConfirmReset && mouseX >= myHelp.intBackX
							&& mouseX <= myHelp.intBackX + myHelp.intBackWidth
							&& mouseY >= myHelp.intBackY
							&& mouseY <= myHelp.intBackY + myHelp.intBackHeight) {
						myHelp.fltBackReduction = 50;

						myHelp.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (!myHelp.blnConfirmReset
							&& mouseX >= myHelp.intResetX
							&& mouseX <= myHelp.intResetX + myHelp.intResetSize
							&& mouseY >= myHelp.intResetY
							&& mouseY <= myHelp.intResetY + myHelp.intResetSize) {
						myHelp.blnConfirmReset = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (myHelp.blnConfirmReset) {
						if (mouseX >= myHelp.intYesX
								&& mouseX <= myHelp.intYesX
										+ myHelp.intYesNoWidth
								&& mouseY >= myHelp.intYesNoY
								&& mouseY <= myHelp.intYesNoY
										+ myHelp.intYesNoHeight) {
							resetProgress();
							myHelp.blnConfirmReset = false;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						} else if (mouseX >= myHelp.intNoX
								&& mouseX <= myHelp.intNoX + myHelp.intYesNoWidth
								&& mouseY >= myHelp.intYesNoY
								&& mouseY <= myHelp.intYesNoY
										+ myHelp.intYesNoHeight) {
							myHelp.blnConfirmReset = false;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					}
				} else if (myPlayerSelection.blnPlayerSelection) {
					if (mouseX >= myPlayerSelection.intSoloX
							&& mouseX <= myPlayerSelection.intSoloX
									+ myPlayerSelection.intSoloWidth
							&& mouseY >= myPlayerSelection.intSoloY
							&& mouseY <= myPlayerSelection.intSoloY
									+ myPlayerSelection.intSoloHeight) {
						myPlayerSelection.fltSoloReduction = 50;

						// Both modes reset every gopher and set the world dimensions before level
						// selection, so no state carries over from the previous mode.
						myPlayerSelection.blnIsCoop = false;
						// Setup the gophers for multiplayer and campaign
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						myBackground.setupWorldDims();
						myPlayerSelection.blnGoToLevelSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myPlayerSelection.intCoopX
							&& mouseX <= myPlayerSelection.intCoopX
									+ myPlayerSelection.intCoopWidth
							&& mouseY >= myPlayerSelection.intCoopY
							&& mouseY <= myPlayerSelection.intCoopY
									+ myPlayerSelection.intCoopHeight) {
						myPlayerSelection.fltCoopReduction = 50;

						myPlayerSelection.blnIsCoop = true;
						// Setup the gophers for multiplayer and campaign
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						myBackground.setupWorldDims();
						myPlayerSelection.blnGoToLevelSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myPlayerSelection.intBackX
							&& mouseX <= myPlayerSelection.intBackX
									+ myPlayerSelection.intBackWidth
							&& mouseY >= myPlayerSelection.intBackY
							&& mouseY <= myPlayerSelection.intBackY
									+ myPlayerSelection.intBackHeight) {
						myPlayerSelection.fltBackReduction = 50;

						myPlayerSelection.blnGoToMainMenu = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					}
				}
				/** Level Selection */
				else if (myLevelSelection.blnLevelSelection) {
					if (mouseX >= myLevelSelection.intBackX
							&& mouseX <= myLevelSelection.intBackX
									+ myLevelSelection.intBackWidth
							&& mouseY >= myLevelSelection.intBackY
							&& mouseY <= myLevelSelection.intBackY
									+ myLevelSelection.intBackHeight) {
						myLevelSelection.fltBackReduction = 50;

						myLevelSelection.blnGoToPlayerSelection = true;
						myHUD.intTransparancy = 0;
						myHUD.intFadeCounter = 0;
						myHUD.blnIsFadingIn = true;
						playHitSound();
						generateStarBurst(mouseX, mouseY);
					} else if (mouseX >= myLevelSelection.intPreviousWorldX
							&& mouseX <= myLevelSelection.intPreviousWorldX
									+ myLevelSelection.intPreviousNextWidth
							&& mouseY >= myLevelSelection.intPreviousNextY
							&& mouseY <= myLevelSelection.intPreviousNextY
									+ myLevelSelection.intPreviousNextHeight) {
						// World arrows also wait for the level selection's own fade, which runs
						// separately from the HUD fade.
						if (!myLevelSelection.blnIsFadingIn
								&& !myLevelSelection.blnIsFadingOut) {
							myLevelSelection.fltPreviousReduction = 50;

							myLevelSelection.blnPreviousClicked = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = true;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else if (mouseX >= myLevelSelection.intNextWorldX
							&& mouseX <= myLevelSelection.intNextWorldX
									+ myLevelSelection.intPreviousNextWidth
							&& mouseY >= myLevelSelection.intPreviousNextY
							&& mouseY <= myLevelSelection.intPreviousNextY
									+ myLevelSelection.intPreviousNextHeight) {
						if (!myLevelSelection.blnIsFadingIn
								&& !myLevelSelection.blnIsFadingOut) {
							myLevelSelection.fltNextReduction = 50;

							myLevelSelection.blnNextClicked = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = true;
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else if (intWorld > 2) {
						if (mouseX >= intScreenWidth / 2 - 374 * fltScaleSize
								/ 2
								&& mouseX <= intScreenWidth / 2 + 374
										* fltScaleSize / 2
								&& mouseY >= intScreenHeight / 2 - 239
										* fltScaleSize / 2
								&& mouseY <= intScreenHeight / 2 + 239
										* fltScaleSize / 2) {
							link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					} else if (!myLevelSelection.blnIsFadingIn
							&& !myLevelSelection.blnIsFadingOut) {
						// There are 15 level buttons in three rows of five. Level i + 1 sits in
						// column i % 5 and row i / 5, at x = intLevelButtonX + column * (width +
						// intSpacer / 2) and y = intLevelButtonY + row * intSpacer. A score of -2
						// marks a locked level, which cannot be clicked. The world index is
						// 1-based.
						if (myMainMenu.blnCampaign && !myLevelSelection.blnHardMode) {
							for (int i = 0; i < intLevelScoreBracket.length; i++) {
								if (intPlayersScores[intWorld - 1][i] != -2) {
									if (i < 5) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* i
												+ (i)
												* (myLevelSelection.intSpacer / 2)
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* i
														+ (i)
														* (myLevelSelection.intSpacer / 2)
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
														+ myLevelSelection.intLevelButtonHeight) {
											// The first matching button wins and the loop stops.
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else if (i < 10) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 5)
												+ ((i - 5) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 5)
														+ ((i - 5) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 10)
												+ ((i - 10) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 10)
														+ ((i - 10) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									}
								}
							}
							if (myLevelSelection.blnHasClickedLevel) {
								stopMainMenuMusic();
								myHUD.intTransparancy = 0;
								myHUD.intFadeCounter = 0;
								myLevelSelection.intLevelClicked = 50;
								myHUD.blnIsFadingIn = true;
								playHitSound();
								generateStarBurst(mouseX, mouseY);
							}
						}
						/** Hard Mode */
						if (myMainMenu.blnCampaign && myLevelSelection.blnHardMode) {
							for (int i = 0; i < intLevelScoreBracket.length; i++) {
								if (intPlayersScoresHard[intWorld - 1][i] != -2) {
									if (i < 5) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* i
												+ (i)
												* (myLevelSelection.intSpacer / 2)
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* i
														+ (i)
														* (myLevelSelection.intSpacer / 2)
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 0
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else if (i < 10) {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 5)
												+ ((i - 5) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 5)
														+ ((i - 5) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 1
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									} else {
										if (mouseX >= myLevelSelection.intLevelButtonX
												+ (myLevelSelection.intLevelButtonWidth)
												* (i - 10)
												+ ((i - 10) * (myLevelSelection.intSpacer / 2))
												&& mouseX <= myLevelSelection.intLevelButtonX
														+ (myLevelSelection.intLevelButtonWidth)
														* (i - 10)
														+ ((i - 10) * (myLevelSelection.intSpacer / 2))
														+ myLevelSelection.intLevelButtonWidth
												&& mouseY >= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
												&& mouseY <= myLevelSelection.intLevelButtonY
														+ (myLevelSelection.intSpacer)
														* 2
														+ myLevelSelection.intLevelButtonHeight) {
											intLevel = i + 1;
											myLevelSelection.blnHasClickedLevel = true;
											println(intLevel);
											break;
										}
									}
								}
							}
							if (myLevelSelection.blnHasClickedLevel) {
								stopMainMenuMusic();
								myHUD.intTransparancy = 0;
								myHUD.intFadeCounter = 0;
								myLevelSelection.intLevelClicked = 50;
								myHUD.blnIsFadingIn = true;
								playHitSound();
								generateStarBurst(mouseX, mouseY);
							}
						}
						/** Survival Mode */
						else if (myMainMenu.blnSurvival) {
							// Survival in a world opens once its first normal level is unlocked.
							// Its play button reuses the back button's x and size at intPlayGameY.
							if (intPlayersScores[intWorld - 1][0] != -2) {
								if (mouseX >= myLevelSelection.intBackX
										&& mouseX <= myLevelSelection.intBackX
												+ myLevelSelection.intBackWidth
										&& mouseY >= myLevelSelection.intPlayGameY
										&& mouseY <= myLevelSelection.intPlayGameY
												+ myLevelSelection.intBackHeight) {
									myLevelSelection.fltPlayReduction = 50;
									stopMainMenuMusic();
									intLevel = 1;
									myLevelSelection.blnHasClickedLevel = true;
									myHUD.blnIsFadingIn = true;
									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						}

						/** Check if gophers were clicked */
						boolean hit = false;
						for (int i = 0; i < myGopher.length; i++) {
							if (!myLevelSelection.blnIsFadingIn
									&& !myLevelSelection.blnIsFadingOut
									&& !myHUD.blnIsFadingIn
									&& !myHUD.blnIsFadingOut
									&& !myGopher[i].blnIsHit) {
								if (mouseX >= myGopher[i].fltLevelSelectionX
										&& mouseX <= myGopher[i].fltLevelSelectionX
												+ myGopher[i].fltGopherWidth
										&& mouseY >= myGopher[i].fltLevelSelectionY
										&& mouseY <= myGopher[i].fltLevelSelectionY
												+ myGopher[i].fltGopherHeight) {
									myGopher[i].blnPoppedUp = false;
									myGopher[i].blnIsPopping = false;
									myGopher[i].blnBreathIn = false;
									// A hit squashes the gopher a quarter wider and a quarter
									// shorter, so 80x80 becomes 100x60.
									myGopher[i].fltGopherWidth = (myGopher[i].fltMaxWidth + (myGopher[i].fltMaxWidth / 4));
									myGopher[i].fltGopherHeight = (myGopher[i].fltMaxHeight - (myGopher[i].fltMaxHeight / 4));
									myGopher[i].blnIsHit = true;
									myGopher[i].intDamageTint = 200;
									hit = true;
								}
							}
						}
						if (hit) {
							playHitSound();
							generateStarBurst(mouseX, mouseY);
						}
					}
				}
				/** In Game (Survival, Campaign, CoOp) */
				else {
					// Read before the pause menu below can clear it, so the tap on Resume fires no
					// super hammer.
					boolean blnWasPaused = myHUD.blnPaused;
					/** Play */
					if (!myHUD.blnPaused) {
						if (myHUD.blnBegin && !myHUD.blnLevelComplete
								&& !myHUD.blnGameOver) {
							if (!myPlayerSelection.blnIsCoop) {
								// Pause button
								if (mouseX >= 5 * fltScaleSize
										&& mouseX <= 5 * fltScaleSize + 48
												* fltScaleSize
										&& mouseY >= 5 * fltScaleSize
										&& mouseY <= 5 * fltScaleSize + 48
												* fltScaleSize) {
									// The pause menu is laid out when it opens: Resume centred
									// vertically, and Exit one button height plus 10 *
									// fltScaleSize below it.
									myHUD.intResumeY = (intScreenHeight / 2)
											- (myHUD.intExitHeight / 2);
									myHUD.intExitX = (intScreenWidth / 2)
											- (myHUD.intExitWidth / 2);
									myHUD.intExitY = (myHUD.intResumeY
											+ myHUD.intExitHeight + ((int) (10 * fltScaleSize)));
									myHUD.blnPaused = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
							// In solo play a tap also tries to collect coins, as a swipe does.
							if (!myPlayerSelection.blnIsCoop) {
								pickupCoins(mouseX, mouseY);
							}
						}
					}
					/** Paused */
					else {
						if (!myPlayerSelection.blnIsCoop) {
							if (!myHUD.blnExitConfirm) {
								if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intResumeY
										&& mouseY <= myHUD.intResumeY
												+ myHUD.intExitHeight) {

									if (myHUD.blnPaused) {
										myHUD.blnPaused = false;
										playHitSound();
										generateStarBurst(mouseX, mouseY);
									}
								} else if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									myHUD.blnExitConfirm = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							} else {
								if (mouseX >= myHUD.intYesX
										&& mouseX <= myHUD.intYesX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intYesNoY
										&& mouseY <= myHUD.intYesNoY
												+ myHUD.intExitHeight) {
									// Confirming exit stops the world music and starts a fade
									// without setting any other flag here.
									stopWorldMusic();
									myHUD.fltYesReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (mouseX >= myHUD.intNoX
										&& mouseX <= myHUD.intNoX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intYesNoY
										&& mouseY <= myHUD.intYesNoY
												+ myHUD.intExitHeight) {
									myHUD.blnExitConfirm = false;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						}
					}
					/** Check if the continue/retry/exit button was clicked */
					if (!myPlayerSelection.blnIsCoop) {
						// The value 5 switches the level-end screen from Retry/Exit/Next to the
						// rating prompt. Any prompt button moves it past 5, so the prompt shows
						// only while the count is exactly 5.
						if ((intDisplayPleaseRate != 5)
								&& (myHUD.blnLevelComplete || myHUD.blnGameOver)) {
							// The end-screen buttons respond only once the exit button has reached
							// its resting row, intScreenHeight - 5 * fltScaleSize - intExitHeight
							// truncated to int, and intCompleteExpand is 0. Taps made while that
							// panel animates are ignored.
							if ((myHUD.intExitY == ((int) (intScreenHeight
									- 5 * fltScaleSize - myHUD.intExitHeight)))
									&& (myHUD.intCompleteExpand == 0)) {
								if (mouseX >= myHUD.intRetryX
										&& mouseX <= myHUD.intRetryX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									stopLevelCompleteMusic();
									myHUD.blnRetry = true;
									myHUD.fltRetryReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (mouseX >= myHUD.intExitX
										&& mouseX <= myHUD.intExitX
												+ myHUD.intExitWidth
										&& mouseY >= myHUD.intExitY
										&& mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight) {
									stopLevelCompleteMusic();
									stopGameOverSound();
									myHUD.blnExitConfirm = true;
									myHUD.fltExitReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								} else if (!myHUD.blnGameOver
										&& intLevel < intLevelScoreBracket.length
										&& (mouseX >= myHUD.intNextX)
										&& (mouseX <= myHUD.intNextX
												+ myHUD.intExitWidth)
										&& (mouseY >= myHUD.intExitY)
										&& (mouseY <= myHUD.intExitY
												+ myHUD.intExitHeight)) {
									stopLevelCompleteMusic();
									myHUD.blnNext = true;
									myHUD.fltNextReduction = 50;

									myHUD.intTransparancy = 0;
									myHUD.intFadeCounter = 0;
									myHUD.blnIsFadingIn = true;
									playHitSound();
									generateStarBurst(mouseX, mouseY);
								}
							}
						} else if ((intDisplayPleaseRate == 5)
								&& (myHUD.intCompleteExpand == 0)
								&& (myHUD.blnLevelComplete || myHUD.blnGameOver)) {
							// The three prompt buttons are each 100 * fltScaleSize by 60 *
							// fltScaleSize, centred on three quarters of the screen height, with
							// 10 * fltScaleSize gaps. With scale 1 on 800x480: left 240..340,
							// middle 350..450, right 460..560, all at y 330..390.
							if ((mouseX >= (intScreenWidth / 2 - 100
									* fltScaleSize / 2) - 10
									* fltScaleSize - 100 * fltScaleSize)
									&& (mouseX <= (intScreenWidth / 2 - 100
											* fltScaleSize / 2)
											- 10
											* fltScaleSize
											- 100
											* fltScaleSize + 100 * fltScaleSize)
									&& (mouseY >= intScreenHeight
											/ 4
											* 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								intDisplayPleaseRate++;
								link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2Free");
							}
							if ((mouseX >= intScreenWidth / 2
									- 100 * fltScaleSize / 2)
									&& (mouseX <= intScreenWidth / 2
											- 100
											* fltScaleSize
											/ 2
											+ 100
											* fltScaleSize)
									&& (mouseY >= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								intDisplayPleaseRate++;
								link("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2");
							}
							if ((mouseX >= intScreenWidth / 2 + 100
									* fltScaleSize / 2 + 10 * fltScaleSize)
									&& (mouseX <= intScreenWidth / 2
											+ 100
											* fltScaleSize
											/ 2
											+ 10
											* fltScaleSize + 100 * fltScaleSize)
									&& (mouseY >= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2)
									&& (mouseY <= intScreenHeight / 4 * 3
											- (60 * fltScaleSize) / 2
											+ 60 * fltScaleSize)) {
								// The right-hand button only advances the count, which closes the
								// prompt without opening anything.
								intDisplayPleaseRate++;
							}
						}
					}
					/** Super Hammer */
					if (!myPlayerSelection.blnIsCoop) {
						// Only a tap during live solo play uses the super hammer. The pause button
						// is handled earlier in this same call and sets blnPaused, and a tap that
						// resumes began paused, so neither fires an explosion. Each tap costs 2
						// charges, floored at 0 (3 goes to 1, then 0).
						if (intSuperHammer > 0 && !myHUD.blnPaused && !blnWasPaused
								&& myHUD.blnBegin && !myHUD.blnLevelComplete
								&& !myHUD.blnGameOver) {
							// Setup Explosion
							for (int a = 0; a < myExplosion.length; a++) {
								if (!myExplosion[a].blnIsAnimating) {
									myExplosion[a].setupExplosion(mouseX,
											mouseY, random(0.8f, 1.2f));
									break;
								}
							}
							if (intSuperHammer >= 2) {
								intSuperHammer -= 2;
							} else {
								intSuperHammer = 0;
							}
						}
					}
				}
			}
		}
	}
	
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
    
    //Replace each sorted bottom position with the ID of its hole; a hole already taken is
    //passed over, so holes with the same bottom edge each get their own slot
    boolean[] blnHoleTaken = new boolean[intNumHoles];
    for (int i = 0; i < intNumHoles; i++)
    {
      for (int h = 0; h < intNumHoles; h++)
      {
        if (!blnHoleTaken[h] && fltTempHoles[i] == myHole[h].fltHoleY+myHole[h].fltHoleHeight)
        {
          fltTempHoles[i] = myHole[h].intHoleID;
          blnHoleTaken[h] = true;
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
    if (blnWeatherEnabled && !myPlayerSelection.blnIsCoop)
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
	
	public void loadGame () {
		String[] loadedData;
		try {
			// A missing file makes loadedData null, and the NullPointerException is caught,
			// leaving the current values unchanged.
			loadedData = loadStrings("\\sdcard\\GopherSmashSaveData.txt");
			
			// Each world takes intLevelScoreBracket.length lines of the save file
			int intWorldSection = 0;
			for (int i = 0; i < loadedData.length; i++) {
				
				// Each world owns intLevelScoreBracket.length consecutive lines, so the section
				// index advances at every multiple of it; with a length of 5, line 7 lands in
				// world 1, slot 2.
				if (i == (intWorldSection+1)*intLevelScoreBracket.length) {
					intWorldSection++;
				}
				
				if (loadedData[i] != null) {
					intPlayersScores[intWorldSection][i-(intLevelScoreBracket.length*intWorldSection)] = parseInt(loadedData[i]);
				}
			}
			println("Load success.");
		}
		catch (NullPointerException e) {
			println("Load failed"+ e);
		}
		
		 
		
		try {
			loadedData = loadStrings("\\sdcard\\GopherSmashSaveData2.txt");
			
			  if (loadedData.length > 0 && loadedData[0] != null) intCoinDropRate = parseInt(loadedData[0]);  
			  if (1 < loadedData.length && loadedData[1] != null) intCoinDropAmount = parseInt(loadedData[1]);
			  if (2 < loadedData.length && loadedData[2] != null) intCoinMagnetUnlocked = parseByte(parseInt(loadedData[2]));  
			  if (3 < loadedData.length && loadedData[3] != null) intMaxCarrots = parseInt(loadedData[3]);  
			  if (4 < loadedData.length && loadedData[4] != null) intCarrots = parseInt(loadedData[4]);  
			  
			  if (8 < loadedData.length && loadedData[8] != null) intLastYear = parseInt(loadedData[8]);  // 8 is intLastYear
			  if (9 < loadedData.length && loadedData[9] != null) intLastMonth = parseInt(loadedData[9]);
			  if (10 < loadedData.length && loadedData[10] != null) intLastDay = parseInt(loadedData[10]);
			  if (11 < loadedData.length && loadedData[11] != null) intLastHour = parseInt(loadedData[11]);
			  if (12 < loadedData.length && loadedData[12] != null) intLastMinute = parseInt(loadedData[12]);
			  if (13 < loadedData.length && loadedData[13] != null) intLastSecond = parseInt(loadedData[13]);
			  
			  if (14 < loadedData.length && loadedData[14] != null) intCoins = parseInt(loadedData[14]);
			  if (15 < loadedData.length && loadedData[15] != null) myHUD.intMaxCombo = parseInt(loadedData[15]);  //intMaxCombo is 15
			  
			// load in the bytCarrotGrowthUpgrade
			  if (17 < loadedData.length && loadedData[17] != null) { 
				  bytCarrotGrowthUpgrade = parseByte(parseInt(loadedData[17]));
				  // The grow time is 390 with no upgrades; three upgrades give 390 - 90 = 300.
				  intGrowTime = (390 - (bytCarrotGrowthUpgrade*30));  // each upgrade shortens the grow time by 30
			  }
			 
			  
			  if (41 < loadedData.length && loadedData[41] != null) intRegenTime = parseInt(loadedData[41]);  
			  if (42 < loadedData.length && loadedData[42] != null) intTimerChallengeResetTime = parseInt(loadedData[42]);
			  
			  
			  
			println("Load success.");
		}
		catch (NullPointerException e) {
			println("Load failed"+ e);
		} 
		
		// The deprecated Date constructor reads the year as an offset from 1900 and the month from
		// 0, so the saved values are used in that form.
		lastDate = new Date(intLastYear, intLastMonth, intLastDay, intLastHour, intLastMinute, intLastSecond);

		// We need to know the current date
		currentDate = new Date();
		
		int intTotalSecondsLastPlayed = parseInt(getSecondsBetween(lastDate, currentDate));
		
		
		
		// Next we need to add the carrots, up to the max
		if (intCarrots + floor(intTotalSecondsLastPlayed/intGrowTime) <= intMaxCarrots) {
			intCarrots+=floor(intTotalSecondsLastPlayed/intGrowTime);
		}
		// If we don't have room in carrot space, it's just maxed out.
		else if (intCarrots + floor(intTotalSecondsLastPlayed/intGrowTime) > intMaxCarrots) {
			intCarrots = intMaxCarrots;  
		}
		
		// We need to update the timer an amount equal to the 
		// amount of time the game was closed for.
		intRegenTime-=intTotalSecondsLastPlayed;
		
		
		// Wrap the overshoot into the current growth cycle.
		if (intRegenTime < 0) {
			
			// A grow time of 300 and a timer of -70 give 70 % 300 = 70 into the new cycle, leaving
			// 300 - 70 = 230.
			intRegenTime = (-(intRegenTime))%intGrowTime;
			intRegenTime =  (intGrowTime - (intRegenTime));
			
			// At max carrots the timer starts over.
			if (intCarrots == intMaxCarrots) {
				intRegenTime = intGrowTime;
			}
			
		} 
		
		// The timer never exceeds one full growth cycle.
		if (intRegenTime > intGrowTime) {
			intRegenTime = intGrowTime;
			 
		}
		
		try {
			  loadedData = loadStrings("\\sdcard\\GopherSmashSaveData3.txt");
			  for (int i = 0; i < loadedData.length; i++) {
					
				  if (loadedData[i] != null) {
					  intSurvivalScores[i] = parseInt(loadedData[i]);
				  }
			  }
			println("Load success.");
		}
		catch (NullPointerException e) {
			println("Load failed"+ e);
		}
		
	}

	// Returns the number of seconds between the two dates.
	public int getSecondsBetween(java.util.Date d1, java.util.Date d2) {
		int msPerSecond = 1000;
		
		long firstTime = d1.getTime();
		long lastTime = d2.getTime();
		return (int) Math.min((lastTime - firstTime) / msPerSecond, Integer.MAX_VALUE);
	}
	
	public void generateStarBurst(int x, int y) {
		
		// Truncating random(5, 10) yields 5 to 9 stars.
		intNumStars = parseInt(random(5, 10));
		intStarsGenerated = 0;
		// Fewer stars appear when not enough inactive slots remain among the 30.
		for (int i = 0; i < myStarBurst.length && intStarsGenerated < intNumStars; i++) {
			if (!myStarBurst[i].blnActive) {
				myStarBurst[i].setupStar(x,y);
				intStarsGenerated++;
				
			}
		}
	
	}

	// Constructs the ability for both players to simultaneously play with the
	// case of co-op
	@Override
	public boolean surfaceTouchEvent(MotionEvent event){

		// Detect which touch device is being used
		final int pointerIndex = event.getActionIndex();

		// Gets the number of pointers and or touch deivces touching the
		// screen
		final int pointerCount = event.getPointerCount();

		// Touches are only handled during a running co-op game that is not fading
		if(!myHUD.blnIsFadingIn && !myHUD.blnIsFadingOut && myPlayerSelection.blnIsCoop && myLevelSelection.blnGameStarted){

			// getActionMasked strips the pointer index bits, so ACTION_POINTER_DOWN matches
			// whichever finger went down. The index itself comes from getActionIndex above.
			switch (event.getActionMasked()) {

			// The first finger on the screen. Its action index is 0, so the loop body below runs
			// once, for that pointer.
			case MotionEvent.ACTION_DOWN:

				// Loop through the pointers
				for (int i = 0; i < pointerCount; i++) {

					// For each pointer does the appropriate
					if (i == pointerIndex) {

						// A touch at or past the middle line (getY >= intScreenHeight/2, with the
						// line itself included) belongs to hammer 0. Its point is doubled into
						// full-screen coordinates: x' = 2x - W/2 and y' = 2y - H. With W 800 and H
						// 1280, a touch at (600, 1000) becomes (800, 720), and the half's centre
						// (400, 960) becomes (400, 640). Touches in the outer quarters of x map
						// outside 0..W. intScreenWidth / 2 is integer division, so an odd width
						// drops half a pixel.
						if (event.getY(pointerIndex) >= (intScreenHeight/2)) {

							// Set hammer
							myHammer[0].setupHammer(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// The swoosh plays on every down touch in this half, including taps on
							// menu buttons, which then also play the hit sound.
							playSwooshSound();
							
							// Coins are picked up at the same mapped point the hammer was set to.
							pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// Clicking on menu items with the top player
							// If pause is selected
							if (!myHUD.blnPaused) {

								// The pause box is live only while a level is running. Before
								// blnBegin, and on the level complete or game over screens, it is
								// ignored.
								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Pause box in mapped coordinates: a square of 48 *
									// fltScaleSize, offset 5 * fltScaleSize from the view's
									// top-left corner. With fltScaleSize 2 this is 10..106 on both
									// axes. Both edges count as inside.
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// The pause menu layout is recomputed on every pause, so a
										// changed screen size or button size takes effect at the
										// next pause.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										// The exit row sits one button height plus a gap of 10 *
										// fltScaleSize below the resume row. With H 1280,
										// intExitHeight 100 and fltScaleSize 2: intResumeY = 590
										// and intExitY = 710.
										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										//Pause the game
										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}

								}

								// Else pause menu is open
							} else {

								// Resume and exit share intExitX and intExitWidth, so the two rows
								// differ only by Y, and the resume row is tested first. While
								// blnExitConfirm is true, only the Yes and No boxes respond.
								if(!myHUD.blnExitConfirm){

									//Resume button was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intResumeY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intResumeY + myHUD.intExitHeight) {

										if (myHUD.blnPaused) {
											// Unpausing leaves intResumeY, intExitX and intExitY
											// as they are. The next pause sets them again.
											myHUD.blnPaused = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
										}

									}
									//Exit to menu was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Display exit confirm screen
										myHUD.blnExitConfirm = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
								}
								//Exit confirm is being displayed
								else {

									//Yes was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//Stop music
										stopWorldMusic();

										//Animate the box
										myHUD.fltYesReduction = 50.0f;

										//Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Raising blnIsFadingIn also closes the guard at the top
										// of this method. No further touch is handled until the
										// HUD clears it, so a second tap cannot pick another
										// button during the fade. The counters are zeroed first so
										// the fade starts from its beginning.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
									//No was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//close the exit confirmed
										myHUD.blnExitConfirm = false;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									// Retry was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the music
										stopLevelCompleteMusic();

										//Set that retry has been chosen
										myHUD.blnRetry = true;

										// Animate the box
										myHUD.fltRetryReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										// The retry, exit and next buttons respond only once the
										// level complete row has settled. intExitY must equal
										// parseInt((H - 5 * fltScaleSize) - intExitHeight), which
										// is 1170 for H 1280, fltScaleSize 2 and intExitHeight
										// 100, and intCompleteExpand must be 0. This fade starts
										// the same way as the fade for Yes.
										myHUD.intFadeCounter = 0;
										// Same fade start as for Yes. Touches are ignored until it
										// ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
									// Exit to menu was chosen
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										// Stop the music
										stopLevelCompleteMusic();

										// Stop the sound
										stopGameOverSound();

										// Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										// Animate the box
										myHUD.fltExitReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										// Here blnExitConfirm is set together with the fade as the
										// chosen action, in the way blnRetry and blnNext are set
										// for the other two buttons.
										myHUD.intFadeCounter = 0;
										// Same fade start as for Yes. Touches are ignored until it
										// ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}  
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										// Next shares the intExitY row with retry and exit and is
										// tested last, so an overlap with either of them goes to
										// that button. It is ignored on game over and once
										// intLevel reaches intLevelScoreBracket.length.
										if(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop the song
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											// Animate the box
											myHUD.fltNextReduction = 50.0f;

											// Start animating away
											myHUD.intTransparancy = 0;
											// Same fade start as for Yes. Touches are ignored
											// until it ends.
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}

						} else {

							// The other half is mapped the same way and then turned 180 degrees:
							// x'' = W - (2x - W/2) and y'' = H - 2y. This lets that player see an
							// upright view from the opposite side. With W 800 and H 1280, a touch
							// at (600, 280) becomes (0, 720), and (400, 320) becomes (400, 640),
							// which is the centre again. Every hit test in this branch must use
							// this same mapped point.
							myHammer[1].setupHammer(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

							// Unlike the first half, this half's pause box is tested in the
							// rotated coordinates, so it sits at the top-left of that player's own
							// view.
							if(!myHUD.blnPaused){

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same 48 * fltScaleSize square as for hammer 0, offset 5 *
									// fltScaleSize, tested on the rotated point.
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && intScreenWidth- parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same layout as a pause from the first half, so both
										// players get one shared, centred pause menu.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										// Pausing from either half sets the same shared blnPaused
										// flag.
										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										

										pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										
									}
								}

							} else {

									
									//Resume was pressed
									if(!myHUD.blnExitConfirm){

										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intResumeY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intResumeY + myHUD.intExitHeight) {

											if (myHUD.blnPaused) {
												myHUD.blnPaused = false;
												
												//Play sound
												playHitSound();
												
												//Create particles
												generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
												
											}
										} 
										//Exit to menu was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

											//Make exit confirm appear
											myHUD.blnExitConfirm = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}
									} 
									//Exit confirm is being displayed
									else {

										//Yes was pressed 
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//Stop music
											stopWorldMusic();

											//Animate the box
											myHUD.fltYesReduction = 50.0f;

											//Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}
										//No was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//close the exit confirmed 
											myHUD.blnExitConfirm = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}

									}
							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									//If retry was chosen
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the song
										stopLevelCompleteMusic();

										//Set that retry was chosen
										myHUD.blnRetry = true;

										//Make the box animate away
										myHUD.fltRetryReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									// To menu was chosen
									else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

										//Stop music
										stopLevelCompleteMusic();

										//Stop sound
										stopGameOverSound();

										//Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										//Make the box animate away
										myHUD.fltExitReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										if(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop music
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											//Make the box animate away
											myHUD.fltNextReduction = 50.0f;

											//Start the animation
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}
						}

					}
				}

				break;

			// Any extra finger after the first. This case repeats the ACTION_DOWN case line for
			// line, so a change to one must be made in both.
			case MotionEvent.ACTION_POINTER_DOWN:

				// Loop through the pointers
				for (int i = 0; i < pointerCount; i++) {

					// For each pointer does the appropriate
					if (i == pointerIndex) {

						// Same split at the middle line and the same mapping as in the ACTION_DOWN
						// case.
						if (event.getY(pointerIndex) >= (intScreenHeight/2)) {

							// Set hammer
							myHammer[0].setupHammer(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

							// Clicking on menu items with the top player
							// If pause is selected
							if (!myHUD.blnPaused) {

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same pause box test as in the ACTION_DOWN case.
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && -intScreenHeight + parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same pause layout as in the ACTION_DOWN case: exit row
										// below the resume row with a gap of 10 * fltScaleSize.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

								// Else pause menu is open
							} else {

								if(!myHUD.blnExitConfirm){

									//Resume button was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intResumeY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intResumeY + myHUD.intExitHeight) {

										if (myHUD.blnPaused) {
											// Unpausing keeps the pause layout. The next pause
											// recomputes it.
											myHUD.blnPaused = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
										}

									}
									//Exit to menu was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Display exit confirm screen
										myHUD.blnExitConfirm = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
								}
								//Exit confirm is being displayed
								else {

									//Yes was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										// Yes leaves the game: world music stops before the fade
										// starts.
										stopWorldMusic();

										// Starts the Yes box animation, as in the ACTION_DOWN
										// case.
										myHUD.fltYesReduction = 50.0f;

										myHUD.intTransparancy = 0;
										// The counters are zeroed before blnIsFadingIn is raised.
										// After that the guard drops touches until the fade ends.
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
									//No was pressed
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intYesNoY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intYesNoY + myHUD.intExitHeight) {

										//close the exit confirmed
										myHUD.blnExitConfirm = false;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
									}
								}

							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									// Retry was pressed
									if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the music
										stopLevelCompleteMusic();

										//Set that retry has been chosen
										myHUD.blnRetry = true;

										// Animate the box
										myHUD.fltRetryReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Same fade start as in the ACTION_DOWN case. Touches are
										// ignored until it ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}
									// Exit to menu was chosen
									else if (parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight) {

										// Stop the music
										stopLevelCompleteMusic();

										// Stop the sound
										stopGameOverSound();

										// Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										// Animate the box
										myHUD.fltExitReduction = 50.0f;

										// Start animating away
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										// Same fade start as in the ACTION_DOWN case. Touches are
										// ignored until it ends.
										myHUD.blnIsFadingIn = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));

									}  
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										// Same rule as in the ACTION_DOWN case: not on game over,
										// and not once intLevel reaches
										// intLevelScoreBracket.length.
										if(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) >= myHUD.intExitY && (-intScreenHeight + parseInt(event.getY(pointerIndex) * 2)) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop the song
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											// Animate the box
											myHUD.fltNextReduction = 50.0f;

											// Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											// Same fade start as in the ACTION_DOWN case. Touches
											// are ignored until it ends.
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(pointerIndex) * 2));
											
										}

									}
								}
							}

						} else {

							// Same rotated mapping as in the ACTION_DOWN case.
							myHammer[1].setupHammer(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
							
							playSwooshSound();
							
							pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

							if(!myHUD.blnPaused){

								if(myHUD.blnBegin && !myHUD.blnLevelComplete && !myHUD.blnGameOver){

									// Same pause box, tested on the rotated point.
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= 5 * fltScaleSize && intScreenWidth- parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= (5 * fltScaleSize) + (48 * fltScaleSize)
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= 5 * fltScaleSize && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= (5 * fltScaleSize) + (48 * fltScaleSize)) {

										// Same shared, centred pause layout as for the other half.
										myHUD.intResumeY = intScreenHeight/2 - myHUD.intExitHeight/2;

										myHUD.intExitX = intScreenWidth/2 - myHUD.intExitWidth/2;

										myHUD.intExitY = myHUD.intResumeY + myHUD.intExitHeight +( parseInt(10 * fltScaleSize));

										myHUD.blnPaused = true;

										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}

									//If single player
									if(!myPlayerSelection.blnIsCoop){
										
										pickupCoins(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										
									}
								}

							} else {


									//Resume was pressed
									if (!myHUD.blnExitConfirm) {
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intResumeY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intResumeY + myHUD.intExitHeight) {

											if (myHUD.blnPaused) {
												myHUD.blnPaused = false;
												
												//Play sound
												playHitSound();
												
												//Create particles
												generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
												
											}
										}
										// Exit to menu was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

											//Make exit confirm appear
											myHUD.blnExitConfirm = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}
									} 
									//Exit confirm is being displayed
									else {

										//Yes was pressed 
										if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intYesX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intYesX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//Stop music
											stopWorldMusic();

											//Animate the box
											myHUD.fltYesReduction = 50.0f;

											//Start animating away
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;

											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));
										}
										//No was pressed
										else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNoX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNoX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intYesNoY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intYesNoY + myHUD.intExitHeight) {

											//close the exit confirmed 
											myHUD.blnExitConfirm = false;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
							}

							// When level complete menu is open
							if(myHUD.blnLevelComplete || myHUD.blnGameOver){

								// If the button on level complete has finished transition
								// Check for button presses
								// If retry, next level, or exit to menu has been selected
								if(myHUD.intExitY == parseInt((intScreenHeight - 5 * fltScaleSize) - myHUD.intExitHeight) && myHUD.intCompleteExpand == 0){

									//If retry was chosen
									if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intRetryX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intRetryX  + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop the song
										stopLevelCompleteMusic();

										//Set that retry was chosen
										myHUD.blnRetry = true;

										//Make the box animate away
										myHUD.fltRetryReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									// To menu was chosen
									else if (intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intExitX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intExitX + myHUD.intExitWidth
											&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight) {

										//Stop music
										stopLevelCompleteMusic();

										//Stop sound
										stopGameOverSound();

										//Set that exit has been chosen
										myHUD.blnExitConfirm = true;

										//Make the box animate away
										myHUD.fltExitReduction = 50.0f;

										//Start the animation
										myHUD.intTransparancy = 0;
										myHUD.intFadeCounter = 0;
										myHUD.blnIsFadingIn = true;
										
										//Play sound
										playHitSound();
										
										//Create particles
										generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

									}
									//Next level was chosen
									else if (!myHUD.blnGameOver && intLevel < intLevelScoreBracket.length){

										if(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) >= myHUD.intNextX && intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)) <= myHUD.intNextX + myHUD.intExitWidth
												&& intScreenHeight - parseInt(event.getY(pointerIndex) * 2) >= myHUD.intExitY && intScreenHeight - parseInt(event.getY(pointerIndex) * 2) <= myHUD.intExitY + myHUD.intExitHeight){

											//Stop music
											stopLevelCompleteMusic();

											//Set that next has been chosen
											myHUD.blnNext = true;

											//Make the box animate away
											myHUD.fltNextReduction = 50.0f;

											//Start the animation
											myHUD.intTransparancy = 0;
											myHUD.intFadeCounter = 0;
											myHUD.blnIsFadingIn = true;
											
											//Play sound
											playHitSound();
											
											//Create particles
											generateStarBurst(intScreenWidth - parseInt((event.getX(pointerIndex) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(pointerIndex) * 2));

										}

									}
								}
							}
						}

					}
				}

				break;

			// Moves only pick up coins. Hammers, sounds and menu buttons react to down events
			// only.
			case MotionEvent.ACTION_MOVE:

				// For ACTION_MOVE the action carries no pointer index: one move event reports every
				// finger that is down, so each pointer in this loop picks up coins.
				for (int i = 0; i < pointerCount; i++) {

					// Checks if the touch device is part of the top
					// hammer.. if it is the, deal with it
					if (event.getY(i) >= (intScreenHeight/2)) {

						//Pick up any coins underneath
						pickupCoins(parseInt((event.getX(i) * 2) - (intScreenWidth / 2)), -intScreenHeight + parseInt(event.getY(i) * 2));

					}

					// It must have been the bottom hammer so do so stuff
					else {

						//Pick up any coins underneath
						pickupCoins(intScreenWidth - parseInt((event.getX(i) * 2) - (intScreenWidth / 2)), intScreenHeight - parseInt(event.getY(i) * 2));

					}

				}
				break;

			case MotionEvent.ACTION_UP:

				// When a touch device has been released

				for (int i = 0; i < pointerCount; i++) {
				}

				break;

			case MotionEvent.ACTION_POINTER_UP:

				for (int i = 0; i < pointerCount; i++) {
				}

				break;
			}
		}

		// Every event is passed on to PApplet, including those the guard above skipped, so
		// Processing's own touch handling still sees it. The return value comes from there, not
		// from this method.
		return super.surfaceTouchEvent(event);

	}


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
		    afd.close();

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
		    afd.close();

		    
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
		
		public void setupStar (int intX, int intY) {   

			// parseInt truncates before the integer division, e.g. scale 1.0 gives 172/6 = 28,
			// then 8.4 to 22.4 after the random factor.
			fltStarSize = parseInt(172 * fltScaleSize) / 6;
			fltStarSize *= random (0.3f, 0.8f);
			
			// Shifts by half the size so the given point becomes the star's centre.
			fltStarX = intX - fltStarSize/2;
			fltStarY = intY - fltStarSize/2;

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

	//Shop
	class Shop {

		boolean blnShop;
		float fltBuyReduction1;
		float fltBuyReduction2;
		float fltBuyReduction3;
		float fltNextReduction;
		float fltBackReduction;
		float fltPreviousReduction;
		float fltCoopReduction;
		boolean blnShifting;
		boolean blnAnimateTextCost;

		int intPreviousUpgradeX;
		int intNextUpgradeX;
		int intBackWidth;
		int intBackHeight;
		int intBackX;
		int intBackY;
		int intItemWidth;
		int intItemHeight;
		int intItemX;
		int intItemY;
		int intBuySize;
		int intBuyX;
		int intBuyY;
		int cost;
		int intCostOpacity;
		int intExpand;
		int intPage;
		int intPreviousNextWidth;
		int intPreviousNextHeight;
		int intPreviousNextY;

		/**
		 * setupShop reads fltScaleSize and the screen size, so these must be set before a Shop is
		 * built. Call setupShop again after they change.
		 */
		Shop() {
			setupShop();
		}

		/**
		 * Calculates the size, position and other values for use in drawing and
		 * animating the shop screen
		 */
		public void setupShop() {
			// The integer division happens before the multiply, so the scaled size is floored
			// first. With fltScaleSize 1.5, 348 / 4 * 3 gives 261.
			intBackWidth = (int) (232 * fltScaleSize) / 4 * 3;
			intBackHeight = (int) (96 * fltScaleSize) / 4 * 3;
			intBackX = intScreenWidth / 2 - intBackWidth / 2;
			intBackY = (int) (intScreenHeight - fltScaleSize * 5 - intBackHeight);
			intItemWidth = (intScreenWidth / 3) * 2;
			intItemHeight = intItemWidth / 8;
			intItemX = intScreenWidth / 2 - intItemWidth / 2;
			// Items start below the title band: subtitle baseline (26), a 5 gap and 26 more for
			// the page number line, all scaled. The band drawn in displayTitle ends at h/6 + 31 *
			// scale.
			intItemY = (int) (intScreenHeight / 6 + 26 * fltScaleSize + 5 * fltScaleSize + 26
					* fltScaleSize);
			intPreviousNextWidth = (int) (59 * fltScaleSize) / 4 * 3;
			intPreviousNextHeight = (int) (99 * fltScaleSize) / 4 * 3;
			intPreviousUpgradeX = intScreenWidth / 8 - intPreviousNextWidth / 2;
			intNextUpgradeX = intScreenWidth / 8 * 7 - intPreviousNextWidth / 2;
			intPreviousNextY = intScreenHeight / 2 - intPreviousNextHeight / 2;

			intBuySize = (int) (intItemHeight - 10 * fltScaleSize);
			// The buy button is a square at the right end of the item row. intBuySize leaves a 5 *
			// scale margin above and below it.
			intBuyX = intItemX + intItemWidth - intItemHeight;
			intBuyY = (int) (intItemY + 5 * fltScaleSize);
		}

		public void displayTitle() {
			//Background
			fill(0, 0, 0, 180);
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26
					* fltScaleSize + 5 * fltScaleSize);

			//Title
			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Shop", intScreenWidth / 2, intScreenHeight / 6);

			//Subtitle
			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Buy upgrades and unlock worlds", intScreenWidth / 2, intScreenHeight / 6 + 26
					* fltScaleSize);
		}

		/**
		 * Draws the back button for the shop
		 */
		public void drawBackButton() {

			//Display the back button and reduction animation
			if (fltBackReduction > 0) {
				fltBackReduction -= 10;
			} else {
				fltBackReduction = 0;
			}
			// The back button widens and shortens by fltBackReduction and is shifted by half of
			// that, so it squashes around its own centre. intExpand grows both sides and stays
			// centred.
			image(imgGopher[0], intBackX - (fltBackReduction / 2) * fltScaleSize - intExpand
					* fltScaleSize / 2, intBackY + (fltBackReduction / 2) * fltScaleSize
					- intExpand * fltScaleSize / 2, intBackWidth + (fltBackReduction)
					* fltScaleSize + intExpand * fltScaleSize, intBackHeight - (fltBackReduction)
					* fltScaleSize + intExpand * fltScaleSize);
		}

		/**
		 * Pulsates the shop buttons
		 */
		public void pulsateButtons() {

			//Pulsate the buttons
			if (blnShifting == false) {
				// intExpand climbs 0 to 10 and falls back to 0. A full cycle takes 22 calls,
				// because each end spends one call flipping blnShifting.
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

		/**
		 * Draws the buy button animation, text and all background elements for
		 * the upgrades shop
		 */
		public void drawShop() {

			//Animate the shop buttons
			pulsateButtons();

			//Menu Background
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);

			//Mask Screen
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//Title Display
			displayTitle();

			//FX - Light Beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			//FX - Slow Particles
			for (int i = 0; i < mySlowParticle.length; i++) {

				//Show and move particles
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			}

			//Page Number
			textAlign(CENTER, BOTTOM);
			textFont(font1);
			fill(255);
			// The page count is fixed at 2. The switch below only draws pages 0 and 1, so any
			// other intPage shows no upgrades.
			text("Page " + (intPage + 1) + "/" + 2, intScreenWidth / 2, intItemY - 5 * fltScaleSize);

			// Create upgrades for the shop
			switch (intPage) {
			//Page 1
			case 0:
				drawUpgrade(imgLevelButton[0], "Unlock The Full Game", "",
						"10 unique worlds, upgrades/skills,\nchallenges, hard/survival mode,\nno annoying ads", 0, 1, -1, 0);
				// Both the value and the cap subtract intMaxCarrotsLimit / 5. With a limit of 50
				// and 20 carrots, this passes 10 and 40.
				drawUpgrade(imgLevelButton[1], "Max Carrots", " - " + str(intMaxCarrots),
						"Maximum carrots you can hold", intMaxCarrots - intMaxCarrotsLimit / 5,
						intMaxCarrotsLimit - intMaxCarrotsLimit / 5, calculateMaxCarrotCost(), 1);
				drawUpgrade(imgLevelButton[2], "Coin Drop Rate", " - " + str(intCoinDropRate) + "%",
						"The chance of finding coins", intCoinDropRate - 25, 75,
						calculateCoinDropRateCost(), 2);
				break;

			//Page 2
			case 1:
				drawUpgrade(imgLevelButton[0], "Coin Drop Density", " - " + str(intCoinDropAmount),
						"The amount of coins that can drop", intCoinDropAmount - 1,
						intMaxCoinDropAmount - 1, calculateCoinDropDensityCost(), 0);

				drawUpgrade(imgLevelButton[1], "Coin Magnet", "",
						"Automatically collect coins", intCoinMagnetUnlocked, 1,
						calculateCoinMagnetCost(), 1);

				// The label shows intMaxCombo + 1, so intMaxCombo 2 reads "x3".
				drawUpgrade(imgLevelButton[2], "Max Score Multiplier", " - x"
						+ str(myHUD.intMaxCombo + 1), "Bigger combos! Bigger Scores!",
						myHUD.intMaxCombo - 2, myCombo.length - 2, calculateMaxComboCost(), 2);
				break;
			}

			//Update button animation reduction
			if (fltBuyReduction1 > 0) {
				fltBuyReduction1 -= 10;
			} else {
				fltBuyReduction1 = 0;
			}
			if (fltBuyReduction2 > 0) {
				fltBuyReduction2 -= 10;
			} else {
				fltBuyReduction2 = 0;
			}
			if (fltBuyReduction3 > 0) {
				fltBuyReduction3 -= 10;
			} else {
				fltBuyReduction3 = 0;
			}

			//Screen Operation Buttons (back button etc...)
			drawPreviousButton();
			drawNextButton();
			drawBackButton();

			//Money Bag Display
			myMainMenu.drawCarrotRegrowth();
			myHUD.drawMoneyBag();

			//Draw the coins
			for (int i = 0; i < myCoin.length; i++) {
				myCoin[i].animateCoin();
				myCoin[i].drawCoin();

				//Coin animation is done
				if (myCoin[i].blnMoving) {
					myCoin[i].moveCoin();
				} else {
					myCoin[i].coinDisappear();
				}
			}

			//Animate text when money is spent
			if (blnAnimateTextCost) {
				animateTextCost();
			}

			//Star burst effect for collected coins
			for (int i = 0; i < myStarBurst.length; i++) {
				myStarBurst[i].drawStar();
			}

			//Show hammer
			myHammer[0].drawHammer();
		}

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
	};

	class SlowParticle {

		int intSize;
		float fltX;
		float fltY;
		float fltXSpeed;
		float fltYSpeed;
		float fltOpacity;
		int intRandomColour;
		boolean blnFadingIn;

		SlowParticle() {
			setupSlowParticle();
		}

		/**
		 * Sets up the slow particle
		 */
		public void setupSlowParticle() {

			//Get random values for the particles
			intSize = (int) (random(5 * fltScaleSize, 25 * fltScaleSize));
			// Particles spawn in the top-right quarter, inset by their size. They then drift left
			// and down.
			fltX = random(intScreenWidth / 2, intScreenWidth - intSize);
			fltY = random(0, intScreenHeight / 2 - intSize);
			fltXSpeed = random(0.1f, 0.6f);
			fltYSpeed = random(0.1f, 0.6f);
			intRandomColour = (int) random(150, 255);
		}

		/**
		 * Fades the particle in
		 */
		public void fadeIn() {
			// Opacity stops at 79. fadeOut drops 2 per frame, so fading out is twice as fast as
			// fading in.
			if (fltOpacity + 1 < 80) {
				fltOpacity++;
			}
		}

		/**
		 * Fades the particle out
		 */
		public void fadeOut() {
			if (fltOpacity - 2 > 0) {
				fltOpacity -= 2;
			} else {
				fltOpacity = 0;
			}
		}

		/**
		 * Calls a function to fade the particle in or out depending on the
		 * boolean blnFadingIn
		 */
		public void animateSlowParticle() {

			//Fade in particle
			if (blnFadingIn) {
				fadeIn();
			}
			//Fade out particle
			else {
				fadeOut();
			}

			//Move the particle
			fltX -= fltXSpeed;
			fltY += fltYSpeed;
		}

		/**
		 * Renders the slow particle to the screen, sets up a new particle when it
		 * is hidden and has drifted into the lower left area
		 */
		public void drawSlowParticle() {

			//Randomly decide when to fade in or fade out
			if (((int) random(50)) == 0) {
				blnFadingIn = !blnFadingIn;
			}

			//If the particle is ready to be displayed
			if (fltOpacity > 0 && fltX + intSize >= 0 && fltX <= intScreenWidth
					&& fltY <= intScreenHeight && fltY + intSize >= 0) {

				//Draw the particle
				fill(intRandomColour, intRandomColour, intRandomColour, fltOpacity);
				ellipse(fltX, fltY, intSize, intSize);
			} else if (fltX < intScreenWidth / 4 * 3 && fltY > intScreenHeight / 4) {

				//Create a new particle
				setupSlowParticle();
			}
		}
	};

	//Snow methods
	class SnowFlake {

		float fltSnowFlakeX;
		float fltSnowFlakeY;
		float fltSnowFlakeWidth;
		float fltSnowFlakeHeight;
		float fltVelocityX;
		float fltVelocityY;
		int intRotation;
		int intRotationSpeed;
		int intRandomColour;
		int intRandomOpacity;
		byte bytFlakeType;
		boolean blnActive;

		/**
		 * Setup the flake and place it randomly on the Y axis
		 */
		SnowFlake() {
			setupSnowFlake();
			// setupSnowFlake never sets Y. The first flakes are spread over the screen here, and
			// respawned flakes keep the -height value left by moveSnowFlake, so they enter from
			// above.
			fltSnowFlakeY = PApplet.parseInt(random(intScreenHeight));
		}

		/**
		 * Sets up the snow flake for drawing on the screen
		 */
		public void setupSnowFlake() {

			// imgWeather.length of 5 gives types 0 to 4. The same value indexes imgWeather in
			// drawSnowFlake.
			bytFlakeType = PApplet.parseByte(random(imgWeather.length)); //Decides which leaf or snowflake image to use

			//Snowflakes
			if (intWorld == 4) {
				setupSnowFlakeDims();
			}
			//Petals
			else if (intWorld == 5) {
				setupPetalDims();
			}
			//Leaves
			else {
				setupLeafDims();
			}

			//Size adjust
			float fltRandomSize = random(0.5f, 0.8f);
			fltSnowFlakeWidth *= fltRandomSize;
			fltSnowFlakeHeight *= fltRandomSize;

			//Get a random x value
			fltSnowFlakeX = random(intScreenWidth - fltSnowFlakeWidth);

			//Get a speed value
			fltVelocityY = random(5, 10);
			fltVelocityY *= fltScaleSize;
			fltVelocityX = random(-5, 5);
			fltVelocityX *= fltScaleSize;

			//Activate the snowflake
			blnActive = true;

			//Randomise the rotation and rotation speed
			intRotation = (int) random(360);
			intRotationSpeed = PApplet.parseInt(random(5, 25));

			//Get a random colour for the flakes
			intRandomColour = PApplet.parseInt(random(120, 255));
			intRandomOpacity = PApplet.parseInt(random(180, 230));
		}

		/**
		 * Sets up the dimensions of the snowflake based on what flake type it
		 * randomly gets
		 */
		public void setupSnowFlakeDims() {

			//Get the width and height based on the flake type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (43 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (42 * fltScaleSize);
				fltSnowFlakeHeight = (int) (46 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (42 * fltScaleSize);
				fltSnowFlakeHeight = (int) (46 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (45 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (43 * fltScaleSize);
				fltSnowFlakeHeight = (int) (47 * fltScaleSize);
				break;
			}
		}

		/**
		 * Sets up the dimensions of the petal based on what petal type it
		 * randomly gets
		 */
		public void setupPetalDims() {

			//Get the width and height based on the petal type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (40 * fltScaleSize);
				fltSnowFlakeHeight = (int) (42 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (33 * fltScaleSize);
				fltSnowFlakeHeight = (int) (41 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (50 * fltScaleSize);
				fltSnowFlakeHeight = (int) (49 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (41 * fltScaleSize);
				fltSnowFlakeHeight = (int) (40 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (48 * fltScaleSize);
				fltSnowFlakeHeight = (int) (43 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (40 * fltScaleSize);
				fltSnowFlakeHeight = (int) (42 * fltScaleSize);
				break;
			}

			//Decrease the petal size
			fltSnowFlakeWidth = PApplet.parseInt(fltSnowFlakeWidth / 4 * 3);
			fltSnowFlakeHeight = PApplet.parseInt(fltSnowFlakeHeight / 4 * 3);
		}

		/**
		 * Sets up the dimensions of the leaf based on what leaf type it
		 * randomly gets
		 */
		public void setupLeafDims() {

			//Get the width and height based on the leaf type
			switch (bytFlakeType) {
			case 0:
				fltSnowFlakeWidth = (int) (36 * fltScaleSize);
				fltSnowFlakeHeight = (int) (48 * fltScaleSize);
				break;

			case 1:
				fltSnowFlakeWidth = (int) (30 * fltScaleSize);
				fltSnowFlakeHeight = (int) (41 * fltScaleSize);
				break;

			case 2:
				fltSnowFlakeWidth = (int) (46 * fltScaleSize);
				fltSnowFlakeHeight = (int) (26 * fltScaleSize);
				break;

			case 3:
				fltSnowFlakeWidth = (int) (47 * fltScaleSize);
				fltSnowFlakeHeight = (int) (43 * fltScaleSize);
				break;

			case 4:
				fltSnowFlakeWidth = (int) (35 * fltScaleSize);
				fltSnowFlakeHeight = (int) (34 * fltScaleSize);
				break;

			default:
				fltSnowFlakeWidth = (int) (36 * fltScaleSize);
				fltSnowFlakeHeight = (int) (48 * fltScaleSize);
				break;
			}
		}

		/**
		 * Generates a random number to trigger when the snowflake can be
		 * redrawn
		 */
		public void acivateSnowFlake() {
			// An inactive flake has a 1 in 50 chance per frame to respawn. This check is not
			// guarded by pause.
			if ((PApplet.parseInt(random(50))) == 0) {
				setupSnowFlake();
			}
		}

		/**
		 * Moves and rotates the snowflake
		 */
		public void moveSnowFlake() {

			//Move snowflake
			fltSnowFlakeX += fltVelocityX;
			fltSnowFlakeY += fltVelocityY;

			//Increase snowflake rotation
			if (intRotationSpeed > 0) {
				//Angle rotation
				if (intRotation + intRotationSpeed < 360) {
					intRotation += intRotationSpeed;
				}

				//Reset rotation
				else {
					intRotation = 0;
				}
			}

			//Decrease snowflakes rotation
			if (intRotationSpeed < 0) {
				//Angle rotation
				if (intRotation + intRotationSpeed > 0) {
					intRotation += intRotationSpeed;
				}

				//Reset rotation
				else {
					intRotation = 360;
				}
			}

			//If the flake is off the screen
			if (fltSnowFlakeY >= intScreenHeight) {

				//Disable flake
				blnActive = false;

				//Reset y axis to top of screen (offset for the size of the flake)
				fltSnowFlakeY = -fltSnowFlakeHeight;
			}

		}

		/**
		 * Draws the snow flake to the screen and calls a method to move it
		 */
		public void drawSnowFlake() {

			//Snowflake should be displayed
			if (blnActive) {
				pushMatrix();
				// Translating to the flake's centre before rotate makes it spin in place. The
				// image is then drawn offset by half its size.
				translate(fltSnowFlakeX + fltSnowFlakeWidth / 2, fltSnowFlakeY + fltSnowFlakeHeight
						/ 2);
				rotate(radians(intRotation));
				tint(intRandomColour, intRandomColour, 255, intRandomOpacity);
				image(imgWeather[bytFlakeType], -fltSnowFlakeWidth / 2, -fltSnowFlakeHeight / 2,
						fltSnowFlakeWidth, fltSnowFlakeHeight);
				// Reset the tint so later images are not coloured. popMatrix restores the
				// transform.
				tint(255);
				popMatrix();

				//Move the snowflake
				if (!myHUD.blnPaused) {
					moveSnowFlake();
				}
			} else {

				//Check if it should be displayed again
				acivateSnowFlake();
			}
		}
	}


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
  byte bytRainDropType;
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
    float fltRandomSize = random(0.5F, 1.0F);
    fltRainDropWidth *= fltRandomSize;
    fltRainDropHeight *= fltRandomSize;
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
    bytRainDropType = parseByte(random(imgWeather.length));
  }

  public void acivateRainDrop() {
    // parseInt(random(50)) gives 0 to 49, so an inactive drop restarts on about one frame in
    // fifty.
    if (parseInt(random(50)) == 0) {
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
      image(imgWeather[bytRainDropType], -fltRainDropWidth / 2, -fltRainDropHeight / 2, fltRainDropWidth, fltRainDropHeight);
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
  float fltPointsX;
  float fltPointsY;
  int intValue;
  float fltYFrame;


  public void setupPointDisplay(float fltX, float fltY, int intPoints) {
    intPointsOpacity = 255;
    intValue = intPoints;
    fltPointsX = fltX;
    fltPointsY = fltY;
    fltYFrame = fltPointsY;
  }

  public void resetPointDisplay() {
    intPointsOpacity = 0;
    intValue = 0;
    fltPointsX = 0;
    fltPointsY = 0;
    fltYFrame = 0;
  }

  public void animatePointDisplay() {
    if (intPointsOpacity > 0) {
      // From 255 the text fades out in exactly 51 frames, rising half a scale unit each frame.
      intPointsOpacity -= 5;
      fltPointsY -= fltScaleSize / 2;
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
        text("+" + intValue, fltPointsX, fltPointsY);
      } else {
        fill(200, 0, 0, intPointsOpacity);
        text(intValue, fltPointsX, fltPointsY);
      }
    }
  }
}

	class PlayerSelection {

		boolean blnGoToLevelSelection = false;
		boolean blnGoToMainMenu = false;
		boolean blnIsCoop;
		boolean blnPlayerSelection = false;
		boolean blnShifting;

		float fltBackReduction;
		float fltCoopReduction;
		float fltSoloReduction;

		int intBackHeight;
		int intBackWidth;
		int intBackX;
		int intBackY;

		int intCoopHeight;
		int intCoopWidth;
		int intCoopX;
		int intCoopY;

		int intExpand;

		int intSoloHeight;
		int intSoloWidth;
		int intSoloX;
		int intSoloY;

		PlayerSelection() {
			setupPlayerSelection();
		} // End constructor

		public void setupPlayerSelection() {
			// Half size of the scaled image. At scale 1.5: 492 / 2 = 246.
			intSoloWidth = (int) (fltScaleSize * 328.0f) / 2;

			intSoloHeight = (int) (fltScaleSize * 374.0f) / 2;

			// Centres the solo button on the first third of the screen.
			intSoloX = intScreenWidth / 3 - intSoloWidth / 2;
			intSoloY = intScreenHeight / 2 - intSoloHeight / 2;

			intCoopWidth = (int) (fltScaleSize * 328.0f) / 2;

			intCoopHeight = (int) (fltScaleSize * 374.0f) / 2;

			// The division runs first, so 800 / 3 * 2 gives 532, not 533.
			intCoopX = intScreenWidth / 3 * 2 - intCoopWidth / 2;
			intCoopY = intSoloY;

			// The cast happens before the integer division, so 3/4 scaling truncates twice. At
			// scale 1.5: 348 / 4 = 87, times 3 = 261.
			intBackWidth = (int) (232.0f * fltScaleSize) / 4 * 3;
			intBackHeight = (int) (96.0f * fltScaleSize) / 4 * 3;

			intBackX = intScreenWidth / 2 - intBackWidth / 2;
			// 5 scaled pixels above the bottom edge.
			intBackY = (int) (intScreenHeight - 5.0f * fltScaleSize - intBackHeight);

		} // End setupPlayerSelection method

		// -------------------------------------------------------------------------------------------------

		public void displayTitle() {
			fill(0, 0, 0, 180);
			// The bar runs 48 scaled pixels above the title baseline and 31 below, covering the
			// title and subtitle.
			rect(0, intScreenHeight / 6 - fltScaleSize * 48.0f, intScreenWidth,
					fltScaleSize * 48.0f + fltScaleSize * 26.0f + fltScaleSize
							* 5.0f);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Player Selection", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Play alone or with a friend", intScreenWidth / 2,
					intScreenHeight / 6 + fltScaleSize * 26.0f);

		} // End displayTitle method

		// -------------------------------------------------------------------------

		public void drawSoloButton() {

			// The reduction shrinks by 10 per call. It can dip below 0 for one call, for example 5
			// becomes -5, and is then clamped to 0.
			if (fltSoloReduction > 0)
				fltSoloReduction -= 10;
			else
				fltSoloReduction = 0;

			// Reduction widens the image and flattens it, and intExpand grows it both ways. Each
			// is offset by half, so the centre never moves.
			image(imgGopher[0], intSoloX - fltSoloReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intSoloY
					+ fltSoloReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intSoloWidth + fltSoloReduction
					* fltScaleSize + intExpand * fltScaleSize, intSoloHeight
					- fltSoloReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawSoloButton method

		// -------------------------------------------------------------------------

		public void drawCoopButton() {

			if (fltCoopReduction > 0)
				fltCoopReduction -= 10;
			else
				fltCoopReduction = 0;

			image(imgGopher[1], intCoopX - fltCoopReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intCoopY
					+ fltCoopReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intCoopWidth + fltCoopReduction
					* fltScaleSize + intExpand * fltScaleSize, intCoopHeight
					- fltCoopReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawCoopButton method

		// -------------------------------------------------------------------------

		public void pulsateButtons() {

			// intExpand climbs 0 to 10 and back, one step per call, with a one-call pause at each
			// end where the direction flips. A full cycle is 22 calls.
			if (blnShifting == false) {
				if (intExpand < 10)
					intExpand++;
				else {
					intExpand = 10;
					blnShifting = true;
				}
			} else if (blnShifting == true) {
				if (intExpand > 0)
					intExpand--;
				else {
					intExpand = 0;
					blnShifting = false;
				}
			} // End else if

		} // End pulsateButtons method

		// -------------------------------------------------------------------------

		public void drawBackButton() {

			if (fltBackReduction > 0)
				fltBackReduction -= 10;
			else
				fltBackReduction = 0;

			image(imgGopher[2], intBackX - fltBackReduction / 2 * fltScaleSize
					- intExpand * fltScaleSize / 2, intBackY
					+ fltBackReduction / 2 * fltScaleSize - intExpand
					* fltScaleSize / 2, intBackWidth + fltBackReduction
					* fltScaleSize + intExpand * fltScaleSize, intBackHeight
					- fltBackReduction * fltScaleSize + intExpand * fltScaleSize);

		} // End drawBackButton method

		// -------------------------------------------------------------------------

		public void drawPlayerSelection() {
			// Pulse first so all three buttons use the same intExpand this frame.
			pulsateButtons();

			// Drawn back to front: background, dimming layer, title, beams, particles, buttons,
			// carrots, stars, and the hammer on top.
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			displayTitle();

			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			// Each particle is drawn before it moves, so it shows the previous step's position.
			for (int i = 0; i < mySlowParticle.length; i++) {
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			} // End mySlowParticle loop

			textFont(fontButtonText);
			textAlign(CENTER, CENTER);
			fill(255);

			drawSoloButton();
			drawCoopButton();
			drawBackButton();

			myMainMenu.drawCarrotRegrowth();

			for (int i = 0; i < myStarBurst.length; i++) {
				myStarBurst[i].drawStar();
			} // End myStarBurst loop

			myHammer[0].drawHammer();

		} // End drawPlayerSelection method

	} // End class PlayerSelection

	// =====================================================================================================

	class Particle {
		float fltParticleRandomSize;
		int intParticleHeight;
		int intParticleOpacity;
		int intParticleWidth;
		int intParticleX;
		int intParticleXVelocity;
		int intParticleY;
		int intParticleYVelocity;

		Particle() {
			setupParticles();
		} // End constructor

		public void setupParticles() {
			fltParticleRandomSize = random(0.2f, 0.6f);

			intParticleWidth = (int) (fltScaleSize * 10 * fltParticleRandomSize);
			intParticleHeight = (int) (fltScaleSize * 10 * fltParticleRandomSize);

			// Always upward. At scale 1, random(-4, -1) truncates to -3, -2 or -1.
			intParticleYVelocity = (int) (random(-4, -1) * fltScaleSize);
			// The cast truncates toward zero, so any draw in (-1, 1) becomes 0 and a still
			// horizontal speed is more likely than the others. At scale 1 the values are -2 to 2.
			intParticleXVelocity = (int) (random(-3, 3) * fltScaleSize);

			intParticleOpacity = (int) random(60, 150);
			// Keeps the whole particle inside the right edge at spawn.
			intParticleX = (int) random(intScreenWidth - intParticleWidth);
			// Needs myBackground set beforehand. Once setupMainMenu has run, intLayer2Height
			// equals the screen height and this range covers the whole screen.
			intParticleY = (int) random(intScreenHeight
					- myBackground.intLayer2Height, intScreenHeight);

			// This changes the global ellipse mode, so intParticleX and intParticleY are centres
			// for every later ellipse call as well.
			ellipseMode(CENTER);
		} // End setupParticles method

		public void animateParticles() {
			intParticleX += intParticleXVelocity;
			intParticleY += intParticleYVelocity;

			// Opacity only fades while the particle is above the bottom edge. The compound
			// assignment truncates the float step back to int: 100 - 1.5 gives 98, not 98.5.
			if (intParticleY < intScreenHeight)
				intParticleOpacity -= fltScaleSize;

			// A fully faded particle respawns with fresh random values.
			if (intParticleOpacity <= 0)
				setupParticles();

			// Horizontal wraparound: leaving the right edge reappears just off the left, and the
			// reverse below.
			if (intParticleX >= intScreenWidth)
				intParticleX = -intParticleWidth;

			if (intParticleX + intParticleWidth <= 0)
				intParticleX = intScreenWidth;

		} // End animateParticles method

		public void displayParticles() {
			noStroke();
			fill(255, 255, 100, intParticleOpacity);
			ellipse(intParticleX, intParticleY, intParticleWidth,
					intParticleHeight);

		} // End displayParticles method

	} // End class Particle

	// =====================================================================================================

	class MainMenu {

		// Main Menu

		boolean blnMainMenu = true;

		float fltPlayReduction;

		int intPlayGameX;
		int intPlayGameY;

		int intPlayGameWidth;
		int intPlayGameHeight;

		float fltSurvivalReduction;

		int intSurvivalY;

		float fltShopReduction;

		int intShopX;
		int intShopY;

		int intShopWidth;
		int intShopHeight;

		float fltChallengesReduction;

		float fltHelpReduction;

		float fltCreditsReduction;

		int intCreditsY;

		int intFacebookButtonSize;

		int intFacebookX;
		int intFacebookY;

		int intExpand;
		boolean blnShifting;

		boolean blnCampaign;
		boolean blnSurvival;

		boolean blnPopUp;

		boolean blnGoToPlayerSelection = false;
		boolean blnGoToShop = false;

		// Menu Gopher

		boolean blnLoadedGopher;
		boolean blnMenuGopherReverse;
		byte bytMenuGopherFrame = 0;
		int intMenuGopherCount;
		int intMenuGopherHit;
		int intMenuGopherWidth;
		int intMenuGopherHeight;
		int intMenuGopherMaxWidth;
		int intMenuGopherMaxHeight;
		int intMenuGopherX;
		int intMenuGopherY;

		public void setupMainMenu() {

			intPlayGameWidth = (int) (296.0f * fltScaleSize) / 4 * 3;
			intPlayGameHeight = (int) (108.0f * fltScaleSize) / 4 * 3;

			intPlayGameX = intScreenWidth / 2 - intPlayGameWidth / 2;

			// Without the survival button, the play button moves down by one button height
			if (bytSurvivalUnlocked == 1)
				intPlayGameY = (int) (fltScaleSize * 5.0f + fltScaleSize
						* 158.0f / 4.0f * 3.0f);
			else
				intPlayGameY = (int) (fltScaleSize * 5.0f + fltScaleSize
						* 158.0f / 4.0f * 3.0f) + intPlayGameHeight;

			intSurvivalY = intPlayGameY + intPlayGameHeight
					+ (int) (fltScaleSize * 10.0f);

			intShopWidth = (int) (232.0f * fltScaleSize) / 4 * 3;
			intShopHeight = (int) (96.0f * fltScaleSize) / 4 * 3;

			intShopX = intScreenWidth / 2 - intShopWidth / 2;

			// The survival slot is taken as one play-button height tall, plus a 10 scaled pixel
			// gap.
			if (bytSurvivalUnlocked == 1)
				intShopY = intSurvivalY + intPlayGameHeight
						+ (int) (fltScaleSize * 10.0f);
			else
				intShopY = intPlayGameY + intPlayGameHeight
						+ (int) (fltScaleSize * 10.0f);

			// Each button sits below the previous one with a 10 scaled pixel gap.
			intCreditsY = intShopY + intShopHeight + (int) (fltScaleSize * 10.0f);

			intFacebookButtonSize = (int) (60.0f * fltScaleSize);

			intFacebookX = (int) (fltScaleSize * 5.0f);
			// Square button at the bottom left with a 5 scaled pixel margin.
			intFacebookY = intScreenHeight - (int) (fltScaleSize * 5.0f)
					- intFacebookButtonSize;

			// Requires myBackground to be created before setupMainMenu runs.
			myBackground.intLayer1Height = (int) (261.0f * fltScaleSize);
			myBackground.intLayer2Height = intScreenHeight;
			myBackground.cy = intScreenHeight / 3 * 2;

			blnCampaign = false;
			blnSurvival = false;

			setupMenuGopher();

		} // End setupMainMenu method

		// -------------------------------------------------------------------------------------------------

		// Menu Gopher

		public void loadMenuGopherType() {

			// Pick a random world among the unlocked ones (a score of -2 marks a locked world)
			int[] intUnlocked = { 0 };
			// World 0 is always in the list, so the loop starts at 1. intPlayersScores needs at
			// least intMaxWorlds rows.
			for (int i = 1; i < intMaxWorlds; i++) {
				if (intPlayersScores[i][0] != -2)
					intUnlocked = append(intUnlocked, i);
			} // End world loop

			// random(n) returns [0, n), so the index stays in bounds.
			int intRanWorld = intUnlocked[(int) random(intUnlocked.length)];

			switch (intRanWorld) {
			case 0:
				imgGopher[0] = loadImage("Images/World1/HitGopher.png");
				imgGopher[2] = loadImage("Images/World1/CivilianGopher.png");
				// At scale 1: 335 / 4 = 83, times 3 = 249.
				intMenuGopherMaxWidth = (int) (335.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (342.0f * fltScaleSize) / 4 * 3;
				break;
			case 1:
				imgGopher[0] = loadImage("Images/World2/HitGopher.png");
				imgGopher[2] = loadImage("Images/World2/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (383.0f * fltScaleSize) / 4 * 3;
				break;
			case 2:
				imgGopher[0] = loadImage("Images/World3/HitGopher.png");
				imgGopher[2] = loadImage("Images/World3/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (369.0f * fltScaleSize) / 4 * 3;
				break;
			case 3:
				imgGopher[0] = loadImage("Images/World4/HitGopher.png");
				imgGopher[2] = loadImage("Images/World4/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (fltScaleSize * 394.0f) / 4 * 3;
				break;
			case 4:
				imgGopher[0] = loadImage("Images/World5/HitGopher.png");
				imgGopher[2] = loadImage("Images/World5/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (302.0f * fltScaleSize) / 4 * 3;
				break;
			case 5:
				imgGopher[0] = loadImage("Images/World6/HitGopher.png");
				imgGopher[2] = loadImage("Images/World6/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (321.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (fltScaleSize * 394.0f) / 4 * 3;
				break;
			case 6:
				imgGopher[0] = loadImage("Images/World7/HitGopher.png");
				imgGopher[2] = loadImage("Images/World7/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (352.0f * fltScaleSize) / 4 * 3;
				break;
			case 7:
				imgGopher[0] = loadImage("Images/World8/HitGopher.png");
				imgGopher[2] = loadImage("Images/World8/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (382.0f * fltScaleSize) / 4 * 3;
				break;
			case 8:
				imgGopher[0] = loadImage("Images/World9/HitGopher.png");
				imgGopher[2] = loadImage("Images/World9/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (fltScaleSize * 358.0f) / 4 * 3;
				intMenuGopherMaxHeight = (int) (378.0f * fltScaleSize) / 4 * 3;
				break;
			case 9:
				imgGopher[0] = loadImage("Images/World10/HitGopher.png");
				imgGopher[2] = loadImage("Images/World10/CivilianGopher.png");
				intMenuGopherMaxWidth = (int) (348.0f * fltScaleSize) / 4 * 3;
				intMenuGopherMaxHeight = (int) (452.0f * fltScaleSize) / 4 * 3;
				break;
			// A world past 9 leaves the images and sizes as they were. imgGopher[1] is never
			// replaced here.
			default:
				break;
			} // End switch

		} // End loadMenuGopherType method

		// -------------------------------------------------------------------------

		public void setupMenuGopher() {
			// Resets to the world 1 size, which loadMenuGopherType may overwrite.
			intMenuGopherMaxWidth = (int) (335.0f * fltScaleSize) / 4 * 3;
			intMenuGopherMaxHeight = (int) (342.0f * fltScaleSize) / 4 * 3;

			intMenuGopherWidth = intMenuGopherMaxWidth;
			// The gopher starts with zero height.
			intMenuGopherHeight = 0;

			// Place the gopher on the side the farmer is facing
			if (myFarmer.blnDirection)
				intMenuGopherX = intScreenWidth / 4;
			else
				intMenuGopherX = intScreenWidth / 4 * 3;

			// At scale 1 the max height is 255: 255 / 8 = 31, times 7 = 217 pixels above the
			// bottom.
			intMenuGopherY = intScreenHeight - intMenuGopherMaxHeight / 8 * 7;

		} // End setupMenuGopher method

		// -------------------------------------------------------------------------

		public void displayTitle() {

			// Make the title pulse in size
			image(imgGopher[1], intScreenWidth / 2 - fltScaleSize * 777 / 4 * 3
					/ 2 - intExpand * fltScaleSize / 2,
					5 * fltScaleSize - intExpand * fltScaleSize / 2, fltScaleSize
							* 777 / 4 * 3 + intExpand * fltScaleSize,
					158 * fltScaleSize / 4 * 3 + intExpand * fltScaleSize);

		} // End displayTitle method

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

	} // End class MainMenu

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

  float fltStarsEarned;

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
          // fltStarsEarned is divided by three times the level count. With 10 levels, a
          // value of 15 shows 50%.
          float fltPercentComplete = fltStarsEarned / (intLevelScoreBracket.length*3) * 100;

          // nf pads the number to at least two digits before the point and exactly two after, so 5
          // becomes "05.00".
          String strComplete = nf(fltPercentComplete, 2, 2) + "% complete";

          //Drawing the world text
          fill(255, 255, 255, 255 - intTransparancy);

          // Both parts are placed from the width of the joined string, so the two-colour line is
          // centred as a whole.
          text(strWorld, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2, intScreenHeight / 6 + 26*fltScaleSize);

          //Precenatage complete
          fill((100 - fltPercentComplete)/100*255, (fltStarsEarned)/30*255, 0, 255 - intTransparancy);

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
          float fltPercentComplete = fltStarsEarned / (intLevelScoreBracket.length*3) * 100;

          String strComplete = nf(fltPercentComplete, 2, 2) + "% complete";

          //Drawing the world text
          fill(255, 255, 255, 255 - intTransparancy);

          text(strWorld, intScreenWidth / 2 - textWidth(strWorld + strComplete) / 2, intScreenHeight / 6 + 26*fltScaleSize);

          //Precenatage complete
          fill((100 - fltPercentComplete)/100*255, (fltStarsEarned)/30*255, 0, 255 - intTransparancy);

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
				
		/**
		 * Draws up to 15 level buttons in three rows of five, indexed by i from 0. Level i + 1
		 * matches the 1-based intLevel, and intWorld is 1-based, hence intWorld - 1 into the score
		 * tables.
		 */
		public void drawLevelButtons() {			
			
			// Set the font
		    textFont(font1);

		    // Setup Alignment
		    textAlign(CENTER, TOP);
			
			fill(255);
			
			textAlign(CENTER, BOTTOM);
			
			// A nonzero intLevelClicked squashes only the selected button. It is intLevelClicked
			// wider and intLevelClicked shorter, shifted left and down by half of that, so its
			// centre stays roughly fixed.
			if (intLevelClicked != 0)
				animateLevelClicked();
			
			// This loop handles all the drawing of the level buttons.  Depending on what state they are in it will draw the appropriate level button, handle alignment, size, spacing and so on.
			for (int i = 0; i < intLevelScoreBracket.length; i++) {
				
				// The level selected is drawn with the click animation applied.
				if (i + 1 == intLevel) {
					
					// line 1
					if (i < 5) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}						
					}
					// line 2
					else if (i < 10) {
						image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, (intLevelButtonWidth + intExpand * fltScaleSize) + intLevelClicked, (intLevelButtonHeight + intExpand * fltScaleSize) - intLevelClicked);	
						text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
					}
					// line 3
					else {
						image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2) - intLevelClicked / 2, intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2) + intLevelClicked / 2, intLevelButtonWidth + intExpand * fltScaleSize + intLevelClicked, intLevelButtonHeight + intExpand * fltScaleSize - intLevelClicked);	
						text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
					}
				}
				// Will draw the level button like normal and display the level number in the correct position.
				else {		
					
					// line 1
					if (i < 5) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								// Active
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 0 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i), intLevelButtonY + intSpacer * 0, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * i) + (intSpacer / 2 * i) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 0 + intLevelButtonHeight / 3);
							}
						}						
					}
					// line 2
					else if (i < 10) {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)), intLevelButtonY + intSpacer * 1, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 1 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)), intLevelButtonY + intSpacer * 1, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 5)) + ((i - 5) * (intSpacer / 2)) + intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 1 + intLevelButtonHeight / 3);
							}
						}
					}
					// line 3
					else {
						if (!myLevelSelection.blnHardMode) {
							// Verify that is a valid level
							if (intPlayersScores[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)), intLevelButtonY + intSpacer * 2, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
						}
						else {
							// Verify that is a valid level
							if (intPlayersScoresHard[intWorld - 1][i] != -2) {
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)) - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonY + intSpacer * 2 - (parseInt(intExpand * fltScaleSize) / 2), intLevelButtonWidth + intExpand * fltScaleSize, intLevelButtonHeight + intExpand * fltScaleSize);	
								text(i + 1, (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
							else {
								// Inactive
								image(imgLevelButton[calculateStars(i)], (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2)), intLevelButtonY + intSpacer * 2, intLevelButtonWidth, intLevelButtonHeight);
								text("-", (intLevelButtonX + intLevelButtonWidth * (i - 10)) + ((i - 10) * (intSpacer / 2))+ intLevelButtonWidth / 2, intLevelButtonY + intSpacer * 2 + intLevelButtonHeight / 3);
							}
						}
					}

				}
				
			
			}
		}
		
		
		/**
		 * The press animation counts down 10 per frame, checked before subtracting. A start of 30
		 * runs 30, 20, 10, 0. A start of 25 runs 25, 15, 5, -5, drawing one frame slightly
		 * enlarged before the clamp to 0.
		 */
		public void drawPreviousButton() {
			// Shrink the press animation back a step each frame.
			if (fltPreviousReduction > 0)
				fltPreviousReduction -= 10;
			else
				fltPreviousReduction = 0;
			
			// Unlike the next button, this one is offset right by an unscaled intExpand * 2. Width
			// gains only half the scaled expansion while height gains all of it. The reduction
			// widens and flattens the button by the same amount.
			image(imgPrevious, intPreviousWorldX + intExpand * 2 - (parseInt(intExpand * fltScaleSize) / 2) - ((fltPreviousReduction / 2) * fltScaleSize), intPreviousNextY - (((intExpand * fltScaleSize) / 2)) + ((fltPreviousReduction / 2) * fltScaleSize), (intPreviousNextWidth + (intExpand * fltScaleSize) / 2) + (fltPreviousReduction * fltScaleSize), intPreviousNextHeight + intExpand * fltScaleSize - (fltPreviousReduction * fltScaleSize));
		}
		
		
		/**
		 * Mirror of drawPreviousButton, offset left by intExpand * 2, with the same 10-per-frame
		 * countdown.
		 */
		public void drawNextButton() {
			// Shrink the press animation back a step each frame.
			if (fltNextReduction > 0)
				fltNextReduction -= 10;
			else
				fltNextReduction = 0;
			
			image(imgNext, intNextWorldX - intExpand * 2 - (parseInt(intExpand * fltScaleSize) / 2) - ((fltNextReduction / 2) * fltScaleSize), intPreviousNextY - (((intExpand * fltScaleSize) / 2)) + ((fltNextReduction / 2) * fltScaleSize), (intPreviousNextWidth + (intExpand * fltScaleSize) / 2) + (fltNextReduction * fltScaleSize), intPreviousNextHeight + intExpand * fltScaleSize - (fltNextReduction * fltScaleSize));
		}
		
		
		/**
		 * Darkens the screen and swaps worlds while it is fully black, so the change is hidden.
		 */
		public void screenFadeIn() {
			// Waits six frames while intFadeCounter climbs to 6 before any darkening starts.
			if (intFadeCounter < 6)
				// This code is here to allow the pre-fade in part of the animation to complete before it does the next part.
				intFadeCounter++;
			else {
				// This code goes until the fill colour becomes full opacity.
				if (intTransparancy < 255)
					intTransparancy += 17;
				else {				
					intTransparancy = 255;
					// Previous wraps from world 1 to intMaxWorlds. Next wraps from intMaxWorlds to
					// 1.
					if (blnPreviousClicked) {
						if (intWorld > 1)
							intWorld--;
						else
							intWorld = intMaxWorlds;

						// **	LEVEL SELECTION IMAGES **
						// Based on what world it is it will cause the game to get different images and then initialize the world.
						
						// Load the images for the new world.
						loadLevelSelectionImages();
						
						// Every myGopher slot must hold a Gopher by now, or this call throws.
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						
						// Setup the world for the background class.
						myBackground.setupWorldDims();
						
						// Reset before summing, or the tally accumulates across world switches.
						// Each level with a rating of 2 or more adds rating - 1. For example,
						// ratings 2, 4 and 1 give 1 + 3 + 0 = 4.
						fltStarsEarned = 0;
						// Tally completion from each level's star rating.
						for (int i = 0; i < intLevelScoreBracket.length; i++) {
							if (calculateStars(i) >= 2) {
								fltStarsEarned += (calculateStars(i) - 1);
							}
						}
						
						// Cleared so the next full-black frame does not switch worlds again.
						blnPreviousClicked = false;
					}
					else if (blnNextClicked) {
						
						
						if (intWorld < intMaxWorlds)
							intWorld++;
						else
							intWorld = 1;
						
						// **	LEVEL SELECTION IMAGES **
						// Based on what world it is it will cause the game to get different images and then initialize the world.
						
						// Load the images for the new world.
						loadLevelSelectionImages();
						
						for (int i = 0; i < myGopher.length; i++) {
							myGopher[i].resetGopher();
						}
						
						// Setup the world for the background class.
						myBackground.setupWorldDims();
						
						fltStarsEarned = 0;
						// Tally completion from each level's star rating.
						for (int i = 0; i < intLevelScoreBracket.length; i++) {
							if (calculateStars(i) >= 2) {
								fltStarsEarned += (calculateStars(i) - 1);
							}
						}	
						
						blnNextClicked = false;
					}
					
					// Hands off to the fade-out phase. This runs even when neither direction flag
					// is set.
					blnIsFadingOut = true;
					blnIsFadingIn = false;
					

				}
				fill(0, 0, 0, intTransparancy);
				rect(0, 0, intScreenWidth, intScreenHeight);
			}

				
				
		}
		
		
		public void screenFadeOut() {
			// Lightens by 17 per frame, so 255 clears in 15 frames. The flag drops on the frame
			// after alpha reaches 0.
			if (intTransparancy > 0)
				intTransparancy -= 17;
			else {				
				intTransparancy = 0;
				blnIsFadingOut = false;

			}
			
			fill(0, 0, 0, intTransparancy);
			rect(0, 0, intScreenWidth, intScreenHeight);
				
		}

		public void drawSkull()
		{
			//shows hard mode skull
			if (blnHardMode)
			{
				// In hard mode the animation loops over frames 1 to length - 1. Frame 0 is shown
				// only before hard mode first advances the frame.
				if (bytSkullFrame < imgSkull.length - 1)
				{
					bytSkullFrame++;
				} else
				{
					bytSkullFrame = 1;
				}
			}

			if (fltSkullReduction > 0)
			{
				fltSkullReduction = fltSkullReduction - 10;
			} else
			{
				fltSkullReduction = 0;
			}
			// The reduction widens and flattens the skull by the same amount, shrinking by 10 per
			// frame. It can go one step below zero before clamping.
			image(imgSkull[bytSkullFrame], intSkullX - fltSkullReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intSkullY + fltSkullReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intSkullWidth + fltSkullReduction * fltScaleSize + intExpand * fltScaleSize, intSkullHeight - fltSkullReduction * fltScaleSize + intExpand * fltScaleSize);

			//shows hard mode text
			textFont(font0);
			textAlign(CENTER, TOP);
			fill(200);
			if (!blnHardMode)
			{
				text("Normal", intSkullX + intSkullWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize - 5 * fltScaleSize);
			} else
			{
				text("Hard", intSkullX + intSkullWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize - 5 * fltScaleSize);
			}

			// The lock image is 136 by 151 drawn at a quarter scale. It shows whenever the flag is
			// anything other than 1.
			if (bytHardModeUnlocked != 1)
			{
				image(imgGameOver, intSkullX + intSkullWidth / 2 - 136 * fltScaleSize / 4 / 2, intSkullY + intSkullHeight - 5 * fltScaleSize - 151 * fltScaleSize / 4, 136 * fltScaleSize / 4, 151 * fltScaleSize / 4);
			}
		}

		public void drawPlayButton()
		{
			//shows play button
			if (fltPlayReduction > 0)
			{
				fltPlayReduction = fltPlayReduction - 10;
			} else
			{
				fltPlayReduction = 0;
			}
			image(imgComplete, intBackX - fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intPlayGameY + fltPlayReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intBackWidth + fltPlayReduction * fltScaleSize + intExpand * fltScaleSize, intBackHeight - fltPlayReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawLevelSelection() //draws the "level selection" gameobjects
		{
			//----------Background----------
			pulsateButtons();
			myBackground.animateSunMoon();
			myBackground.animateSky();
			myBackground.drawSky();

			//draws stars, fading them out by day and in by night
			for (int i = 0; i < myStar.length; i++)
			{
				// While paused, stars and clouds are still drawn but keep their current fade.
				if (!myHUD.blnPaused)
				{
					if (myBackground.blnIsDay)
					{
						myStar[i].starDisappear();
					} else if (!myBackground.blnIsDay)
					{
						myStar[i].starAppear();
					}
				}
				myStar[i].drawStar();
			}


			myBackground.drawBackgroundLayer1();
			myBackground.drawSunMoon();

			for (int i = 0; i < myCloud.length; i++)
			{
				if (!myHUD.blnPaused)
				{
					if (!myBackground.blnIsDay)
					{
						myCloud[i].cloudDisappear();
					} else if (myBackground.blnIsDay)
					{
						myCloud[i].cloudAppear();
					}
				}
				myCloud[i].animateCloud();
				myCloud[i].drawCloud();
			}

			//----------Particles----------
			for (int i = 0; i < myParticle.length; i++)
			{
				if (!myHUD.blnPaused)
				{
					myParticle[i].animateParticles();
				}
				myParticle[i].displayParticles();
			}

			myBackground.drawBackgroundLayer2();

			//semi-transparent black overlay
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//darkens image based on time of day
			tint(220 - myBackground.fltSkyColour / 2, 220 - myBackground.fltSkyColour / 2, 200);

			//draws gophers
			for (int i = 0; i < myGopher.length; i++)
			{
				myGopher[i].animateGopher();
				myGopher[i].drawGopher();
			}

			//resets tint
			tint(255);

			//draws weather effects
			if (blnWeatherEnabled)
			{
				//snow
				if (intWorld == 1 || intWorld == 4 || intWorld == 5 || intWorld == 8)
				{
					for (int i = 0; i < mySnowFlake.length; i++)
					{
						mySnowFlake[i].drawSnowFlake();
					}
					//sandstorm
				} else if (intWorld == 3)
				{
					for (int i = 0; i < myDust.length; i++)
					{
						myDust[i].drawDust();
					}
					//rain
				} else if (intWorld != 1 && intWorld != 3 && intWorld != 4 && intWorld != 5 && intWorld != 8)
				{
					for (int i = 0; i < myRainDrop.length; i++)
					{
						myRainDrop[i].drawRainDrop();
					}
				}
			}

			//----------World Buttons----------
			if (!myLevelSelection.blnHardMode)
			{
				// intWorld is 1-based. Level buttons appear only for worlds 1 and 2, and only when
				// that world's first score is not -2.
				if (myMainMenu.blnCampaign && intPlayersScores[intWorld - 1][0] != -2 && intWorld <= 2)
				{
					drawLevelButtons();
				}
			}

			//----------Paid Content----------
			if (!myLevelSelection.blnHardMode)
			{
				// Worlds above 2 show the purchase image in place of the survival text.
				if (intWorld > 2)
				{
					image(imgBuyFullGame, intScreenWidth / 2 - 374 * fltScaleSize / 2 - intExpand * fltScaleSize / 2, intScreenHeight / 2 - 239 * fltScaleSize / 2 - intExpand * fltScaleSize / 2, 415 * fltScaleSize + intExpand * fltScaleSize, 265 * fltScaleSize + intExpand * fltScaleSize);
				} else
				{
					if (myMainMenu.blnSurvival)
					{
						textFont(fontButtonText);
						textAlign(CENTER, TOP);
						fill(255);
						text("Survive endless waves of gophers", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize + 10 * fltScaleSize);
						textFont(font1);
						fill(180);
						text("High Score: " + intSurvivalScores[intWorld - 1], intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize + 26 * fltScaleSize + 10 * fltScaleSize);
					}
				}
			}

			//----------Fade Screen----------
			if (blnIsFadingIn && !blnIsFadingOut)
			{
				// Nothing fades when both flags are set at once.
				screenFadeIn();
			} else if (blnIsFadingOut && !blnIsFadingIn)
			{
				screenFadeOut();
			}

			//----------HUD----------
			displayTitle();
			drawPreviousButton();
			drawNextButton();
			myMainMenu.drawCarrotRegrowth();

			//----------Hard Mode Skull----------
			if (!myMainMenu.blnSurvival)
			{
				drawSkull();
			}

			//----------Play Game Button----------
			if (!myLevelSelection.blnHardMode)
			{
				if (myMainMenu.blnSurvival && intPlayersScores[intWorld - 1][0] != -2 && intCarrots > 0)
				{
					drawPlayButton();
				}
			} else
			{
				if (myMainMenu.blnSurvival && intPlayersScoresHard[intWorld - 1][0] != -2 && intCarrots > 0)
				{
					drawPlayButton();
				}
			}

			drawBackButton();

			//----------Star Burst----------
			for (int i = 0; i < myStarBurst.length; i++)
			{
				myStarBurst[i].drawStar();
			}

			//----------Hammer----------
			myHammer[0].drawHammer();
		}
}

	class Hole //creates instances of holes
	{
		//class variables
		boolean blnHoleInUse, blnIsOK;
		int intHoleExpand;
		int intHoleID, intTier;
		float fltHoleX, fltHoleY;
		float fltHoleWidth, fltHoleHeight;
		int intRanX;
		float fltTempX, fltTempY;

		Hole(int id) //initiates hole
		{
			this.intHoleID = id;
		}

		public void resetHole()
		{
			blnHoleInUse = false;
			blnIsOK = false;
			fltHoleX = 0;
			fltHoleY = 0;
			fltHoleWidth = 0;
			fltHoleHeight = 0;
			fltTempX = 0;
			fltTempY = 0;
			intRanX = 0;
			intTier = 0;
			intHoleExpand = 0;
		}

		public void setupHole()
		{
			blnIsOK = false;
			while (!blnIsOK)
			{
				blnIsOK = true;
				// random(3) cast to int yields tier 0, 1 or 2. Lower tiers sit higher on screen
				// and are scaled to 0.8 or 0.9.
				intTier = (int)random(3); //tier determines the z position and size of the hole relative to the x/y position
				if (intTier == 0)
				{
					fltHoleHeight = 26 * fltScaleSize * .8f;
					// intScreenHeight / 2 / 3 is integer arithmetic. With height 480 and scale 1,
					// tier 0 gives 320 - 52 - id - 3 = 265 - id. Subtracting the ID gives each
					// hole a distinct y even within one row, at a scale of 1 or more.
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2 / 3) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				} else if (intTier == 1)
				{
					fltHoleHeight = 26 * fltScaleSize * .9f;
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2 / 3 * 2) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				} else
				{
					fltHoleHeight = 26 * fltScaleSize * 1;
					fltTempY = (intScreenHeight / 2 + intScreenHeight / 2) - fltHoleHeight * 2.5f - (int)(intHoleID * fltScaleSize) - (3 - intTier) * fltScaleSize;
				}
				// (22 - 1) / 3 is integer division and gives 7, so random(7) cast to int picks a
				// column from 0 to 6.
				intRanX = (int)random((myHole.length - 1) / 3); //chooses any value from 0 to max of row length in holes (holes / 3 - 1)
				if (intTier == 0)
				{
					fltHoleWidth = 88 * fltScaleSize * .8f;
				} else if (intTier == 1)
				{
					fltHoleWidth = 88 * fltScaleSize * .9f;
				} else
				{
					fltHoleWidth = 88 * fltScaleSize * 1;
				}
				//sets x position
				float fltTotalWidth = (float)(myHole.length - 1) / 3 * ((fltHoleWidth / 4) * 5);
				fltTempX = intScreenWidth / 2 - fltTotalWidth / 2 + intRanX * (fltHoleWidth / 4) * 5; //offsets x position so the row is centered

				//checks if the position is already in use
				for (int i = 0; i < myHole.length; i++)
				{
					// Both y values have their per-ID offset added back, so holes are compared by
					// their base row. The tier term uses this hole's tier on both sides and
					// cancels. Every entry of myHole must exist before this runs, and this hole's
					// own old position counts too, so resetHole should be called first.
					if (fltTempX == myHole[i].fltHoleX && fltTempY + (int)(intHoleID * fltScaleSize) + (3 - intTier) * fltScaleSize == myHole[i].fltHoleY + (int)(myHole[i].intHoleID * fltScaleSize) + (3 - intTier) * fltScaleSize)
					{
						blnIsOK = false;
					}
				}
			}

			//sets hole up
			intHoleExpand = 25;
			fltHoleX = fltTempX;
			fltHoleY = fltTempY;
			blnHoleInUse = false;
		}

		public void animateHole()
		{
			if (intHoleExpand > 0)
			{
				intHoleExpand = intHoleExpand - 10;
			} else
			{
				intHoleExpand = 0;
			}
		}

		public void drawHole()
		{
			tint(220 - myBackground.fltSkyColour / 2, 220 - myBackground.fltSkyColour / 2, 200); //changes hole tint to match background
			// The width grows by the expansion and the height shrinks by it. The x shift of half
			// the expansion keeps the hole centred horizontally.
			image(imgHole, fltHoleX - intHoleExpand * fltScaleSize / 2, fltHoleY + intHoleExpand * fltScaleSize / 2, fltHoleWidth + intHoleExpand * fltScaleSize, fltHoleHeight - intHoleExpand * fltScaleSize);
			tint(255);
		}
	}

	/**
	 * Every size and position is computed once, in the constructor, from fltScaleSize,
	 * intScreenWidth and intScreenHeight, so those must be set before a Help is built.
	 */
	class Help{
		//Integer for how much the buttons are currently expanded while pulsating
		int intExpand;
		//Define help menu button x, y, and size
		int intBackWidth, intBackHeight, intBackX, intBackY;
		int intResetX, intResetY, intResetSize;
		int intYesX, intNoX, intYesNoY, intYesNoWidth,intYesNoHeight;
		//Create a boolean to tell whether the buttons should expand or shrink
		boolean blnShifting;
		//Float for keeping track of how much the back button needs to be reduced
		float fltBackReduction;
		//Booleans for confirming reset
		boolean blnConfirmReset;
		//Boolean for drawing help menu
		boolean blnHelp;
		//Booleans to continue to the help menu, or go to main menu
		boolean blnGoToHelp, blnGoToMainMenu;

		//Constructor for help menu
		Help(){
			//Call setup help menu
			setupHelp();
		}//End help constructor

		//Setup help menu function
		public void setupHelp(){
			//Create size and x, y values for back button, centered at the bottom of the screen
			intBackWidth = (int) (232*fltScaleSize);
			// Integer division truncates before multiplying, e.g. at scale 1: 232/4*3 = 58*3 =
			// 174.
			intBackWidth = intBackWidth/4*3;
			intBackHeight = (int) (96*fltScaleSize);
			intBackHeight = intBackHeight/4*3;
			intBackX = (intScreenWidth/2)-(intBackWidth/2);
			// This places the button's bottom edge 5 scaled pixels above the bottom of the screen.
			intBackY = (int) (intScreenHeight-(5*fltScaleSize)-intBackHeight);

			//Create reset button size and x, y values
			intResetSize = (int) (60*fltScaleSize);
			intResetX = (int)(5*fltScaleSize);
			// Keeps the reset button in the bottom-left corner with a 5-scaled-pixel margin.
			intResetY = intScreenHeight-(int)(5*fltScaleSize)-intResetSize;

			//Create yes and no button values
			intYesNoHeight = (int) (96*fltScaleSize);
			intYesNoHeight = intYesNoHeight/4*3;
			intYesNoWidth = (int) (232*fltScaleSize);
			intYesNoWidth = intYesNoWidth/4*3;
			// Yes and No sit three quarters of a button width left and right of the screen center.
			// At scale 1 the width is 174, so 174/4*3 = 129 and Yes starts at center - 129 - 87.
			intYesX = (intScreenWidth/2)-(intYesNoWidth/4*3)-(intYesNoWidth/2);
			intNoX = (intScreenWidth/2)+(intYesNoWidth/4*3)-(intYesNoWidth/2);
			// Centers the yes and no buttons vertically on the screen.
			intYesNoY = (intScreenHeight/2)-(intYesNoHeight)/2;
		}//End setup help menu function

		//Display title function
		public void displayTitle(){
			//Draw a semi transparent rectangle for title
			fill(0,0,0,180);//Black
			// Starts 48 scaled pixels above the title baseline and spans the title, the 26-pixel
			// subtitle line and 5 pixels of padding.
			rect(0,(intScreenHeight/6)-(48*fltScaleSize),intScreenWidth,48*fltScaleSize+26*fltScaleSize+(5*fltScaleSize));
			//Draw the help menu title
			if(!blnConfirmReset){
				// The title is hidden while confirming, because the confirm dialog draws its own
				// title in the same spot.
				textFont(font6);
				textAlign(CENTER);
				fill(255);//White
				text("Help", intScreenWidth/2, intScreenHeight/6);
				//Change font and draw the how to text
				textFont(fontButtonText);
				text("How to Play",intScreenWidth/2,(intScreenHeight/6)+(26*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End display help title function

		//Pulsate the buttons
		public void pulsateButtons(){
			//Check to see whether buttons should expand or shrink
			if(!blnShifting){
				//Expand
				if(intExpand < 10){
					//Increase intExpand
					intExpand++;
				}//End if(intExpand < 10)
				else if(intExpand >= 10){
					//Clamp intExpand
					intExpand = 10;
					//Update blnShifting
					blnShifting = true;
				}//End else if(intExpand >= 10)
			}//End if(!blnShifting)
			else if(blnShifting){
				//Shrink
				if(intExpand > 0){
					//Decrease intExpand
					intExpand--;
				}//End if(intExpand > 0)
				else if(intExpand <= 0){
					//Clamp intExpand
					intExpand = 0;
					//Update blnShifting
					blnShifting = false;
				}//End else if(intExpand <= 0)
			}//End else if(blnShifting)
		}//End pulsate buttons function

		//Draw reset button
		public void drawResetButton(){
			//Only draw the reset button if (!blnConfirmReset)
			if(!blnConfirmReset){
				//Draw button
				image(imgPrevious, intResetX-(intExpand*fltScaleSize)/2f, intResetY-(intExpand*fltScaleSize)/2f, intResetSize+(intExpand*fltScaleSize), intResetSize+(intExpand*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End draw reset button

		//Draw confirm reset question
		public void drawConfirmReset(){
			//Draw a semi transparent rectangle to make help menu a tad bit darker
			fill(0,0,0,100);//Black
			rect(0,0,intScreenWidth, intScreenHeight);
			//Change the font and draw are you sure question		
			textFont(font6);
			textAlign(CENTER);
			fill(255);//White
			text("Reset Progress", intScreenWidth/2, intScreenHeight/6);
			//Draw the confirm reset question
			textAlign(CENTER,BOTTOM);
			//Change font for reset confirm
			textFont(fontButtonText);
			text("Lose all progress and start all over?",intScreenWidth/2, (intScreenHeight/6)+(26*fltScaleSize));
			//Draw yes and no buttons
			image(imgYes, intYesX-(intExpand*fltScaleSize)/2, intYesNoY-(intExpand*fltScaleSize)/2, intYesNoWidth+(intExpand*fltScaleSize), intYesNoHeight+(intExpand*fltScaleSize));
			// The button grows by intExpand*fltScaleSize and shifts left and up by half of that,
			// so it swells around its center.
			image(imgNo, intNoX-(intExpand*fltScaleSize)/2f, intYesNoY-(intExpand*fltScaleSize)/2f, intYesNoWidth+(intExpand*fltScaleSize), intYesNoHeight+(intExpand*fltScaleSize));
		}//End draw confirm reset function

		/**
		 * While fltBackReduction is positive, the button is drawn wider and shorter by that
		 * amount. x and y shift by half so it stays centered, and the reduction drops by 10 each
		 * frame.
		 */
		public void drawBackButton(){		
			//Don't draw back button if reset is being confirmed
			if(!blnConfirmReset){
				//Check to see whether the back button is still reduced
				if(fltBackReduction > 0){
					//Reduce by 10
					fltBackReduction = fltBackReduction - 10;
				}
				else{
					//Set fltBackReduction to zero
					fltBackReduction = 0;
				}
				//Draw the back button
				image(imgGopher[0], intBackX-(fltBackReduction/2f)*fltScaleSize-(intExpand*fltScaleSize)/2f, intBackY+(fltBackReduction/2f)*fltScaleSize-(intExpand*fltScaleSize)/2f, intBackWidth+(fltBackReduction)*fltScaleSize+(intExpand*fltScaleSize), intBackHeight-(fltBackReduction)*fltScaleSize+(intExpand*fltScaleSize));
			}//End if(!blnConfirmReset)
		}//End draw back button function

		//Draw help menu function
		public void drawHelp(){
			//Pulsate the buttons
			pulsateButtons();
			//Draw background image
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);
			//Draw light beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();
			//Draw and animate slow particles
			int intCounter;
			for(intCounter = 0; intCounter < mySlowParticle.length; intCounter++){
				//Draw and animate slow particle
				mySlowParticle[intCounter].drawSlowParticle();
				mySlowParticle[intCounter].animateSlowParticle();
			}//End for intCounter loop
			//Draw menu title
			displayTitle();
			//Set text font and text align and fill
			textFont(fontButtonText);
			textAlign(CENTER,CENTER);
			fill(255);//White
			//Draw back button
			drawBackButton();
			//Draw reset progress button
			drawResetButton();
			//Draw carrot
			myMainMenu.drawCarrotRegrowth();
			//Draw confirm reset
			if(blnConfirmReset){
				// Drawn after the buttons so the dimming rectangle covers them.
				drawConfirmReset();
			}//End if(blnConfirmReset)
			//Draw star burst
			for(intCounter = 0;intCounter < myStarBurst.length; intCounter++){
				// Star bursts and the hammer come last so they appear on top of everything,
				// including the confirm dialog.
				myStarBurst[intCounter].drawStar();
			}
			//Draw hammer
			myHammer[0].drawHammer();
		}//End draw help menu function

	}//End Help menu class

	class Hammer
	{		
		// |Hammer
		// |Vars|//////////
		boolean blnHammerSwinging;
		int intHammerFrame, intHammerX, intHammerY;
		byte bytPlayerID;
		int intHammerWidth, intHammerHeight;

		Hammer(byte ID)
		{
			bytPlayerID = ID;
			// Needs fltScaleSize set before any Hammer is built. At a scale of 2 the width is 285.
			intHammerWidth = parseInt(285 * fltScaleSize / 2);
			intHammerHeight = parseInt(260 * fltScaleSize / 2);
		}

		/**
		 * |Set Up Hammer
		 *        Method|///////////
		 */
		public void setupHammer(int x, int y) {
			// |Go Through One Swing|-------------|
			intHammerFrame = 0;
			// |Hammer X Position|---------------|
			intHammerX = x - intHammerWidth / 3;
			// |Hammer Y Position|---------------|
			intHammerY = y - intHammerHeight;
			// |Hammer Is Now Swinging|
			blnHammerSwinging = true;
			// |If Still Playing and
			// Game Not Over|
			if (!myHUD.blnPaused && !myHUD.blnLevelComplete
					&& myHUD.blnBegin && !myHUD.blnGameOver) {
				// |Calls The
				// Check Gopher
				// Hit Method|
				checkGopherHit(x, y);
			}
		}

		/**
		 * |A Method To Check
		 *        Which (If Any)
		 *        Gopher Is Hit|/////////////////
		 */
		public void checkGopherHit(int x, int y) {
			// Walks the Y-sorted list from its last entry back to the first, and column 0 holds
			// the gopher index, so with a normal hammer the last matching entry is the one hit.
			for (int i = intNumGophers - 1; i >= 0; i--) {
				// && binds tighter than ||, so this is three alternatives. First, a normal hammer
				// or co-op: the tap is inside the gopher box. Second, single-player super hammer
				// on an evil gopher (type 0): the box widens by (250*scale/5)*4/2 = 100*scale on
				// each side, and y spans from 50*scale above to 160*scale below the top. Third,
				// single-player super hammer on any other type: the plain box. Every alternative
				// also needs the gopher active, not already hit and with height above 0.
				if ((x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX)
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth)
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY)
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight)
						&& (!myGopher[(int) fltTempGophersY[i][0]].blnIsHit)
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& ((intSuperHammer == 0) || myPlayerSelection.blnIsCoop)
						|| (!myPlayerSelection.blnIsCoop)
						&& (x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								- ((250 * fltScaleSize / 5) * 4 / 2))
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth
								+ ((250 * fltScaleSize / 5) * 4 / 2))
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								- (50 * fltScaleSize))
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ ((200 * fltScaleSize / 5) * 4))
						&& !myGopher[(int) fltTempGophersY[i][0]].blnIsHit
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& (intSuperHammer > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0)
						|| (!myPlayerSelection.blnIsCoop)
						&& (x >= myGopher[(int) fltTempGophersY[i][0]].fltGopherX)
						&& (x <= myGopher[(int) fltTempGophersY[i][0]].fltGopherX
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth)
						&& (y >= myGopher[(int) fltTempGophersY[i][0]].fltGopherY)
						&& (y <= myGopher[(int) fltTempGophersY[i][0]].fltGopherY
								+ myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight)
						&& !myGopher[(int) fltTempGophersY[i][0]].blnIsHit
						&& (myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].blnIsActive)
						&& (intSuperHammer > 0)
						&& (myGopher[(int) fltTempGophersY[i][0]].intGopherType != 0)) {
					// |Local Vars|---------------|
					int intValue;
					// |Evil Gopher|---------|
					if (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0) {
						// The combo is raised before the score value reads intScoreMultiplier.
						myHUD.increaseCombo(x, y);
						// |Score based on combo and
						// level|-------------------------|
						if (intLevel <= 5) {
							// The base is 10, 20 or 30 by level band, doubled in hard mode. A
							// multiplier m above 0 gives (m+1)*base, and m of 0 gives the same as
							// (0+1)*base. Example: level 7, hard mode, m = 2 gives 3*40 = 120.
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 10;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 10;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 20;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 20;
								}
							}
						} else if (intLevel <= 10) {
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 20;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 20;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 40;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 40;
								}
							}
						} else {
							if (!myLevelSelection.blnHardMode) {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 30;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 30;
								}
							} else {
								if (myHUD.intScoreMultiplier == 0) {
									intValue = 60;
								} else {
									intValue = (myHUD.intScoreMultiplier + 1) * 60;
								}
							}

						}
						// |Super Hammer Bonus
						// Penalty|
						if (intSuperHammer > 0) {
							// Integer halving: 120 becomes 60 and the smallest base of 10 becomes
							// 5, so an evil hit is always worth at least 5.
							intValue /= 2;
						}
						// |Counts Evil Gophers Hit|---|
						if (intEvilGophersHit < intIntegerCap) {
							intEvilGophersHit++;
						} else {
							intEvilGophersHit = intIntegerCap;
						}
						// |Chance For Coin Drop
						// Random
						// Percent|--|
						if (parseInt(random(101)) <= intCoinDropRate) {
							// |Randomly Choses Coins
							// Dropped|-|
							intNumCoins = parseInt(random(1,
									(intCoinDropAmount + 1)));
							// |Clears The Number Of
							// Generated
							// Coins|--|
							intCoinsGenerated = 0;
							// |Generates Coins In
							// Holes|---|
							for (int a = 0; (a < myCoin.length)
									&& (intCoinsGenerated < intNumCoins); a++) {
								// This is reached when parseInt(random(101)), which runs 0 to 100,
								// is at most intCoinDropRate, so a rate of 0 still drops 1 time in
								// 101. The coin count is 1 to intCoinDropAmount. Only inactive
								// slots are used, so if fewer of the 60 are free, fewer coins
								// appear.
								if (!myCoin[a].blnActive) {
									myCoin[a].setupCoin(
											myGopher[(int) fltTempGophersY[i][0]].fltGopherX
													+ (myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth / 2.0f),
											myGopher[(int) fltTempGophersY[i][0]].fltGopherY,
											myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].fltHoleY
													+ myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].fltHoleHeight,
											myHole[myGopher[(int) fltTempGophersY[i][0]].intAssignedHole].intTier);
									intCoinsGenerated++;
								}
							}
						}
					} else// |Special Rules For Civilian
							// Gopher|---------------|
					{
						// |Penalty Based On Level Score|
						intValue = parseInt((0.3f - (0.05f * bytPenaltyReduction))
								* intLevelScore);
						// The penalty is a share of the level score, truncated. With a score of
						// 1000 and a reduction of 2, that is 0.2*1000 = 200, so the value is -200.
						intValue = 0 - intValue;
						if (intCivilianGophersHit < intIntegerCap) {
							intCivilianGophersHit++;
						} else {
							intCivilianGophersHit = intIntegerCap;
						}
					}
					// |Local Value Added /
					// Taken From Score|--|
					if (intValue > 0) {
						// Strict < means a total that reaches the cap is pegged to it without
						// flagging the score change or restarting the pulse.
						if (intLevelScore + intValue < intIntegerCap) {
							// |Adds To
							// Score|//-------------------|
							intLevelScore += intValue;
							myHUD.blnScoreChanged = true;
							myHUD.intPulsateCounter = 0;
						} else // |Local Score Pegged To
								// The
								// Cap|---------|
						{
							intLevelScore = intIntegerCap;
						}
					} else {
						// A value of exactly 0, such as a civilian penalty truncated to 0, also
						// lands here, so the player still takes damage. The score never drops
						// below 0.
						if (intLevelScore + intValue > 0) {
							// |Subtracts From
							// Score|///-----------------|
							intLevelScore += intValue;
						} else // |Local Score Is 0|------
						{
							// |Set Score to
							// 0|------|
							intLevelScore = 0;
						}
						// |"Hurt" Player From Penalty|-|
						myHUD.playerTakeDamage();
					}
					// |Local Gopher Changes|-------------|
					// |Gopher is not popped
					// up|--------------|
					myGopher[(int) fltTempGophersY[i][0]].blnPoppedUp = false;
					// |Gopher is not
					// popping|----------------|
					myGopher[(int) fltTempGophersY[i][0]].blnIsPopping = false;
					// |Gopher force pop
					// down|------------------|
					myGopher[(int) fltTempGophersY[i][0]].blnBreathIn = false;
					// |Sets gopher to
					// wide|---------------------|
					myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth = myGopher[(int) fltTempGophersY[i][0]].fltMaxWidth
							+ (myGopher[(int) fltTempGophersY[i][0]].fltMaxWidth / 4.0f);
					// |Sets gopher to
					// short|--------------------|
					myGopher[(int) fltTempGophersY[i][0]].fltGopherHeight = myGopher[(int) fltTempGophersY[i][0]].fltMaxHeight
							- (myGopher[(int) fltTempGophersY[i][0]].fltMaxHeight / 4.0f);
					// |Gopher is hit|-------------------------|
					myGopher[(int) fltTempGophersY[i][0]].blnIsHit = true;
					// |Gopher tint for red
					// damage|--|
					myGopher[(int) fltTempGophersY[i][0]].intDamageTint = 200;

					// |play the hit sound
					if (intSuperHammer == 0) {
						// The hit sound plays only for a normal hammer, once per hit.
						playHitSound();
					}

					// |Display Points|--
					for (int a = 0; a < myPointDisplay.length; a++) {
						// Takes the first of the ten displays whose opacity is 0. If all are busy,
						// no points are shown.
						if (myPointDisplay[a].intPointsOpacity == 0) {
							myPointDisplay[a].setupPointDisplay(
									myGopher[(int) fltTempGophersY[i][0]].fltGopherX
											+ (myGopher[(int) fltTempGophersY[i][0]].fltGopherWidth / 2.0f),
									myGopher[(int) fltTempGophersY[i][0]].fltGopherY,
									intValue);
							// Pushes a past the end to stop after one display is set up.
							a = myPointDisplay.length + 1;
						}
					}
					// |Campaign progress|---|
					if (!myHUD.blnLevelComplete && myMainMenu.blnCampaign) {
						if (myGopher[(int) fltTempGophersY[i][0]].intGopherType == 0) {
							myHUD.addProgress();
						} else {
							myHUD.decreaseProgress();
						}
					}
					// Runs for every gopher hit, so a super hammer tap can make several bursts.
					generateStarBurst(x, y);
					// |A normal hammer hits only one gopher
					// per swing, even when gophers overlap
					if (intSuperHammer == 0) {
						// Setting i to -1 ends the loop; a super hammer keeps going and hits every
						// gopher the tap covers.
						i = -1;
					}
				}
			}

		}

		/**
		 * |Hammer Swing
		 *        Animation|/////////
		 */
		public void swingHammer() {
			// |If there are still frames
			// left|-----|
			if (intHammerFrame < imgHammer.length - 1) {
				// |+1 to hammer
				// frame|---------------------|
				intHammerFrame++;
			} else {

				// |Hammer no longer
				// swinging|--------------------|
				blnHammerSwinging = false;

			}
		}
		
		/**
		 * Drawing comes before swingHammer, so a swing started at frame 0 shows frames 0 to 4 of
		 * the five images and ends on the call after frame 4 is drawn.
		 */
		public void drawHammer() {
			if (blnHammerSwinging) {
				if (bytPlayerID == 0) {
					tint(0, 0, 200);
					image(imgHammer[intHammerFrame], intHammerX, intHammerY, intHammerWidth,
							intHammerHeight);
					// tint(255) resets the tint so later images are drawn untinted.
					tint(255);
				} else {
					tint(200, 0, 0);
					pushMatrix();
					translate(intHammerX, intHammerY);
					// Player 2's hammer is drawn a quarter of its height lower than player 1's.
					image(imgHammer[intHammerFrame], 0, intHammerHeight / 4, intHammerWidth,
							intHammerHeight);
					popMatrix();
					tint(255);
				}

				// |------SWING THE
				// HAMMER!------|
				swingHammer();
			}
		}
	}

	/**
	 * |HUD Object|///////////
	 */
	class HUD {
		// |Carrot Variables|----------------------|
		float fltBagReduction, fltCarrotHeight, fltCarrotWidth;
		// |Combo Counter|-----------------|
		int intCombo, intComboStart, intMaxCombo = 2;
		boolean blnPaused, blnExitConfirm;
		// |Transparency
		// Value|-----------------------|
		int intTransparancy = 255;
		// |Fading Is In Process|--------------------|
		boolean blnIsFadingIn, blnIsFadingOut = true,
				blnNext, blnRetry, blnShifting, blnReverse;
		byte bytSkullFrame;
		int intFadeCounter,
		intHurtOpacity, intSkullX, intSkullY, intSkullWidth, intSkullHeight;
		float fltExitReduction, fltYesReduction,
				fltNextReduction, fltRetryReduction;
		int intExitHeight,
		intExitWidth, intExitX, intExitY, intResumeY, intYesX, intNoX,
		intYesNoY, intRetryX, intNextX;
		int intComboCounter, intExpand, intBonusCoins, intIntroTextX, intHUDOpacity;
		int intCompleteExpand, intCompleteWidth, intCompleteHeight, intCompleteX,
				intCompleteY, intCounter;
		float fltStarWidth, fltStarHeight;
		int intStar1Reduction, intStar2Reduction, intStar3Reduction,
				intPulsateCounter;
		boolean blnLevelComplete, blnBegin;
		boolean blnScoreChanged, blnGameOver;
		int intBeginCounter;
		int intStartingCarrots;
		int intScoreMultiplier;

		/**
		 * setupHUD reads fltScaleSize and the screen size, so these must be set before the HUD is
		 * constructed.
		 */
		HUD() {
			setupHUD();
		}

		/**
		 * |Set Up Default HUD Method|///////////////////
		 */
		public void setupHUD() {

			// |Set The Size Of All Of The
			// HUD
			// Images|---------------------------|
			// |
			// Carrots|---------------------------------|
			fltCarrotWidth = parseInt(98 * fltScaleSize) / 5 * 2;
			// parseInt comes before integer division. At a scale of 1 the height is 226/5 = 45,
			// times 2 = 90, and the width is 19*2 = 38.
			fltCarrotHeight = parseInt(226 * fltScaleSize) / 5 * 2;

			// |Menu
			// Buttons|--------------------------------------|
			intExitHeight = parseInt(96 * fltScaleSize) / 4 * 3;
			intExitWidth = parseInt(232 * fltScaleSize) / 4 * 3;

			intResumeY = (intScreenHeight / 2) - intExitHeight
					/ 2;

			intExitX = (intScreenWidth / 2) - (intExitWidth / 2);

			// Exit sits one button height plus 10*scale below Resume.
			intExitY = intResumeY
					+ intExitHeight
					+ (parseInt(fltScaleSize * 10));

			// Yes and No are centred three quarters of a button width to each side of the screen
			// centre.
			intYesX = (intScreenWidth / 2) - ((intExitWidth / 4) * 3)
					- (intExitWidth / 2);

			intNoX = (intScreenWidth / 2) + ((intExitWidth / 4) * 3)
					- (intExitWidth / 2);

			intYesNoY = (intScreenHeight / 2) - (intExitHeight / 2);

			// |Level Complete|--------------|
			// |Width|-----------------------------------------|
			intCompleteWidth = (parseInt(452 * fltScaleSize) / 4) * 3;

			// |Height|----------------------------------------|
			intCompleteHeight = (parseInt(119 * fltScaleSize) / 4) * 3;

			// |X|------------------------------------------|
			intCompleteX = (intScreenWidth / 2) - (intCompleteWidth / 2);

			// |Y|-------------------------------------------------|
			intCompleteY = (intScreenHeight / 6) - (intCompleteHeight / 2);

			// |Level Complete Buttons X Position|------|
			intRetryX = intExitX
					- (intExitWidth / 2)
					- (parseInt(fltScaleSize * 5))
					- (intExitWidth / 2);

			// Retry and Next sit one button width plus 5*scale to either side of Exit.
			intNextX = intExitX
					+ (intExitWidth / 2)
					+ (parseInt(fltScaleSize * 5))
					+ (intExitWidth / 2);

			// |Level Complete Stars|----------|
			// |Width|-----------------------------------------|
			fltStarWidth = ((172) * fltScaleSize / 5) * 3;

			// |Height|----------------------------------------|
			fltStarHeight = ((167) * fltScaleSize / 5) * 3;

			// |Skull|-------------------|
			// |Skull Frame|---------------------------------|
			bytSkullFrame = 1;
			intSkullWidth = (parseInt(240 * fltScaleSize)) / 2;
			intSkullHeight = (parseInt(404 * fltScaleSize)) / 2;
			intSkullX = parseInt((intScreenWidth / 2)
					- (intSkullWidth / 2));
			intSkullY = parseInt(((intScreenHeight / 2)
					- intSkullHeight - (64 * fltScaleSize))
					+ (fltScaleSize * 10));

		}

		/**
		 * |Player Take Damage Method|/////////////////
		 */
		public void playerTakeDamage() {
			// No damage is taken once the level is complete or the game is over.
			if (!blnLevelComplete && !blnGameOver) {
				// |Lose a carrot while
				// more than one is left|------|
				if (intCarrots > 1) {
					// The last carrot is never lost this way; losing it takes the game-over
					// branch, which sets intCarrots to 0.
					myHUD.intHurtOpacity = 150;
					intCarrots--;
					decreaseProgress();
					endCombo();
				} else {
					// |SET TO GAME
					// OVER|----------|
					stopWorldMusic();
					playGameOverSound();
					intCarrots = 0;
					intExitX = (intScreenWidth / 2)
							- (intExitWidth / 2);
					intExitY = intScreenHeight;
					if (myMainMenu.blnSurvival) {
						// intWorld counts from 1.
						if (intLevelScore > intSurvivalScores[intWorld - 1]) {
							intSurvivalScores[intWorld - 1] = intLevelScore;
						}
					}
					// The save happens before blnGameOver is set.
					saveGame();
					blnGameOver = true;
				}
				// The crunch plays for every hit taken, including the one that ends the game.
				playCrunchSound();
			}
		}

		public void fadeOutDamage() {
			// The red damage tint fades by 10 per call until it is back at 0.
			if (intHurtOpacity > 0)
				intHurtOpacity -= 10;
			else
				intHurtOpacity = 0;
		}

		public void drawPlayerDamage() {
			fill(255, 0, 0, intHurtOpacity);
			rect(0, 0, intScreenWidth, intScreenHeight);
		}

		public void screenFadeIn() {

			/* This function is used to fade the transition between two screens:
			    - This fades in the opacity of a screen that fills the whole screen.
			    - Once the whole screen has been filled the new screen is displayed. */

			if (intFadeCounter < 6) // Waits for a couple of frames
				intFadeCounter++;
			else {

				// Rising by 17 each frame takes the overlay from 0 to 255 in exactly 15 frames (15
				// * 17 = 255), so it lands on 255 without overshooting.
				if (intTransparancy < 255)
					intTransparancy += 17; // Fade Page
				else { // Fade finished do...

					intTransparancy = 255;

					// Only one branch runs per completed fade. Which one runs depends on the
					// screen flag currently set, with the main menu checked first.
					if (myMainMenu.blnMainMenu) {
						if (myMainMenu.blnGoToPlayerSelection) {
							loadPlayerSelectionImages();
							myPlayerSelection.blnPlayerSelection = true;
							myMainMenu.blnGoToPlayerSelection = false;
							myMainMenu.blnMainMenu = false;
						} else if (myMainMenu.blnGoToShop) {
							myShop.intPage = 0;
							loadShopImages();
							myShop.blnShop = true;
							myMainMenu.blnGoToShop = false;
							myMainMenu.blnMainMenu = false;
						} else if (myCredits.blnGoToCredits) {
							loadCreditsImages();
							myCredits.setupCredits();
							myCredits.blnCredits = true;
							myCredits.blnGoToCredits = false;
							myMainMenu.blnMainMenu = false;
						} else if (myHelp.blnGoToHelp) {
							loadHelpImages();
							myHelp.setupHelp();
							myHelp.blnHelp = true;
							myHelp.blnGoToHelp = false;
							myMainMenu.blnMainMenu = false;
						}
					} else if (myShop.blnShop) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myShop.blnShop = false;
					} else if (myCredits.blnCredits) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myCredits.blnCredits = false;
					} else if (myHelp.blnHelp) {
						loadMainMenuImages();
						myFarmer.setupFarmer();
						myBackground.setupBackground();
						myMainMenu.setupMainMenu();
						myMainMenu.blnMainMenu = true;
						myHelp.blnHelp = false;
					} else if (myPlayerSelection.blnPlayerSelection) {
						if (myPlayerSelection.blnGoToMainMenu) {
							loadMainMenuImages();
							myFarmer.setupFarmer();
							myBackground.setupBackground();
							myMainMenu.setupMainMenu();
							myMainMenu.blnMainMenu = true;
							myPlayerSelection.blnGoToMainMenu = false;
							myPlayerSelection.blnPlayerSelection = false;
						} else if (myPlayerSelection.blnGoToLevelSelection) {
							loadLevelSelectionImages();
							myBackground.setupBackground();
							myLevelSelection.fltStarsEarned = 0;
							// Every level with at least 2 stars adds (stars - 1). For example,
							// levels with 3, 2 and 1 stars add 2 + 1 + 0 = 3.
							for (int i = 0; i < intLevelScoreBracket.length; i++) {
								if (myLevelSelection.calculateStars(i) >= 2)
									myLevelSelection.fltStarsEarned += (myLevelSelection.calculateStars(i) - 1);
							}
							myLevelSelection.blnLevelSelection = true;
							myLevelSelection.intTransparancy = 0;
							myLevelSelection.intFadeCounter = 0;
							myLevelSelection.blnIsFadingIn = false;
							myLevelSelection.blnIsFadingOut = false;
							myPlayerSelection.blnGoToLevelSelection = false;
							myPlayerSelection.blnPlayerSelection = false;
						}
					} else if (myLevelSelection.blnLevelSelection) {
						if (myLevelSelection.blnGoToPlayerSelection) {
							loadPlayerSelectionImages();
							myPlayerSelection.blnPlayerSelection = true;
							myLevelSelection.blnGoToPlayerSelection = false;
							myLevelSelection.blnLevelSelection = false;
						} else if (myLevelSelection.blnHasClickedLevel) {
							setupGameScreen();
						}
					} else if (myLevelSelection.blnGameStarted) {
						if (blnExitConfirm) { // If Yes to exit confirmation

							// Save Score
							if (myMainMenu.blnSurvival)
								if (intLevelScore > intSurvivalScores[intWorld - 1])
									intSurvivalScores[intWorld - 1] = intLevelScore;

							// Go To Menu
							loadMainMenuImages();
							myFarmer.setupFarmer();
							myBackground.setupBackground();
							myMainMenu.setupMainMenu();

							playMainMenuMusic();

							blnExitConfirm = false;
							blnPaused = false;
							blnLevelComplete = blnGameOver = false;
							blnBegin = false;

							int i;
							// Every slot of these arrays must already hold an object, because each
							// element is reset without a null check.
							for (i = 0; i < myCoin.length; i++)
								myCoin[i].resetCoin();
							for (i = 0; i < myGopher.length; i++)
								myGopher[i].resetGopher();
							for (i = 0; i < myHole.length; i++)
								myHole[i].resetHole();
							for (i = 0; i < fltTempHoles.length; i++)
								fltTempHoles[i] = 0;
							// Every row of fltTempGophersY needs at least two columns.
							for (i = 0; i < fltTempGophersY.length; i++) {
								fltTempGophersY[i][0] = 0;
								fltTempGophersY[i][1] = 0;
							}
							intNumHoles = 6;
							// Integer division: (6 / 4) * 3 = 1 * 3 = 3 gophers.
							intNumGophers = (intNumHoles / 4) * 3;
							intLevel = 1;
							myLevelSelection.blnGameStarted = false;
							
							saveGame();

							myMainMenu.blnMainMenu = true;

						} else if (blnLevelComplete || blnGameOver) {

							if (blnRetry) {
								intNumHoles = 6;
								setupGameScreen();
							} else if (blnNext && !blnGameOver) {

								intNumHoles = 6;
								
								// Levels are 1-based, and intLevel never goes past
								// intLevelScoreBracket.length.
								if (intLevel < intLevelScoreBracket.length)
									intLevel++; // Go to next level
								else
									intLevel = intLevelScoreBracket.length; // Stay on last level

								setupGameScreen();
							}
						}
					}

					// The screen is switched only once the overlay is fully opaque. Handing over
					// to screenFadeOut then reveals the new screen from behind the black overlay.
					blnIsFadingOut = true;
					blnIsFadingIn = false;
				}
				fill(0, 0, 0, intTransparancy);
				rect(0, 0, intScreenWidth, intScreenHeight);
			}
		}

		public void screenFadeOut() {
			// Dropping by 17 per frame clears a fully opaque overlay in 15 frames. Clearing
			// blnIsFadingOut ends the fade.
			if (intTransparancy > 0)
				intTransparancy -= 17; // Fade Page
			else {
				intTransparancy = 0;
				blnIsFadingOut = false;
			}

			fill(0, 0, 0, intTransparancy);
			rect(0, 0, intScreenWidth, intScreenHeight);
		}

		public void drawCarrots() {
			for (int i = 0; i < intMaxCarrots; i++) {
				// Carrots overlap, each placed 3/8 of a carrot width after the previous one. With
				// a width of 80 the step is 30. Odd-numbered carrots sit 10 * fltScaleSize lower,
				// giving a zigzag. Filled carrots use imgCarrot[0] and empty slots use
				// imgCarrot[1].
				if (i < intCarrots)
					image(imgCarrot[0], i * ((fltCarrotWidth / 8) * 3), intScreenHeight - fltCarrotHeight + (fltCarrotHeight / 3) + (i % 2) * (10 * fltScaleSize), fltCarrotWidth, fltCarrotHeight);
				else
					image(imgCarrot[1], i * ((fltCarrotWidth / 8) * 3), intScreenHeight - fltCarrotHeight + (fltCarrotHeight / 3) + (i % 2) * (10 * fltScaleSize), fltCarrotWidth, fltCarrotHeight);
			}
		}

		/**
		 * intExpand swings between 0 and 10 and back, so one full pulse takes about 20 frames.
		 */
		public void pulsateButtons() {
			if (!blnShifting) { // If the button is growing.
				if (intExpand < 10)
					intExpand++; // Increase size of button
				else {
					intExpand = 10; // Cap size of button
					blnShifting = true;
				}
			} else {
				if (intExpand > 0)
					intExpand--; // decrease size of button
				else {
					intExpand = 0;
					blnShifting = false;
				}
			}
		}

		public void drawPauseButton() {
			// Shifting x and y back by half the growth keeps the 48-unit button centred while it
			// pulses.
			image(imgPause, 5 * fltScaleSize - intExpand * fltScaleSize / 2, 5 * fltScaleSize - intExpand * fltScaleSize / 2, 48 * fltScaleSize + intExpand * fltScaleSize, 48 * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawPausedScreen() {
			// Darken screen
			fill(0, 0, 0, 180);
			rect(0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 90);
			// The band starts 48 units above the title baseline and is 48 + 26 + 5 = 79 units
			// tall, so it covers both text lines.
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26 * fltScaleSize + 5 * fltScaleSize);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Paused", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Resume or return to Main Menu", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize);

			drawResumeButton();
			drawExitButton();
		}

		public void drawResumeButton() {
			image(imgResume, intExitX - intExpand * fltScaleSize / 2, intResumeY - intExpand * fltScaleSize / 2, intExitWidth + intExpand * fltScaleSize, intExitHeight + intExpand * fltScaleSize);
		}

		public void drawExitButton() {
			// The reduction shrinks by 10 each frame until it reaches 0. While it is above 0, the
			// button is drawn wider and shorter, offset by half the change so it squashes around
			// its centre.
			if (fltExitReduction > 0)
				fltExitReduction -= 10;
			else
				fltExitReduction = 0;

			image(imgExit, intExitX - fltExitReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltExitReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltExitReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltExitReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawYesButton() {
			if (fltYesReduction > 0)
				fltYesReduction -= 10;
			else
				fltYesReduction = 0;

			image(imgYes, intYesX - intExpand * fltScaleSize / 2 - fltYesReduction / 2 * fltScaleSize, intYesNoY - intExpand * fltScaleSize / 2 + fltYesReduction / 2 * fltScaleSize, intExitWidth + intExpand * fltScaleSize + fltYesReduction * fltScaleSize, intExitHeight + intExpand * fltScaleSize - fltYesReduction * fltScaleSize);
		}

		public void drawNoButton() {
			image(imgNo, intNoX - intExpand * fltScaleSize / 2, intYesNoY - intExpand * fltScaleSize / 2, intExitWidth + intExpand * fltScaleSize, intExitHeight + intExpand * fltScaleSize);
		}

		public void drawExitConfirmation() {
			// Darken screen
			fill(0, 0, 0, 180);
			rect(0, 0, intScreenWidth, intScreenHeight);

			fill(0, 0, 0, 90);
			rect(0, intScreenHeight / 6 - 48 * fltScaleSize, intScreenWidth, 48 * fltScaleSize + 26 * fltScaleSize + 5 * fltScaleSize);

			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Paused", intScreenWidth / 2, intScreenHeight / 6);

			textAlign(CENTER, BOTTOM);
			textFont(fontButtonText);
			text("Exit to the main menu?", intScreenWidth / 2, intScreenHeight / 6 + 26 * fltScaleSize);

			drawYesButton();
			drawNoButton();

		}

		public void drawRetryButton() {
			if (fltRetryReduction > 0)
				fltRetryReduction -= 10;
			else
				fltRetryReduction = 0;

			image(imgPrevious, intRetryX - fltRetryReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltRetryReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltRetryReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltRetryReduction * fltScaleSize + intExpand * fltScaleSize);
		}

		public void drawNextButton() {
			if (fltNextReduction > 0)
				fltNextReduction -= 10;
			else
				fltNextReduction = 0;

			image(imgNext, intNextX - fltNextReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitY + fltNextReduction / 2 * fltScaleSize - intExpand * fltScaleSize / 2, intExitWidth + fltNextReduction * fltScaleSize + intExpand * fltScaleSize, intExitHeight - fltNextReduction * fltScaleSize + intExpand * fltScaleSize);

		}

		public void animateScoreDisplay() {
			if (blnScoreChanged) {
				// The counter only counts up here. Once it reaches 3, blnScoreChanged is cleared.
				if (intPulsateCounter < 3)
					intPulsateCounter++;
				else
					blnScoreChanged = false;
			}

		}

		public void drawScore() {

			// While the score has just changed, it is drawn in font4 instead of font3.
			if (blnScoreChanged)
				textFont(font4);
			else
				textFont(font3);

			textAlign(RIGHT, CENTER);
			// The score colour is the sky colour brightened by 17 on each channel, with alpha
			// taken from intHUDOpacity.
			fill(myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, myBackground.fltSkyColour + 17, intHUDOpacity);
			// Vertically centred on the pause button, which starts at 5 units and is 48 units
			// tall.
			text(intLevelScore, intScreenWidth - 5 * fltScaleSize, 5 * fltScaleSize + 48 * fltScaleSize / 2);
		}
	  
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
  	    rect(intScreenWidth/3 + fltScaleSize*5, 18 * fltScaleSize + 22 * fltScaleSize, intSuperHammer * ((intScreenWidth/3 - fltScaleSize*10)/100), fltScaleSize*10, 0, 0, 5*fltScaleSize, 5*fltScaleSize);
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
	      rect(intScreenWidth/3, 18*fltScaleSize, intProgress * ((float)(intScreenWidth/3) / intRequired), 22*fltScaleSize, fltScaleSize*5);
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
	          if (intLevel < intLevelScoreBracket.length) { // unlock the next level
  	          if (intPlayersScores[intWorld-1][intLevel] == -2) {
  	            intPlayersScores[intWorld-1][intLevel] = -1;
  	          }
	          }
	        }
	        else if (myLevelSelection.blnHardMode) {
  	        if (intLevelScore > intPlayersScoresHard[intWorld-1][intLevel-1]) {
  	          intPlayersScoresHard[intWorld-1][intLevel-1] = intLevelScore;
  	        }
	          
	          if (intLevel < intLevelScoreBracket.length) { // unlock the next level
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
		
		/**
		 * The counters hold animation state between frames, so each call advances the level
		 * complete animation by one step.
		 */
		public void drawLevelComplete(){
			// The backdrop darkens as the expand shrinks, e.g. an expand of 30 gives alpha 60 and
			// an expand of 0 gives the full 150.
			fill(0f, 0f, 0f, 150-(intCompleteExpand*3));
			rect(0, 0, intScreenWidth, intScreenHeight);
			// Counts down by 10 per frame. A start value that is not a multiple of 10 dips below
			// zero for one frame before the else branch clamps it.
			if(intCompleteExpand>0){
				intCompleteExpand-=10;
			}else{
				intCompleteExpand=0;
			}
			// The thank-you screen replaces the normal results, so confetti, stars and stats are
			// not drawn in this state.
			if(intDisplayPleaseRate==5){
				textFont(font2);
				textAlign(CENTER, TOP);
				fill(255);
				text("Thanks For Playing", intScreenWidth/2, intScreenHeight/4);
				textFont(font1);
				text("Thank you so much for playing gopher smash 2 free.\nYour support is very much appreciated.\n\n"+
				"A lot of hard work went into making this game so if you like\n"
				+ "it and haven't done so already, please leave a good rating.\n\n"
				+ "Buy the full game to get 10 unique worlds, much more upgrades,\n"
				+ " skills, challenges, hard mode, survival mode and no annoying ads.", intScreenWidth/2, intScreenHeight/4+36*fltScaleSize+fltScaleSize*10);

				//Draw the buttons
				fill(100, 100, 0);
				// The three buttons are 100 by 60 scaled pixels with 10 pixel gaps, centred on the
				// middle one at three quarters height. With scale 1 and width 800, Rate spans
				// 240-340, Buy 350-450 and Next 460-560.
				rect(intScreenWidth/2-(100*fltScaleSize/2)-fltScaleSize*10-(100*fltScaleSize), intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the rate button
				textFont(font2);
				textAlign(CENTER, CENTER);
				fill(255);
				// Labels are centre aligned, so their x is the button's left edge plus half its
				// width.
				text("Rate", intScreenWidth/2-(100*fltScaleSize/2)-fltScaleSize*10-(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));

				fill(0, 100, 0);
				rect(intScreenWidth/2-(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the buy button
				fill(255);
				text("Buy", intScreenWidth/2, intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));
			
				fill(100, 0, 0);
				rect(intScreenWidth/2+(100*fltScaleSize/2)+fltScaleSize*10, intScreenHeight/4*3-(60*fltScaleSize/2), 100*fltScaleSize, 60*fltScaleSize, fltScaleSize*10);//Draw the next button
				fill(255);
				text("Next", intScreenWidth/2+(100*fltScaleSize/2)+fltScaleSize*10+(100*fltScaleSize/2), intScreenHeight/4*3-(60*fltScaleSize/2)+(60*fltScaleSize/2));
			}else{
				// Every slot must hold a Confetti object, because an empty slot throws here.
				for (int i=0; i < myConfetti.length; i++ ){
					myConfetti[i].drawConfetti();
				}

				// Buttons appear only after the title has finished expanding.
				if (intCompleteExpand == 0){
					// The exit button slides up 5 scaled pixels per frame and stops 5 scaled
					// pixels above the bottom edge.
					if ((intExitY - (5*fltScaleSize)) > parseInt(intScreenHeight - (5*fltScaleSize) - intExitHeight)) {//If the exit button can move up more
						intExitY = (int)(intExitY - (5*fltScaleSize));//Move it up
					} else {//If not
						intExitY = parseInt(intScreenHeight - (5*fltScaleSize) - intExitHeight);
					}
					drawRetryButton();
					drawExitButton();
					// The last level of the bracket table gets no next button.
					if (intLevel < intLevelScoreBracket.length){
					drawNextButton();//Draw the next level button
					}
				}
				
				//Draw the Level Complete word, that opens from the middle and stretches
				image(imgComplete, intCompleteX - (intCompleteExpand/2*fltScaleSize) - ((intExpand*fltScaleSize)/2), intCompleteY + ((intCompleteExpand/2*fltScaleSize)) - ((intExpand*fltScaleSize)/2), intCompleteWidth + (intCompleteExpand*fltScaleSize) + (intExpand*fltScaleSize), intCompleteHeight - (intCompleteExpand*fltScaleSize) + (intExpand*fltScaleSize));

				textAlign(CENTER, TOP);
				textFont(font2); fill(0, 150, 0); text("World "+intWorld+"-"+intLevel, intScreenWidth/2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*0));
				textAlign(LEFT, TOP);
				// A score at or above the bracket earns three stars, at or above three quarters
				// earns two, and anything less earns one. intLevel is one-based and must stay
				// within 1 to intLevelScoreBracket.length or this lookup throws.
				if (intLevelScore >= intLevelScoreBracket[intLevel-1]) {
					tint(50f, 50f, 50f, 200f);
					// Grey placeholder stars are drawn while a star's reduction is non-zero, so a
					// slot is never empty before its earned star finishes shrinking. Unearned
					// stars are always drawn grey.
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					if (intStar2Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					}
					if (intStar3Reduction != 0){
						image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					}
					tint(255);
				} else if (intLevelScore >= intLevelScoreBracket[intLevel-1] / 4*3) {
					tint(50f, 50f, 50f, 200f);
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					if (intStar2Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					}
					image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					tint(255);
				} else {
					tint(50f, 50f, 50f, 200f);
					if (intStar1Reduction != 0){
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 1
					}
					image(imgStar, (intScreenWidth/2)-(fltStarWidth/2), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2), fltStarWidth, fltStarHeight);//Star 2
					image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2), fltStarWidth/4*3, fltStarHeight/4*3);//Star 3
					tint(255);
				}

				// Earned stars start in turn at counter 5, 15 and 25. Each is drawn larger by its
				// reduction times the scale and shifted by half of that to stay centred. It
				// shrinks by 10 a frame until it sits at its normal size.
				if (intLevelScore >= intLevelScoreBracket[intLevel-1]) {
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
					if (intCounter>=15) {//Shrink the star down to its normal size
						if (intStar2Reduction>0) {
							intStar2Reduction-=10;
						} else {
							intStar2Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-((intStar2Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2) - ((intStar2Reduction/2)*fltScaleSize), fltStarWidth+(intStar2Reduction*fltScaleSize), fltStarHeight+(intStar2Reduction*fltScaleSize));//Star 2
					}
					if (intCounter>=25) {//Shrink the star down to its normal size
						if (intStar3Reduction>0) {
							intStar3Reduction-=10;
						} else {
							intStar3Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)+(fltStarWidth/2)+(fltScaleSize*10)-((intStar3Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar3Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar3Reduction*fltScaleSize), fltStarHeight/4*3+(intStar3Reduction*fltScaleSize));//Star 3
					}
				} else if (intLevelScore >= intLevelScoreBracket[intLevel-1] / 4*3) {
					// Star 3 is not earned in this branch, so its reduction is cleared instead of
					// animated.
					intStar3Reduction = 0;
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
					if (intCounter>=15) {//Shrink the star down to its normal size
						if (intStar2Reduction>0) {
							intStar2Reduction-=10;
						} else {
							intStar2Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-((intStar2Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - (fltStarHeight/2) - ((intStar2Reduction/2)*fltScaleSize), fltStarWidth+(intStar2Reduction*fltScaleSize), fltStarHeight+(intStar2Reduction*fltScaleSize));//Star 2
					}
				} else {
					intStar2Reduction = 0;
					intStar3Reduction = 0;
					if (intCounter>=5) {//Shrink the star down to its normal size
						if (intStar1Reduction>0) {
							intStar1Reduction-=10;
						} else {
							intStar1Reduction=0;
						}
						image(imgStar, (intScreenWidth/2)-(fltStarWidth/2)-(fltScaleSize*10)-(fltStarWidth/4*3)-((intStar1Reduction/2)*fltScaleSize), intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight/2 - ((fltStarHeight/4*3)/2) - ((intStar1Reduction/2)*fltScaleSize), fltStarWidth/4*3+(intStar1Reduction*fltScaleSize), fltStarHeight/4*3+(intStar1Reduction*fltScaleSize));//Star 1
					}
				}
				// The counter only runs once the HUD opacity has dropped to 127 or less, and it
				// stops at 25, the start frame of the third star, so the star checks below stay
				// true once reached.
				if (intHUDOpacity <= 127 && intCounter < 25) {
					intCounter++;
				}
				fill(255);
				// Stat rows sit 24 scaled pixels apart below the stars.
				text("Gophers:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*0));
				text("Civilians:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*1));
				text("Coins:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*2));
				text("Bonus Coins:", intScreenWidth/3, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*3));
				textAlign(RIGHT, TOP);
				text(intEvilGophersHit, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*0));
				text(intCivilianGophersHit, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*1));
				text(intCoinsCollected, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*2));
				fill(200, 200, 0);
				text("+"+intBonusCoins, (intScreenWidth/3)*2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*3));
				fill(255);
				textAlign(CENTER, TOP);
				// Row 5 leaves row 4 empty as a gap before the total.
				text("Total Score: "+intLevelScore, intScreenWidth/2, intCompleteY + parseInt(intCompleteHeight) + (fltScaleSize*24*1) + fltStarHeight + (fltScaleSize*10) + (fltScaleSize*24*5));
			}
		}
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
	}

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

	class Farmer {

		int intFarmerX, intFarmerY, intBodyWidth, intBodyHeight, intBodyX,
				intBodyY, intArm1Width, intArm1Height, intArm1X, intArm1Y,
				intArm2Width, intArm2Height, intArm2X, intArm2Y, intHatWidth,
				intHatHeight, intHatX, intHatY, intHeadWidth, intHeadHeight,
				intHeadX, intHeadY, intShakeArm, intWait;
		float fltBodyExpand, fltHeadExpand, fltArm1Rotation, fltFarmerSpeed,
				fltSquish, fltHit;
		byte bytHeadFrame, bytCount;
		boolean blnBodyExpand, blnHeadExpand, blnMovingIn, blnMovedIn,
				blnMovingOut, blnMovedOut, blnSquish, blnShakeArm,
				blnReverseShakeArm, blnHit, blnExitDirection, blnHatFallOff,
				blnDirection, blnIsTalking, blnHasSpoken;

		Farmer() {
			// Set Up the Farmers
			setupFarmer();
		}

		public void setupFarmer() {

			// Set Up the Farmers
			blnHasSpoken = false;
			fltBodyExpand = 0f;
			fltHeadExpand = 0f;
			fltArm1Rotation = 0f;
			blnBodyExpand = false;
			blnHeadExpand = false;
			fltFarmerSpeed = 0f;
			blnMovingIn = false;
			blnMovedIn = false;
			blnMovingOut = false;
			blnMovedOut = true;
			blnSquish = false;
			fltSquish = 0f;
			intShakeArm = 0;
			blnShakeArm = false;
			blnReverseShakeArm = false;
			fltHit = 0f;
			blnHit = false;
			intWait = 0;
			blnExitDirection = false;
			blnHatFallOff = false;
			blnIsTalking = false;
			bytHeadFrame = 1;
			bytCount = 0;
			blnDirection = false;
			// false = right blnDirection
			intBodyWidth = parseInt(189f * fltScaleSize) / 6 * 5;
			intBodyHeight = parseInt(268f * fltScaleSize) / 6 * 5;
			intArm1Width = parseInt(83f * fltScaleSize) / 6 * 5;
			intArm1Height = parseInt(307f * fltScaleSize) / 6 * 5;
			intArm2Width = parseInt(435f * fltScaleSize) / 6 * 5;
			intArm2Height = parseInt(252f * fltScaleSize) / 6 * 5;
			intHatWidth = parseInt(314f * fltScaleSize) / 6 * 5;
			intHatHeight = parseInt(108f * fltScaleSize) / 6 * 5;
			intHeadWidth = parseInt(165f * fltScaleSize) / 6 * 5;
			intHeadHeight = parseInt(212f * fltScaleSize) / 6 * 5;

			// random(2) gives 0 up to but not including 2, so each side is equally likely.
			if (parseInt(random(2)) == 0) {
				blnDirection = false;
			} else {
				blnDirection = true;
			}

			// With blnDirection true, drawFarmer mirrors the x axis with scale(-1, 1). A start of
			// -intArm2Width - intScreenWidth then lands just past the right edge.
			if (blnDirection == false) {
				// Start exluded from view from Left
				intFarmerX = -intArm2Width;
			} else {
				// Start exluded from view from Right
				intFarmerX = -intArm2Width - intScreenWidth;
			}
			intFarmerY = intScreenHeight - intBodyHeight;
			// Start from bottom

		}

		/**
		 * Keeps the blnDirection left by the last exit, so he comes back in on the side he left
		 * from. Resets intWait so the walk-off delay starts again.
		 */
		public void prepareLeftEntrance() {

			if (blnDirection == false) {
				// Start exluded from view from Left
				intFarmerX = -intArm2Width;
			} else {
				// Start exluded from view from Right
				intFarmerX = -intArm2Width - intScreenWidth;
			}

			intFarmerY = intScreenHeight - intBodyHeight;
			// Start from bottom
			fltFarmerSpeed = 0;
			fltSquish = 0;
			blnSquish = false;
			blnMovedIn = false;
			blnMovingOut = false;
			blnMovedOut = false;
			fltHit = 0f;
			intWait = 0;
			blnHatFallOff = false;
			bytHeadFrame = 1;
			blnIsTalking = false;
			blnMovingIn = true;

		}

		/**
		 * Derives every part position from intFarmerX/intFarmerY. It runs before the movement code
		 * in drawFarmer because that code tests intArm2X.
		 */
		public void alignFarmer() {

			intBodyX = intFarmerX;
			intBodyY = intFarmerY;

			// Set Up Head
			intHeadX = intBodyX + parseInt(fltScaleSize * 40f) / 6 * 5;
			// Integer division first: a head height of 175 gives 17 * 6 = 102, so the head sits
			// 102 pixels above the body top.
			intHeadY = intBodyY - (intHeadHeight / 10) * 6;

			if (blnHatFallOff == false) {
				intHatX = intHeadX + intHeadWidth / 2 - intHatWidth / 2;
				intHatY = intHeadY - parseInt(fltScaleSize * 5f) / 6 * 5;
			} else {
				// Fall off head
				if (intHatY <= intScreenHeight) {
					// Once the hat falls, it moves 50 down and 30 left per frame (scaled) until it
					// passes the screen bottom.
					intHatY += (parseInt(50f * fltScaleSize) / 6 * 5);
					intHatX -= parseInt(30f * fltScaleSize) / 6 * 5;
				}
			}

			// set up arm 1
			intArm1X = intBodyX - intArm1Width + parseInt(fltScaleSize * 40f)
					/ 6 * 5;
			intArm1Y = intBodyY + parseInt(fltScaleSize * 5f) / 6 * 5;

			// Set up arm 2
			intArm2X = intBodyX + intBodyWidth / 2 - intArm2Width / 2;
			intArm2Y = intHeadY - parseInt(fltScaleSize * 5f) / 6 * 5;

		}

		public void animateBodyBreathe() {
			// Body Breathing ---------------------------------
			if (blnBodyExpand == false) {
				// ________________Making it bigger
				if (fltBodyExpand < fltScaleSize * 15f) {
					fltBodyExpand += 2;
					fltArm1Rotation -= 0.2f;
				} else {
					fltBodyExpand = fltScaleSize * 15f;
					blnBodyExpand = true;
				}
			} else {
				// ________________Making it smaller
				if (fltBodyExpand > 0) {
					fltBodyExpand -= 2;
					fltArm1Rotation += 0.2f;
				} else {
					fltBodyExpand = 0f;
					blnBodyExpand = false;
				}
			}
		}

		public void animateHeadBop() {
			// Head-----------------------------------------
			if (blnHeadExpand == false) {
				// ________________Making it bigger
				if (fltHeadExpand < fltScaleSize * 10f) {
					fltHeadExpand += 2;
				} else {
					fltHeadExpand = fltScaleSize * 10f;
					blnHeadExpand = true;
				}
			} else {
				// ________________Making it smaller
				if (fltHeadExpand > 0) {
					fltHeadExpand -= 2;
				} else {
					fltHeadExpand = 0f;
					blnHeadExpand = false;
				}
			}
		}

		public void animateFarmerIdle() {
			animateBodyBreathe();
			animateHeadBop();
		}

		public void moveFarmerInFromLeft() {

			// Move From Left__________________________________
			if (fltFarmerSpeed < fltScaleSize * 30f) {
				fltFarmerSpeed += 8;
			} else {
				fltFarmerSpeed = fltScaleSize * 30f;
			}

			if (blnDirection == false) {
				if (intArm2X < 0) {
					// The compound assignment truncates the float speed to an int.
					intFarmerX += fltFarmerSpeed;
				} else {
					// Stop here
					blnMovingIn = false;
					blnMovedIn = true;
					fltFarmerSpeed = 0;
					// Arrival starts a squish of 50 * fltScaleSize. squishFarmer takes 5 *
					// fltScaleSize off per frame, so it settles in about 10 frames.
					fltSquish = fltScaleSize * 50f;
					blnSquish = true;
				}
			} else {
				// Stop here from right
				if (intArm2X < -intScreenWidth) {
					intFarmerX += fltFarmerSpeed;
				} else {
					// Stop here
					blnMovingIn = false;
					blnMovedIn = true;
					fltFarmerSpeed = 0;
					fltSquish = fltScaleSize * 50f;
					blnSquish = true;
				}
			}

		}

		public void squishFarmer() {

			if (fltSquish > 0) {
				fltSquish -= 5f * fltScaleSize;
			} else {
				fltSquish = 0f;
			}

		}

		public void moveFarmerOut() {

			if (fltFarmerSpeed < 30f * fltScaleSize) {
				fltFarmerSpeed += 8;
			} else {
				fltFarmerSpeed = 30f * fltScaleSize;
			}

			if (blnDirection == false) {

				if (blnExitDirection == false) {
					// Move Left
					if (intArm2X + intArm2Width > 0 - 50f * fltScaleSize) {
						intFarmerX -= fltFarmerSpeed;

						// While the body bottom is more than 10 * fltScaleSize below the screen, y
						// moves by -10..20 per frame; otherwise by 0..20. Either way he sinks as
						// he walks off.
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}

					} else {
						// The side he leaves from becomes the side of his next entrance.
						blnDirection = false;
						blnMovingOut = false;
						blnMovedOut = true;
					}
				} else {
					// Move Right
					if (intArm2X < intScreenWidth + 50f * fltScaleSize) {
						intFarmerX += fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {
						//Give menu gopher my direction
						myMainMenu.intMenuGopherX = (intScreenWidth/4);
						
						blnDirection = true;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				}
			} else {

				if (blnExitDirection == false) {
					// Move Left
					if (intArm2X + intArm2Width > 0 - 50f * fltScaleSize
							- intScreenWidth) {
						intFarmerX -= fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {

						blnDirection = true;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				} else {
					// Move Right
					if (intArm2X < 50f * fltScaleSize) {
						// While mirrored, a growing intFarmerX moves him left on screen; at an
						// intArm2X of 50 * fltScaleSize he is that far past its left edge.
						intFarmerX += fltFarmerSpeed;
						if (intBodyY + intBodyHeight > intScreenHeight + 10f
								* fltScaleSize) {
							intFarmerY += random(-10f * fltScaleSize,
									20f * fltScaleSize);
						} else {
							intFarmerY += random(0, 20f * fltScaleSize);
						}
					} else {
					
								myMainMenu.intMenuGopherX = (intScreenWidth/4)*3;
						
						blnDirection = false;
						blnMovingOut = false;
						blnMovedOut = true;

					}
				}
			}

		}

		public void shakeArm() {

			// Goes up by 5 to 10, then down by 10 to -10, repeating. Each frame has a 1 in 50
			// chance to stop and reset to 0.
			if (blnReverseShakeArm == false) {
				if (intShakeArm < 10) {
					intShakeArm += 5;
				} else {
					blnReverseShakeArm = true;
				}
			} else {
				if (intShakeArm > -10) {
					intShakeArm -= 10;
				} else {
					blnReverseShakeArm = false;
				}
			}
			if (parseInt(random(50)) == 0) {
				intShakeArm = 0;
				blnReverseShakeArm = false;
				blnShakeArm = false;
			}

		}

		public void farmerHit() {
			// Head frame 0 shows while the hit decays by 10 * fltScaleSize per frame. Frame 1 is
			// the resting head.
			if (fltHit > 0) {
				fltHit -= 10f * fltScaleSize;
				bytHeadFrame = 0;
			} else {
				fltHit = 0f;
				bytHeadFrame = 1;
				blnHit = false;
			}
		}

		public void farmerTalk() {
			// The talking head frame changes only every second call.
			if (bytCount < 1) {
				bytCount += 1;
			} else {
				// random(2, 5) cast to byte gives frames 2 to 4, which stays within
				// imgFarmerHead's 5 entries.
				bytHeadFrame = (byte) random(2, 5);
				bytCount = 0;
			}
			if (parseInt(random(100)) == 0) {
				blnHasSpoken = false;
				bytHeadFrame = 1;
				blnIsTalking = false;
			}
		}

		public void drawFarmer() {

			// Fix alignment ---------------------------

			alignFarmer();

			// ------------------------------------------

			if (blnMovingIn) {
				moveFarmerInFromLeft();
			}
			if (blnSquish) {
				squishFarmer();
			}
			if (blnMovedOut) {
				if (blnMovingIn == false && blnMovedIn == false
						&& blnMovingOut == false) {

					// Sometimes call me onto the screen
					if (parseInt(random(50)) == 0) {
						prepareLeftEntrance();

					}
				}
			}
			if (blnMovingOut) {
				moveFarmerOut();

			} else {

				// Increase meter
				intWait += 1;

				// He speaks at most once per visit: blnHasSpoken blocks repeats until he leaves or
				// stops talking.
				if (parseInt(random(100)) == 0) {
					if (blnHasSpoken == false && blnHit == false
							&& blnMovedIn == true && blnMovingOut == false
							&& blnMovingIn == false && blnMovedOut == false) {

						blnIsTalking = true;
						blnHasSpoken = true;

						// Sometimes say something

						int intRandomSound = parseInt(random(3));
						// random(3) gives 0 to 2, and 0 falls to default, so each of the three
						// sounds has equal odds.
						switch (intRandomSound) {
						case 1:
							// Arguments are left and right volume, priority, no loop, and a
							// playback rate of 0.9 to 1 to vary the pitch.
							SP.play(sndFarmer2, 1, 1, 1, 0,
									random(0.9f, 1f));
							break;
						case 2:
							SP.play(sndFarmer3, 1, 1, 1, 0,
									random(0.9f, 1f));
							break;
						default:
							SP.play(sndFarmer1, 1, 1, 1, 0,
									random(0.9f, 1f));

						}

					}
				}

				// Later make farmer walk off screen
				if (blnMovedIn == true && blnMovingIn == false
						&& blnMovingOut == false && blnMovedOut == false) {
					// Sometimes make farmer walk off
					if (intWait > 100) {
						// Needs more than 100 frames on screen, then has a 1 in 150 chance per
						// frame.
						if (parseInt(random(150)) == 0) {

							bytHeadFrame = 1;
							blnIsTalking = false;
							// Give a random direction
							if (parseInt(random(2)) == 0) {
								blnExitDirection = false;
							} else {
								blnExitDirection = true;
							}

							blnMovedIn = false;
							blnHasSpoken = false;
							blnMovingOut = true;

						}
					}
				}

			}

			// Make Farmer shake his arm sometimes
			if (blnShakeArm) {
				shakeArm();
			} else {
				if (parseInt(random(150)) == 0) {
					blnShakeArm = true;
				}
			}

			if (blnHit) {
				farmerHit();
			}

			if (blnIsTalking) {
				farmerTalk();
			}

			// This mirror is not inside pushMatrix, so the matching scale(-1, 1) after drawing is
			// what undoes it.
			if (blnDirection) {
				scale(-1, 1);

			}
			// Darkens the farmer as fltSkyColour rises. Blue stays at 220, and tint(255) resets it
			// afterwards.
			tint(220f - (myBackground.fltSkyColour / 2f),
					220f - (myBackground.fltSkyColour / 2f), 220f);

			// Arm2 ----------------------------------
			pushMatrix();
			translate(intArm2X + intArm2Width / 2, intArm2Y + intArm2Height);
			rotate(radians(intShakeArm));
			image(imgFarmerArm2, -intArm2Width / 2 - fltSquish - fltHit / 2f,
					-intArm2Height + fltBodyExpand + fltSquish + fltHit
							+ intShakeArm, intArm2Width + fltSquish,
					intArm2Height - fltSquish);
			popMatrix();

			// Body -----------------------------------
			image(
					imgFarmerBody,
					intBodyX - fltBodyExpand / 2f - fltSquish / 2f - fltHit / 2,
					intBodyY + fltBodyExpand + fltSquish + fltHit + intShakeArm,
					intBodyWidth + fltBodyExpand + fltSquish + fltHit,
					intBodyHeight - fltBodyExpand - fltSquish - fltHit
							- intShakeArm);

			// Head --------------------------------------
			image(imgFarmerHead[bytHeadFrame], intHeadX + fltHeadExpand / 2f
					- fltSquish / 2f, intHeadY + fltHeadExpand + fltSquish
					+ fltHit * 2f + intShakeArm, intHeadWidth + fltSquish,
					intHeadHeight - fltSquish - intShakeArm);

			// Arm1 ----------------------------------------------

			pushMatrix();
			translate(intArm1X + (intArm1Width / 4) * 3, intArm1Y);
			rotate(radians(fltArm1Rotation));
			image(imgFarmerArm1, -(intArm1Width / 4) * 3 - fltSquish - fltHit
					/ 2f, 0 + fltBodyExpand + fltSquish + fltHit + intShakeArm,
					intArm1Width + fltSquish, intArm1Height - fltSquish);
			popMatrix();

			// Hat ----------------------------------------
			pushMatrix();
			translate(intHatX + intHatWidth / 2, intHatY + intHatHeight / 2);
			if (blnHatFallOff == false) {
				// fltHit is 0 unless he is hit, so the hat only tilts during a hit.
				rotate(radians(fltArm1Rotation * 3 * (fltHit / 4f)));
				image(imgFarmerHat, -intHatWidth / 2 + fltHeadExpand / 2f
						- fltSquish, -intHatHeight / 2 + fltHeadExpand
						+ fltSquish - fltHit + intShakeArm, intHatWidth
						+ fltSquish, intHatHeight - fltSquish);

			} else {
				if (intHatY < intScreenHeight) {
					rotate(radians(parseInt(random(360))));

					image(imgFarmerHat, -intHatWidth / 2, -intHatHeight / 2,
							intHatWidth, intHatHeight);
				}
			}
			popMatrix();

			// The tint and mirror are reset in this order for whatever is drawn after the farmer.
			tint(255);
			if (blnDirection) {
				scale(-1, 1);

			}

		}
	}

	// Explosion-----------------------------

	class Explosion {
		int intExplosionX, intExplosionY, intFrame, intCounter,
				intExplosionWidth, intExplosionHeight;

		float fltExplosionSize;

		boolean blnIsAnimating;

		public void setupExplosion(int xPos, int yPos, float boomSize) {
			fltExplosionSize = boomSize;
			// Width = 240 * fltScaleSize * boomSize. At scale 1 and size 1 that is 240 by 216. The
			// image is centred on xPos and sits 3/4 of its height above yPos.
			intExplosionWidth = parseInt((300f * fltScaleSize / 5f) * 4f
					* fltExplosionSize);
			intExplosionHeight = parseInt((270f * fltScaleSize / 5f) * 4f
					* fltExplosionSize);

			intExplosionX = xPos - intExplosionWidth / 2;
			intExplosionY = yPos - (intExplosionHeight / 4) * 3;
			intFrame = 0;
			intCounter = 0;
			blnIsAnimating = true;

			// Play explosion sound
			SP.play(sndExplosion, 1, 1, 1, 0, random(0.9f, 1f));

		}

		public void animateExplosion() {

			// Advances one frame every third call. It never moves past the last index.
			if (intCounter > 1) {
				if (intFrame < imgExplosion.length - 1) {
					intFrame += 1;

				}
				intCounter = 0;
			} else {
				intCounter += 1;
			}

		}

		public void displayExplosion() {
			// Draw frame
			if (intFrame < imgExplosion.length - 1) {
				// Animate frame
				animateExplosion();
				image(imgExplosion[intFrame], intExplosionX, intExplosionY,
						intExplosionWidth, intExplosionHeight);

			} else {
				// stop animation
				blnIsAnimating = false;
			}

		}
	}
        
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
        		float fltRandomSize = random(1, 1.2f);
        		fltDustWidth *= fltRandomSize;
        		fltDustHeight *= fltRandomSize;
        		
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
        		fltDustWidth = (intScreenWidth/3) * 4;
                fltDustHeight = (intScreenHeight/3) * 4;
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
        	
        	float fltTextSpeed, fltText1Y, fltText2Y, fltText3Y, fltText4Y, fltText5Y, fltText6Y, fltText7Y, fltText8Y, fltText9Y, fltText10Y, fltText11Y, fltText12Y, fltText13Y, fltText14Y, fltText15Y, fltText16Y, fltText17Y, fltText18Y, fltText19Y, fltText20Y, fltText21Y, fltText22Y, fltText23Y, fltText24Y, fltText25Y, fltText26Y, fltText27Y, fltText28Y, fltText29Y, fltText30Y, fltText31Y, fltText32Y;
        	
        	int intBackWidth, intBackHeight, intBackX, intBackY, intExpand;

        	float fltBackReduction;
        	
        	Credits() 
        	{
        		// The constructor runs setupCredits so a new instance starts with its values set.
        		setupCredits();
        	}

		public void setupCredits(){
			// Integer division happens before the multiply, so the size is rounded down to a
			// multiple of 3. For example, a scale of 2 gives 464/4*3 = 348.
			intBackWidth = parseInt(232*fltScaleSize)/4*3;
			intBackHeight = parseInt(96*fltScaleSize)/4*3;
			intBackX = intScreenWidth/2-intBackWidth/2;
			intBackY = parseInt(intScreenHeight - 5*fltScaleSize - intBackHeight);

			// Line 1 starts just above the bottom edge. Each next line is 78*scale lower, plus
			// 18*scale for each extra gap. At a scale of 1, line 2 sits 78 below line 1 and line 3
			// sits 96 below line 2.
			fltText1Y = intScreenHeight-26*fltScaleSize;
			fltText2Y = fltText1Y+26*fltScaleSize*3;
			fltText3Y = fltText2Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText4Y = fltText3Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText5Y = fltText4Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText6Y = fltText5Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			fltText7Y = fltText6Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			fltText8Y = fltText7Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			fltText9Y = fltText8Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			fltText10Y = fltText9Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText11Y = fltText10Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText12Y = fltText11Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText13Y = fltText12Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText14Y = fltText13Y+26*fltScaleSize*3+18*fltScaleSize*2;
			fltText15Y = fltText14Y+26*fltScaleSize*3;
			fltText16Y = fltText15Y+26*fltScaleSize*3;
			fltText17Y = fltText16Y+26*fltScaleSize*3;
			fltText18Y = fltText17Y+26*fltScaleSize*3;		
			fltText19Y = fltText18Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText20Y = fltText19Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText21Y = fltText20Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText22Y = fltText21Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText23Y = fltText22Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			fltText24Y = fltText23Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			fltText25Y = fltText24Y+26*fltScaleSize*3;
			fltText26Y = fltText25Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText27Y = fltText26Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText28Y = fltText27Y+26*fltScaleSize*3+18*fltScaleSize*1;		
			fltText29Y = fltText28Y+26*fltScaleSize*3+18*fltScaleSize*1;	
			fltText30Y = fltText29Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText31Y = fltText30Y+26*fltScaleSize*3+18*fltScaleSize*1;
			fltText32Y = fltText31Y+26*fltScaleSize*3+18*fltScaleSize*4;

			fltTextSpeed = 1.2f;
		}

		public void displayTitle(){
			fill(0,0,0,180);
			rect(0,intScreenHeight/6 - 48*fltScaleSize, intScreenWidth, 48*fltScaleSize + 26*fltScaleSize + 5*fltScaleSize);
			textFont(font6);
			textAlign(CENTER);
			fill(255);
			text("Credits",intScreenWidth/2,intScreenHeight/6);

			textFont(fontButtonText);
			// Left alignment is needed so each piece starts exactly where the previous one ends.
			textAlign(LEFT);
			fill(255);
			String strTotalLeedingWidth = "Maple Studio";
			String strLee = "Map";
			String strD = "l";
			String strIng = "e Studio";
			// Studio name drawn in three pieces so the middle letter can be red
			text(strLee,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2,intScreenHeight/6+26*fltScaleSize);
			fill(255,0,0);
			text(strD,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2+textWidth(strLee),intScreenHeight/6+26*fltScaleSize);
			fill(255);
			text(strIng,intScreenWidth/2-textWidth(strTotalLeedingWidth)/2+textWidth(strLee)+textWidth(strD),intScreenHeight/6+26*fltScaleSize);
		}

		/**
		 * intExpand rises by one per call from 0 to 10, then falls back to 0, and repeats.
		 */
		public void pulsateButtons(){
			if(!blnShifting){
				if(intExpand < 10){
					intExpand++;
				}else{
					intExpand = 10;
					blnShifting = true;
				}
			}else{
				if(intExpand > 0){
					intExpand--;
				}else{
					intExpand = 0;
					blnShifting = false;
				}
			}
		}

		/**
		 * fltBackReduction drops by 10 per call and is held at 0 once it is no longer positive.
		 */
		public void drawBackButton(){
			if(fltBackReduction > 0){
				fltBackReduction -= 10;
			}else{
				fltBackReduction = 0;
			}
			// Shifting x and y by half the extra width and height keeps the button's centre fixed
			// while it stretches and pulses.
			image(imgGopher[2],intBackX - fltBackReduction/2*fltScaleSize - intExpand*fltScaleSize/2,intBackY + fltBackReduction/2*fltScaleSize - intExpand*fltScaleSize/2, intBackWidth + fltBackReduction*fltScaleSize + intExpand*fltScaleSize, intBackHeight - fltBackReduction*fltScaleSize + intExpand*fltScaleSize);
		}

		/**
		 * Every line moves up by the same 1.2 pixels per call, so the spacing set in setupCredits
		 * stays fixed while the credits scroll.
		 */
		public void animateText(){
			fltText1Y -=fltTextSpeed;
			fltText2Y -= fltTextSpeed;
			fltText3Y -= fltTextSpeed;
			fltText4Y -= fltTextSpeed;
			fltText5Y -= fltTextSpeed;
			fltText6Y -= fltTextSpeed;
			fltText7Y -= fltTextSpeed;
			fltText8Y -= fltTextSpeed;
			fltText9Y -= fltTextSpeed;
			fltText10Y -= fltTextSpeed;
			fltText11Y -= fltTextSpeed;
			fltText12Y -= fltTextSpeed;
			fltText13Y -= fltTextSpeed;
			fltText14Y -= fltTextSpeed;
			fltText15Y -= fltTextSpeed;
			fltText16Y -= fltTextSpeed;
			fltText17Y -= fltTextSpeed;
			fltText18Y -= fltTextSpeed;
			fltText19Y -= fltTextSpeed;
			fltText20Y -= fltTextSpeed;
			fltText21Y -= fltTextSpeed;
			fltText22Y -= fltTextSpeed;
			fltText23Y -= fltTextSpeed;
			fltText24Y -= fltTextSpeed;
			fltText25Y -= fltTextSpeed;
			fltText26Y -= fltTextSpeed;
			fltText27Y -= fltTextSpeed;
			fltText28Y -= fltTextSpeed;
			fltText29Y -= fltTextSpeed;
			fltText30Y -= fltTextSpeed;
			fltText31Y -= fltTextSpeed;
			// restart the scroll once the last line has passed the top
			if(fltText32Y < 0){
				// The restart also recomputes the back button's size and position and resets the
				// speed, not just the text lines.
				setupCredits();
			}else{
				fltText32Y -= fltTextSpeed;
			}
		}

		/**
		 * Call once per frame. Every slot of mySlowParticle and myStarBurst, myHammer[0] and
		 * myMainMenu must already be non-null, because each one is dereferenced here.
		 */
		public void drawCredits(){
			pulsateButtons();

			//Background
			image(imgBackgroundLayer1, 0, 0, intScreenWidth, intScreenHeight);
			// Alpha 100 of 255 darkens the back layer by about 39% so the grey credit text stays
			// readable.
			fill(0, 0, 0, 100);
			rect(0, 0, intScreenWidth, intScreenHeight);

			//Draw light beams
			myLightBeam.drawBeam1();
			myLightBeam.drawBeam2();
			myLightBeam.drawBeam3();

			//Draw background particles
			for (int i = 0; i < mySlowParticle.length; i++){
				// Each particle is drawn at its current position and then moved, so a move shows
				// up on the next frame.
				mySlowParticle[i].drawSlowParticle();
				mySlowParticle[i].animateSlowParticle();
			}

			// Positions are advanced before the visibility tests, so this frame's tests and
			// drawing use the new Y values.
			animateText();
			// BOTTOM only affects the first heading. The later textAlign calls with one argument
			// put vertical alignment back to baseline.
			textAlign(CENTER, BOTTOM);

			//Show text only when it's on screen
			if(fltText1Y-(18*fltScaleSize*1)<=intScreenHeight && fltText1Y>=0){
				//Slowly speed up the text until it reaches its maximum speed
				if(fltTextSpeed<2*fltScaleSize){
					fltTextSpeed += 0.003f;
				}
				else{
					fltTextSpeed = 2*fltScaleSize;
				}
				textFont(font2);
				fill(255);
				text("Art/Animation/Programming/Design", intScreenWidth/2, fltText1Y);
				textFont(font1);
				fill(180);
				// The full string is measured only to place the pieces. It has to be measured
				// after textFont(font1), because textWidth uses the current font.
				String strFullName = "Alex Jordan Reed";
				String strNameStart = "Alex ";
				String strRedLetter = "J";
				String strNameEnd = "ordan Reed";
				// The pieces are drawn from their left edges, so centering would misplace them.
				// Every x is offset from where the full centered string would start.
				textAlign(LEFT);
				// One letter is drawn on its own in red. Its x is after the first piece and before
				// the last, so the three pieces join up as one line.
				fill(180, 0, 0);
				text(strRedLetter, (intScreenWidth/2)-(textWidth(strFullName)/2)+textWidth(strNameStart), fltText1Y+(18*fltScaleSize*1));
				fill(180);
				text(strNameStart, (intScreenWidth/2)-(textWidth(strFullName)/2), fltText1Y+(18*fltScaleSize*1));
				text(strNameEnd, (intScreenWidth/2)-(textWidth(strFullName)/2)+textWidth(strNameStart)+textWidth(strRedLetter), fltText1Y+(18*fltScaleSize*1));
			}
			// This runs whether or not the first block was drawn, because that block leaves the
			// alignment set to LEFT.
			textAlign(CENTER);
			// Blocks with two extra lines allow two line heights below the screen before they
			// start drawing.
			if(fltText2Y-(18*fltScaleSize*2)<=intScreenHeight && fltText2Y>=0){
				textFont(font2);
				fill(255);
				text("\"Happy Together\"", intScreenWidth/2, fltText2Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText2Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText2Y+(18*fltScaleSize*2));
			}
			if(fltText3Y-(18*fltScaleSize*2)<=intScreenHeight && fltText3Y>=0){
				textFont(font2);
				fill(255);
				text("\"Over The Top\"", intScreenWidth/2, fltText3Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText3Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText3Y+(18*fltScaleSize*2));
			}
			if(fltText4Y-(18*fltScaleSize*2)<=intScreenHeight && fltText4Y>=0){
				textFont(font2);
				fill(255);
				text("\"Zombie Party\"", intScreenWidth/2, fltText4Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText4Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText4Y+(18*fltScaleSize*2));
			}
			if(fltText5Y-(18*fltScaleSize*2)<=intScreenHeight && fltText5Y>=0){
				textFont(font2);
				fill(255);
				text("\"Arab Pickpocket\"", intScreenWidth/2, fltText5Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText5Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText5Y+(18*fltScaleSize*2));
			}
			if(fltText6Y-(18*fltScaleSize*2)<=intScreenHeight && fltText6Y>=0){
				textFont(font2);
				fill(255);
				text("\"Elektro Lullaby\"", intScreenWidth/2, fltText6Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText6Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText6Y+(18*fltScaleSize*2));
			}
			if(fltText7Y-(18*fltScaleSize*2)<=intScreenHeight && fltText7Y>=0){
				textFont(font2);
				fill(255);
				text("\"Starry Island\"", intScreenWidth/2, fltText7Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText7Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText7Y+(18*fltScaleSize*2));
			}
			if(fltText8Y-(18*fltScaleSize*2)<=intScreenHeight && fltText8Y>=0){
				textFont(font2);
				fill(255);
				text("\"Coin 04\"", intScreenWidth/2, fltText8Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, fltText8Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText8Y+(18*fltScaleSize*2));
			}
			if(fltText9Y-(18*fltScaleSize*2)<=intScreenHeight && fltText9Y>=0){
				textFont(font2);
				fill(255);
				text("\"Powered\"", intScreenWidth/2, fltText9Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, fltText9Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText9Y+(18*fltScaleSize*2));
			}
			if(fltText10Y-(18*fltScaleSize*2)<=intScreenHeight && fltText10Y>=0){
				textFont(font2);
				fill(255);
				text("\"Shark Bite\"", intScreenWidth/2, fltText10Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, fltText10Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText10Y+(18*fltScaleSize*2));
			}
			if(fltText11Y-(18*fltScaleSize*2)<=intScreenHeight && fltText11Y>=0){
				textFont(font2);
				fill(255);
				text("\"Steal\"", intScreenWidth/2, fltText11Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, fltText11Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText11Y+(18*fltScaleSize*2));
			}
			if(fltText12Y-(18*fltScaleSize*2)<=intScreenHeight && fltText12Y>=0){
				textFont(font2);
				fill(255);
				text("\"Zomboid\"", intScreenWidth/2, fltText12Y);
				textFont(font1);
				fill(180);
				text("by noiseforfun.com", intScreenWidth/2, fltText12Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText12Y+(18*fltScaleSize*2));
			}
			// This block has three extra lines, so it starts drawing three line heights early.
			if(fltText13Y-(18*fltScaleSize*3)<=intScreenHeight && fltText13Y>=0){
				textFont(font2);
				fill(255);
				text("\"NEORETRODRAW\" Font", intScreenWidth/2, fltText13Y);
				textFont(font1);
				fill(180);
				text("by Font Boutique, Paul Weber", intScreenWidth/2, fltText13Y+(18*fltScaleSize*1));
				text("Sample Street 1, 00000 Sampletown, Germany", intScreenWidth/2, fltText13Y+(18*fltScaleSize*2));
				text("www.fontmaker.example, www.fontsquirrel.com", intScreenWidth/2, fltText13Y+(18*fltScaleSize*3));
			}
			if(fltText14Y-(18*fltScaleSize*1)<=intScreenHeight && fltText14Y>=0){
				textFont(font2);
				fill(255);
				text("\"WROOOM!\" Font", intScreenWidth/2, fltText14Y);
				textFont(font1);
				fill(180);
				text("by flamingtext.com.au", intScreenWidth/2, fltText14Y+(18*fltScaleSize*1));
			}
			if(fltText15Y-(18*fltScaleSize*1)<=intScreenHeight && fltText15Y>=0){
				textFont(font2);
				fill(255);
				text("\"Badminton Racket Fast Movement Swoosh 001\"", intScreenWidth/2, fltText15Y);
				textFont(font1);
				fill(180);
				text("by freefx.co.uk", intScreenWidth/2, fltText15Y+(18*fltScaleSize*1));
			}
			if(fltText16Y-(18*fltScaleSize*1)<=intScreenHeight && fltText16Y>=0){
				textFont(font2);
				fill(255);
				text("\"Badminton Racket Fast Movement Swoosh 002\"", intScreenWidth/2, fltText16Y);
				textFont(font1);
				fill(180);
				text("by freefx.co.uk", intScreenWidth/2, fltText16Y+(18*fltScaleSize*1));
			}
			if(fltText17Y-(18*fltScaleSize*1)<=intScreenHeight && fltText17Y>=0){
				textFont(font2);
				fill(255);
				text("\"Cha Ching Register\"", intScreenWidth/2, fltText17Y);
				textFont(font1);
				fill(180);
				text("by SoundUser01, soundbible.com", intScreenWidth/2, fltText17Y+(18*fltScaleSize*1));
			}
			if(fltText18Y-(18*fltScaleSize*2)<=intScreenHeight && fltText18Y>=0){
				textFont(font2);
				fill(255);
				text("\"Grumpy Old Man\"", intScreenWidth/2, fltText18Y);
				textFont(font1);
				fill(180);
				text("by SoundUser02, freesound.org/s/157564", intScreenWidth/2, fltText18Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText18Y+(18*fltScaleSize*2));
			}
			if(fltText19Y-(18*fltScaleSize*3)<=intScreenHeight && fltText19Y>=0){
				textFont(font2);
				fill(255);
				text("\"Jab\"", intScreenWidth/2, fltText19Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText19Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText19Y+(18*fltScaleSize*2));
			}
			if(fltText20Y-(18*fltScaleSize*2)<=intScreenHeight && fltText20Y>=0){
				textFont(font2);
				fill(255);
				text("\"Left Hook\"", intScreenWidth/2, fltText20Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText20Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText20Y+(18*fltScaleSize*2));
			}
			if(fltText21Y-(18*fltScaleSize*2)<=intScreenHeight && fltText21Y>=0){
				textFont(font2);
				fill(255);
				text("\"Right Hook\"", intScreenWidth/2, fltText21Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText21Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText21Y+(18*fltScaleSize*2));
			}
			if(fltText22Y-(18*fltScaleSize*2)<=intScreenHeight && fltText22Y>=0){
				textFont(font2);
				fill(255);
				text("\"Right Cross\"", intScreenWidth/2, fltText22Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText22Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText22Y+(18*fltScaleSize*2));
			}
			if(fltText23Y-(18*fltScaleSize*2)<=intScreenHeight && fltText23Y>=0){
				textFont(font2);
				fill(255);
				text("\"Upper Cut\"", intScreenWidth/2, fltText23Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText23Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText23Y+(18*fltScaleSize*2));
			}
			if(fltText24Y-(18*fltScaleSize*1)<=intScreenHeight && fltText24Y>=0){
				textFont(font2);
				fill(255);
				text("\"Baby Kruffy\" Font", intScreenWidth/2, fltText24Y);
				textFont(font1);
				fill(180);
				text("by flamingtext.com.au", intScreenWidth/2, fltText24Y+(18*fltScaleSize*1));
			}
			if(fltText25Y-(18*fltScaleSize*2)<=intScreenHeight && fltText25Y>=0){
				textFont(font2);
				fill(255);
				text("\"Operation Secret\"", intScreenWidth/2, fltText25Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText25Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText25Y+(18*fltScaleSize*2));
			}
			if(fltText26Y-(18*fltScaleSize*2)<=intScreenHeight && fltText26Y>=0){
				textFont(font2);
				fill(255);
				text("\"Deep Sea Abyss\"", intScreenWidth/2, fltText26Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText26Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText26Y+(18*fltScaleSize*2));
			}
			if(fltText27Y-(18*fltScaleSize*2)<=intScreenHeight && fltText27Y>=0){
				textFont(font2);
				fill(255);
				text("\"On the Beach\"", intScreenWidth/2, fltText27Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText27Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText27Y+(18*fltScaleSize*2));
			}
			if(fltText28Y-(18*fltScaleSize*2)<=intScreenHeight && fltText28Y>=0){
				textFont(font2);
				fill(255);
				text("\"Children of Shadows\"", intScreenWidth/2, fltText28Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText28Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText28Y+(18*fltScaleSize*2));
			}
			if(fltText29Y-(18*fltScaleSize*2)<=intScreenHeight && fltText29Y>=0){
				textFont(font2);
				fill(255);
				text("\"Cosmic Speedway\"", intScreenWidth/2, fltText29Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText29Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText29Y+(18*fltScaleSize*2));
			}
			if(fltText30Y-(18*fltScaleSize*2)<=intScreenHeight && fltText30Y>=0){
				textFont(font2);
				fill(255);
				text("\"At Dawn\"", intScreenWidth/2, fltText30Y);
				textFont(font1);
				fill(180);
				text("by playonloop.com", intScreenWidth/2, fltText30Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 4.0", intScreenWidth/2, fltText30Y+(18*fltScaleSize*2));
			}
			if(fltText31Y-(18*fltScaleSize*2)<=intScreenHeight && fltText31Y>=0){
				textFont(font2);
				fill(255);
				text("\"Grenade Explosion\"", intScreenWidth/2, fltText31Y);
				textFont(font1);
				fill(180);
				text("by Sam Carter, soundbible.com", intScreenWidth/2, fltText31Y+(18*fltScaleSize*1));
				text("Licenced under Creative Commons By Attribution 3.0", intScreenWidth/2, fltText31Y+(18*fltScaleSize*2));
			}
			// Only the heading Y is tested here, with no allowance for the line below it.
			if(fltText32Y<=intScreenHeight && fltText32Y>=0){
				textFont(font2);
				fill(255);
				text("Thanks for playing - Alex", intScreenWidth/2, fltText32Y);
				textFont(font1);
				fill(180);
				text("Please rate and share", intScreenWidth/2, fltText32Y+(18*fltScaleSize*1));
			}

			//Draw front background 
			image(imgBackgroundLayer2, 0, 0, intScreenWidth, intScreenHeight);
			displayTitle();
			// Font, alignment and fill are reset because the credit blocks leave font1, baseline
			// alignment and a grey or red fill active.
			textFont(fontButtonText);
			textAlign(CENTER, CENTER);
			fill(255);
			drawBackButton();

			//Draw carrot leaves
			myMainMenu.drawCarrotRegrowth();

			//Draw star bursts and the hammer
			for (int i = 0; i < myStarBurst.length; i++){
				myStarBurst[i].drawStar();
			}
			myHammer[0].drawHammer();
		}
        }
	
	class Confetti
	{
		boolean blnActive; float fltConfettiX,fltConfettiY,fltVelocityX,fltVelocityY,fltConfettiWidth;
		float fltConfettiHeight; int intRotation,intRotationSpeed; byte bytColour;
		
		public void setupConfetti() 
		{
			fltConfettiWidth = parseInt(21 * fltScaleSize); fltConfettiHeight = parseInt(37 * fltScaleSize);
			float fltRandomSize = random(0.5f, 1); fltConfettiWidth *= fltRandomSize; fltConfettiHeight *= fltRandomSize;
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
		
		public void setupCoin(float x, float y, float fltSurface, int intTier)
		{
			// Tiers other than 0..2 keep full size.
			float fltTierSize = 1;
			
			//Decide size based on it's tier
			switch (intTier)
			{
				case 0: fltTierSize = 0.8f; 
				break;
				case 1: fltTierSize = 0.9f; 
				break;
				case 2: fltTierSize = 1.0f; 
				break;
			}
			
			intCoinWidth = parseInt(25*fltScaleSize*fltTierSize); intCoinHeight = parseInt(39*fltScaleSize*fltTierSize);
			 // x and y are the coin's centre, and fltSurface is the y of the surface it bounces on.
			 intCoinFrame = 0; fltCoinX = x-intCoinWidth/2; fltCoinY = y-intCoinHeight/2; 
			 fltCoinSurface = fltSurface; intBounceCounter = 0; blnMoving = true;
			 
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
			intRandomSpeed = max(1, parseInt(random(1*fltScaleSize,2*fltScaleSize))); fltCloudOpacity = 0; blnIsActive = false; 
			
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
