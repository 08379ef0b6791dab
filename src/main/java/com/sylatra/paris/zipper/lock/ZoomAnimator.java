package com.sylatra.paris.zipper.lock;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
	 * Responsible for animating and provide key parameters to the matrix.
	 * The interpolator used in this class is Accelerated Decelerated.
	 * More information on Interpolator can be found on the Android Doc site.
	 * 
	 * Doubletapping animation and pinch to zoom stretch image animation uses
	 * this Runnable class.
	 * 
	 * 
	 */
class ZoomAnimator implements Runnable {
		private AccelerateDecelerateInterpolator interpolator;

		private PointF startPoint;
		private PointF endPoint;

		private float startScale;
		private float targetScale;

		private float focusX;
		private float focusY;

		/**
		 * Wall-clock start time. The animation lasts 500 ms counted from here.
		 */
		private long startTime;
		final  TouchImageView view;

		private boolean stretchToFit;

		/**
		 * This is the constructor for the animation.
		 * The default interpolator is Accelerated Decelerated.
		 * The default time is 500ms.
		 * 
		 * After an animation is constructed, it needs to be executed
		 * by putting it into a Handler Queue.
		 * 
		 * @param targetZoom -- the zoom target
		 * @param focusX
		 * @param focusY
		 * @param stretchImage -- determines whether the image should be stretched to fit the view
		 */
		ZoomAnimator(TouchImageView touchImageView, float targetZoom, float focusX, float focusY, boolean stretchImage) {
			view = touchImageView;
			this.interpolator = new AccelerateDecelerateInterpolator();

			// While the state is ANIMATE_ZOOM, drag input is ignored until run() sets NONE at the
			// end.
			touchImageView.setState(TouchState.ANIMATE_ZOOM);

			this.startTime = System.currentTimeMillis();
			this.startScale = touchImageView.currZoom;
			this.targetScale = targetZoom;
			this.stretchToFit = stretchImage;

			// The focus is kept in bitmap coordinates so it stays pinned to the same image pixel
			// while the zoom changes.
			PointF bitmapPoint = touchImageView.transformCoordTouchToBitmap(focusX, focusY, false);
			this.focusX = bitmapPoint.x;
			this.focusY = bitmapPoint.y;
			this.startPoint = touchImageView.transformCoordBitmapToTouch(this.focusX, this.focusY);
			// The focus point glides from where it was touched to the view centre.
			this.endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
		}

		@Override
		public void run() {
			float t = getElapsedFraction();
			double deltaScale = getScaleAt(t);

			view.scaleImage(deltaScale, focusX, focusY, stretchToFit);
			interpolateTranslation(t);

			view.fixScaleBounds();
			view.setImageMatrix(view.matrix);

			if (view.matrixChangedListener != null) {
				view.matrixChangedListener.onMatrixChanged();
			}

			// Reposts itself every frame until the interpolated fraction reaches 1.
			if (t < 1f) {
				view.compatPostOnAnimation(this);
			} else {
				view.setState(TouchState.NONE);
			}
		}

		private void interpolateTranslation(float t) {
			float tx = startPoint.x + (endPoint.x - startPoint.x) * t;
			float ty = startPoint.y + (endPoint.y - startPoint.y) * t;

			PointF currentPoint = view.transformCoordBitmapToTouch(focusX, focusY);
			view.matrix.postTranslate(tx - currentPoint.x, ty - currentPoint.y);
		}

		private float getElapsedFraction() {
			float f = Math.min(1f, (System.currentTimeMillis() - startTime) / 500f);
			return interpolator.getInterpolation(f);
		}

		/**
		 * scaleImage multiplies, so the wanted zoom is divided by the current one. Example: start
		 * 1, target 3, t 0.5 wants 2; with currZoom 1.5 the factor is about 1.33.
		 */
		private double getScaleAt(float t) {
			return (double) (startScale + (targetScale - startScale) * t) / view.currZoom;
		}
	}
