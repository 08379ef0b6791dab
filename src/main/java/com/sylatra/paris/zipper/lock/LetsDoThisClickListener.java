package com.sylatra.paris.zipper.lock;

import android.app.Dialog;
import android.view.View;

/**
 * The permission dialog's "Let's do this" button: closes the dialog and asks again.
 */
class LetsDoThisClickListener implements View.OnClickListener {

	private final Dialog dialog;
	final Act_Settings_Main activity;

	LetsDoThisClickListener(Act_Settings_Main activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.requestOverlayAndEnable();
	}
}
