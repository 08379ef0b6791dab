package com.sylatra.paris.zipper.lock;

	/**
	 * Interface definition for a callback to be invoked when the internal Matrix has changed for this View.
	 */
	public interface OnMatrixChangedListener {
		/**
		 * Callback for when the Matrix displaying the Drawable has changed. This could be because
		 * the View's bounds have changed, or the user has zoomed.
		 */
		public void onMatrixChanged();
	}
