/*
 * Handler callback that shows zipper frame msg.arg1 of the current frameSet and stores that same
 * number in frameIndex, not the index plus one that setImage stores.
 */
package com.sylatra.paris.zipper.lock;

import android.os.Handler;
import android.os.Message;

class ZipperFrameCallback implements Handler.Callback {
	private final LockScreenView lockView;

	ZipperFrameCallback(final LockScreenView ls) {
		lockView = ls;
	}


	@Override
	public boolean handleMessage(Message msg) {
	    // set zipper visual with received frame
	    lockView.zipImage.setBackgroundResource(LockScreenView.zipperFrames[LockScreenView.frameSet][msg.arg1]);
	    lockView.frameIndex = msg.arg1;
	    // Returning false lets the Handler run its own handleMessage as well.
	    return false;
	}
}
