/*
 * Tests the shop: coins loaded from the save, the price and effect of each row, rows that refuse a
 * purchase at their limit or when coins fall short, pages that wrap, and the row that opens the
 * store page instead of charging. The helpers reach the shop from the main menu, then tap the
 * centre of a row's buy button or a page arrow. ProgressTest reuses buy. Every test reads and
 * writes the sketch's fields directly to set up a case without playing for coins.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	static Host inShop() {
		Host host = Host.atMainMenu();
		GopherSmash2.MainMenu menu = host.sketch.myMainMenu;
		host.press(menu.intShopX, menu.intShopY, menu.intShopWidth, menu.intShopHeight);
		return host;
	}

	static void buy(Host host, int row) {
		GopherSmash2.Shop shop = host.sketch.myShop;
		int size = shop.intBuySize;
		// Rows are spaced a quarter of an item's height times five apart, with the quarter rounded
		// down first. For example, with an item height of 80, row 2 is 80 / 4 * 5 * 2 = 200 pixels
		// below row 0, and the tap lands half a button further in on each axis.
		host.tap(shop.intBuyX + size / 2, shop.intBuyY + shop.intItemHeight / 4 * 5 * row + size / 2);
	}

	static void turnPage(Host host, boolean next) {
		GopherSmash2.Shop shop = host.sketch.myShop;
		host.tap((next ? shop.intNextUpgradeX : shop.intPreviousUpgradeX) + shop.intPreviousNextWidth / 2,
				shop.intPreviousNextY + shop.intPreviousNextHeight / 2);
	}

	@Test
	public void savedCoinsBuyMaxCarrotsAndBackSavesIt() throws Exception {
		Host.writeSave(100, 5, 0);
		File file = RuntimeEnvironment.getApplication().getFileStreamPath("\\sdcard\\GopherSmashSaveData2.txt");
		Host host = inShop();
		GopherSmash2 s = host.sketch;
		assertEquals(100, s.intCoins);
		buy(host, 1);
		assertEquals(75, s.intCoins);
		assertEquals(6, s.intMaxCarrots);
		GopherSmash2.Shop shop = s.myShop;
		host.press(shop.intBackX, shop.intBackY, shop.intBackWidth, shop.intBackHeight);
		assertEquals("main menu", host.screen());
		// Back writes the save; line index 3 holds the maximum carrots and index 14 the coins.
		List<String> saved = Files.readAllLines(file.toPath());
		assertEquals("6", saved.get(3));
		assertEquals("75", saved.get(14));
	}

	@Test
	public void everyRowChargesItsOwnRisingPrice() {
		Host host = inShop();
		GopherSmash2 s = host.sketch;
		s.intCoins = 5000;
		// Each item is bought once per listed price, and each price is the drop in coins. The
		// first two items are on page 0 (row 0 there is the full-game row) and the last three on
		// page 1. Bought this way, max carrots go from 5 to 7 and max combo ends at 4.
		int[][] prices = {{25, 50}, {50, 75}, {175, 425}, {850}, {40, 45}};
		int[] pages = {0, 0, 1, 1, 1};
		int[] rows = {1, 2, 0, 1, 2};
		for (int item = 0; item < prices.length; item++) {
			// Only item 2 starts a new page, so the page is turned exactly once.
			if (s.myShop.intPage != pages[item]) {
				turnPage(host, true);
			}
			for (int price : prices[item]) {
				int before = s.intCoins;
				buy(host, rows[item]);
				assertEquals("item " + item, price, before - s.intCoins);
			}
		}
		assertEquals(7, s.intMaxCarrots);
		assertEquals(35, s.intCoinDropRate);
		assertEquals(3, s.intCoinDropAmount);
		assertEquals(1, s.intCoinMagnetUnlocked);
		assertEquals(4, s.myHUD.intMaxCombo);
	}

	@Test
	public void aRowAtItsLimitOrTooFewCoinsBuysNothing() {
		Host host = inShop();
		GopherSmash2 s = host.sketch;
		s.intCoins = 5000;
		s.intMaxCarrots = s.intMaxCarrotsLimit;
		s.intCoinDropRate = 100;
		buy(host, 1);
		buy(host, 2);
		turnPage(host, true);
		s.intCoinDropAmount = s.intMaxCoinDropAmount;
		s.intCoinMagnetUnlocked = 1;
		s.myHUD.intMaxCombo = s.myCombo.length;
		buy(host, 0);
		buy(host, 1);
		buy(host, 2);
		assertEquals(5000, s.intCoins);
		// 39 is one coin short of the 40 that the combo row charges when the combo is at 2, as in
		// the prices above.
		s.intCoins = 39;
		s.myHUD.intMaxCombo = 2;
		buy(host, 2);
		assertEquals(39, s.intCoins);
		assertEquals(2, s.myHUD.intMaxCombo);
	}

	@Test
	public void pagesWrapBothWays() {
		Host host = inShop();
		GopherSmash2.Shop shop = host.sketch.myShop;
		// With two pages, going back from page 0 wraps to page 1, and two steps forward from 0
		// come back to 0.
		turnPage(host, false);
		assertEquals(1, shop.intPage);
		turnPage(host, true);
		assertEquals(0, shop.intPage);
		turnPage(host, true);
		turnPage(host, true);
		assertEquals(0, shop.intPage);
	}

	@Test
	public void theFullGameRowOpensTheStoreAndBuysNothing() {
		Host host = inShop();
		GopherSmash2 s = host.sketch;
		s.intCoins = 5000;
		assertNull(host.openedPage());
		// Row 0 on the first page opens the store page through the link and leaves the coins
		// untouched.
		buy(host, 0);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.gamestudio.gophersmash2",
				host.openedPage());
		assertEquals(5000, s.intCoins);
	}
}
