package com.sylatra.paris.zipper.lock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection App binds LockerService through; it hands App the service's binder.
 */
class LockerConnection implements ServiceConnection {

	LockerConnection(final App app) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		App.serviceHolder = (LockerBinder) service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
