// Stand-in for the ad SDK: CacheFlag, the load flags passed in an EnumSet.
package com.facebook.ads;

public enum CacheFlag {
    NONE
}
