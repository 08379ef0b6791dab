/*
 * Handles presses of the passcode pad's delete key by flipping the secondPartShown flag on the
 * shared LockScreenView, so that presses alternate between clearing all entered digits and making
 * the static secondPart layout visible.
 */
package com.sylatra.paris.zipper.lock;

import android.view.View;

/**
 * Handles clicks on the delete button of the passcode pad.
 */
class DeleteClickListener implements View.OnClickListener {
	private final LockScreenView lockView;

	DeleteClickListener(final LockScreenView ls) {
		lockView = ls;
	}


	@Override
	public void onClick(final View v) {
		// During the pause after a wrong PIN, only the flag is set, so the next press after the
		// pause takes the reveal branch below.
		if (lockView.locked) {
			lockView.secondPartShown = true;
			return;
		}

		if (lockView.secondPartShown) {
			lockView.secondPartShown = false;
			LockScreenView.secondPart.setVisibility(View.VISIBLE);
			return;
		}

		lockView.secondPartShown = true;

		// All four boxes are emptied together; there is no single-digit delete.
		if (lockView.enteredPin.length() > 0) {
			lockView.pinBox0.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox1.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox2.setBackgroundResource(R.drawable.openpass);
			lockView.pinBox3.setBackgroundResource(R.drawable.openpass);
			lockView.enteredPin = "";

		}
	}
}
