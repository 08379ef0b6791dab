/*
 * Saves the chosen date color. The click marks the activity as changed, stores the color via
 * PrefsHelper, shows a toast, triggers the interstitial, and closes the screen.
 */
package com.sylatra.paris.zipper.lock;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class DateColorSaveClickListener implements View.OnClickListener {
    
	final Act_Change_Date_Color activity;
	
	DateColorSaveClickListener(Act_Change_Date_Color activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
    	activity.colorChanged = true;
    	
    	int color_picker = activity.colorPicker.getColor();
        // Color.rgb rebuilds the color without the picker's alpha, so 0x80FF0000 becomes the
        // opaque 0xFFFF0000 before it is saved.
        color_picker = Color.rgb(Color.red(color_picker), Color.green(color_picker), Color.blue(color_picker));
        PrefsHelper.saveDateColor(activity.getApplicationContext(), color_picker);
        Toast.makeText(activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
        activity.showInterstitialAd();
        activity.finish();
    }
}
