package com.sylatra.paris.zipper.lock;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateWallpaperClickListener implements View.OnClickListener {
   
	private final TouchImageView imageView;
	final Act_List_Background activity;
	
	RotateWallpaperClickListener(Act_List_Background activity, TouchImageView imageView) {
		super();
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
    public void onClick(View v) {
        Matrix matrix = new Matrix();
        // Any failure, such as a null bitmap, leaves both AppConfig.bitmap and the shown image
        // unchanged.
        try {
            // Positive degrees turn clockwise on screen; width and height swap in the new bitmap.
            matrix.postRotate(90);
            AppConfig.bitmap = Bitmap.createBitmap(AppConfig.bitmap, 0, 0,
                    AppConfig.bitmap.getWidth(), AppConfig.bitmap.getHeight(), matrix,
                    true);
            imageView.setImageBitmap(AppConfig.bitmap);
        } catch (Exception e) {
        }
    }
}
