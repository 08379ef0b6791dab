// Stand-in for the ad SDK: AdPlacementType, the ad type.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
    INTERSTITIAL
}
