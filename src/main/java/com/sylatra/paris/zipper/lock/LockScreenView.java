/*
 * Builds the full-screen lock view. It inflates the layout, loads the wallpaper, time, date,
 * ringtone and PIN settings from the MyPref preferences, and wires the keypad, the delete button
 * and the zipper image to their listeners. ZipperTouchListener moves the zipper through setImage
 * and calls unlock after a full pull. Without a passcode, unlock releases the lock itself; with
 * one, unlock hides secondPart and a correct PIN entered through KeypadClickListener releases it.
 * The listeners share package-private fields such as enteredPin, locked, frameIndex and
 * gestureArmed, while secondPart, shakeAnimation and frameSet are static and shared by every
 * instance.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class LockScreenView extends FrameLayout {

	/**
	 * Created from the selected sound index 1 to 10 in bindViews and again in onAttachedToWindow,
	 * and started on a successful unlock when sound is enabled.
	 */
	MediaPlayer ringtonePlayer;
	TextView timeText, dateText, hintText;
	/**
	 * ZipperTouchListener sets these on every touch from the zipper image's size. leftBound and
	 * rightBound enclose the middle fifth of its width, where a pull must start.
	 */
	int viewHeight, viewWidth, leftBound, rightBound;
	final int pinLength = 4;
	/**
	 * True during the pause after a wrong PIN; PinCheckTask sets it back to false.
	 */
	boolean locked = false;
	/**
	 * DeleteClickListener flips this flag to alternate between clearing the PIN and showing
	 * secondPart.
	 */
	boolean secondPartShown = false;
	/**
	 * Mirrors setPasscode_Enable and decides in unlock whether the zipper alone releases the lock.
	 */
	boolean passcodeEnabled = false;
	/**
	 * enteredPin holds 0 to 4 typed digits. savedPin starts as 1234 and is replaced by the stored
	 * userpinnns, whose default is also 1234.
	 */
	String enteredPin, savedPin = "1234";

	/**
	 * Static so that the receivers and listeners can reach it without an instance. It stays null
	 * until bindViews runs, which is why ScreenOffReceiver checks it.
	 */
	public static RelativeLayout secondPart;

	private RelativeLayout passcodeLayout;

	/**
	 * The same four views as pinBox0 to pinBox3, in that order.
	 */
	TextView[] pinBoxes;
	TextView pinBox0;
	TextView pinBox1;
	TextView pinBox2;
	TextView pinBox3;
	/**
	 * The row that shakes on a wrong PIN.
	 */
	LinearLayout passcodeAnim;

	Button button0, button1, button2, button3, button4, button5, button6,
			button7, button8, button9, deleteButton;

	/**
	 * Loaded in bindViews. Because it is static, the most recently bound view's animation is the
	 * one shared.
	 */
	public static Animation shakeAnimation;
	Context context;

	/* zipper images */

	public static final int[][] zipperFrames = {
			{ R.drawable.image_a_1, R.drawable.image_a_2, R.drawable.image_a_3,
					R.drawable.image_a_4, R.drawable.image_a_5,
					R.drawable.image_a_6, R.drawable.image_a_7,
					R.drawable.image_a_8, R.drawable.image_a_9,
					R.drawable.image_a_10, R.drawable.image_a_10, },
			{ R.drawable.image_b_1, R.drawable.image_b_2, R.drawable.image_b_3,
					R.drawable.image_b_4, R.drawable.image_b_5,
					R.drawable.image_b_6, R.drawable.image_b_7,
					R.drawable.image_b_8, R.drawable.image_b_9,
					R.drawable.image_b_10, R.drawable.image_b_10, },
			{ R.drawable.image_c_1, R.drawable.image_c_2, R.drawable.image_c_3,
					R.drawable.image_c_4, R.drawable.image_c_5,
					R.drawable.image_c_6, R.drawable.image_c_7,
					R.drawable.image_c_8, R.drawable.image_c_9,
					R.drawable.image_c_10, R.drawable.image_c_10, },

			{ R.drawable.image_d_1, R.drawable.image_d_2, R.drawable.image_d_3,
					R.drawable.image_d_4, R.drawable.image_d_5,
					R.drawable.image_d_6, R.drawable.image_d_7,
					R.drawable.image_d_8, R.drawable.image_d_9,
					R.drawable.image_d_10, R.drawable.image_d_10, } };

	/**
	 * setImage leaves this at the shown index plus one, while ZipperFrameCallback stores the shown
	 * index itself. On release, ZipperTouchListener unlocks when it is at least 10.
	 */
	int frameIndex = 0;
	ImageView zipImage;

	/**
	 * The row of zipperFrames in use, 0 to 3, read from PrefsHelper in bindViews. It is static so
	 * that ZipperFrameCallback can read it.
	 */
	public static int frameSet = 0;
	private int ringIndex = 1;

	/** @param ctx
	 *            App context reference. */
	public LockScreenView(final Context ctx) {
		// initialize must run after super because it inflates child views into this FrameLayout.
		super(ctx);
		this.context = ctx;
		initialize();
	}

	@SuppressLint("NewApi")
	private void initialize() {

		setNavVisibility(true);
		// The layout must be inflated before bindViews looks up its child ids.
		inflate(getContext(), R.layout.activity_lock, this);
		Log.e("tag", "context is" + getContext().getClass().getCanonicalName());

		bindViews();

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);

		savedPin = sharedPreferences.getString("userpinnns", "1234");

		passcodeEnabled = sharedPreferences.getBoolean("setPasscode_Enable",
				false);
		// Disables the system keyguard through a KeyguardLock.
		KeyguardManager keyguard = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock lock = keyguard.newKeyguardLock("name");
		lock.disableKeyguard();

	}

	/**
	 * Shows frame index of the current frameSet and sets frameIndex to index + 1. Any index
	 * outside 0 to 9, negative ones included, shows frame 10 and sets 11. For example, index 7
	 * shows frame 7 and leaves frameIndex at 8.
	 */
	final void setImage(final int index) {
		switch (index) {
		case 0:
			zipImage.setBackgroundResource(zipperFrames[frameSet][0]);
			frameIndex = 1;
			break;
		case 1:
			zipImage.setBackgroundResource(zipperFrames[frameSet][1]);
			frameIndex = 2;
			break;
		case 2:
			zipImage.setBackgroundResource(zipperFrames[frameSet][2]);
			frameIndex = 3;
			break;
		case 3:
			zipImage.setBackgroundResource(zipperFrames[frameSet][3]);
			frameIndex = 4;
			break;
		case 4:
			zipImage.setBackgroundResource(zipperFrames[frameSet][4]);
			frameIndex = 5;
			break;
		case 5:
			zipImage.setBackgroundResource(zipperFrames[frameSet][5]);
			frameIndex = 6;
			break;
		case 6:
			zipImage.setBackgroundResource(zipperFrames[frameSet][6]);
			frameIndex = 7;
			break;
		case 7:
			zipImage.setBackgroundResource(zipperFrames[frameSet][7]);
			frameIndex = 8;
			break;
		case 8:
			zipImage.setBackgroundResource(zipperFrames[frameSet][8]);
			frameIndex = 9;
			break;
		case 9:
			zipImage.setBackgroundResource(zipperFrames[frameSet][9]);
			frameIndex = 10;
			break;

		default:
			zipImage.setBackgroundResource(zipperFrames[frameSet][10]);
			frameIndex = 11;
			break;
		}
	}

	/**
	 * Swallows power, volume and home key events.
	 */

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true consumes these keys. Every other key returns false without calling
		// super.dispatchKeyEvent.
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE
				|| event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return false;
	}

	/**
	 * Binds views and buttons.
	 */
	@SuppressLint("NewApi")
	public void bindViews() {

		/* Prefs */

		frameSet = PrefsHelper.getFrameSet(context);
		// Index 1 to 10 picks ring_01 to ring_10. Any other value leaves ringtonePlayer as it was,
		// which is null on the first bind.
		ringIndex = PrefsHelper.getSelectedSound(context);

		if (ringIndex == 1)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_01);
		else if (ringIndex == 2)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_02);
		else if (ringIndex == 3)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_03);
		else if (ringIndex == 4)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_04);
		else if (ringIndex == 5)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_05);
		else if (ringIndex == 6)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_06);
		else if (ringIndex == 7)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_07);
		else if (ringIndex == 8)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_08);
		else if (ringIndex == 9)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_09);
		else if (ringIndex == 10)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_10);

		// applyWallpaper looks up mainbg itself, so it can run before the other views are bound.
		applyWallpaper();

		timeText = (TextView) findViewById(R.id.txt_time);
		dateText = (TextView) findViewById(R.id.txt_date);
		// Set once here; ZipperTouchListener sets time, date and their colours again on every
		// touch of the zipper.
		timeText.setText(gettime());
		dateText.setText(getdate());

		timeText.setTextColor(PrefsHelper.getTimeColor(context));
		dateText.setTextColor(PrefsHelper.getDateColor(context));

		zipImage = (ImageView) findViewById(R.id.zipImageView);
		// Shows the first frame of the chosen set.
		zipImage.setBackgroundResource(zipperFrames[frameSet][0]);

		// Messages sent to frameHandler go to ZipperFrameCallback, which shows frame msg.arg1.
		frameHandler = new Handler(new ZipperFrameCallback(this));
		zipImage.setOnTouchListener(new ZipperTouchListener(this));

		// Initialise the passcode views etc.
		passcodeLayout = (RelativeLayout) findViewById(R.id.rel_passcode);
		// Assigns the static field, so the most recently bound view's layout is the one shared.
		secondPart = (RelativeLayout) findViewById(R.id.secondpart);

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);

		// Read here and in initialize, and read again on attach and in unlock, so a PIN changed
		// elsewhere takes effect.
		savedPin = sharedPreferences.getString("userpinnns", "1234");
		passcodeEnabled = sharedPreferences.getBoolean("setPasscode_Enable",
				false);

		// Visible in every case here; onAttachedToWindow then sets it from the preference.
		passcodeLayout.setVisibility(View.VISIBLE);

		// Starts empty, so KeypadClickListener can call length() and append to it.
		enteredPin = "";

		deleteButton = (Button) findViewById(R.id.btn_delet);
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		hintText = (TextView) findViewById(R.id.enterpassword);
		// Shows the choose prompt when PrefsHelper asks for a new passcode; onAttachedToWindow
		// does the same from ChangePasscode.
		if (PrefsHelper.shouldChoosePasscode(context)) {
			hintText.setText("Choose Passode");
		}

		// Instantiate all pin box views
		pinBox0 = (TextView) findViewById(R.id.pinBox0);
		pinBox1 = (TextView) findViewById(R.id.pinBox1);
		pinBox2 = (TextView) findViewById(R.id.pinBox2);
		pinBox3 = (TextView) findViewById(R.id.pinBox3);
		passcodeAnim = (LinearLayout) findViewById(R.id.passcodeanim);

		pinBoxes = new TextView[4];
		pinBoxes[0] = pinBox0;
		pinBoxes[1] = pinBox1;
		pinBoxes[2] = pinBox2;
		pinBoxes[3] = pinBox3;

		// Add the keypad clicks
		KeypadClickListener keypadClickListener = new KeypadClickListener(this);
		button0 = (Button) findViewById(R.id.btn0);
		button0.setOnClickListener(keypadClickListener);
		button1 = (Button) findViewById(R.id.btn1);
		button1.setOnClickListener(keypadClickListener);
		button2 = (Button) findViewById(R.id.btn2);
		button2.setOnClickListener(keypadClickListener);
		button3 = (Button) findViewById(R.id.btn3);
		button3.setOnClickListener(keypadClickListener);
		button4 = (Button) findViewById(R.id.btn4);
		button4.setOnClickListener(keypadClickListener);
		button5 = (Button) findViewById(R.id.btn5);
		button5.setOnClickListener(keypadClickListener);
		button6 = (Button) findViewById(R.id.btn6);
		button6.setOnClickListener(keypadClickListener);
		button7 = (Button) findViewById(R.id.btn7);
		button7.setOnClickListener(keypadClickListener);
		button8 = (Button) findViewById(R.id.btn8);
		button8.setOnClickListener(keypadClickListener);
		button9 = (Button) findViewById(R.id.btn9);
		button9.setOnClickListener(keypadClickListener);
		deleteButton = (Button) findViewById(R.id.btn_delet);
		// Loaded last and stored statically for KeypadClickListener's wrong-PIN shake.
		shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
	}

	@SuppressLint("NewApi")
	final void applyWallpaper() {

		/* set wallpaper */
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);

		mainBackground = (RelativeLayout) findViewById(R.id.mainbg);

		// A stored value of 'S' selects the gallery branch; any other value is used directly as a
		// drawable resource id.
		if (sharedPreferences.getInt("mywallpaper", R.drawable.bgback1) == 'S') {
			/* set from gallery */

			String pic = sharedPreferences.getString("gallarypic", "hahaha");
			// When only the default hahaha comes back, no picture path is stored, and the
			// background is left unchanged.
			if (!(pic.equalsIgnoreCase("hahaha"))) {

				// The bitmap is kept in AppConfig.wallpaperBitmap as well as being drawn.
				AppConfig.wallpaperBitmap = AppConfig.loadBitmap(pic);

				BitmapDrawable d = new BitmapDrawable(getResources(),
						AppConfig.wallpaperBitmap);
				mainBackground.setBackgroundDrawable(d);
			}
		} else {
			// Reads mywallpaper again; with nothing stored it uses bgback1.
			mainBackground.setBackgroundResource(sharedPreferences.getInt(
					"mywallpaper", R.drawable.bgback1));
		}

	}

	private RelativeLayout mainBackground;
	Handler frameHandler;

	/**
	 * Runs on each attach to a window and refreshes settings that may have changed while the view
	 * was detached: sound and vibrate flags in AppConfig, the PIN, the prompt, the pad's
	 * visibility and the ringtone.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onAttachedToWindow() {
		zipImage.setBackgroundResource(zipperFrames[frameSet][0]);
		setNavVisibility(true);
		AppConfig.soundEnabled = PrefsHelper.getSound(context);
		AppConfig.vibrateEnabled = PrefsHelper.getVibrate(context);
		ringIndex = PrefsHelper.getSelectedSound(context);
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		savedPin = sharedPreferences.getString("userpinnns", "1234");

		if (sharedPreferences.getBoolean("ChangePasscode", false)) {

			hintText.setText("Choose Passode");

		}

		passcodeEnabled = sharedPreferences.getBoolean("setPasscode_Enable",
				false);

		// The pad shows only when a passcode is enabled, replacing the VISIBLE set in bindViews.
		if (passcodeEnabled) {
			passcodeLayout.setVisibility(View.VISIBLE);
		} else {
			passcodeLayout.setVisibility(View.GONE);
		}

		MediaPlayer previousPlayer = ringtonePlayer;
		if (ringIndex == 1)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_01);
		else if (ringIndex == 2)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_02);
		else if (ringIndex == 3)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_03);
		else if (ringIndex == 4)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_04);
		else if (ringIndex == 5)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_05);
		else if (ringIndex == 6)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_06);
		else if (ringIndex == 7)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_07);
		else if (ringIndex == 8)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_08);
		else if (ringIndex == 9)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_09);
		else if (ringIndex == 10)
			ringtonePlayer = MediaPlayer.create(context, R.raw.ring_10);
		// The player from bindViews or an earlier attach is released once a new one replaces it.
		if (previousPlayer != null && previousPlayer != ringtonePlayer)
			previousPlayer.release();

		super.onAttachedToWindow();
	}

	/**
	 * Formats the current time as the short day name, a comma with no space, then the two-digit
	 * day and short month name, in the default locale.
	 */
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public String getdate() {
		String currDate;

		String temp = new SimpleDateFormat("dd MMM").format(new Date());
		String dayName = new SimpleDateFormat("EEE").format(new Date());

		currDate = dayName + "," + temp;

		return currDate;
	}

	/**
	 * Builds HH:MM from android.text.format.Time. Hours above 12 drop by 12 when the system 12/24
	 * setting is 12 or unset, so 15:07 becomes 03:07; a setting of 24 keeps 15:07. Hours 0 and 12
	 * are unchanged, and no AM/PM marker is added.
	 */
	@SuppressLint("NewApi")
	public String gettime() {

		String currtime;

		Time mTime = new Time();
		mTime.setToNow();
		String hourText = mTime.hour + "";
		String minuteText = mTime.minute + "";
		int hour = mTime.hour;
		String time_type = Settings.System.getString(
				context.getContentResolver(),
				Settings.System.TIME_12_24);
		if (time_type == null && 12 < hour) {
			hour = hour - 12;
			hourText = Integer.toString(hour);
		}
		if ((time_type != null) && time_type.equalsIgnoreCase("12")
				&& 12 < hour) {
			hour = hour - 12;
			hourText = Integer.toString(hour);
		}
		if (hourText.length() == 1) {
			hourText = "0" + hourText;
		}

		if (minuteText.length() == 1) {
			minuteText = "0" + minuteText;
		}
		currtime = hourText + ":" + minuteText;

		return currtime;
	}

	/**
	 * Called when the zipper has been pulled down completely.
	 */
	@SuppressLint({ "NewApi", "ResourceAsColor" })
	public void unlock() {
		// Called by ZipperTouchListener after a full pull. Clearing gestureArmed means the next
		// pull must start again at the top.
		gestureArmed = false;
		// setImage(0) then sets frameIndex to 1.
		frameIndex = 0;
		setImage(0);

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"MyPref", Context.MODE_PRIVATE);
		// Read again here so a passcode turned on or changed elsewhere applies to this unlock.
		savedPin = sharedPreferences.getString("userpinnns", "1234");
		passcodeEnabled = sharedPreferences.getBoolean("setPasscode_Enable",
				false);

		// Without a passcode the zipper alone releases the lock; with one, secondPart is hidden
		// and the PIN pad finishes the job.
		if (!passcodeEnabled) {
			if (AppConfig.soundEnabled)
				ringtonePlayer.start();

			secondPart.setVisibility(View.VISIBLE);

			App.releaseLock();
			AdManager.showInterstitial();
			setNavVisibility(false);

		} else {
			secondPart.setVisibility(View.GONE);
		}
	}

	/**
	 * Called on creation, on attach and after each release of the lock.
	 */
	@SuppressLint("NewApi")
	void setNavVisibility(boolean visibility) {

		// Always immersive full screen, whatever visibility is requested.
		int newVis = SYSTEM_UI_FLAG_LAYOUT_STABLE
				| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_FULLSCREEN
				| SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		setSystemUiVisibility(newVis);
	}

	/**
	 * Set when a touch lands in the top sixth of the zipper within its middle fifth; only while it
	 * is set does the finger's height pick frames.
	 */
	boolean gestureArmed = false;

}
