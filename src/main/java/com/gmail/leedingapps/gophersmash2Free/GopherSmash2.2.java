package com.gmail.leedingapps.gophersmash2Free;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class GopherSmash2 extends PApplet{

	////////////////////////////////////////////////////////////////////////////////////////
	//***Classes
	
	SnowFlake mySnowFlake[] = new SnowFlake[60];
	
	////////////////////////////////////////////////////////////////////////////////////////
	//***Objects
	
	// Systems
	LevelSelection myLevelSelection;
	DisplayCompanyName myDisplayCompanyName;
	MainMenu myMainMenu;
	Help myHelp;
	Credits myCredits;
	Shop myShop;
	PlayerSelection myPlayerSelection;
	
	// Level and life objects
	HUD myHUD;
	
	// Audio objects
	SoundPool SP;
	
	MediaPlayer sndWorldMusic;
	MediaPlayer sndMainMenuMusic;
	MediaPlayer sndLevelComplete;
	
	int sndHit1;
	int sndHit2;
	int sndHit3;
	int sndHit4;
	int sndHit5;
	int sndSwoosh1;
	int sndSwoosh2;
	int sndCrunch;
	int sndCoin;
	int sndCash;
	int sndCombo;
	int sndCoinMagnet;
	int sndExplosion;
	int sndGameOver;
	int sndFarmer1, sndFarmer2, sndFarmer3;
	
	////////////////////////////////////////////////////////////////////////////////////////
	//***Variables
	
	// Game state booleans
	boolean blnLoaded;
	boolean blnCompanyLogoDone;
	boolean blnWeatherEnabled;
	
	/**
	 * 1 means world 10 is unlocked, and every other value means locked.
	 */
	byte intWorld10Unlocked;
	
	// Logic variables
	int intTimer = millis();
	/**
	 * The main loop compares elapsed time with this using a strict >, so the value is a lower
	 * bound that the elapsed time must exceed.
	 */
	int intGameSpeed = 1;	// Calculated in milliseconds
	
	// Graphics variables
	int intWorld;
	int intScreenHeight, intScreenWidth;
	
	PImage imgPrevious, imgNext;
	PImage imgBackgroundLayer1, imgBackgroundLayer2;
	PImage []imgExplosion = new PImage[10];
	PImage []imgGopher = new PImage[3];
	PImage []imgCarrot = new PImage[2];
	PImage imgHole;
	
	PImage []imgConfetti = new PImage[5];
	PImage imgComplete, imgGameOver;
	
	PImage []imgCombo = new PImage[9];
	PImage []imgWeather = new PImage[5];
	PImage []imgDust = new PImage[3];
	
	PImage imgPause;
	PImage imgResume;
	PImage imgExit, imgYes, imgNo;
	PImage []imgCoin = new PImage[8];
	
	float fltScaleSize;
	
	PFont font0, font02, font1, font2, font3, font4, font6, fontButtonText;
	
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

}
