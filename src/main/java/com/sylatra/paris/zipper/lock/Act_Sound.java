/*
 * Lets the user choose one of ten sounds and marks the choice with a tick. onCreate inflates the
 * layout and loads a banner ad when a network is available, hiding it otherwise. It then applies a
 * custom font, routes every row, button and image button to this activity's onClick, and paints
 * the tick for the number PrefsHelper has stored. onClick stores a new number from 1 to 10 through
 * PrefsHelper and repaints all ten buttons so that exactly one shows the tick. The lifecycle
 * methods pass pause, resume and destroy on to the banner, and leaving through the back image
 * button or the back key requests a Facebook interstitial ad.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The activity is the single click listener for this screen, and onClick tells views apart only by
 * id. A new clickable view therefore needs both a setOnClickListener(this) call in onCreate and a
 * matching id branch in onClick, or its taps are silently ignored.
 */
public class Act_Sound extends Activity implements OnClickListener {

	/**
	 * Created once per onCreate from the assets folder and shared by the title and all ten sound
	 * labels.
	 */
	Typeface typeface;

	// Button
	private Button soundButton1, soundButton2, soundButton3, soundButton4,
			soundButton5, soundButton6, soundButton7, soundButton8,
			soundButton9, soundButton10;

	// ImageButton
	private ImageButton favButton, backButton;

	// TextView
	private TextView titleText;
	/**
	 * This class never sets the text of these labels; it only applies the shared font to them.
	 */
	private TextView soundText1, soundText2, soundText3, soundText4,
			soundText5, soundText6, soundText7, soundText8, soundText9,soundText10;

	// RelativeLayout
	private RelativeLayout soundLayout1, soundLayout2, soundLayout3,
			soundLayout4, soundLayout5, soundLayout6, soundLayout7,
			soundLayout8, soundLayout9,soundLayout10;

	// AdView
	private AdView adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Placed right after super.onCreate so that opening this screen uses a fade-in, while the
		// opener stays in place with the hold animation; onPause sets the matching exit pair.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		// Must run before every findViewById call below, since the lookups search the view tree
		// this call inflates.
		setContentView(R.layout.sound);
		// The banner is looked up in both branches so that adView is assigned whether or not a
		// network exists. Offline, it is set to GONE rather than left empty, so it takes no space
		// in the layout.
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {
			adView = (AdView) findViewById(R.id.mainLayout1);
			// The request registers one test device and tags the content for child-directed
			// treatment. loadAd fetches asynchronously, so the banner fills in after onCreate
			// returns.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			adView = (AdView) findViewById(R.id.mainLayout1);
			adView.setVisibility(View.GONE);
		}

		typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

		// ImageButton
		favButton = (ImageButton) findViewById(R.id.imgbtnfav);
		backButton = (ImageButton) findViewById(R.id.imgbtnback);

		// TextView
		titleText = (TextView) findViewById(R.id.txt_title);
		soundText1 = (TextView) findViewById(R.id.textsound1);
		soundText2 = (TextView) findViewById(R.id.textsound2);
		soundText3 = (TextView) findViewById(R.id.textsound3);
		soundText4 = (TextView) findViewById(R.id.textsound4);
		soundText5 = (TextView) findViewById(R.id.textsound5);
		soundText6 = (TextView) findViewById(R.id.textsound6);
		soundText7 = (TextView) findViewById(R.id.textsound7);
		soundText8 = (TextView) findViewById(R.id.textsound8);
		soundText9 = (TextView) findViewById(R.id.textsound9);
		soundText10 = (TextView) findViewById(R.id.textsound10);

		// All eleven labels share the single Typeface object created above, so the font file is
		// read only once per onCreate.
		titleText.setTypeface(typeface);
		soundText1.setTypeface(typeface);
		soundText2.setTypeface(typeface);
		soundText3.setTypeface(typeface);
		soundText4.setTypeface(typeface);
		soundText5.setTypeface(typeface);
		soundText6.setTypeface(typeface);
		soundText7.setTypeface(typeface);
		soundText8.setTypeface(typeface);
		soundText9.setTypeface(typeface);
		soundText10.setTypeface(typeface);

		// RelativeLayout
		soundLayout1 = (RelativeLayout) findViewById(R.id.rel_sound1);
		soundLayout2 = (RelativeLayout) findViewById(R.id.rel_sound2);
		soundLayout3 = (RelativeLayout) findViewById(R.id.rel_sound3);
		soundLayout4 = (RelativeLayout) findViewById(R.id.rel_sound4);
		soundLayout5 = (RelativeLayout) findViewById(R.id.rel_sound5);
		soundLayout6 = (RelativeLayout) findViewById(R.id.rel_sound6);
		soundLayout7 = (RelativeLayout) findViewById(R.id.rel_sound7);
		soundLayout8 = (RelativeLayout) findViewById(R.id.rel_sound8);
		soundLayout9 = (RelativeLayout) findViewById(R.id.rel_sound9);
		soundLayout10 = (RelativeLayout) findViewById(R.id.rel_sound10);

		// Button
		soundButton1 = (Button) findViewById(R.id.btn_sound1);
		soundButton2 = (Button) findViewById(R.id.btn_sound2);
		soundButton3 = (Button) findViewById(R.id.btn_sound3);
		soundButton4 = (Button) findViewById(R.id.btn_sound4);
		soundButton5 = (Button) findViewById(R.id.btn_sound5);
		soundButton6 = (Button) findViewById(R.id.btn_sound6);
		soundButton7 = (Button) findViewById(R.id.btn_sound7);
		soundButton8 = (Button) findViewById(R.id.btn_sound8);
		soundButton9 = (Button) findViewById(R.id.btn_sound9);
		soundButton10 = (Button) findViewById(R.id.btn_sound10);

