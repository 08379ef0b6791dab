/*
 * Screen with a title in the app's asset font and a single button that closes it.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shown when the main screen is left while online; its button closes it.
 */
public class ExitHelpActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_help);
		((TextView) findViewById(R.id.txt_title)).setTypeface(Typeface.createFromAsset(
				getAssets(), "montereyflf.ttf"));
		findViewById(R.id.btn_exit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Only btn_exit has this listener, so every click here closes the screen.
		finish();
	}
}
