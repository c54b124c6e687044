// Stand-in for the ad library's banner interface: the real one is an ad service, which is not
// rebuilt here. The game shows, refreshes and hides the banner through it.
package com.ads.admob;

public interface Ads {
    void show();

    void hide();

    void refresh();
}