		// Each row layout and the button inside it both use this listener, and onClick tests for
		// either id in one branch. A tap on the row or on its button therefore stores the same
		// number.
		backButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		soundLayout1.setOnClickListener(this);
		soundLayout2.setOnClickListener(this);
		soundLayout3.setOnClickListener(this);
		soundLayout4.setOnClickListener(this);
		soundLayout5.setOnClickListener(this);
		soundLayout6.setOnClickListener(this);
		soundLayout7.setOnClickListener(this);
		soundLayout8.setOnClickListener(this);
		soundLayout9.setOnClickListener(this);
		soundLayout10.setOnClickListener(this);
		soundButton1.setOnClickListener(this);
		soundButton2.setOnClickListener(this);
		soundButton3.setOnClickListener(this);
		soundButton4.setOnClickListener(this);
		soundButton5.setOnClickListener(this);
		soundButton6.setOnClickListener(this);
		soundButton7.setOnClickListener(this);
		soundButton8.setOnClickListener(this);
		soundButton9.setOnClickListener(this);
		soundButton10.setOnClickListener(this);

		// The stored selection is compared against 1 to 10. The matching branch gives its button
		// the tick drawable and the other nine the trans drawable. For example, a stored 4 ticks
		// soundButton4 and clears buttons 1 to 3 and 5 to 10. A value outside 1 to 10 matches no
		// branch, so every button keeps the background its layout defines.
		int taddsound = PrefsHelper.getSelectedSound(getApplicationContext());
		if (taddsound == 1) {

			soundButton1.setBackgroundResource(R.drawable.tick);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 2) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.tick);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 10) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.tick);

		} else if (taddsound == 3) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.tick);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 4) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.tick);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 5) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.tick);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 6) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.tick);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 7) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.tick);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 8) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.tick);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (taddsound == 9) {

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.tick);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}
	}

	@Override
	public void onClick(View view) {

		// The favourite image button only reacts when offline, by showing a short toast. With a
		// connection, this branch does nothing.
		if (view.getId() == R.id.imgbtnfav) {
			if (!AppConfig.isNetworkAvailable(this))
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection", Toast.LENGTH_SHORT)
						.show();
		}

		else if (view.getId() == R.id.imgbtnback) {
			
			// The interstitial request starts before finish(). Loading continues asynchronously,
			// with this closing activity as the ad's context.
			showInterstitialAd();
			Act_Sound.this.finish();
			
		}

		else if (view.getId() == R.id.rel_sound1
				|| view.getId() == R.id.btn_sound1) {
			// Each row branch first stores its own number (1 here), then ticks its own button and
			// clears the other nine. This is the same pattern onCreate uses, so the ticks on
			// screen match the stored value without a reload.
			PrefsHelper.setSelectedSound(getApplicationContext(), 1);
			soundButton1.setBackgroundResource(R.drawable.tick);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
		}

		else if (view.getId() == R.id.rel_sound2
				|| view.getId() == R.id.btn_sound2) {
			// The second row stores 2. Because the tick and trans calls are written out separately
			// in each branch, a changed drawable must be edited in every branch here and in
			// onCreate.
			PrefsHelper.setSelectedSound(getApplicationContext(), 2);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.tick);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
		}

		else if (view.getId() == R.id.rel_sound3
				|| view.getId() == R.id.btn_sound3) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 3);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.tick);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound4
				|| view.getId() == R.id.btn_sound4) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 4);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.tick);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound5
				|| view.getId() == R.id.btn_sound5) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 5);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.tick);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound6
				|| view.getId() == R.id.btn_sound6) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 6);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.tick);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound7
				|| view.getId() == R.id.btn_sound7) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 7);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.tick);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound8
				|| view.getId() == R.id.btn_sound8) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 8);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.tick);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}

		else if (view.getId() == R.id.rel_sound9
				|| view.getId() == R.id.btn_sound9) {

			PrefsHelper.setSelectedSound(getApplicationContext(), 9);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.tick);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}
		
		else if (view.getId() == R.id.rel_sound10
				|| view.getId() == R.id.btn_sound10) {

			// The tenth row stores 10, the highest value the onCreate branches recognise. A row
			// added after it would also need its own branch there to show the tick on the next
			// launch.
			PrefsHelper.setSelectedSound(getApplicationContext(), 10);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.tick);

		}

	}

	/**
	 * The pause step pauses the banner if one exists and sets the exit animation before handing
	 * control to the framework.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onPause() {
		// adView is assigned early in onCreate in both network branches. This check covers a
		// lookup that found no view with that id.
		if (adView != null) {
			adView.pause();
		}
		// Set here so that it applies to every departure from this screen, whether by finish() or
		// by another activity opening. The incoming screen uses hold and this one fades out,
		// mirroring the entry pair set in onCreate.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		// The order is the reverse of onPause: the framework resumes first, then the banner
		// restarts.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before super.onDestroy, so its resources are released before the
		// activity's own teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity by default. The interstitial is requested
		// afterwards, the same way the back image button does it.
		super.onBackPressed();
		showInterstitialAd();
	}
	
	// interstitial ad
	   public void showInterstitialAd()
	   {
			  // Every call builds a new ad object held only in this local variable, using the
			  // placement id from the FB_interstitialAd string resource. The only lasting
			  // reference passes to SoundAdListener, which receives both this activity and the ad.
			  com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_interstitialAd));
			  interstitialAd.setAdListener(new SoundAdListener(this, interstitialAd));
			  // loadAd returns at once, and this method never calls show(). Whatever happens once
			  // loading succeeds or fails is left to the listener set just above.
			  interstitialAd.loadAd();
	   }
}
