// Stand-in for the ad SDK: a_2, the common type of an ad (interstitial or native).
package com.facebook.ads;

public interface a_2 {
}
