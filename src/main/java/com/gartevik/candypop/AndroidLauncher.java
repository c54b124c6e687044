/*
 * Builds the Android activity that hosts the libGDX game and an ad banner in one RelativeLayout.
 * The ad objects are handed to the game before its view is created. Pause, resume and destroy
 * events are forwarded to the banner.
 */
package com.gartevik.candypop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ads.admob.AdManager;
import com.ads.events.AdInterstitial;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;

public class AndroidLauncher extends AndroidApplication {
	
	private AdView adView;
	
	private View gameView;
	
	private RelativeLayout layout;
	
	private AdManager adManager;
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		layout = new RelativeLayout(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		
		CandyPopGame myGame = new CandyPopGame();
		
		// The game reads this manager through its ads field, so it is assigned before
		// initializeForView hands the game to the backend.
		adManager = new AdManager(this, "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
		
		myGame.ads = adManager;
		
		// If construction fails, the exception is only printed and interstitial stays null, which
		// CandyPopGame.loadAd checks for.
		try {
			myGame.interstitial = new AdInterstitial(this, "http://promo.example/ios/event.php", 46);
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		
		gameView = initializeForView(myGame, config);
		layout.addView(gameView);
		
		// Added after the game view, so the banner is drawn on top of it in the layout.
		adView = adManager.createAdView();
		layout.addView(adView);		
				
		setContentView(layout);
	}
	
	@Override
	public void onPause() {
        // The banner is paused before super.onPause and resumed only after super.onResume, and
        // each call is skipped while adView is null.
        if (adView != null)
            adView.pause();
        
		super.onPause();
	}

    @Override
    public void onResume() {
		super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
		
		super.onDestroy();
    }
	
}
