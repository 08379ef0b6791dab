// Stand-in for the ad SDK: r.d, an error record (type and message) to be logged.
package com.facebook.ads.internal.r;

public class d {
    private final a type;
    private final String message;

    public d(a type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return type + " (" + type.a() + "): " + message;
    }
}
