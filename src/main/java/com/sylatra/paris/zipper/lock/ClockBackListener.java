/*
 * Handles the back button on the clock-colour screen. It finishes the activity at once when
 * colorChanged is set, and otherwise asks the activity to show a confirmation dialog first.
 */
package com.sylatra.paris.zipper.lock;

import android.view.View;

class ClockBackListener implements View.OnClickListener {
    
	final Act_Change_Clock_Color activity;
	
	ClockBackListener(Act_Change_Clock_Color activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        if (activity.colorChanged) {
            activity.finish();
        } else {
            String message = "Do you want to back without change color ?";
            activity.showConfirmDialog(message);
        }
    }
}
