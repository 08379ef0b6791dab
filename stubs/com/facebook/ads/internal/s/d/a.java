// Stand-in for the ad SDK: s.d.a, the SDK's error logger. It only writes to android.util.Log.
package com.facebook.ads.internal.s.d;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.r.d;

public final class a {
    private static final String TAG = "AdSdkStandIn";

    private a() {
    }

    // level is one of the b constants (android.util.Log priorities).
    public static void a(Context context, String category, int level, d record) {
        Log.println(level, TAG, category + ": " + record);
    }
}
