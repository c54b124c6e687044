/*
 * Runs the game's top-level frame loop. It draws a centred splash while assets load a step per
 * frame, then starts looping music if enabled, opens the menu screen once and frees the splash.
 * Screens are built in create and kept in a name-keyed map that showScreen looks up. Preferences
 * hold the first-run flag, best score and music and sound switches, flushed after every write.
 */
package com.gartevik.candypop;

import com.ads.admob.Ads;
import com.ads.events.Interstitial;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartevik.candypop.screens.GameScreen;
import com.gartevik.candypop.screens.MenuScreen;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.core.Assets;

import java.util.HashMap;

public class CandyPopGame extends Game {

	/**
	 * Set by the constructor, so it refers to the most recently created game.
	 */
	public static CandyPopGame instance;

	public Preferences prefs;

	public Assets assets;

	public Ads ads;
	public Interstitial interstitial;

	private SpriteBatch spriteBatch;
	private TextureRegion splashSprite;
	private Music music;

	/**
	 * Captured in create before the stored flag is overwritten, so it is true only during the
	 * session of the first launch.
	 */
	private boolean firstRun;

	private Texture splashTexture;
	private float splashScale;

	/**
	 * Keyed by each screen's name constant; an unknown name makes showScreen pass null to
	 * setScreen.
	 */
	private HashMap<String, Screen> screens = new HashMap<>();

	public CandyPopGame() {
		instance = this;
	}

	@Override
	public void create () {
		ScreenSize.updateFromDisplay();

		loadSplash();

		assets = new Assets();
		assets.loadAudio();
		assets.loadFonts();		
		assets.loadTextures();		
		assets.loadParticles();		

		prefs = Gdx.app.getPreferences("com.gartevik.sugar.SugarGame");		

		// An absent key reads as true, and false is written straight away, so every later launch
		// reads false.
		firstRun = prefs.getBoolean("is_first_run", true);

		prefs.putBoolean("is_first_run", false);
		prefs.flush();

		screens.put(MenuScreen.menuScreenName, new MenuScreen(this));
		screens.put(GameScreen.gameScreenName, new GameScreen(this));

		loadAd();
	}
	
	private void loadAd() {
		if(interstitial != null)
			interstitial.load();
	}
	
	private void loadSplash()
	{
		spriteBatch = new SpriteBatch();
		// The path comes from ScreenSize, e.g. 720 and 1280 give 720x1280/splash.png. For a
		// 480-wide screen and a 600-wide texture, splashScale is 480/600 = 0.8.
		splashTexture = new Texture(ScreenSize.width + "x" + ScreenSize.height + "/splash.png");
		// Shrink the splash when it is wider than the screen
		splashScale = (Gdx.graphics.getWidth() - splashTexture.getWidth()) < 0 ? Gdx.graphics.getWidth()/(float)splashTexture.getWidth() : 1.0f;
		splashSprite = new TextureRegion(splashTexture);
	}

	public void showScreen(String screenName) {
		setScreen(screens.get(screenName));
	}
	
	public void saveMaxScore(int score){
		
		// getMaxScore yields 0 when nothing is stored, so the first positive score is saved.
		if (score > getMaxScore()) {
			
			prefs.putInteger("max_score", score); 
			prefs.flush();  
		}
	}
	
	public int getMaxScore(){
		
		return prefs.getInteger("max_score");
	}
	
	public void saveBoolean(String key, boolean value){
		
		prefs.putBoolean(key, value); 
		prefs.flush();  
	}
	
	public boolean isSoundOn(){
		
		return prefs.getBoolean("sound_on", true);
	}
	
	public boolean isMusicOn(){
		
		return prefs.getBoolean("music_on", true);
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(135/255.f, 25/255.f, 90/255.f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Show the splash until the assets are loaded, then open the menu once
		if (!assets.isLoaded()) 
		{
			// The origin is the texture centre, so scaling shrinks around it. With the numbers
			// above, x = -60 and the 480-wide scaled image spans 0 to 480.
			spriteBatch.begin();
			spriteBatch.draw(splashSprite, (Gdx.graphics.getWidth() - splashTexture.getWidth()) * .5f, (Gdx.graphics.getHeight() - splashTexture.getHeight()) * .5f, splashTexture.getWidth() * .5f, splashTexture.getHeight() * .5f, splashTexture.getWidth(), splashTexture.getHeight(), splashScale, splashScale, 0);
			spriteBatch.end();

			assets.updateLoading();
		} 
		else if (screen == null) 
		{						
			// screen is null only until the first showScreen call, so this branch runs once.
			if (isMusicOn())
			{
				music = assets.getMusic();
				music.setLooping(true);
				music.play();
				saveBoolean("music_on", true);
			}
			
			showScreen(MenuScreen.menuScreenName);

			// The splash branch runs only while assets are unloaded, so the nulled batch and
			// sprite are not drawn again.
			disposeSplash();
		}

		// On splash frames no screen is set yet, so only the splash appears.
		super.render();
	}

	private void disposeSplash()
	{
		spriteBatch.dispose();
		spriteBatch = null;
		splashTexture.dispose();
		splashSprite = null;
	}

	@Override
	public void resume() {
		super.resume();
		assets.finishLoading();
	}

	public void toggleMusic()
	{				
		// Playback follows the inverted stored flag: looping play when turning on, stop when
		// turning off, then the new flag is saved.
		boolean on = !isMusicOn();
		
		if(on)
		{
			assets.getMusic().setLooping(true);
			assets.getMusic().play();
		}
		else
		{
			assets.getMusic().stop();
		}
		
		saveBoolean("music_on", on);		
	}

	public void toggleSound()
	{				
		// Only the flag changes here; sound callers must check isSoundOn themselves.
		boolean on = !isSoundOn();

		saveBoolean("sound_on", on);				
	}	

	public boolean isFirstRun(){

		return firstRun;
	}
}
