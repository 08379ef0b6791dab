/*
 * Touch handler for TouchImageView. It feeds each event to both gesture detectors and then moves
 * the image by hand while no zoom or animation is running. After every event it applies the matrix
 * and notifies the user touch listener and the matrix listener. It always returns true, so it
 * consumes every event.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
	 * OnTouchListener to change the matrix via touch inputs.
	 *
	 */
	class ImageTouchListener implements View.OnTouchListener {
		/**
		 * This stores the previous pointer position, so each move translates by the distance since
		 * the last event.
		 */
		private PointF lastTouch;

		final TouchImageView view;

		ImageTouchListener(TouchImageView touchImageView) {
			view = touchImageView;
			lastTouch = new PointF();
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			view.gestureDetector.onTouchEvent(event);
			view.scaleDetector.onTouchEvent(event);
			PointF curr = new PointF(event.getX(), event.getY());
			// Only the NONE, DRAG and FLING states are handled here. While ScaleListener holds
			// ZOOM, or while a ZoomAnimator holds ANIMATE_ZOOM, dragging is ignored.
			if (view.state == TouchState.NONE || view.state == TouchState.DRAG || view.state == TouchState.FLING) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastTouch.set(curr);
						// A new touch stops a running fling, so the finger takes over the image
						// straight away.
						if (view.flingRunnable != null) {
							view.flingRunnable.cancel();
						}
						view.setState(TouchState.DRAG);
						break;
					case MotionEvent.ACTION_MOVE:
						if (view.state == TouchState.DRAG) {
							float deltaX = curr.x - lastTouch.x;
							float deltaY = curr.y - lastTouch.y;
							// computeDragDelta adjusts the raw finger delta against the view and
							// image sizes, and fixTranslation then pulls the matrix back within
							// its limits.
							float fixTransX = view.computeDragDelta(deltaX, view.viewWidth, view.getImageWidth());
							float fixTransY = view.computeDragDelta(deltaY, view.viewHeight, view.getImageHeight());
							view.matrix.postTranslate(fixTransX, fixTransY);
							view.fixTranslation();
							lastTouch.set(curr.x, curr.y);
						}
						break;
					case MotionEvent.ACTION_UP:
					// Lifting any finger ends the drag, so a move after the second finger lifts
					// translates nothing.
					case MotionEvent.ACTION_POINTER_UP:
						view.setState(TouchState.NONE);
						break;
				}
			}

			view.setImageMatrix(view.matrix);
			if (view.userTouchListener != null) {
				view.userTouchListener.onTouch(v, event);
			}
			if (view.matrixChangedListener != null) {
				view.matrixChangedListener.onMatrixChanged();
			}
			return true;
		}
	}
