// Stand-in for the ad SDK: x, the controller's callback into an InterstitialAd.
// It lives in this package because the ad's fields adLoaded, displaying and adListener are
// package-private.
package com.facebook.ads;

public class x {
    private final InterstitialAd ad;

    public x(InterstitialAd ad) {
        this.ad = ad;
    }

    public void onLoaded() {
        ad.adLoaded = true;
        if (ad.adListener != null) {
            ad.adListener.onAdLoaded(ad);
        }
    }

    public void onDisplayed() {
        if (ad.adListener != null) {
            ad.adListener.onInterstitialDisplayed(ad);
        }
    }

    public void onDismissed() {
        ad.displaying = false;
        if (ad.adListener != null) {
            ad.adListener.onInterstitialDismissed(ad);
        }
    }
}
