/*
 * Checks the opening sequence. After half a second the first frame has loaded the images and the
 * menu music is playing under the company logo. The logo then gives way to the main menu on its
 * own after twelve more seconds, or at once on a tap.
 */
package com.gmail.leedingapps.gophersmash2Free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.core.PImage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void logoPlaysWithTheMenuMusicAndEndsOnTheMainMenu() throws Exception {
		Host host = new Host();
		host.waitSeconds(0.5);
		GopherSmash2 sketch = host.sketch;
		assertTrue(sketch.blnLoaded);
		assertFalse(sketch.blnCompanyLogoDone);
		// The first frame loads every image but the dust and the level selection's rank buttons.
		for (Field field : GopherSmash2.class.getDeclaredFields()) {
			// Reflection walks every PImage and PImage[] field the sketch declares, so an image
			// field added later is checked without changing the test.
			if (field.getType() == PImage.class) {
				assertNotNull(field.getName(), field.get(sketch));
			} else if (field.getType() == PImage[].class && !field.getName().equals("imgDust")) {
				PImage[] images = (PImage[]) field.get(sketch);
				int loaded = field.getName().equals("imgLevelButton") ? 3 : images.length;
				for (int i = 0; i < loaded; i++) {
					assertNotNull(field.getName() + i, images[i]);
				}
			}
		}
		// Playing shows the player was prepared from its asset.
		assertTrue(sketch.sndMainMenuMusic.isPlaying());
		host.waitSeconds(12);
		assertTrue(sketch.blnCompanyLogoDone);
		assertTrue(sketch.myMainMenu.blnMainMenu);
		assertTrue(sketch.sndMainMenuMusic.isPlaying());
	}

	@Test
	public void aTapOnceTheMusicPlaysSkipsTheLogo() {
		Host host = new Host();
		host.waitSeconds(0.5);
		// A tap in the middle of the screen is enough to skip the logo once the sketch has loaded.
		host.tap(400, 240);
		assertTrue(host.sketch.blnCompanyLogoDone);
		assertTrue(host.sketch.myMainMenu.blnMainMenu);
	}
}
