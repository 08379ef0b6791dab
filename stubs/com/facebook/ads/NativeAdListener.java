// Stand-in for the ad SDK: NativeAdListener, the native ad listener.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    // The ad's media finished downloading.
    void onMediaDownloaded(Ad ad);
}
