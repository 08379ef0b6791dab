// Stand-in for the ad SDK: x, the controller's callback into an interstitial w.
// It lives in this package because w's fields e, f and g_3 are package-private.
package com.facebook.ads;

public class x {
    private final w ad;

    public x(w ad) {
        this.ad = ad;
    }

    public void onLoaded() {
        ad.e = true;
        if (ad.g_3 != null) {
            ad.g_3.a(ad);
        }
    }

    public void onDisplayed() {
        if (ad.g_3 != null) {
            ad.g_3.b(ad);
        }
    }

    public void onDismissed() {
        ad.f = false;
        if (ad.g_3 != null) {
            ad.g_3.c(ad);
        }
    }
}
