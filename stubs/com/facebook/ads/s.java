// Stand-in for the ad SDK: s, the load flags passed in an EnumSet.
package com.facebook.ads;

public enum s {
    NONE
}
