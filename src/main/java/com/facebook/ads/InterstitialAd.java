/*
 * Loads and shows one full-screen ad for a placement. Both loadAd overloads go through
 * loadAdFromBid, which releases any previous DisplayAdController, builds a new one sized from the
 * screen, registers a callback wrapping this ad and then requests the ad. The package-visible
 * flags adLoaded and displaying carry the state between load and show. show() succeeds only while
 * adLoaded is true, and it then sets displaying, which makes later loads fail while it stays set.
 * Errors reach the listener only when one has been set.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.EnumSet;

public class InterstitialAd implements Ad {

    private static final com.facebook.ads.internal.r.g CATEGORY = com.facebook.ads.internal.r.g.ADS;
    InterstitialAdListener adListener;
    com.facebook.ads.internal.DisplayAdController adController;
    boolean adLoaded;
    boolean displaying;
    private final String placementId;
    private final Context context;

    public InterstitialAd(final Context context, final String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Each load clears the ready flag first, so isAdLoaded() stays false until a new load succeeds.
     * While displaying is set, the load is refused and the old controller kept.
     */
    private void loadAdFromBid(EnumSet flags, final String bidPayload) {
        adLoaded = false;

        if (displaying) {
            com.facebook.ads.internal.s.d.a.a(this.context, "api", com.facebook.ads.internal.s.d.b.f, new com.facebook.ads.internal.r.d(
                    AdErrorType.NO_ADAPTER_ON_LOAD, "Interstitial load called while showing interstitial."));
            if (adListener != null) {
                adListener.onError(this, new AdError(
                        AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD.getErrorCode(),
                        AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD.getDefaultErrorMessage()));
            }
            return;
        }

        // The previous controller is released before it is replaced, so each ad holds at most one
        // live controller.
        if (adController != null) {
            adController.c();
            adController = null;
        }

        // The display metrics are read again on every load, so the size argument follows the
        // screen as it is at load time.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        adController =
                new com.facebook.ads.internal.DisplayAdController(
                        context,
                        placementId,
                        com.facebook.ads.internal.r.j.a(displayMetrics),
                        com.facebook.ads.internal.protocol.AdPlacementType.INTERSTITIAL,
                        com.facebook.ads.internal.r.h.INTERSTITIAL,
                        CATEGORY,
                        1,
                        true,
                        flags);
        // The callback is registered before the request on the next line, so a result the load
        // reports has a receiver.
        adController.a(new x(this));
        adController.a(bidPayload);
    }

    public void loadAd() {
        // Default load: only CacheFlag.NONE as flags and no bid payload.
        loadAd(EnumSet.of(CacheFlag.NONE));
    }

    public void setAdListener(final InterstitialAdListener listener) {
        this.adListener = listener;
    }

    /**
     * The flags are passed unchanged to the new controller, with no bid payload.
     */
    public void loadAd(EnumSet flags) {
        loadAdFromBid(flags, null);
    }

    // Whether an ad is ready to be shown.
    public boolean isAdLoaded() {
        return adLoaded;
    }

    // Shows the loaded ad; reports an error to the listener when none is ready.
    public boolean show() {
        // This check comes before the controller check, so a show without a finished load returns
        // false and reports INTERNAL_ERROR even when a controller exists.
        if (!adLoaded) {
            if (adListener!=null) {
                adListener.onError(this,AdError.INTERNAL_ERROR);
            }
            return false;
        }
        // This is reached only when adLoaded is true but no controller is held. The case is logged
        // as INTERSTITIAL_CONTROLLER_IS_NULL before the listener gets INTERNAL_ERROR.
        if (adController == null) {
            com.facebook.ads.internal.s.d.a.a(this.context, "api", com.facebook.ads.internal.s.d.b.g, new com.facebook.ads.internal.r.d(AdErrorType.INTERSTITIAL_CONTROLLER_IS_NULL, AdErrorType.INTERSTITIAL_CONTROLLER_IS_NULL.getDefaultErrorMessage()));
            if (adListener!=null) {
                adListener.onError(this,AdError.INTERNAL_ERROR);
            }
            return false;
        }
        adController.b();
        // Setting displaying blocks the next load. Clearing adLoaded makes a second show() fail
        // until another load succeeds.
        displaying = true;
        adLoaded = false;
        return true;
    }
}
