// Stand-in for the ad SDK: as, the native ad listener.
package com.facebook.ads;

public interface as {
    // The ad loaded.
    void a(a_2 ad);

    // The ad failed to load.
    void a(a_2 ad, h error);

    // The ad was clicked.
    void b(a_2 ad);

    // An impression was logged.
    void c(a_2 ad);

    // The ad's media finished downloading.
    void d(a_2 ad);
}
