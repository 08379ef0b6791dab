// Stand-in for the ad SDK: NativeAd. Loading always succeeds with an empty ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    // Reports "loaded" on the main thread.
    public void loadAd() {
        // Always reports loaded, never onError as the SDK can after a failed fetch.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    // Nothing to unregister here.
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        // Gives the placement id, where the SDK gives the ad's advertiser name.
        return placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        String text = getAdCallToAction();
        return text != null && !text.isEmpty();
    }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickableViews) {
    }
}
