/*
 * Lets the user pick one of four lock screen themes, with a banner ad when online and an
 * interstitial started on leaving. All six clickable views share onClick, which dispatches on view
 * id. A theme tap saves its index through PrefsHelper, then refreshes the static
 * LockScreenView.frameSet. The banner follows the activity lifecycle through pause, resume and
 * destroy.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Act_Change_Theme extends Activity implements View.OnClickListener {

    Typeface typeface;
    private AdView adView;
    private ImageButton favButton, backButton;
    private ImageView theme1View, theme2View, theme3View, theme4View;
    private TextView titleView;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);

        setContentView(R.layout.theme);

        // Both branches assign adView. Online it loads a request; offline it is set GONE, so it
        // takes no space and no request is sent.
        if (AppConfig.isNetworkAvailable(getApplicationContext())) {
            adView = (AdView) findViewById(R.id.mainLayout1);

            // The request names one test device and is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").tagForChildDirectedTreatment(true).build();
            adView.loadAd(adRequest);

        } else {
            adView = (AdView) findViewById(R.id.mainLayout1);
            adView.setVisibility(View.GONE);
        }

        typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
        favButton = (ImageButton) findViewById(R.id.imgbtnfav);
        backButton = (ImageButton) findViewById(R.id.imgbtnback);

        theme1View = (ImageView) findViewById(R.id.theme1);
        theme2View = (ImageView) findViewById(R.id.theme2);
        theme3View = (ImageView) findViewById(R.id.theme3);
        theme4View = (ImageView) findViewById(R.id.theme4);

        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setTypeface(typeface);
        backButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        theme1View.setOnClickListener(this);
        theme2View.setOnClickListener(this);
        theme3View.setOnClickListener(this);
        theme4View.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgbtnfav) {
            // Only the offline case does anything here, which is a toast. Online, tapping this
            // button does nothing in this method.
            if (!AppConfig.isNetworkAvailable(this))
                Toast.makeText(getApplicationContext(), "Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.imgbtnback) {
            // As with the back key, the interstitial only starts loading before finish runs, so
            // the screen closes without waiting for it.
            showInterstitialAd();
            finish();
        } else if (view.getId() == R.id.theme1) {
            // theme1 to theme4 map to indices 0 to 3. getFrameSet is called after saveTheme, so it
            // runs once the new index is stored. Assigning the static field updates it for any
            // code reading LockScreenView.frameSet.
            PrefsHelper.saveTheme(getApplicationContext(), 0);
            LockScreenView.frameSet = PrefsHelper.getFrameSet(this);
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.theme2) {
            PrefsHelper.saveTheme(getApplicationContext(), 1);
            LockScreenView.frameSet = PrefsHelper.getFrameSet(this);
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT).show();

        } else if (view.getId() == R.id.theme3) {
            PrefsHelper.saveTheme(getApplicationContext(), 2);
            LockScreenView.frameSet = PrefsHelper.getFrameSet(this);
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT).show();

        } else if (view.getId() == R.id.theme4) {
            PrefsHelper.saveTheme(getApplicationContext(), 3);
            LockScreenView.frameSet = PrefsHelper.getFrameSet(this);
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onPause() {
        // adView is null until onCreate assigns it, so each lifecycle hook checks it before making
        // a call.
        if (adView != null) {
            adView.pause();
        }
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after super.onResume, the reverse of onPause, where the banner pauses
        // before super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi") @Override
    public void onBackPressed() {
        // Unlike the colour screens, back here finishes through super first, then starts the
        // interstitial load, with no confirmation dialog.
        super.onBackPressed();
        showInterstitialAd();

    }

    public void showInterstitialAd() {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_interstitialAd));
        interstitialAd.setAdListener(new ThemeAdListener(this, interstitialAd));
        interstitialAd.loadAd();
    }

}
