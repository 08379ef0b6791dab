package com.sylatra.paris.zipper.lock;

import com.facebook.ads.a_2;

class DateColorInterstitialListener implements com.facebook.ads.as {
    
	final Act_Change_Date_Color activity;
	
	DateColorInterstitialListener(Act_Change_Date_Color activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void a(a_2 ad) {
		// Acts only when the ad is the very same instance as activity.nativeAd; callbacks for
		// other ads are ignored.
		if(activity.nativeAd!=null && activity.nativeAd==ad)
		activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
       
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
}
