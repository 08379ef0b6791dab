/*
 * Dialog button handler for Act_Change_Date_Color that only closes the dialog and keeps the
 * activity running.
 */
package com.sylatra.paris.zipper.lock;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DateColorDismissDialogListener implements DialogInterface.OnClickListener {
    
	private final AlertDialog dialog;
	final Act_Change_Date_Color activity;

	DateColorDismissDialogListener(Act_Change_Date_Color activity, AlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
    	// This dismisses the stored dialog, not the DialogInterface passed to the callback.
    	this.dialog.dismiss();
    }
}
