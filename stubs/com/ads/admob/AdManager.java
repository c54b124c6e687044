// Stand-in for the ad library's banner manager: the real one fetches ads from an ad service, which
// is not rebuilt here. It contacts nothing; it keeps the banner view and shows or hides it.
package com.ads.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

public class AdManager implements Ads {
    private final Activity activity;
    private AdView adView;

    public AdManager(Activity activity, String bannerUnitId, String interstitialUnitId) {
        this.activity = activity;
    }

    public AdView createAdView() {
        adView = new AdView(activity);
        return adView;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        // No ad service is contacted, so there is no new ad to fetch.
    }

    // The game calls from its render thread; views change on the UI thread.
    private void setVisibility(final int visibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView != null)
                    adView.setVisibility(visibility);
            }
        });
    }
}
