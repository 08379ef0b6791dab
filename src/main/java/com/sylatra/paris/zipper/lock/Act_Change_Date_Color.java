/*
 * Shows the date colour picker screen with a native ad card, and starts an interstitial on
 * leaving. onCreate sets the layout, collapses the ad area when offline and starts the native ad
 * load. It then connects the picker, title and buttons to listener classes that are given this
 * activity. Those classes can read package-private fields such as colorPicker, datePrefs and
 * colorChanged because they share the package.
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

public class Act_Change_Date_Color extends Activity {
    SharedPreferences datePrefs;
    ColorPicker colorPicker;
    Typeface typeface;
    /**
     * This is a boxed Boolean that starts false and is unboxed in onBackPressed, so a null here
     * would throw. This class never sets it true itself.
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
        // Exceptions from finding the ad area or loading the ad are swallowed, so the screen still
        // opens with its colour controls.
        try {
            RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.scrollads);
            if (!AppConfig.isNetworkAvailable(getApplicationContext())) {
                // When offline, the ad area keeps its place at zero height, and the native ad load
                // that follows is still tried.
                bannerContainer.getLayoutParams().height = 0;

            }
            loadNativeAd();
        } catch (Exception e) {

        }

        // A missing font asset throws here, outside the try, and ends onCreate.
        typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
        // This is the "clock_position" file, the same one the clock colour screen uses.
        datePrefs = getApplicationContext().getSharedPreferences("clock_position", MODE_PRIVATE);
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        titleView = (TextView) findViewById(R.id.txt_title);
        titleView.setText(R.string.changedatecolor);
        titleView.setTypeface(typeface);
        backButton = (ImageButton) findViewById(R.id.imgbtnback);
        backButton.setOnClickListener(new DateColorBackClickListener(this));
        applyButton = (Button) findViewById(R.id.button);
        applyButton.setTypeface(typeface);
        applyButton.setOnClickListener(new DateColorSaveClickListener(this));
    }

    public void showConfirmDialog(final String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(Act_Change_Date_Color.this).create();
        alertDialog.setTitle(getResources().getString(R.string.app_name));
        alertDialog.setMessage(msg);
        // The first and second dialog buttons each get a listener that holds this activity and the
        // dialog.
        alertDialog.setButton("Yes", new DateColorExitDialogListener(this, alertDialog));

        alertDialog.setButton2("No", new DateColorDismissDialogListener(this, alertDialog));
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
        // The interstitial load is asynchronous, so finish runs before it can show. With no
        // change, the dialog leaves the screen open until a button is tapped.
        if (colorChanged) {
            showInterstitialAd();

            finish();
        } else {
            showConfirmDialog("Do you want to back without change color ?");

        }

    }

    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.FB_nativeAd));
        // The listener must be in place before loadAd() begins loading.
        nativeAd.setAdListener(new DateColorNativeAdListener(this));
        nativeAd.loadAd();

    }

    /**
     * unregisterView clears any earlier binding of this ad before a fresh card is inflated and
     * appended. The AdChoices view is then placed first in a container found on the activity
     * rather than inside the card.
     */
    void populateNativeAd(final com.facebook.ads.NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        // With attachToRoot false, the card takes the container's layout params but is attached
        // only by the addView call below.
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
        // Without a call to action the button is INVISIBLE, so it still takes up space, and its
        // text is set anyway.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Media and icon views go in as their own arguments. Only the title and the button are
        // registered for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * A new interstitial is made for the FB_interstitialAd string on every call, and its listener
     * gets both the ad and this activity.
     */
    public void showInterstitialAd() {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_interstitialAd));
        interstitialAd.setAdListener(new DateColorAdListener(this, interstitialAd));
        interstitialAd.loadAd();
    }

}
