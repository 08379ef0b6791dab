// Stand-in for the ad SDK: debugsettings.a, the debug settings hook. A no-op that only logs.
package com.facebook.samples.ads.debugsettings;

import android.content.Context;
import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(Context context) {
        Log.d("AdSdkStandIn", "debug settings: nothing to set up");
    }
}
