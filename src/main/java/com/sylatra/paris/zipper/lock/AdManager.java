package com.sylatra.paris.zipper.lock;

import android.content.Context;

import com.facebook.ads.a_2;

/**
 * Shows an interstitial after an unlock. init() makes the one instance, which also listens to the
 * interstitial it asked for.
 */
public class AdManager implements com.facebook.ads.z {

	private static AdManager instance;
	private final Context context;
	private com.facebook.ads.w interstitialAd;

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
		instance.interstitialAd = new com.facebook.ads.w(instance.context,
				instance.context.getString(R.string.FB_interstitialAd));
		instance.interstitialAd.a(instance);
		instance.interstitialAd.a();
	}

	/** Called as the lock goes up: an interstitial not shown yet is dropped. */
	public void shutdown() {
		interstitialAd = null;
	}

	@Override
	public void a(a_2 ad) {
		// Only the interstitial still held is shown; a dropped one is ignored.
		if (interstitialAd != null && interstitialAd == ad && interstitialAd.b()) {
			interstitialAd.c();
		}
	}

	@Override
	public void b(a_2 ad) {
	}

	@Override
	public void c(a_2 ad) {
	}

	@Override
	public void d(a_2 ad) {
	}

	@Override
	public void e(a_2 ad) {
	}

	@Override
	public void a(a_2 ad, com.facebook.ads.h adError) {
	}
}
