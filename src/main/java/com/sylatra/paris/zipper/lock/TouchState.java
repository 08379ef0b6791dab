package com.sylatra.paris.zipper.lock;

/**
	 * Enumerator used to recognize the different touch state.
	 *
	 */
	enum TouchState {
		/**
		 * Drag input is handled only in NONE, DRAG and FLING.
		 */
		NONE,
		DRAG,
		ZOOM,
		FLING,
		ANIMATE_ZOOM
	}
