/*
 * Runs the main locker settings screen: a locker on/off switch stored as the string "enable" or
 * "disable" under "enable" in "MyPref", sound and vibration switches kept through PrefsHelper,
 * links to the sub-settings screen and more apps, a web ad page and a native ad. When "enable" is
 * missing it reads as "disable" on API 23+ and as "enable" below that. On API 23+ switching on
 * passes through the overlay permission (request 123) and then READ_PHONE_STATE (request 1). Only
 * when both are granted is "enable" stored, LockerService started and the switch drawn on, from
 * requestOverlayAndEnable, onActivityResult or onRequestPermissionsResult. onDestroy starts the
 * service again whenever the stored state is "enable".
 */
package com.sylatra.paris.zipper.lock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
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

public class Act_Settings_Main extends Activity implements View.OnClickListener {

	private ImageButton favButton, backButton;
	private Button enableButton, soundButton, vibrateButton;
	private TextView titleText, enableText, settingText, moreAppsText,
			soundText, vibrateText;
	private RelativeLayout enableLayout, soundLayout, vibrateLayout,
			settingLayout, moreAppsLayout;
	/**
	 * Holds the state last read from preferences; it is read again before every use rather than
	 * kept in step with the switch.
	 */
	private String enableState;
	private SharedPreferences prefs;
	/**
	 * Assigned in onCreate after initViews(); the permission callbacks write through this editor,
	 * so they depend on onCreate having run.
	 */
	private SharedPreferences.Editor prefsEditor;
	private WebView webView;
	/**
	 * A public static field, set on each initViews() call, so the font object can be reached from
	 * other classes.
	 */
	public static Typeface appTypeface;
	private LinearLayout adView, adContainer;
	NativeAd nativeAd;
	private String passcode;

