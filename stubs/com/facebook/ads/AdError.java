// Stand-in for the ad SDK: AdError, the public ad error type.
package com.facebook.ads;

public class AdError extends h {
    // Internal error; also reported when show is asked for while no ad is ready.
    public static final AdError e = new AdError(2001, "Internal error");

    public AdError(int code, String message) {
        super(code, message);
    }
}
