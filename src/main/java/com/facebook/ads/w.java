package com.facebook.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.ads.internal.r.a;

import java.util.EnumSet;

public class w implements a_2 {

    private static final com.facebook.ads.internal.r.g a_3 = com.facebook.ads.internal.r.g.ADS;
    z g_3;
    com.facebook.ads.internal.a_2 d;
    boolean e;
    boolean f;
    private final String c;
    private final Context b_3;

    public w(final Context context, final String placementId) {
        this.b_3 = context;
        this.c = placementId;
    }

    /**
     * Each load clears the ready flag first, so b() stays false until a new load succeeds. While f
     * is set, the load is refused and the old controller kept.
     */
    private void a(EnumSet flags, final String bidPayload) {
        e = false;

        if (f) {
            com.facebook.ads.internal.s.d.a.a(this.b_3, "api", com.facebook.ads.internal.s.d.b.f, new com.facebook.ads.internal.r.d(
                    a.NO_ADAPTER_ON_LOAD, "Interstitial load called while showing interstitial."));
            if (g_3 != null) {
                // The listener is optional. The refusal is logged either way.
                g_3.a(this, new AdError(
                        a.LOAD_CALLED_WHILE_SHOWING_AD.a(), a.LOAD_CALLED_WHILE_SHOWING_AD.b()));
            }
            return;
        }

        // At most one controller is held: the old one is released with c() and dropped before its
        // replacement is built.
        if (d != null) {
            d.c();
            d = null;
        }

        final DisplayMetrics displayMetrics = b_3.getResources().getDisplayMetrics();
        d =
                new com.facebook.ads.internal.a_2(
                        b_3,
                        c,
                        com.facebook.ads.internal.r.j.a(displayMetrics),
                        com.facebook.ads.internal.r.b.INTERSTITIAL,
                        com.facebook.ads.internal.r.h.INTERSTITIAL,
                        a_3,
                        1,
                        true,
                        flags);
        // The callback is attached before the load is started on the next line.
        d.a(new x(this));
        d.a(bidPayload);
    }

    public void a() {
        // Default load: only s.NONE as flags and no bid payload.
        a(EnumSet.of(s.NONE));
    }

    public void a(final z listener) {
        this.g_3 = listener;
    }

    public void a(EnumSet flags) {
        a(flags, null);
    }

    // Whether an ad is ready to be shown.
    public boolean b() {
        return e;
    }

    // Shows the loaded ad; reports an error to the listener when none is ready.
    public boolean c() {
        if (!e) {
            if (g_3!=null) {
                g_3.a(this,AdError.e);
            }
            return false;
        }
        if (d == null) {
            com.facebook.ads.internal.s.d.a.a(this.b_3, "api", com.facebook.ads.internal.s.d.b.g, new com.facebook.ads.internal.r.d(a.INTERSTITIAL_CONTROLLER_IS_NULL, a.INTERSTITIAL_CONTROLLER_IS_NULL.b()));
            if (g_3!=null) {
                g_3.a(this,AdError.e);
            }
            return false;
        }
        d.b();
        f = true;
        e = false;
        return true;
    }
}