	@SuppressLint({ "NewApi", "InflateParams", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades this screen in while R.anim.hold plays on the outgoing screen.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setting_layout);
		try {
			webView = (WebView) findViewById(R.id.webView);
			// With a connection, the web view loads a page from AppConfig.baseUrl with JavaScript
			// enabled and a transparent background; offline it is removed from the layout with
			// GONE.
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl(AppConfig.baseUrl + "Start/"
						+ "ExampleStartAds.html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}
		try {
			RelativeLayout scroll = (RelativeLayout) findViewById(R.id.scrollads);
			if (!AppConfig.isNetworkAvailable(getApplicationContext()))
				scroll.getLayoutParams().height = 0;
			loadNativeAd();
		} catch (Exception e) {

		}
		// initViews() sets prefs itself, so its reads work even though prefs is assigned again
		// right after it returns.
		initViews();
		prefs = getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Falls back to the literal "passcode" when no "pass" key is stored.
		passcode = prefs.getString("pass","passcode");
		
		// On API 23+ permissions are checked at startup unless the user has switched the locker
		// off. If overlay and phone-state access are both already granted, this immediately stores
		// "enable" and starts the locker.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& !"disable".equals(prefs.getString("enable", null))) {
			requestOverlayAndEnable(); // Permission for the app.
		}
	}

	private void initViews() {
		appTypeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		favButton = (ImageButton) findViewById(R.id.imgbtnfav);
		backButton = (ImageButton) findViewById(R.id.imgbtnback);
		enableButton = (Button) findViewById(R.id.btn_enable);
		soundButton = (Button) findViewById(R.id.btn_setsound);
		vibrateButton = (Button) findViewById(R.id.btn_setvibrate);
		titleText = (TextView) findViewById(R.id.txt_title);
		enableText = (TextView) findViewById(R.id.textenable);
		soundText = (TextView) findViewById(R.id.textsetsound);
		vibrateText = (TextView) findViewById(R.id.texsetvibrate);
		settingText = (TextView) findViewById(R.id.txtsetting);
		moreAppsText = (TextView) findViewById(R.id.txtmoreapps);

		titleText.setTypeface(appTypeface);
		enableText.setTypeface(appTypeface);
		vibrateText.setTypeface(appTypeface);
		soundText.setTypeface(appTypeface);
		settingText.setTypeface(appTypeface);
		moreAppsText.setTypeface(appTypeface);

		enableLayout = (RelativeLayout) findViewById(R.id.rel_enable);
		soundLayout = (RelativeLayout) findViewById(R.id.rel_setsound);
		vibrateLayout = (RelativeLayout) findViewById(R.id.rel_setvibrate);
		settingLayout = (RelativeLayout) findViewById(R.id.rel_setting);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.rel_more);

		settingLayout.setOnClickListener(this);
		favButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		enableButton.setOnClickListener(this);
		vibrateButton.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		enableLayout.setOnClickListener(this);
		vibrateLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);

		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The default depends on the API level, matching the rule that API 23+ must not count as
		// enabled before permissions are granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			enableState = prefs.getString("enable", "disable");
		} else {
			enableState = prefs.getString("enable", "enable");
		}

		AppConfig.vibrateOn = PrefsHelper.getVibrate(getApplicationContext());
		AppConfig.soundOn = PrefsHelper.getSound(getApplicationContext());

		// equalsIgnoreCase means any casing of "enable" draws the switch on; any other value,
		// including "disable", draws it off.
		if (enableState.equalsIgnoreCase("enable"))
			enableButton.setBackgroundResource(R.drawable.switch_on);
		else
			enableButton.setBackgroundResource(R.drawable.switch_off);

		// The sound and vibrate fields are compared with null in onClick, so they are boxed
		// Booleans, and here they are unboxed directly.
		if (AppConfig.soundOn)
			soundButton.setBackgroundResource(R.drawable.switch_on);
		else
			soundButton.setBackgroundResource(R.drawable.switch_off);

		if (AppConfig.vibrateOn)
			vibrateButton.setBackgroundResource(R.drawable.switch_on);
		else
			vibrateButton.setBackgroundResource(R.drawable.switch_off);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.rel_setting || view.getId() == R.id.txtsetting) {
			startActivity(new Intent(this, Act_SUB_Settings.class));
			// The interstitial is requested after the sub-settings activity has been started;
			// loading runs asynchronously.
			showInterstitialAd();
		} else if (view.getId() == R.id.rel_enable
				|| view.getId() == R.id.btn_enable) {
			// enable code
			prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			prefsEditor = prefs.edit();
			// Reads the stored state again with the same API-dependent default used in
			// initViews().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				enableState = prefs.getString("enable", "disable");
			} else {
				enableState = prefs.getString("enable", "enable");
			}

			if (enableState != null) {

				// Disabling commits "disable" first and then stops LockerService; this path needs
				// no permissions on any API level.
				if (enableState.equalsIgnoreCase("enable")) {
					prefsEditor.putString("enable", "disable");
					prefsEditor.commit();
					enableButton.setBackgroundResource(R.drawable.switch_off);
					stopLocker();
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// On API 23+ nothing is written here; the switch only turns on once the
						// permission chain finishes.
						requestOverlayAndEnable();
					} else {
						// Below API 23 permissions are granted at install time, so the state is
						// stored and the service started directly.
						prefsEditor.putString("enable", "enable");
						prefsEditor.commit();
						startLocker();
						enableButton.setBackgroundResource(R.drawable.switch_on);
					}
				}
			}
		} else if (view.getId() == R.id.rel_setsound
				|| view.getId() == R.id.btn_setsound) {
			// set sound code
			AppConfig.soundOn = PrefsHelper.getSound(this);
			// Reads the current stored value and writes its opposite, then redraws the switch to
			// match the new value.
			if (AppConfig.soundOn != null)
				if (AppConfig.soundOn) {
					PrefsHelper.setSound(this, Boolean.valueOf(false));
					soundButton
					.setBackgroundResource(R.drawable.switch_off);
				} else {
					PrefsHelper.setSound(this, Boolean.valueOf(true));
					soundButton
					.setBackgroundResource(R.drawable.switch_on);
				}
		} else if (view.getId() == R.id.rel_setvibrate
				|| view.getId() == R.id.btn_setvibrate) {
			// set vibrate code
			AppConfig.vibrateOn = PrefsHelper.getVibrate(getApplicationContext());
			// Same flip as for sound, but the application context is passed to PrefsHelper.
			if (AppConfig.vibrateOn != null)
				if (AppConfig.vibrateOn) {
					PrefsHelper.setVibrate(getApplicationContext(), Boolean.valueOf(false));
					vibrateButton
							.setBackgroundResource(R.drawable.switch_off);
				} else {
					PrefsHelper.setVibrate(getApplicationContext(), Boolean.valueOf(true));
					vibrateButton
							.setBackgroundResource(R.drawable.switch_on);
				}
		} else if (view.getId() == R.id.imgbtnfav) {
			if (!(AppConfig.isNetworkAvailable(Act_Settings_Main.this))) {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
		} else if (view.getId() == R.id.imgbtnback) {
			// Online, ExitHelpActivity is started with NEW_TASK and CLEAR_TASK, which clears this
			// task; offline the screen just finishes.
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				Intent intent = new Intent(getApplicationContext(),
						ExitHelpActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
		} else if (view.getId() == R.id.rel_more) {
			if (AppConfig.isNetworkAvailable(Act_Settings_Main.this)) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(AppConfig.moreAppsUrl)));
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onPause() {
		// Sets the exit animation: this screen fades out while the next one holds.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Uses the same API-dependent default as initViews(), so an unset key starts the
			// service on older devices but not on API 23+.
			enableState = prefs.getString("enable", "disable");
		} else {
			enableState = prefs.getString("enable", "enable");
		}
		if (enableState.equalsIgnoreCase("enable"))
			startLocker();
		super.onDestroy();
	}

	private void startLocker() {
		startService(new Intent(this, LockerService.class));
	}

	private void stopLocker() {
		stopService(new Intent(this, LockerService.class));
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		// Does the same as the back image button and does not call super, so this method decides
		// how the activity finishes.
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {
			Intent intent = new Intent(getApplicationContext(),
					ExitHelpActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	@SuppressLint("NewApi")
	public void requestOverlayAndEnable() {
		if (!Settings.canDrawOverlays(this)) {
			// Open the system screen where the user can grant the overlay permission
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 123);
		} else {
			if (hasPhoneStatePermission()) {
				prefsEditor.putString("enable", "enable");
				prefsEditor.commit();
				startLocker();
				enableButton
						.setBackgroundResource(R.drawable.switch_on);
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 123) {
			// Overlay access is checked again directly, and resultCode is not used to decide.
			if (Settings.canDrawOverlays(this)) {
				// If phone-state access is still missing, this call starts request 1 and the
				// enable is completed later in onRequestPermissionsResult.
				if (hasPhoneStatePermission()) {
					prefsEditor.putString("enable", "enable");
					prefsEditor.commit();
					startLocker();
					enableButton
							.setBackgroundResource(R.drawable.switch_on);
				}
			}
		}
	}

	private void showPermissionDialog() {
		// A full-screen dialog with a transparent window background, shown when the phone-state
		// request is denied.
		final Dialog dialog = new Dialog(Act_Settings_Main.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A touch outside does not dismiss it, so one of its two buttons has to be pressed.
		dialog.setCanceledOnTouchOutside(false);

		Button later = (Button) dialog.findViewById(R.id.btn_later);
		Button letsDoThis = (Button) dialog.findViewById(R.id.btn_letdothis);

		// Both button handlers get this activity and the dialog, so they can close it and act on
		// the screen.
		later.setOnClickListener(new SettingsDismissClickListener(this, dialog));
		letsDoThis.setOnClickListener(new LetsDoThisClickListener(this, dialog));
		dialog.show();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// requestCode is not checked, because code 1 is the only runtime request made in this class.
		// An interrupted request has empty results.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			prefsEditor.putString("enable", "enable");
			prefsEditor.commit();
			startLocker();
			enableButton.setBackgroundResource(R.drawable.switch_on);
		} else {
			showPermissionDialog();
		}
	}

	@SuppressLint("NewApi")
	public boolean hasPhoneStatePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Builds a new NativeAd from the placement id in resources; loading is asynchronous and
	 * reports to a listener that is given this activity.
	 */
	private void loadNativeAd() {
		nativeAd = new NativeAd(this,
				getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new SettingsNativeAdListener(this));
		nativeAd.loadAd();
	}

	final void showNativeAd(final NativeAd nativeAd) {
		// Clears the ad's previous binding; each call then appends another inflated layout and
		// another AdChoicesView at index 0.
		nativeAd.unregisterView();

		adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
		adView = (LinearLayout) LayoutInflater.from(
				Act_Settings_Main.this).inflate(
				R.layout.native_ad_layout_300, adContainer, false);
		adContainer.addView(adView);

		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(
				Act_Settings_Main.this, nativeAd, true);
		adChoicesContainer.addView(adChoicesView, 0);

		AdIconView nativeAdIcon = (AdIconView) adView
				.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) adView
				.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView) adView
				.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adView
				.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView
				.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) adView
				.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) adView
				.findViewById(R.id.native_ad_call_to_action);

		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE
				: View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Only the title and the call-to-action button register clicks; media and icon go to the
		// SDK separately.
		List<View> clickableViews = new ArrayList<View>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon,
				clickableViews);
	}

	/**
	 * Builds a new interstitial with the id from resources on each call; loadAd() returns at once
	 * and the outcome is handled by SettingsAdListener.
	 */
	public void showInterstitialAd() {

		// A new interstitial is created per call. The listener receives this instance so it can
		// act on the same ad.
		final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_interstitialAd));
		interstitialAd.setAdListener(new SettingsAdListener(this,interstitialAd));
		interstitialAd.loadAd();

	}

}
