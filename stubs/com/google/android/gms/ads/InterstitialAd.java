// Stand-in for the ad SDK: InterstitialAd. It serves no ad, so it never becomes loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // No ad is served: the ad stays unloaded.
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    // Shows the ad when one is loaded; none ever is, so this does nothing.
    public void show() {
    }
}
