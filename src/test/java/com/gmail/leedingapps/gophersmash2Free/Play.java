package com.gmail.leedingapps.gophersmash2Free;

import java.io.BufferedReader;
import java.io.FileReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under the host: runs MainActivity at 800x480 landscape and plays the command file
 * named by -Dplay.script, one command a line, printing the sketch's status after each.
 * Commands: wait S, tap X Y, drag X1 Y1 X2 Y2, tap2 X1 Y1 X2 Y2, pause, resume, restart.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		Host host = new Host();
		System.out.println("start | " + host.status());
		try (BufferedReader script = new BufferedReader(new FileReader(System.getProperty("play.script")))) {
			for (String line = script.readLine(); line != null; line = script.readLine()) {
				String[] word = line.trim().split("\\s+");
				if (word[0].isEmpty() || word[0].startsWith("#")) {
					continue;
				}
				float[] n = new float[word.length - 1];
				for (int i = 1; i < word.length; i++) {
					n[i - 1] = Float.parseFloat(word[i]);
				}
				switch (word[0]) {
					case "wait": host.waitSeconds(n[0]); break;
					case "tap": host.tap(n[0], n[1]); break;
					case "drag": host.drag(n[0], n[1], n[2], n[3]); break;
					case "tap2": host.tap2(n[0], n[1], n[2], n[3]); break;
					case "pause": host.pause(); break;
					case "resume": host.resume(); break;
					case "restart": host.restart(); break;
					default: System.out.println("unknown command: " + line); continue;
				}
				System.out.println(line.trim() + " | " + host.status());
			}
		}
	}
}
