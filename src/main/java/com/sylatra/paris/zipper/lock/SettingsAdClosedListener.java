/*
 * Google ads listener that asks Act_SUB_Settings to load a new interstitial each time the current
 * one is closed.
 */
package com.sylatra.paris.zipper.lock;

import com.google.android.gms.ads.AdListener;

class SettingsAdClosedListener extends AdListener {
	final Act_SUB_Settings activity;
	
	SettingsAdClosedListener(Act_SUB_Settings activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onAdClosed() {
    	activity.loadInterstitial();
    }
}
