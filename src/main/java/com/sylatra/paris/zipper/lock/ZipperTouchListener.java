/*
 * Turns touches on the zipper image into the pull gesture. A touch must first land in the top
 * sixth of the image, inside its middle fifth, to set gestureArmed; after that the finger's height
 * picks one of ten frames, and a release at the last frames calls unlock. Every event also
 * refreshes the wallpaper, time, date and their colours.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ZipperTouchListener implements View.OnTouchListener {
	private final LockScreenView lockView;

	ZipperTouchListener(final LockScreenView ls) {
		lockView = ls;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		/* Gesture mechanism */
		lockView.viewHeight = lockView.zipImage.getHeight();
		lockView.viewWidth = lockView.zipImage.getWidth();

		// For a 500 px wide image, 500/5 = 100, giving bounds of 200 and 300.
		lockView.leftBound = (lockView.viewWidth / 5) * 2;
		lockView.rightBound = (lockView.viewWidth / 5) * 3;

		lockView.applyWallpaper();

		lockView.timeText.setText(lockView.gettime());

		lockView.dateText.setText(lockView.getdate());

		lockView.timeText.setTextColor(PrefsHelper.getTimeColor(lockView.context));

		lockView.dateText.setTextColor(PrefsHelper.getDateColor(lockView.context));

		switch (event.getAction()) {
		default:
			// Other actions (such as moves) reset the zipper first and then
			// fall through to the down handling.
			lockView.frameIndex = 0;
			lockView.setImage(0);
		case MotionEvent.ACTION_DOWN:

			if (event.getY() < (lockView.viewHeight / 6)
					&& event.getX() > lockView.leftBound
					&& event.getX() < lockView.rightBound) {
				lockView.gestureArmed = true;
			} else if (lockView.gestureArmed) {
				final int y = (int) event.getY();
				// The height is split into ten strips. On a 1000 px view, y = 930 gives 930/100 =
				// 9, which shows frame 9 and sets frameIndex to 10, enough to unlock on release.
				final int yStrip = lockView.viewHeight / 10;
				int selected = y / yStrip;
				lockView.setImage(selected);
			} else {
				lockView.setImage(0);
				lockView.frameIndex = 0;
			}

			break;
		case MotionEvent.ACTION_UP:

			// A frameIndex of 10 or more means the finger was last in strip 9 or below, because
			// setImage stores index + 1.
			if (lockView.frameIndex >= 10) {

				/* Unlock */
				lockView.frameIndex = 0;
				lockView.gestureArmed = true;
				lockView.unlock();

			} else {
				/* Reset */
				lockView.gestureArmed = false;
				lockView.frameIndex = 0;
				lockView.setImage(0);// Resets the zipper to initial frame.

			}

			break;

		}
		// The event is always consumed, so the rest of the gesture keeps arriving here.
		return true;
	}
}
