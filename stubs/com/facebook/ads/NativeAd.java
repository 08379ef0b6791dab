// Stand-in for the ad SDK: NativeAd. Loading always succeeds with an empty ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements a_2 {
    private final String placementId;
    private as listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    // Sets the listener.
    public void a(as listener) {
        this.listener = listener;
    }

    // Loads: reports "loaded" on the main thread.
    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(NativeAd.this);
                }
            }
        });
    }

    // Unregisters the views of an earlier display; nothing to do here.
    public void v() {
    }

    // Title.
    public String m() {
        return placementId;
    }

    // Body.
    public String n() {
        return "";
    }

    // Call-to-action text.
    public String o() {
        return "";
    }

    // Social context.
    public String p() {
        return "";
    }

    // Sponsored label.
    public String q() {
        return "Sponsored";
    }

    // Whether there is a call to action.
    public boolean k() {
        String text = o();
        return text != null && !text.isEmpty();
    }

    public void registerViewForInteraction(View view, MediaView media, AdIconView icon, List<View> clickableViews) {
    }
}
