/*
 * Launches the game on desktop in a portrait 480 by 800 window through the LWJGL3 backend. The
 * game comes from createGame, which installs an Ads whose calls do nothing; GameHarness builds its
 * game through the same method and then swaps in a recording Ads.
 */
package com.gartevik.candypop;

import com.ads.admob.Ads;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

	public static void main (String[] args) {
		// The design size, portrait, as the phone holds it.
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Candy Pop");
		config.setWindowedMode(480, 800);

		new Lwjgl3Application(createGame(), config);
	}

	static CandyPopGame createGame () {
		CandyPopGame myGame = new CandyPopGame();

		// A desktop shows no ads; the interstitial stays null, which CandyPopGame skips.
		myGame.ads = new Ads() {
			@Override
			public void show () {
			}

			@Override
			public void hide () {
			}

			@Override
			public void refresh () {
			}
		};

		return myGame;
	}
}
