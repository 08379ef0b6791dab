/*
 * Shows the passcode settings screen: a switch stored as the "setPasscode_Enable" flag in the
 * "MyPref" preferences and mirrored in the shared AppConfig.passcodeEnabled, a row for changing
 * the passcode, a link to more apps and a native ad slot. onCreate starts the ad load, binds the
 * views to this activity as their one click listener and paints the switch from the stored flag.
 * onClick reads the flag from storage again before each toggle, so the switch follows what is
 * saved rather than what is drawn. Turning the passcode on, or asking to change it, sets
 * "ChangePasscode" and then calls App.showLock(). showNativeAd, which nothing in this class calls,
 * fills an inflated ad layout from a loaded ad.
 */
package com.sylatra.paris.zipper.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class Act_SetPassscode extends Activity implements View.OnClickListener{
	
	private ImageButton favButton,backButton;
	private TextView titleText,enableText,changePasscodeText,moreAppsText;
	private Button enableButton;
	private LinearLayout adView,adContainer;
	NativeAd nativeAd ;
	RelativeLayout enableLayout,changePasscodeLayout,moreAppsLayout;
	Typeface type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword);
		
		// Any exception during ad setup, such as a missing ad area view, is swallowed here so that
		// the rest of the screen still gets built.
		try {
			RelativeLayout scroll = (RelativeLayout) findViewById(R.id.scrollads);
			// Offline, the ad area is collapsed to zero height, but loadNativeAd() still runs
			// afterwards.
			if (!AppConfig.isNetworkAvailable(getApplicationContext()))
				scroll.getLayoutParams().height = 0;
			loadNativeAd();
		} catch (Exception e) {
			
		}
		favButton = (ImageButton) findViewById(R.id.imgbtnfav);
		backButton = (ImageButton) findViewById(R.id.imgbtnback);
		enableLayout = (RelativeLayout) findViewById(R.id.rel_enablepasscode);
		changePasscodeLayout = (RelativeLayout) findViewById(R.id.rel_chnagepasscode);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.rel_more);
		titleText = (TextView) findViewById(R.id.txt_title);
		enableText = (TextView) findViewById(R.id.textenablepasscode);
		changePasscodeText = (TextView) findViewById(R.id.txtchnagepasscode);
		moreAppsText = (TextView) findViewById(R.id.txtmoreapps);
		enableButton = (Button) findViewById(R.id.btn_enable);
		// Typeface.createFromAsset throws if the font asset is missing, and this call sits outside
		// any try block.
		type = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		enableText.setTypeface(type);
		changePasscodeText.setTypeface(type);
		moreAppsText.setTypeface(type);
		titleText.setTypeface(type);	
		
		backButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		enableButton.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		changePasscodeLayout.setOnClickListener(this);
		enableLayout.setOnClickListener(this);

		// A missing key reads as false, so the switch starts off on first run.
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		// The stored value is copied into the static AppConfig field, so code that reads it later
		// sees the same state as the switch.
		AppConfig.passcodeEnabled = prefs.getBoolean("setPasscode_Enable",false);	
		if (AppConfig.passcodeEnabled) 
			enableButton.setBackgroundResource(R.drawable.switch_on);
		else					
			enableButton.setBackgroundResource(R.drawable.switch_off);
		
	}

	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgbtnfav) {
			if (!(AppConfig.isNetworkAvailable(Act_SetPassscode.this))) {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
		} else if (view.getId() == R.id.imgbtnback) {
			finish();
		} else if (view.getId() == R.id.rel_more) {
			// The network check comes first, so the more-apps link is only opened when online.
			if (AppConfig.isNetworkAvailable(Act_SetPassscode.this)) {
				try {
					// If no installed app can handle ACTION_VIEW for the URL, startActivity throws
					// and the catch shows a toast instead of crashing.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(AppConfig.moreAppsUrl)));
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
		} else if(view.getId() == R.id.rel_enablepasscode ||  view.getId() == R.id.btn_enable) {
			SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
			// Reading the flag from preferences instead of trusting the static field means a
			// change made on another screen is respected.
			AppConfig.passcodeEnabled = prefs.getBoolean("setPasscode_Enable",false);
			
			if (AppConfig.passcodeEnabled) {

				// Turning the passcode off writes only "setPasscode_Enable"; "ChangePasscode" and
				// any other stored keys keep their values.
				SharedPreferences.Editor edit =  prefs.edit();
				edit.putBoolean("setPasscode_Enable", false);
				edit.commit();	
				enableButton.setBackgroundResource(R.drawable.switch_off);
			}else{

				// Turning the passcode on also sets "ChangePasscode", the same flag the change row
				// writes. commit() stores both synchronously before App.showLock() runs.
				SharedPreferences.Editor edit =  prefs.edit();
				edit.putBoolean("ChangePasscode", true);
				edit.putBoolean("setPasscode_Enable", true);
				edit.commit();
				enableButton.setBackgroundResource(R.drawable.switch_on);
				App.showLock();
			}
		} else if(view.getId() == R.id.rel_chnagepasscode ) {
			SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor edit =  prefs.edit();
			// Changing the passcode is only allowed while it is enabled; otherwise nothing is
			// written and only a toast is shown.
			if (prefs.getBoolean("setPasscode_Enable", false)) {
				edit.putBoolean("ChangePasscode",true);
				edit.commit();
				App.showLock();
			}else{
				Toast.makeText(getApplicationContext(),"Enable Passcode First.!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A new NativeAd is built on every call, using the placement id from a string resource;
	 * loadAd() returns at once and the result reaches the listener later.
	 */
	private void loadNativeAd(){
		nativeAd = new NativeAd(this,getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new SetPasscodeNativeAdListener(this));
		nativeAd.loadAd();
	  }

	  /**
	   * unregisterView() clears any earlier binding of this ad. Each call then appends another
	   * inflated layout to the container and another AdChoicesView at index 0.
	   */
	  final void showNativeAd(final NativeAd nativeAd){
		nativeAd.unregisterView();
		adContainer = (LinearLayout)findViewById(R.id.native_ad_container);
		// Passing the container with attachToRoot false gives the layout its params from the
		// parent, and the explicit addView then attaches it.
		adView = (LinearLayout)LayoutInflater.from(Act_SetPassscode.this).inflate(R.layout.native_ad_layout_300, adContainer, false);
		adContainer.addView(adView);

		LinearLayout adChoicesContainer = (LinearLayout)findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView  = new AdChoicesView(Act_SetPassscode.this, nativeAd, true);
		adChoicesContainer.addView(adChoicesView,0);

		AdIconView nativeAdIcon = (AdIconView)adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView)adView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView)adView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView)adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView)adView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView)adView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button)adView.findViewById(R.id.native_ad_call_to_action);

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
		// to action.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Only the title and the call-to-action button register clicks; the media and icon views
		// are passed to the SDK as separate arguments.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	  }

}
