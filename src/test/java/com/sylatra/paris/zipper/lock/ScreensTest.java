/*
 * Checks the settings hub and each customisation screen by storing a choice, then building a new
 * LockScreenView to confirm it reads that choice. pickAndApply touches the colour wheel, applies
 * the colour and returns the colour the touch should have chosen. backAsks checks the
 * leave-without-saving prompt for both answers. The theme and sound tests also check the ad and
 * the tick state shown on the screens.
 */
package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings hub and the customisation screens: what each stores is what a new lock view
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() runs create, start and resume, and the idle that follows runs anything those
		// steps posted.
		T activity = Robolectric.buildActivity(screen).setup().get();
		LockerHost.idle();
		return activity;
	}

	@Test
	public void hubRowsOpenTheirScreens() {
		Act_SUB_Settings hub = open(Act_SUB_Settings.class);
		int[] rows = { R.id.rel_theme, R.id.rel_background, R.id.rel_clockcolor,
				R.id.rel_datecolor, R.id.rel_sound, R.id.rel_setpasscode };
		Class<?>[] screens = { Act_Change_Theme.class, Act_List_Background.class,
				Act_Change_Clock_Color.class, Act_Change_Date_Color.class, Act_Sound.class,
				Act_SetPassscode.class };
		// rows[i] must open screens[i], so both arrays must keep the same order and length.
		for (int i = 0; i < rows.length; i++) {
			hub.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}
		hub.findViewById(R.id.imgbtnback).performClick();
		assertTrue(hub.isFinishing());
	}

	/** Touches the wheel on the rim straight below its centre (hue 90, full saturation), applies. */
	private static int pickAndApply(Activity screen) {
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
		View wheel = screen.findViewById(R.id.colorPicker);
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, so the colour is picked on touch down at the bottom centre of
		// the wheel.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				wheel.getWidth() / 2f, wheel.getHeight(), 0));
		screen.findViewById(R.id.button).performClick();
		assertTrue(screen.isFinishing());
		// The expected colour is computed here from HSV, independent of the screen's own math.
		return Color.HSVToColor(new float[] { 90, 1, 1 });
	}

	private static int lockTextColor(int id) {
		// A fresh view reads the stored colour at creation.
		return ((TextView) new LockScreenView(LockerHost.app()).findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void clockColourPickedIsTheLockClock() {
		int picked = pickAndApply(open(Act_Change_Clock_Color.class));
		assertEquals(picked, lockTextColor(R.id.txt_time));
		// The colour not picked stays at its white default.
		assertEquals(Color.WHITE, lockTextColor(R.id.txt_date));
	}

	@Test
	public void dateColourPickedIsTheLockDate() {
		int picked = pickAndApply(open(Act_Change_Date_Color.class));
		assertEquals(picked, lockTextColor(R.id.txt_date));
		assertEquals(Color.WHITE, lockTextColor(R.id.txt_time));
	}

	/** Back without a change asks: No stays, Yes leaves. */
	private static void backAsks(Activity screen, Runnable back) {
		back.run();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// No dismisses the prompt and leaves the screen open.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		LockerHost.idle();
		assertFalse(ask.isShowing());
		assertFalse(screen.isFinishing());
		back.run();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		LockerHost.idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backWithoutAChangeAsks() {
		Act_Change_Clock_Color clock = open(Act_Change_Clock_Color.class);
		// The clock screen is left through its back button and the date screen through system
		// back, so both paths are covered.
		backAsks(clock, () -> clock.findViewById(R.id.imgbtnback).performClick());
		Act_Change_Date_Color date = open(Act_Change_Date_Color.class);
		backAsks(date, date::onBackPressed);
	}

	@Test
	public void themeChosenIsTheLockZipper() {
		Act_Change_Theme screen = open(Act_Change_Theme.class);
		screen.findViewById(R.id.theme4).performClick();
		assertEquals("Change Theme Successfully !!", ShadowToast.getTextOfLatestToast());
		LockScreenView lock = new LockScreenView(LockerHost.app());
		// theme4 is expected to show the image_d_1 zipper.
		assertEquals(R.drawable.image_d_1, LockerHost.background(lock.zipImage));
		screen.findViewById(R.id.imgbtnback).performClick();
		// Leaving the theme screen shows one interstitial.
		assertEquals(1, LockerHost.interstitialsShown());
	}

	@Test
	public void soundTickedIsTheLockRing() {
		Act_Sound screen = open(Act_Sound.class);
		assertEquals(R.drawable.tick, LockerHost.background(screen.findViewById(R.id.btn_sound1)));
		screen.findViewById(R.id.rel_sound9).performClick();
		assertEquals(R.drawable.tick, LockerHost.background(screen.findViewById(R.id.btn_sound9)));
		// Ticking ring 9 clears the tick on ring 1, so only one ring is ticked at a time.
		assertEquals(R.drawable.trans, LockerHost.background(screen.findViewById(R.id.btn_sound1)));
		// This class has no setUp, so the media info is registered here before the lock view
		// creates its ring player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		assertEquals(R.raw.ring_09, shadowOf(new LockScreenView(LockerHost.app()).ringtonePlayer).getSourceResId());
		// A reopened screen ticks the stored choice.
		assertEquals(R.drawable.tick, LockerHost.background(
				open(Act_Sound.class).findViewById(R.id.btn_sound9)));
	}

	@Test
	public void changePasscodeNeedsThePasscodeOn() {
		Act_SetPassscode screen = open(Act_SetPassscode.class);
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
		screen.findViewById(R.id.rel_chnagepasscode).performClick();
		assertEquals("Enable Passcode First.!!", ShadowToast.getTextOfLatestToast());
		// While the passcode is off, the change row only shows a toast and does not arm the choose
		// step.
		assertFalse(PrefsHelper.shouldChoosePasscode(LockerHost.app()));
	}
}
