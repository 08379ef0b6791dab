/*
 * Handles each digit press on the passcode pad. It fills one more of the four pin boxes, appends
 * the pressed button's text to enteredPin on the shared LockScreenView and, once four digits are
 * held, acts on the whole entry. When the ChangePasscode preference is set, two entries are
 * collected through the static AppConfig.pendingPin and confirmingPin and, if they match, stored
 * as the new PIN. Otherwise the entry is compared with savedPin. A match releases the lock; a
 * mismatch shakes the pad, vibrates and sets locked until PinCheckTask clears the entry.
 */
package com.sylatra.paris.zipper.lock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class KeypadClickListener implements View.OnClickListener {
	private final LockScreenView lockView;

	KeypadClickListener(final LockScreenView ls) {
		lockView = ls;
	}


	@Override
	public void onClick(View v) {
		// While locked is set after a wrong PIN, every digit is ignored until PinCheckTask resets
		// it.
		if (lockView.locked) {
			return;
		}
		Button b = (Button) v;
		// Boxes are filled from the length before this digit is appended. For example, with two
		// digits already held, boxes 0 to 2 show feelpass for the third.
		if (lockView.enteredPin.length() == 0) {
			lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.openpass);

		} else if (lockView.enteredPin.length() == 1) {
			lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
		} else if (lockView.enteredPin.length() == 2) {
			lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
		} else if (lockView.enteredPin.length() == 3) {
			lockView.pinBox0.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.feelpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.feelpass);
		}
		// At four digits or more the else branch at the end restarts the entry instead.
		if (lockView.enteredPin.length() < 4) {

			lockView.enteredPin = lockView.enteredPin + b.getText();
			Log.v("PinView", "User entered digits=" + lockView.enteredPin.length());
			// Only a completed four-digit entry is checked; shorter ones wait for more presses.
			if (lockView.enteredPin.length() == 4) {

				// Check for correct PIN
				SharedPreferences sharedPreferences = lockView.context
						.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				// In change-passcode mode the entry is not compared with savedPin; two matching
				// entries define the new PIN instead.
				if (sharedPreferences.getBoolean("ChangePasscode", false)) {

					// second entry confirms the new pin
					if (AppConfig.confirmingPin) {
						// Second entry: it must equal the first, which is held in
						// AppConfig.pendingPin.
						if (lockView.enteredPin.equals(AppConfig.pendingPin)) {

							AppConfig.confirmingPin = false;
							// Saving also clears ChangePasscode and turns the passcode on.
							// lockView.savedPin is not updated here; LockScreenView reads
							// userpinnns again on attach and in unlock.
							SharedPreferences.Editor edit_pref = sharedPreferences
									.edit();
							edit_pref.putString("userpinnns", lockView.enteredPin);
							edit_pref.putBoolean("ChangePasscode", false);
							edit_pref.putBoolean("setPasscode_Enable", true);
							edit_pref.commit();

							Toast.makeText(lockView.context, "Change Successfully",
									Toast.LENGTH_SHORT).show();
							lockView.pinBox0
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox1
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox2
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox3
									.setBackgroundResource(R.drawable.openpass);
							lockView.hintText.setText("Enter Passode");
							lockView.enteredPin = "";
							App.releaseLock();

						} else {
							// On a mismatch the confirming state is dropped and the user chooses
							// again from the start; the next first entry overwrites pendingPin.
							lockView.hintText.setText("Choose Passode");
							AppConfig.confirmingPin = false;
							Toast.makeText(lockView.context, "Please Try Again",
									Toast.LENGTH_SHORT).show();
							lockView.pinBox0
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox1
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox2
									.setBackgroundResource(R.drawable.openpass);
							lockView.pinBox3
									.setBackgroundResource(R.drawable.openpass);
							lockView.enteredPin = "";

						}
					} else {
						// First entry: it is kept as pendingPin and the boxes are emptied for the
						// confirming entry.
						lockView.hintText.setText("Conform Passode");
						AppConfig.pendingPin = lockView.enteredPin;
						AppConfig.confirmingPin = true;
						lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
						lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
						lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
						lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
						lockView.enteredPin = "";
					}

				} else if (lockView.enteredPin.equals(lockView.savedPin)) {
					// Correct PIN: enteredPin keeps its four digits, so the next key press takes
					// the final else branch and starts a new entry.
					Log.v("PinView", "Correct PIN");
					lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
					// AppConfig.soundEnabled is loaded from PrefsHelper in
					// LockScreenView.onAttachedToWindow.
					if (AppConfig.soundEnabled)
						lockView.ringtonePlayer.start();

					LockScreenView.secondPart.setVisibility(View.VISIBLE);

					App.releaseLock();
					AdManager.showInterstitial();
					lockView.setNavVisibility(false);
				} else {

					// Wrong PIN: the row shakes, the phone vibrates for 500 ms and locked blocks
					// further digits.
					lockView.passcodeAnim.startAnimation(LockScreenView.shakeAnimation);
					Vibrator vibrator = (Vibrator) lockView.context
							.getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);
					lockView.locked = true;

					Log.v("PinView", "Wrong PIN");
					lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
					lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
					// PinCheckTask waits two sleeps of 1000/10 = 100 ms each, about 200 ms in all,
					// then on the UI thread empties enteredPin and the boxes and sets locked back
					// to false.
					PinCheckTask task = new PinCheckTask(lockView); // Clears the pin
																	// after some ms
					task.execute("");
				}

			}

		} else {
			// Reached when four digits are already held, for example after a correct PIN. The
			// entry restarts with this digit as its first one.
			lockView.enteredPin = "";
			lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
			lockView.enteredPin = lockView.enteredPin + b.getText();
			Log.v("PinView", "User entered digits=" + lockView.enteredPin.length());
		}

	}
}
