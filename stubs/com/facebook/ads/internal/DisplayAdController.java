// Stand-in for the ad SDK: DisplayAdController, the interstitial controller that
// com.facebook.ads.InterstitialAd builds.
// It serves an empty ad; every report is posted to the main thread and dropped once released.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.x;

import java.util.EnumSet;

public class DisplayAdController {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private x callback;
    private boolean released;
    private final String placementId;

    // Only the placement is kept; the other arguments are accepted and ignored.
    public DisplayAdController(Context context, String placementId, int size,
            com.facebook.ads.internal.protocol.AdPlacementType type, com.facebook.ads.internal.r.h template,
            com.facebook.ads.internal.r.g category, int adCount, boolean flag, EnumSet<?> flags) {
        this.placementId = placementId;
    }

    // Sets the callback.
    public void a(x callback) {
        this.callback = callback;
    }

    // Loads: reports "loaded".
    public void a(String bidPayload) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && callback != null) {
                    callback.onLoaded();
                }
            }
        });
    }

    // Shows nothing, then reports "displayed" and "dismissed".
    public void b() {
        Log.i("AdSdkStandIn", "interstitial shown: " + placementId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && callback != null) {
                    callback.onDisplayed();
                }
                if (!released && callback != null) {
                    callback.onDismissed();
                }
            }
        });
    }

    // Releases: no later report reaches the callback.
    public void c() {
        released = true;
    }
}
