package com.sylatra.paris.zipper.lock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The user's choices in "MyPref": what a settings screen writes here is what the lock screen
 * reads.
 */
public class PrefsHelper {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	public static Boolean getSound(Context context) {
		return prefs(context).getBoolean("sound", true);
	}

	public static void setSound(Context context, Boolean on) {
		prefs(context).edit().putBoolean("sound", on).commit();
	}

	public static Boolean getVibrate(Context context) {
		return prefs(context).getBoolean("vibrate", true);
	}

	public static void setVibrate(Context context, Boolean on) {
		prefs(context).edit().putBoolean("vibrate", on).commit();
	}

	/** The unlock sound, 1 to 10 for ring_01 to ring_10. */
	public static int getSelectedSound(Context context) {
		return prefs(context).getInt("selectedSound", 1);
	}

	public static void setSelectedSound(Context context, int sound) {
		prefs(context).edit().putInt("selectedSound", sound).commit();
	}

	/** The theme, 0 to 3: a row of LockScreenView.zipperFrames. */
	public static int getFrameSet(Context context) {
		return prefs(context).getInt("theme", 0);
	}

	public static void saveTheme(Context context, int theme) {
		prefs(context).edit().putInt("theme", theme).commit();
	}

	public static int getTimeColor(Context context) {
		return prefs(context).getInt("clockColor", Color.WHITE);
	}

	public static void saveClockColor(Context context, int color) {
		prefs(context).edit().putInt("clockColor", color).commit();
	}

	public static int getDateColor(Context context) {
		return prefs(context).getInt("dateColor", Color.WHITE);
	}

	public static void saveDateColor(Context context, int color) {
		prefs(context).edit().putInt("dateColor", color).commit();
	}

	/** Set while the lock is to choose and confirm a new PIN. */
	public static boolean shouldChoosePasscode(Context context) {
		return prefs(context).getBoolean("ChangePasscode", false);
	}
}
