// Stand-in for the ad SDK: r.g, the placement category.
package com.facebook.ads.internal.r;

public enum g {
    ADS
}
