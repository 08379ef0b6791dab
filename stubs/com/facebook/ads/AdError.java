// Stand-in for the ad SDK: AdError, an ad error (a code and a message).
package com.facebook.ads;

public class AdError {
    // Also reported when show is asked for while no ad is ready.
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal error");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
