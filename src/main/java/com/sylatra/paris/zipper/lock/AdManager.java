package com.sylatra.paris.zipper.lock;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows an interstitial after an unlock. init() makes the one instance, which also listens to the
 * interstitial it asked for.
 */
public class AdManager implements InterstitialAdListener {

	private static AdManager instance;
	private final Context context;
	private com.facebook.ads.InterstitialAd interstitialAd;

	private AdManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		instance = new AdManager(context);
	}

	public static AdManager getInstance() {
		return instance;
	}

	/** Asks for an interstitial; it is shown once it has loaded. */
	public static void showInterstitial() {
		instance.interstitialAd = new com.facebook.ads.InterstitialAd(instance.context,
				instance.context.getString(R.string.FB_interstitialAd));
		instance.interstitialAd.setAdListener(instance);
		instance.interstitialAd.loadAd();
	}

	/** Called as the lock goes up: an interstitial not shown yet is dropped. */
	public void shutdown() {
		interstitialAd = null;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Only the interstitial still held is shown; a dropped one is ignored.
		if (interstitialAd != null && interstitialAd == ad && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}
}
