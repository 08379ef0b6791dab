// Stand-in for the ad SDK: r.j, the ad size derived from the screen.
package com.facebook.ads.internal.r;

import android.util.DisplayMetrics;

public final class j {
    private j() {
    }

    // Screen width in dp.
    public static int a(DisplayMetrics metrics) {
        float density = metrics.density > 0 ? metrics.density : 1f;
        return Math.round(metrics.widthPixels / density);
    }
}
