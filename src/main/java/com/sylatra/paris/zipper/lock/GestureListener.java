/*
 * Turns the detector's taps, long presses, flings and double taps into actions on TouchImageView.
 * Taps are passed first to the view's doubleTapListener when one is set. A fling replaces any
 * running FlingRunnable. A double tap starts a ZoomAnimator only while the view is idle.
 */
package com.sylatra.paris.zipper.lock;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
	 * This class overrides SimpleGestureOnGestureListener and
	 * overrides the essential function from double tap.
	 * 
	 *
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		final TouchImageView view;
		
		GestureListener(TouchImageView touchImageView) {
			super();
			view = touchImageView;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (view.doubleTapListener != null) {
				return view.doubleTapListener.onSingleTapConfirmed(e);
			}
			// With no doubleTapListener set, the tap becomes a normal view click.
			return view.performClick();
		}

		@Override
		public void onLongPress(MotionEvent e) {
			view.performLongClick();
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// The previous fling is cancelled first so that two runnables never move the same
			// matrix at once.
			if (view.flingRunnable != null) {
				view.flingRunnable.cancel();
			}
			view.flingRunnable = new FlingRunnable(view, (int) velocityX, (int) velocityY);
			view.compatPostOnAnimation(view.flingRunnable);
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			boolean consumed = false;
			if (view.doubleTapListener != null) {
				consumed = view.doubleTapListener.onDoubleTap(e);
			}
			if (view.state == TouchState.NONE) {
				// This toggles the zoom: with minScale 1 and maxScale 3, zoom 1 animates to 3, and
				// any other zoom such as 2 or 3 animates back to 1.
				float target = (view.currZoom == view.minScale) ? view.maxScale : view.minScale;
				ZoomAnimator animation = new ZoomAnimator(view, target, e.getX(), e.getY(), false);
				view.compatPostOnAnimation(animation);
				consumed = true;
			}
			return consumed;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			if (view.doubleTapListener != null) {
				return view.doubleTapListener.onDoubleTapEvent(e);
			}
			return false;
		}
	}
