// Stand-in for the ad SDK: r.h, the ad template.
package com.facebook.ads.internal.r;

public enum h {
    INTERSTITIAL
}
