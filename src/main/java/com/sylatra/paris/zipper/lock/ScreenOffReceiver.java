/*
 * When the screen turns off, shows the lock again through App.showLock if the enable preference is
 * on. It uses the same version-dependent default as PhoneStateReceiver.
 */
package com.sylatra.paris.zipper.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

class ScreenOffReceiver extends BroadcastReceiver {
	private final LockerService service;

	ScreenOffReceiver(final LockerService ls) {
		service = ls;
	}

	@Override
	public void onReceive(Context context, Intent myIntent) {
		if (myIntent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			String isActive;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				isActive = sharedPreferences.getString("enable", "disable");
			} else {
				isActive = sharedPreferences.getString("enable", "enable");
			}

			if (isActive.equalsIgnoreCase("enable")) {
				App.showLock();
				// secondPart is static and null until a LockScreenView has bound its views; making
				// it visible undoes the GONE set in unlock.
				if (LockScreenView.secondPart != null)
					LockScreenView.secondPart.setVisibility(View.VISIBLE);
			}
		}
	}
}
