package com.sylatra.paris.zipper.lock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Values shared by the screens, the lock view and its listeners, and the helpers they call.
 */
public class AppConfig {

	/** Switch states read by the main screen; null until read from PrefsHelper. */
	public static Boolean soundOn, vibrateOn;
	public static boolean soundEnabled, vibrateEnabled, passcodeEnabled;

	/** Choose-and-confirm flow: the first PIN entered waits here for its confirmation. */
	public static boolean confirmingPin = false;
	public static String pendingPin;

	/** The gallery image being placed, and the saved wallpaper the lock view shows. */
	public static Bitmap bitmap, wallpaperBitmap;

	/** The web banner's base and the "more apps" link; the maker's pages are not rebuilt here. */
	public static String baseUrl = "http://localhost/";
	public static String moreAppsUrl = "http://localhost/moreapps";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A bitmap as Base64 text of its PNG form; loadBitmap turns it back. */
	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	public static Bitmap loadBitmap(String encoded) {
		byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
