/*
 * Lets the user pick the lock-screen background, either one of four bundled drawables saved at
 * once or a gallery image placed in a full-screen dialog. The gallery path runs from onClick
 * through the system picker to onActivityResult, which decodes the image and passes it to
 * showWallpaperDialog through AppConfig.bitmap. Leaving by the back arrow or the back key first
 * requests a Facebook interstitial.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Background chooser. The four built-in images store their drawable id under "mywallpaper"; a
 * gallery image is placed in a dialog and saved as "gallarypic" with "mywallpaper" set to 'S'.
 */
public class Act_List_Background extends Activity implements View.OnClickListener {

	/**
	 * Request code that onActivityResult checks to tell the gallery result apart from any other
	 * result.
	 */
	static final int PICK_IMAGE = 1;

	Typeface typeface;
	/** The "MyPref" editor, also written by SaveWallpaperClickListener. */
	SharedPreferences.Editor prefsEditor;
	private ImageButton backButton;
	private ImageView background1View, background2View, background3View, background4View;
	private TextView titleView, galleryView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_background);

		// Made once, before any click can arrive, because both saveBackground and the save dialog
		// write through this one editor.
		prefsEditor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();

		typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setTypeface(typeface);

		backButton = (ImageButton) findViewById(R.id.imgbtnback);
		background1View = (ImageView) findViewById(R.id.background1);
		background2View = (ImageView) findViewById(R.id.background2);
		background3View = (ImageView) findViewById(R.id.background3);
		background4View = (ImageView) findViewById(R.id.background4);
		galleryView = (TextView) findViewById(R.id.txt_gallery);

		// All six views share this activity as listener, and onClick tells them apart by view id.
		backButton.setOnClickListener(this);
		background1View.setOnClickListener(this);
		background2View.setOnClickListener(this);
		background3View.setOnClickListener(this);
		background4View.setOnClickListener(this);
		galleryView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgbtnback) {
			// The ad is only requested here; finish() follows at once without waiting for it to
			// load.
			showInterstitialAd();
			finish();
		} else if (view.getId() == R.id.background1) {
			saveBackground(R.drawable.bgback1);
		} else if (view.getId() == R.id.background2) {
			saveBackground(R.drawable.bgback2);
		} else if (view.getId() == R.id.background3) {
			saveBackground(R.drawable.bgback3);
		} else if (view.getId() == R.id.background4) {
			saveBackground(R.drawable.bgback4);
		} else if (view.getId() == R.id.txt_gallery) {
			// Any app offering images can answer, and its result comes back to onActivityResult
			// tagged with PICK_IMAGE.
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_IMAGE);
		}
	}

	/**
	 * LockScreenView.applyWallpaper uses the stored value as a drawable id.
	 */
	private void saveBackground(int drawableId) {
		prefsEditor.putInt("mywallpaper", drawableId);
		// commit() writes synchronously, so the new id is already stored when the toast appears.
		prefsEditor.commit();
		Toast.makeText(getApplicationContext(), "Change Background Successfully !!", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request or a result without a URI ends here, with nothing
		// saved and no dialog.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		Bitmap picked = null;
		// decodeStream returns null for data that is not an image, and a failure to open or decode
		// leaves picked null, so both cases end at the null check below.
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			picked = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
		}
		if (picked == null) {
			return;
		}
		// The dialog reads the image from this shared field, not from a parameter.
		AppConfig.bitmap = picked;
		showWallpaperDialog();
	}

	/**
	 * Full-screen dialog where the picked image is moved, zoomed and rotated before saving.
	 */
	private void showWallpaperDialog() {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.wallpaper_dialog);

		// Only this layout is captured on save, so the buttons stay out of the wallpaper.
		RelativeLayout wallpaperLayout = (RelativeLayout) dialog.findViewById(R.id.rel_wallpaper);
		// setImageBitmap goes through TouchImageView.setImageDrawable, which fits the image; while
		// the view's size is still 0, the fit waits for onSizeChanged.
		TouchImageView touchImageView = (TouchImageView) dialog.findViewById(R.id.img_wallpaper);
		touchImageView.setImageBitmap(AppConfig.bitmap);
		touchImageView.setOnMatrixChangeListener(new EmptyBackgroundCallback(this));

		Button rotateButton = (Button) dialog.findViewById(R.id.btn_rotate);
		Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		// Each listener gets the object it works on: the image view to rotate, and the layout and
		// dialog to save from.
		rotateButton.setOnClickListener(new RotateWallpaperClickListener(this, touchImageView));
		saveButton.setOnClickListener(new SaveWallpaperClickListener(this, wallpaperLayout, dialog));
		cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));

		dialog.show();
	}

	/**
	 * Draws the layout into a bitmap of its size; null when that fails, e.g. before layout, when
	 * the size is still 0 and createBitmap throws.
	 */
	static Bitmap captureView(RelativeLayout layout) {
		try {
			// ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 layout needs 8,294,400 bytes.
			Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// The image is drawn with its current matrix, so the capture shows it as the user
			// placed it.
			layout.draw(canvas);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		showInterstitialAd();
		super.onBackPressed();
	}

	public void showInterstitialAd() {
		// A new ad object is made on each call, with its placement id read from a string resource.
		final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_interstitialAd));
		interstitialAd.setAdListener(new BackgroundAdListener(this, interstitialAd));
		interstitialAd.loadAd();
	}
}
