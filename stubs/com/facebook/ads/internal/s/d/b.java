// Stand-in for the ad SDK: s.d.b, the log levels passed to s.d.a.
package com.facebook.ads.internal.s.d;

import android.util.Log;

public final class b {
    // Warning: a refused load.
    public static final int f = Log.WARN;
    // Error: a missing controller.
    public static final int g = Log.ERROR;

    private b() {
    }
}
