package com.sylatra.paris.zipper.lock;

import android.widget.ImageView;

class SavedState {
		public float zoom;
		public float translateX;
		public float translateY;
		public ImageView.ScaleType scaleType;
		/**
		 * Keeps the view it was taken from; the other fields hold the values passed in.
		 */
		final TouchImageView view;
		/**
		 * This is a custom class or property SavedState in order to save the
		 * state of the image when needed.
		 * 
		 * @param touchImageView
		 * @param currentZoom
		 * @param transX
		 * @param transY
		 * @param scaleType
		 */
		public SavedState(TouchImageView touchImageView, float currentZoom, float transX, float transY,ImageView.ScaleType scaleType) {
			view = touchImageView;
			
			this.zoom = currentZoom;
			this.translateX = transX;
			this.translateY = transY;
			this.scaleType = scaleType;
		}
	}
