// Stand-in for the ad SDK: r.a, the error types the interstitial names.
package com.facebook.ads.internal.r;

public enum a {
    NO_ADAPTER_ON_LOAD(1001, "No adapter available on load."),
    LOAD_CALLED_WHILE_SHOWING_AD(1002, "Load called while an ad is showing."),
    INTERSTITIAL_CONTROLLER_IS_NULL(1003, "Interstitial controller is null.");

    private final int code;
    private final String message;

    a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Code.
    public int a() {
        return code;
    }

    // Message.
    public String b() {
        return message;
    }
}
