// Stand-in for the ad library's interstitial interface: the real one is an ad service, which is not
// rebuilt here.
package com.ads.events;

public interface Interstitial {
    void load();
}
