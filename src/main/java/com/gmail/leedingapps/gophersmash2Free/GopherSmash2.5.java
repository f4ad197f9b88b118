package com.gmail.leedingapps.gophersmash2Free;

import java.util.Date;

import processing.core.PApplet;

public class GopherSmash2 extends PApplet {

	
	byte bytCarrotGrowthUpgrade;
	Date currentDate;
	byte intCoinMagnetUnlocked;
	int intCoins;
	int intLastDay;
	int intLastHour;
	int intLastMinute;
	int intLastMonth;
	 
	int intLastSecond;
	int intLastYear;
	int intNumStars;

	int intStarsGenerated;
	Date lastDate;
	HUD myHUD;
	StarBurst[] myStarBurst = new StarBurst [30];
	
	int[] intLevelScoreBracket;
	int[][] intPlayersScores;
	int[] intSurvivalScores;
	int intCoinDropRate;
	
	int intCoinDropAmount;
	int intMaxCarrots;
	int intCarrots;
	int intGrowTime;
	int intRegenTime;
	 
	int intTimerChallengeResetTime;
	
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
		
		int intTotalSecondsLastPlayed = parseInt(getDaysBetween(lastDate, currentDate));
		
		
		
		// Next we need to add the carrots, up to the max
		if (intCarrots + floor(intTotalSecondsLastPlayed/60/(intGrowTime/60)) <= intMaxCarrots) {
			intCarrots+=floor(intTotalSecondsLastPlayed/60/(intGrowTime/60));
		}
		// If we don't have room in carrot space, it's just maxed out.
		else if (intCarrots + floor(intTotalSecondsLastPlayed/60/(intGrowTime/60)) > intMaxCarrots) {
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
	public int getDaysBetween(java.util.Date d1, java.util.Date d2) {
		// Dividing by 1000 makes getDaysBetween return whole seconds, not days.
		int msPerDay = 1000;
		
		long firstTime = d1.getTime();
		long lastTime = d2.getTime();
		int difference = floor(lastTime - firstTime) / msPerDay;
		
		return difference;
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
}
