package com.sylatra.paris.zipper.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What Android does around the app under Robolectric: completes App's bind of LockerService and
 * sets the network state.
 */
final class LockerHost {

	private LockerHost() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Creates LockerService and hands its binder to the connection that App bound. */
	static LockerService bindLocker() {
		idle();
		LockerService service = Robolectric.buildService(LockerService.class).create().get();
		IBinder binder = service.onBind(new Intent(app(), LockerService.class));
		for (ServiceConnection connection : shadowOf(app()).getBoundServiceConnections()) {
			connection.onServiceConnected(new ComponentName(app(), LockerService.class), binder);
		}
		return service;
	}

	static void online(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) app()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many interstitials the ad service's stand-in has shown. */
	static long interstitialsShown() {
		idle();
		return ShadowLog.getLogsForTag("AdSdkStandIn").stream()
				.filter(log -> log.msg.startsWith("interstitial shown")).count();
	}

	/** The drawable resource a view's background was set from, or 0. */
	static int background(View view) {
		Drawable background = view.getBackground();
		return background == null ? 0 : shadowOf(background).getCreatedFromResId();
	}
}
