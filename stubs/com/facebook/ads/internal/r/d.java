// Stand-in for the ad SDK: r.d, an error record (type and message) to be logged.
package com.facebook.ads.internal.r;

import com.facebook.ads.internal.protocol.AdErrorType;

public class d {
    private final AdErrorType type;
    private final String message;

    public d(AdErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return type + " (" + type.getErrorCode() + "): " + message;
    }
}
