// Stand-in for the ad SDK: r.b, the ad type.
package com.facebook.ads.internal.r;

public enum b {
    INTERSTITIAL
}
