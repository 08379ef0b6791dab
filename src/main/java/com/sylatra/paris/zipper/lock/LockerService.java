package com.sylatra.paris.zipper.lock;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Puts the lock view over the whole screen and takes it off. While it runs, screen off brings the
 * lock up and a ringing call takes it off until the call ends.
 */
public class LockerService extends Service {

	private final LockerBinder binder = new LockerBinder(this);
	private ScreenOffReceiver screenOffReceiver;
	private PhoneStateReceiver phoneStateReceiver;
	private LockScreenView lockView;
	/** Set when a ringing call took the lock off, so the call's end puts it back. */
	private boolean pausedByCall = false;

	@Override
	public void onCreate() {
		super.onCreate();
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		phoneStateReceiver = new PhoneStateReceiver(this);
		registerReceiver(phoneStateReceiver, new IntentFilter(
				TelephonyManager.ACTION_PHONE_STATE_CHANGED));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		unregisterReceiver(phoneStateReceiver);
		releaseLock();
		super.onDestroy();
	}

	/** Shows the lock view as an overlay window; a call while it shows leaves it as it is. */
	public void showLock() {
		if (lockView != null) {
			return;
		}
		lockView = new LockScreenView(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				PixelFormat.TRANSLUCENT);
		windowManager().addView(lockView, params);
	}

	/** Takes the lock view off the screen. */
	public void releaseLock() {
		if (lockView != null) {
			windowManager().removeView(lockView);
			lockView = null;
		}
	}

	public void pauseLock() {
		if (lockView != null) {
			pausedByCall = true;
			releaseLock();
		}
	}

	public void resumeLock() {
		if (pausedByCall) {
			pausedByCall = false;
			showLock();
		}
	}

	private WindowManager windowManager() {
		return (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	}
}
