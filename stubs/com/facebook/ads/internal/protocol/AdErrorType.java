// Stand-in for the ad SDK: AdErrorType, the error types the interstitial names.
package com.facebook.ads.internal.protocol;

public enum AdErrorType {
    NO_ADAPTER_ON_LOAD(1001, "No adapter available on load."),
    LOAD_CALLED_WHILE_SHOWING_AD(1002, "Load called while an ad is showing."),
    INTERSTITIAL_CONTROLLER_IS_NULL(1003, "Interstitial controller is null.");

    private final int code;
    private final String message;

    AdErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getDefaultErrorMessage() {
        return message;
    }
}
