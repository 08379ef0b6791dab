// Stand-in for the ad SDK: Ad, the common type of an ad (interstitial or native).
package com.facebook.ads;

public interface Ad {
}
