/*
 * Shows the clock colour picker screen with a native ad card, and starts an interstitial on
 * leaving. onCreate sets the layout, collapses the ad area when offline and starts the native ad
 * load. It then wires the picker, title and buttons to listener classes that receive this
 * activity. Those classes share this package, so they can reach package-private fields such as
 * colorPicker, clockPrefs and colorChanged.
 */
package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.ArrayList;
import java.util.List;

public class Act_Change_Clock_Color extends Activity {
    SharedPreferences clockPrefs;
    ColorPicker colorPicker;
    Typeface typeface;
    /**
     * This is a boxed Boolean that starts false, and onBackPressed unboxes it, so setting it to
     * null would throw there. No line in this class sets it true.
     */
    Boolean colorChanged = false;
    private ImageButton backButton;
    private TextView titleView;
    private Button applyButton;
    com.facebook.ads.NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout adContainer;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.color_dialog);
        // Any exception from the ad area lookup or the ad load is swallowed, so the colour
        // controls below are still set up.
        try {
            RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.scrollads);
            if (!AppConfig.isNetworkAvailable(getApplicationContext())) {
                // When offline, the ad area is shrunk to zero height rather than removed, and the
                // native ad load below is still attempted.
                bannerContainer.getLayoutParams().height = 0;

            }
            loadNativeAd();
        } catch (Exception e) {

        }

        // This font load is outside the try, so a missing asset throws and stops onCreate.
        typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
        // The date colour screen opens this same "clock_position" file, so keys
        // written by one are visible to the other.
        clockPrefs = getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(R.string.changecockcolor);
        titleView.setTypeface(typeface);

        backButton = (ImageButton) findViewById(R.id.imgbtnback);
        backButton.setOnClickListener(new ClockBackListener(this));

        applyButton = (Button) findViewById(R.id.button);
        applyButton.setTypeface(typeface);
        applyButton.setOnClickListener(new ClockColorClickListener(this));
    }

    public void showConfirmDialog(final String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Clock_Color.this).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(msg);
        // setButton and setButton2 fill the dialog's first and second buttons. Each listener gets
        // both this activity and the dialog.
        alertDialog.setButton("Yes", new ClockColorExitDialogListener(this, alertDialog));

        alertDialog.setButton2("No", new ClockColorDismissDialogListener(this, alertDialog));
        alertDialog.show();
    }

    @Override
    public void onPause() {
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // loadAd only starts an asynchronous load, so finish runs before any interstitial can
        // appear. Without a change, the activity stays open until a dialog button is chosen.
        if (colorChanged) {
            showInterstitialAd();
            finish();
        } else {
            showConfirmDialog("Do you want to back without change color ?");

        }

    }

    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        // The listener is attached before loadAd() starts the load.
        nativeAd.setAdListener(new ClockColorNativeAdListener(this));
        nativeAd.loadAd();

    }

    /**
     * Rebuilds the ad card. unregisterView drops any earlier view binding of this ad, and a new
     * card is inflated and appended. The AdChoices view goes first in its own container, which is
     * looked up on the activity, not inside the card.
     */
    void populateNativeAd(final com.facebook.ads.NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        // Passing the container with attachToRoot false gives the card the container's layout
        // params without attaching it. The addView call below does the attaching.
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout150, adContainer, false);
        adContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // With no call to action the button turns INVISIBLE, so it keeps its space, and its text
        // is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Each call builds a new interstitial from the FB_interstitialAd string and hands it to its
     * listener along with this activity.
     */
    public void showInterstitialAd() {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_interstitialAd));
        interstitialAd.setAdListener(new ClockColorAdListener(this, interstitialAd));
        interstitialAd.loadAd();
    }

}
