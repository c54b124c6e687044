// Stand-in for the ad library's promo interstitial: the real one loads its ad from a promo server,
// which is not rebuilt here. It contacts nothing and shows nothing.
package com.ads.events;

import android.app.Activity;

public class AdInterstitial implements Interstitial {
    public AdInterstitial(Activity activity, String url, int appId) throws InstantiationException, IllegalAccessException {
    }

    @Override
    public void load() {
        // No promo server is contacted, so there is nothing to load.
    }
}
