package com.sylatra.paris.zipper.lock;

import com.facebook.ads.a_2;

class SettingsAdListener implements com.facebook.ads.z {
    
	final Act_Settings_Main activity;
	private final com.facebook.ads.w callback;
	
	SettingsAdListener(Act_Settings_Main activity,com.facebook.ads.w callback) {
		super();
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
    public void a(a_2 ad) {
    	// Calls c() only when the callback is non-null and its b() returns true; every other event
    	// here is ignored.
    	if(callback!=null && callback.b()){
    		callback.c();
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
