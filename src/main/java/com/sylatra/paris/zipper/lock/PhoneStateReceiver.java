/*
 * Pauses the lock on the LockerService while a call is ringing, and resumes it when the phone
 * returns to idle, provided the enable preference turns the lock on.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
	private final LockerService service;

	PhoneStateReceiver(final LockerService ls) {
		service = ls;
	}

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		// OFFHOOK matches neither branch, so an answered call keeps the lock paused until the
		// phone is idle.
		if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
			service.pauseLock();

		} else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			String isActive;
			// From Android M on, an unset enable value counts as disabled; below M it counts as
			// enabled.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				isActive = sharedPreferences.getString("enable", "disable");
			} else {
				isActive = sharedPreferences.getString("enable", "enable");
			}

			if (isActive.equalsIgnoreCase("enable")) {
				service.resumeLock();
			}

		}

	}

}
