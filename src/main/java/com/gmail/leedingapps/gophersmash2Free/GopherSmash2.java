package com.gmail.leedingapps.gophersmash2Free;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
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

}
