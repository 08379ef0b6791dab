/*
 * Native ad listener that asks Act_Change_Date_Color to populate its ad layout once the requested
 * native ad has loaded.
 */
package com.sylatra.paris.zipper.lock;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class DateColorNativeAdListener implements NativeAdListener {
    
	final Act_Change_Date_Color activity;
	
	DateColorNativeAdListener(Act_Change_Date_Color activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onAdLoaded(Ad ad) {
		// The reference comparison skips any load event whose Ad is not the activity's current
		// nativeAd, for example one replaced by a newer request.
		if(activity.nativeAd!=null && activity.nativeAd==ad)
		activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void onError(Ad ad, AdError error) {
       
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
