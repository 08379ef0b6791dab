/*
 * Settings hub that opens each customisation screen and shows a Google interstitial, if one has
 * loaded, when the user leaves. The ad is requested once in onCreate, and onBackPressed shows it
 * just before the activity closes.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings hub: one row for each customisation screen.
 */
public class Act_SUB_Settings extends Activity implements View.OnClickListener {

	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The new screen fades in while the one below is held; onPause plays the reverse with
		// fade_out.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.sub_settings);

		TextView titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "montereyflf.ttf"));
		findViewById(R.id.imgbtnback).setOnClickListener(this);
		findViewById(R.id.rel_theme).setOnClickListener(this);
		findViewById(R.id.rel_background).setOnClickListener(this);
		findViewById(R.id.rel_clockcolor).setOnClickListener(this);
		findViewById(R.id.rel_datecolor).setOnClickListener(this);
		findViewById(R.id.rel_sound).setOnClickListener(this);
		findViewById(R.id.rel_setpasscode).setOnClickListener(this);

		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new SettingsAdClosedListener(this));
		// The request is made at creation, so an ad may be ready by the time the user leaves.
		loadInterstitial();
	}

	void loadInterstitial() {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgbtnback) {
			// The back arrow goes through onBackPressed, so it takes the same ad path as the
			// system back key.
			onBackPressed();
		} else if (view.getId() == R.id.rel_theme) {
			startActivity(new Intent(this, Act_Change_Theme.class));
		} else if (view.getId() == R.id.rel_background) {
			startActivity(new Intent(this, Act_List_Background.class));
		} else if (view.getId() == R.id.rel_clockcolor) {
			startActivity(new Intent(this, Act_Change_Clock_Color.class));
		} else if (view.getId() == R.id.rel_datecolor) {
			startActivity(new Intent(this, Act_Change_Date_Color.class));
		} else if (view.getId() == R.id.rel_sound) {
			startActivity(new Intent(this, Act_Sound.class));
		} else if (view.getId() == R.id.rel_setpasscode) {
			startActivity(new Intent(this, Act_SetPassscode.class));
		}
	}

	@Override
	public void onPause() {
		// Set in onPause, so the fade-out plays whether the user leaves forward or back.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The interstitial shows on the way out when one has loaded.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		// Runs whether or not an ad was shown, so leaving never waits on the ad.
		super.onBackPressed();
	}
}
