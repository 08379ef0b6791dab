/*
 * Dialog button handler for Act_Change_Clock_Color that closes the dialog and then leaves the
 * screen.
 */
package com.sylatra.paris.zipper.lock;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ClockColorExitDialogListener implements DialogInterface.OnClickListener {
    
	private final AlertDialog dialog;
	final Act_Change_Clock_Color activity;
	
	ClockColorExitDialogListener(Act_Change_Clock_Color activity,AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
    	this.dialog.dismiss();
        // The dialog is dismissed before finish() so that it is closed before the activity goes
        // away.
        activity.finish();
    }
}
