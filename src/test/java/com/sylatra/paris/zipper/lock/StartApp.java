/*
 * Launches the app's launcher activity under Robolectric and prints what its screen shows. start
 * asks the package manager for the launch intent, builds that activity from it, and hands the
 * window's root view to print. print walks the view tree depth first, writing each visible
 * switch's id as on or off and each non-empty text.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints the screen that comes
 * up. Not part of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LockerHost.bindLocker();
		Intent launch = LockerHost.app().getPackageManager()
				.getLaunchIntentForPackage(LockerHost.app().getPackageName());
		// The launch intent's component names the launcher class, and asSubclass types it as an
		// Activity so that buildActivity accepts it.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start and resume, so the views are laid out as a user would first see
		// them.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen up: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), screen);
	}

	private static void print(View view, Activity screen) {
		// Returning here skips an invisible or gone view together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		int background = LockerHost.background(view);
		// A view drawn with either switch drawable is printed by its id entry name, so any text it
		// holds is not printed.
		if (background == R.drawable.switch_on || background == R.drawable.switch_off) {
			System.out.println("  [" + screen.getResources().getResourceEntryName(view.getId())
					+ (background == R.drawable.switch_on ? ": on]" : ": off]"));
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
