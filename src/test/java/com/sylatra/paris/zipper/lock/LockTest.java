/*
 * Drives the lock end to end through LockerService. It sends screen-off and phone-state
 * broadcasts, finds the lock among the views added to the window manager, pulls the zipper with
 * synthetic touches and clicks PIN pad digits. setUp makes AsyncTasks run inline, gives every
 * media source a short duration and resets the static confirmingPin flag. It also switches the
 * locker on before binding the service through LockerHost. A null from lockView means no lock view
 * is attached.
 */
package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The lock: LockerService puts LockScreenView up on screen off; the zipper pull and the PIN pad
 * take it off.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

	private LockerService service;

	@Before
	public void setUp() {
		// Each data source reports a 300 ms duration with no preparation delay, so the ring
		// players can be prepared without registering each raw resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// AsyncTask work runs on the calling thread, so its results exist as soon as the task is
		// started.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The static flag outlives a test in the same JVM, so a confirm step left over from the
		// passcode test is cleared here.
		AppConfig.confirmingPin = false;
		// commit writes synchronously, so the flag is stored before the service is created and
		// reads it.
		prefs().edit().putString("enable", "enable").commit();
		service = LockerHost.bindLocker();
	}

	private static android.content.SharedPreferences prefs() {
		return LockerHost.app().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	private LockScreenView screenOff() {
		LockerHost.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		LockerHost.idle();
		return lockView();
	}

	private LockScreenView lockView() {
		// Runs pending posts first, so a lock that is being added or removed is in its final state
		// before the window manager is searched.
		LockerHost.idle();
		WindowManager manager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
		// Robolectric's window manager keeps the views added to it, and the first LockScreenView
		// among them is returned.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
			if (view instanceof LockScreenView) {
				return (LockScreenView) view;
			}
		}
		return null;
	}

	/** Touch down in the grab area at the top centre, move to the fraction given, release. */
	private static void pull(LockScreenView lock, float to) {
		View zip = lock.zipImage;
		// A fixed 500x800 size makes the touch coordinates predictable, so a fraction times 800
		// gives the release y.
		zip.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		zip.layout(0, 0, 500, 800);
		// y = 50 at x = 250 lands in the grab area, near the top and at the horizontal centre of
		// the 500 wide view.
		touch(zip, MotionEvent.ACTION_DOWN, 50);
		// Example: a pull of 0.95 moves to y = 760, and a pull of 0.5 moves to y = 400.
		touch(zip, MotionEvent.ACTION_MOVE, 800 * to);
		touch(zip, MotionEvent.ACTION_UP, 800 * to);
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 250, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void type(LockScreenView lock, String pin) {
		// Digit characters index this array through digit - '0', so '7' clicks btn7, and the pin
		// may hold only the digits 0 to 9.
		int[] keys = { R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
				R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9 };
		for (char digit : pin.toCharArray()) {
			lock.findViewById(keys[digit - '0']).performClick();
		}
		// Idles once after all the clicks, so any check posted after the last digit has run.
		LockerHost.idle();
	}

	@Test
	public void screenOffShowsTheStoredLook() {
		// The look is stored before the screen goes off because the lock view reads these values
		// when it is created.
		PrefsHelper.saveClockColor(LockerHost.app(), Color.RED);
		PrefsHelper.saveDateColor(LockerHost.app(), Color.GREEN);
		PrefsHelper.saveTheme(LockerHost.app(), 2);
		prefs().edit().putInt("mywallpaper", R.drawable.bgback1).commit();
		LockScreenView lock = screenOff();
		// Binding has registered this service instance in App.serviceHolder.
		assertSame(service, App.serviceHolder.getService());
		assertNotNull(lock);
		assertEquals(lock.gettime(), ((TextView) lock.findViewById(R.id.txt_time)).getText().toString());
		assertEquals(lock.getdate(), ((TextView) lock.findViewById(R.id.txt_date)).getText().toString());
		assertEquals(Color.RED, ((TextView) lock.findViewById(R.id.txt_time)).getCurrentTextColor());
		assertEquals(Color.GREEN, ((TextView) lock.findViewById(R.id.txt_date)).getCurrentTextColor());
		// Theme 2 is expected to show the image_c_1 zipper.
		assertEquals(R.drawable.image_c_1, LockerHost.background(lock.zipImage));
		assertEquals(R.drawable.bgback1, LockerHost.background(lock.findViewById(R.id.mainbg)));
		// A second screen off leaves the lock that is up.
		assertSame(lock, screenOff());
		// The lock view consumes volume keys.
		assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void screenOffWithTheLockerOffShowsNothing() {
		prefs().edit().putString("enable", "disable").commit();
		assertNull(screenOff());
	}

	@Test
	public void fullPullUnlocksWithTheChosenRing() {
		PrefsHelper.setSelectedSound(LockerHost.app(), 7);
		LockScreenView lock = screenOff();
		// A pull to half height does not unlock, so the same view stays attached.
		pull(lock, 0.5f);
		assertSame(lock, lockView());
		pull(lock, 0.95f);
		assertNull(lockView());
		// The player is read from the lock that was just removed, and ring 7 selects ring_07.
		ShadowMediaPlayer player = shadowOf(lock.ringtonePlayer);
		assertEquals(R.raw.ring_07, player.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// One interstitial is counted from the log once the looper has run.
		assertEquals(1, LockerHost.interstitialsShown());
	}

	@Test
	public void anInterstitialNotShownWhenTheLockGoesUpIsDropped() {
		pull(screenOff(), 0.95f);
		// Putting the lock back up before the looper runs makes the pending interstitial be
		// dropped, so none is counted even after interstitialsShown idles.
		App.showLock();
		assertNotNull(lockView());
		assertEquals(0, LockerHost.interstitialsShown());
	}

	@Test
	public void soundSwitchedOffUnlocksSilently() {
		// Clicking the sound switch on the main screen turns the unlock sound off.
		Robolectric.buildActivity(Act_Settings_Main.class).setup().get()
				.findViewById(R.id.btn_setsound).performClick();
		LockScreenView lock = screenOff();
		pull(lock, 0.95f);
		assertNull(lockView());
		assertFalse(lock.ringtonePlayer.isPlaying());
	}

	@Test
	public void passcodeRefusesAWrongPinAndTakesTheRightOne() {
		prefs().edit().putBoolean("setPasscode_Enable", true).putString("userpinnns", "2580").commit();
		LockScreenView lock = screenOff();
		pull(lock, 0.95f);
		// After the pull, the zipper part is hidden and the passcode pad is shown in its place.
		assertEquals(View.GONE, LockScreenView.secondPart.getVisibility());
		assertEquals(View.VISIBLE, lock.findViewById(R.id.rel_passcode).getVisibility());

		// A wrong four-digit entry shakes the pad, vibrates for 500 ms, clears the entry and
		// resets the first box, while the lock stays up.
		type(lock, "1111");
		assertTrue(LockScreenView.shakeAnimation.hasStarted());
		Vibrator vibrator = (Vibrator) LockerHost.app().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertEquals("", lock.enteredPin);
		assertFalse(lock.locked);
		assertEquals(R.drawable.openpass, LockerHost.background(lock.pinBox0));
		assertSame(lock, lockView());

		type(lock, "25");
		// Two digits fill the second box.
		assertEquals(R.drawable.feelpass, LockerHost.background(lock.pinBox1));
		lock.findViewById(R.id.btn_delet).performClick();
		// Delete after "25" leaves an empty entry, so it clears the whole entry rather than one
		// digit.
		assertEquals("", lock.enteredPin);

		type(lock, "2580");
		// The right pin shows the zipper part again and removes the lock.
		assertEquals(View.VISIBLE, LockScreenView.secondPart.getVisibility());
		assertNull(lockView());
	}

	@Test
	public void turningThePasscodeOnChoosesAndConfirmsANewPin() {
		Act_SetPassscode screen = Robolectric.buildActivity(Act_SetPassscode.class).setup().get();
		// Switching the passcode on puts the lock up at once, without a screen off, in choose
		// mode.
		screen.findViewById(R.id.btn_enable).performClick();
		LockScreenView lock = lockView();
		pull(lock, 0.95f);
		assertEquals("Choose Passode", lock.hintText.getText().toString());
		// Trace: 1357 moves to confirm, a mismatched 1358 goes back to choose, and then 1357 twice
		// matches and unlocks.
		type(lock, "1357");
		assertEquals("Conform Passode", lock.hintText.getText().toString());
		type(lock, "1358");
		assertEquals("Choose Passode", lock.hintText.getText().toString());
		type(lock, "1357");
		type(lock, "1357");
		assertNull(lockView());
		// Once confirmed, the choose step is no longer pending.
		assertFalse(PrefsHelper.shouldChoosePasscode(LockerHost.app()));

		lock = screenOff();
		pull(lock, 0.95f);
		type(lock, "1234");
		assertSame(lock, lockView());
		type(lock, "1357");
		assertNull(lockView());

		// Passcode off: the pull alone unlocks.
		screen.findViewById(R.id.btn_enable).performClick();
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_enable)));
		pull(screenOff(), 0.95f);
		assertNull(lockView());
	}

	@Test
	public void aCallTakesTheLockOffUntilItEnds() {
		screenOff();
		// The same intent is reused, and putExtra replaces EXTRA_STATE for the second broadcast.
		Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		LockerHost.app().sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE,
				TelephonyManager.EXTRA_STATE_RINGING));
		LockerHost.idle();
		// A ringing call takes the lock down, and the idle state puts a lock up again.
		assertNull(lockView());
		LockerHost.app().sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE,
				TelephonyManager.EXTRA_STATE_IDLE));
		LockerHost.idle();
		assertNotNull(lockView());
	}
}
