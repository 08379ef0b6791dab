package com.sylatra.paris.zipper.lock;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class SaveWallpaperClickListener implements View.OnClickListener {
    
	private final Dialog dialog;
	private final RelativeLayout layout;
	final Act_List_Background activity;
	
	SaveWallpaperClickListener(Act_List_Background activity,RelativeLayout layout,Dialog dialog) {
		super();
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
    public void onClick(View v) {
		
        Bitmap b = Act_List_Background.captureView(layout);
        
        // This flag is written and committed even when the capture below returns null.
        activity.prefsEditor.putInt("mywallpaper", 'S');
        activity.prefsEditor.commit();

        // On a null capture nothing else is saved and the dialog stays open.
        if (b != null) {
            AppConfig.bitmap = b;
            String imageData = AppConfig.encodeBitmap(AppConfig.bitmap);
            activity.prefsEditor.putString("gallarypic", imageData);
            activity.prefsEditor.commit();
            Toast.makeText(activity, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }
}
