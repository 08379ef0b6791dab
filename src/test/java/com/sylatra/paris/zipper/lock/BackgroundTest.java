/*
 * Checks the background chooser screen against what a newly built lock view shows. A built-in
 * background click stores its drawable id under "mywallpaper", and the lock reads that id back. A
 * gallery pick opens a placement dialog. There the picture can be zoomed, dragged, rotated, then
 * saved or cancelled. The shared pickFromGallery helper feeds a real PNG through Robolectric's
 * content resolver, answers the gallery request and runs the main looper, so each gallery test
 * starts with the dialog open and AppConfig.bitmap decoded.
 */
package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	private Act_List_Background activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the layout and its click listeners exist
		// before any findViewById call.
		activity = Robolectric.buildActivity(Act_List_Background.class).setup().get();
		// The tests read this file directly because the asserted values show it is where the
		// chooser writes its choice.
		prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	/**
	 * A fresh LockScreenView is built on each call, so it reads the preferences as they stand at
	 * that moment rather than a look captured earlier.
	 */
	private View lockBackground() {
		return new LockScreenView(activity).findViewById(R.id.mainbg);
	}

	/** Picks a 40x20 PNG through the gallery entry and returns the placement dialog. */
	private Dialog pickFromGallery() {
		// A 40x20 size gives a 2:1 picture, which the fit check in the gallery test relies on, and
		// a width of 40 that can be checked after decoding.
		Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The resolver returns these PNG bytes for the uri, so the activity decodes a real image
		// without any media store behind it.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

		activity.findViewById(R.id.txt_gallery).performClick();
		// peek leaves the intent in the started queue, and receiveResult needs that same intent to
		// route the result back.
		Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals("image/*", request.getType());
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
		// Runs whatever the result handler posted to the main looper, so the dialog exists before
		// it is looked up.
		LockerHost.idle();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A width of 40 shows the picture was decoded at full size, not sampled down.
		assertEquals(40, AppConfig.bitmap.getWidth());
		return dialog;
	}

	/**
	 * getValues fills the 3x3 matrix row by row, so MTRANS_X and MTRANS_Y pick out the drawing
	 * offset of the image.
	 */
	private float[] values(TouchImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	private void touch(TouchImageView image, long downTime, int action, float x, float y) {
		// All events of one gesture share downTime, so the view sees them as a single touch
		// sequence.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		image.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void builtInBackgroundIsStoredAndShownOnLockScreen() {
		activity.findViewById(R.id.background3).performClick();

		assertEquals(R.drawable.bgback3, prefs.getInt("mywallpaper", 0));
		// The lock view's background drawable must come from the same resource id that was stored.
		assertEquals(R.drawable.bgback3, LockerHost.background(lockBackground()));
	}

	@Test
	public void galleryImageIsPlacedRotatedAndSaved() {
		Dialog dialog = pickFromGallery();
		TouchImageView image = (TouchImageView) dialog.findViewById(R.id.img_wallpaper);
		// The fit math divides view size by picture size, so the dialog must be laid out before
		// any of these checks mean anything.
		assertTrue(image.viewWidth > 0 && image.viewHeight > 0);
		// Fitted: the 2:1 image fills the width and is centred vertically.
		assertEquals(image.viewWidth, image.getImageWidth(), 0.5f);
		// Example: in a view 480 wide and 800 tall, the picture is drawn 480x240, so MTRANS_Y is
		// (800-240)/2 = 280.
		assertEquals((image.viewHeight - image.getImageHeight()) / 2, values(image)[Matrix.MTRANS_Y], 0.5f);

		// Zoom x2 around the centre, then drag 30 px left and up through the view's touch handling.
		float cx = image.viewWidth / 2f, cy = image.viewHeight / 2f;
		image.scaleImage(2, cx, cy, false);
		assertEquals(2f, image.currZoom, 0.001f);
		long down = SystemClock.uptimeMillis();
		touch(image, down, MotionEvent.ACTION_DOWN, cx, cy);
		// Taken after ACTION_DOWN, so only the MOVE's translation is measured.
		float[] before = values(image);
		touch(image, down, MotionEvent.ACTION_MOVE, cx - 30, cy - 30);
		float[] after = values(image);
		// At zoom 2 the picture is twice the view's width, so a horizontal drag is allowed and
		// shifts MTRANS_X by the full -30.
		assertEquals(before[Matrix.MTRANS_X] - 30, after[Matrix.MTRANS_X], 0.5f);
		// The zoomed image is still shorter than the view, so it stays centred vertically.
		assertEquals(before[Matrix.MTRANS_Y], after[Matrix.MTRANS_Y], 0.5f);
		// Dragging far right stops with the image's left edge on the view's.
		touch(image, down, MotionEvent.ACTION_MOVE, cx + 1000, cy - 30);
		// An MTRANS_X of 0 means the image's left edge sits on the view's left edge, which is as
		// far right as the drag may go.
		assertEquals(0, values(image)[Matrix.MTRANS_X], 0.5f);
		touch(image, down, MotionEvent.ACTION_UP, cx + 1000, cy - 30);
		// Lifting the finger ends the drag and returns the touch state to NONE.
		assertEquals(TouchState.NONE, image.state);

		// A zoom past maxScale is clamped.
		image.scaleImage(100, cx, cy, false);
		// A factor of 100 would overshoot, so currZoom lands exactly on maxScale.
		assertEquals(image.maxScale, image.currZoom, 0.001f);

		dialog.findViewById(R.id.btn_rotate).performClick();
		// Rotating swaps 40x20 to 20x40 in AppConfig.bitmap and resets the zoom to 1.
		assertEquals(20, AppConfig.bitmap.getWidth());
		assertEquals(40, AppConfig.bitmap.getHeight());
		assertEquals(1f, image.currZoom, 0.001f);

		dialog.findViewById(R.id.btn_save).performClick();
		assertFalse(dialog.isShowing());
		// Saving replaces the built-in id under "mywallpaper" with 83 and writes a non-null
		// "gallarypic" string.
		assertEquals(83, prefs.getInt("mywallpaper", 0));
		assertNotNull(prefs.getString("gallarypic", null));
		// The lock shows the saved capture, decoded back from "gallarypic" at its size.
		Bitmap saved = AppConfig.bitmap;
		// This cast holds only while the lock draws a saved gallery picture as a BitmapDrawable,
		// not from a resource.
		Bitmap shown = ((BitmapDrawable) lockBackground().getBackground()).getBitmap();
		assertEquals(saved.getWidth(), shown.getWidth());
		assertEquals(saved.getHeight(), shown.getHeight());
	}

	@Test
	public void cancelKeepsStoredBackground() {
		// A built-in background is stored first, so the cancel test has a value that must survive.
		activity.findViewById(R.id.background2).performClick();
		Dialog dialog = pickFromGallery();

		dialog.findViewById(R.id.btn_cancel).performClick();

		assertFalse(dialog.isShowing());
		assertEquals(R.drawable.bgback2, prefs.getInt("mywallpaper", 0));
		// Cancel writes no "gallarypic" entry at all.
		assertNull(prefs.getString("gallarypic", null));
		assertEquals(R.drawable.bgback2, LockerHost.background(lockBackground()));
	}
}
