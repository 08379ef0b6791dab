/*
 * Binds LockerService at process start with BIND_AUTO_CREATE through a LockerConnection and
 * initialises AdManager. Its static methods reach the bound service through serviceHolder.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class App extends Application {
   
	/**
	 * This class never assigns serviceHolder, yet showLock and releaseLock dereference it.
	 */
	static LockerBinder serviceHolder;
	Context appContext;
	@Override
	public void onCreate() {
		super.onCreate();
		bindLockerService();
		AdManager.init(this);
		appContext = this;
		
		//Facebook ads debug settings
		com.facebook.samples.ads.debugsettings.a.a(this);
	}
	private void bindLockerService() {
		Intent intent = new Intent(App.this, LockerService.class);
		ServiceConnection connection = new LockerConnection(App.this);
		bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
	
	public static void showLock() {
		AdManager.getInstance().shutdown();
		serviceHolder.getService().showLock();
	}
	
	   public static void releaseLock() {
			   serviceHolder.getService().releaseLock();
	    }
}
