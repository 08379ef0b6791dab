/*
 * Click handler for Act_List_Background that only closes the dialog it was built with.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    
	private final Dialog dialog;
	final Act_List_Background activity;
	
	DismissDialogClickListener(Act_List_Background activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
