/*
 * Drives a fling of the image inside TouchImageView. The constructor takes the current translation
 * out of the view's matrix and limits the scroll range to the image overhang. It then starts
 * ScrollerCompat. Each run() applies the scroller's position change as a translation and reposts
 * itself, while GestureListener cancels it when a new fling starts and ImageTouchListener cancels
 * it on touch-down.
 */
package com.sylatra.paris.zipper.lock;

import android.graphics.Matrix;

/**
	 * This runnable calculates the fling transformation for the image.
	 *
	 */
	class FlingRunnable implements Runnable {
		ScrollerCompat scroller;
		int lastX, lastY;
		final  TouchImageView view;

		FlingRunnable(TouchImageView touchImageView, int velocityX, int velocityY) {
			view = touchImageView;
			touchImageView.setState(TouchState.FLING);
			scroller = new ScrollerCompat(touchImageView, touchImageView.context);
			touchImageView.matrix.getValues(touchImageView.matrixValues);

			int startX = (int) touchImageView.matrixValues[Matrix.MTRANS_X];
			int startY = (int) touchImageView.matrixValues[Matrix.MTRANS_Y];
			int minX, maxX, minY, maxY;

			// When the image is wider than the view, it may slide from flush right to flush left;
			// for example, an image 1500 wide in a view 1000 wide gives minX -500 and maxX 0.
			if (touchImageView.getImageWidth() > touchImageView.viewWidth) {
				minX = touchImageView.viewWidth - (int) touchImageView.getImageWidth();
				maxX = 0;

			} else {
				// When the image fits, both bounds equal the start position, which blocks
				// horizontal movement.
				minX = maxX = startX;
			}

			if (touchImageView.getImageHeight() > touchImageView.viewHeight) {
				minY = touchImageView.viewHeight - (int) touchImageView.getImageHeight();
				maxY = 0;
			} else {
				minY = maxY = startY;
			}

			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

			lastX = startX;
			lastY = startY;
		}

		public void cancel() {
			if (this.scroller != null) {
				view.setState(TouchState.NONE);
				scroller.forceFinished(true);
			}
		}

		@Override
		public void run() {
			if (view.matrixChangedListener != null) {
				view.matrixChangedListener.onMatrixChanged();
			}
			// The scroller is cleared once it finishes, so cancel() no longer changes state after
			// the fling has ended.
			if (scroller.isFinished()) {
				scroller = null;
				return;
			}
			if (scroller.computeScrollOffset()) {

				int newX = scroller.getCurrX();
				int newY = scroller.getCurrY();
				// Only the change since the previous frame is posted, because the matrix already
				// holds the earlier steps.
				int transX = newX - lastX;
				int transY = newY - lastY;
				lastX = newX;
				lastY = newY;
				view.matrix.postTranslate(transX, transY);
				view.fixTranslation();
				view.setImageMatrix(view.matrix);
				view.compatPostOnAnimation(this);
			}
		}
	}
