/*
 * Facebook interstitial listener for Act_Sound that shows the ad right after loading. It acts on
 * the InterstitialAd passed to its constructor rather than on the callback argument, so both must
 * be the same request.
 */
package com.sylatra.paris.zipper.lock;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SoundAdListener implements InterstitialAdListener {
    
	final Act_Sound activity;
	/**
	 * Only onAdLoaded reads this; when it is null, no ad is shown and the other callbacks stay
	 * empty.
	 */
	private final com.facebook.ads.InterstitialAd interstitialAd;
	
	SoundAdListener(Act_Sound activity, com.facebook.ads.InterstitialAd interstitialAd) {
		super();
		this.activity = activity;
		this.interstitialAd = interstitialAd;
	}

	@Override
    public void onAdLoaded(Ad ad) {
    	
    	// Shows the interstitial only when it is non-null and loaded; every other event here is
    	// ignored.
    	if(interstitialAd!=null && interstitialAd.isAdLoaded()){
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
