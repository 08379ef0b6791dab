// Stand-in for the ad SDK: z, the interstitial ad listener.
package com.facebook.ads;

public interface z {
    // The ad loaded and can be shown.
    void a(a_2 ad);

    // The ad failed to load or to show.
    void a(a_2 ad, h error);

    // The ad was displayed.
    void b(a_2 ad);

    // The ad was dismissed.
    void c(a_2 ad);

    // The ad was clicked.
    void d(a_2 ad);

    // An impression was logged.
    void e(a_2 ad);
}
