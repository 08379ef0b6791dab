/*
 * Fling scroller that wraps either android.widget.Scroller or OverScroller, chosen once from the
 * SDK level at construction. Only the field that matches useLegacyScroller is created, and every
 * method sends its call to that field. FlingRunnable uses it to start a fling with bounds and then
 * reads the current position on each animation frame.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	class ScrollerCompat {
		Scroller scroller;
		OverScroller overScroller;
		/**
		 * When this is true only scroller is set, and when it is false only overScroller is set,
		 * so this flag must not change after construction.
		 */
		boolean useLegacyScroller;
		final  TouchImageView view;

		public ScrollerCompat(TouchImageView touchImageView, Context context) {
			view = touchImageView;
			// SDK levels below GINGERBREAD get the plain Scroller, and all newer levels get
			// OverScroller.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				useLegacyScroller = true;
				scroller = new Scroller(context);
			} else {
				useLegacyScroller = false;
				overScroller = new OverScroller(context);
			}
		}

		/**
		 * The arguments are passed through unchanged; the min and max values are the translation
		 * bounds worked out by FlingRunnable.
		 */
		public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
			if (useLegacyScroller) {
				scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
			} else {
				overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
			}
		}

		public void forceFinished(boolean finished) {
			if (useLegacyScroller) {
				scroller.forceFinished(finished);
			} else {
				overScroller.forceFinished(finished);
			}
		}

		public boolean isFinished() {
			if (useLegacyScroller) {
				return scroller.isFinished();
			} else {
				return overScroller.isFinished();
			}
		}

		/**
		 * The return value tells FlingRunnable whether another frame should be scheduled.
		 */
		public boolean computeScrollOffset() {
			if (useLegacyScroller) {
				return scroller.computeScrollOffset();
			} else {
				overScroller.computeScrollOffset();
				return overScroller.computeScrollOffset();
			}

		}

		public int getCurrX() {
			if (useLegacyScroller) {
				return scroller.getCurrX();
			} else {
				return overScroller.getCurrX();
			}
		}

		public int getCurrY() {
			if (useLegacyScroller) {
				return scroller.getCurrY();
			} else {
				return overScroller.getCurrY();
			}
		}
	}
