/*
 * Turns pinch gestures into zoom steps on TouchImageView. While the gesture runs, the view is held
 * in ZOOM, which stops ImageTouchListener from dragging. When the gesture ends, a zoom outside the
 * allowed range is animated back to the nearest limit.
 */
package com.sylatra.paris.zipper.lock;

import android.view.ScaleGestureDetector;

/**
	 * Private class overriding the SimpleOnScaleGestureListener
	 * just to override the essential scaleing function.
	 * 
	 *
	 */
	class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		final TouchImageView view;

		ScaleListener(TouchImageView touchImageView) {
			view = touchImageView;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			view.setState(TouchState.ZOOM);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Passing true lets the live pinch go beyond minScale or maxScale for a while;
			// onScaleEnd corrects the overshoot.
			view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

			if (view.matrixChangedListener != null) {
				view.matrixChangedListener.onMatrixChanged();
			}
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			super.onScaleEnd(detector);
			// The state returns to NONE before any ZoomAnimator is built, and the animator's
			// constructor then sets ANIMATE_ZOOM again.
			view.setState(TouchState.NONE);
			boolean animateToZoomBoundary = false;
			float targetZoom = view.currZoom;
			// For example, with maxScale 3 a pinch that ends at 3.4 animates back to 3 around the
			// view centre; a zoom within range stays as it is.
			if (view.currZoom > view.maxScale) {
				targetZoom = view.maxScale;
				animateToZoomBoundary = true;
				
			} else if (view.currZoom < view.minScale) {
				targetZoom = view.minScale;
				animateToZoomBoundary = true;
			}
			
			if (animateToZoomBoundary) {
				ZoomAnimator zoomAnimator= new ZoomAnimator(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
				view.compatPostOnAnimation(zoomAnimator);
			}
		}
	}
