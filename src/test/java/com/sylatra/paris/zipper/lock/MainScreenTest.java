/*
 * Checks the launcher screen: its sound, vibrate and enable switches, the permission sequence that
 * switches the locker on, and where its rows and back lead. The locker starts only after the
 * overlay permission and then READ_PHONE_STATE are granted, and only then is "enable" stored.
 * answer fakes Android's reply to the permission request, and stored reads the saved enable state,
 * treating a missing value as off. The online and offline cases use LockerHost.online to set the
 * network.
 */
package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher screen: its switches, the locker's permissions and where its rows lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static final String[] PHONE = { Manifest.permission.READ_PHONE_STATE };

	private static Act_Settings_Main open() {
		Act_Settings_Main screen = Robolectric.buildActivity(Act_Settings_Main.class).setup().get();
		LockerHost.idle();
		return screen;
	}

	/** Android's answer to the app's permission request. */
	private static void answer(Act_Settings_Main screen, int result) {
		// Builds the reply Android's permission activity returns, with one name and one result.
		Intent data = new Intent()
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PHONE)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] { result });
		// Activity routes results sent under this internal who to onRequestPermissionsResult, so
		// the screen handles the reply as it would a real one.
		shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", 1,
				Activity.RESULT_OK, data);
	}

	private static String stored() {
		// A missing entry reads as "disable", so a fresh install counts as off.
		return LockerHost.app().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.getString("enable", "disable");
	}

	@Test
	public void showsTheStoredSwitchesAndTheNativeAd() {
		PrefsHelper.setSound(LockerHost.app(), false);
		Act_Settings_Main screen = open();
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_setsound)));
		assertEquals(R.drawable.switch_on, LockerHost.background(screen.findViewById(R.id.btn_setvibrate)));
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_enable)));
		// The native ad container holds exactly one child once the screen opens.
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());

		// Clicking the row toggles the switch just as the switch itself does.
		screen.findViewById(R.id.rel_setsound).performClick();
		assertTrue(PrefsHelper.getSound(LockerHost.app()));
		screen.findViewById(R.id.btn_setvibrate).performClick();
		assertFalse(PrefsHelper.getVibrate(LockerHost.app()));
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_setvibrate)));
	}

	@Test
	public void lockerAsksForTheOverlayThenThePhoneStateThenStarts() {
		Act_Settings_Main screen = open();
		ShadowActivity shadow = shadowOf(screen);
		// Without the overlay permission, opening the screen first launches the overlay settings
		// for a result.
		Intent overlay = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());

		ShadowSettings.setCanDrawOverlays(true);
		// The result code is RESULT_CANCELED yet the flow goes on to the phone permission, so the
		// screen decides by the granted state, not by the result code.
		shadow.receiveResult(overlay, Activity.RESULT_CANCELED, null);
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadow.getLastRequestedPermission().requestedPermissions[0]);
		assertEquals("disable", stored());

		// 0 is PERMISSION_GRANTED, and this is the step that stores "enable" and starts the
		// service.
		answer(screen, 0);
		assertEquals("enable", stored());
		assertEquals(LockerService.class.getName(),
				shadowOf(LockerHost.app()).getNextStartedService().getComponent().getClassName());

		// Switching off stores "disable" and stops the service.
		screen.findViewById(R.id.btn_enable).performClick();
		assertEquals("disable", stored());
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_enable)));
		assertEquals(LockerService.class.getName(),
				shadowOf(LockerHost.app()).getNextStoppedService().getComponent().getClassName());

		// Switched off, the locker stays off when the screen opens again with both permissions held.
		shadowOf(LockerHost.app()).grantPermissions(PHONE);
		// Started services are counted before reopening, to prove that opening adds none while the
		// switch is off.
		int started = shadowOf(LockerHost.app()).getAllStartedServices().size();
		screen = open();
		assertEquals("disable", stored());
		assertEquals(R.drawable.switch_off, LockerHost.background(screen.findViewById(R.id.btn_enable)));
		assertEquals(started, shadowOf(LockerHost.app()).getAllStartedServices().size());
	}

	@Test
	public void aDeniedPermissionOpensTheDialog() {
		ShadowSettings.setCanDrawOverlays(true);
		Act_Settings_Main screen = open();
		// -1 is PERMISSION_DENIED, which opens the explanation dialog.
		answer(screen, -1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_later).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("disable", stored());

		screen.findViewById(R.id.btn_enable).performClick();
		answer(screen, -1);
		dialog = ShadowDialog.getLatestDialog();
		ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
		// "Let's do this" closes the dialog and issues a new permission request.
		dialog.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(dialog.isShowing());
		assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());

		// An interrupted request brings empty results, which count as not granted.
		screen.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("disable", stored());
	}

	@Test
	public void rowsLeadToTheHubAndTheStore() {
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(LockerHost.app()).grantPermissions(PHONE);
		Act_Settings_Main screen = open();
		assertEquals("enable", stored());
		// Consumes the service start caused by opening with both permissions, so it does not
		// linger in the queue.
		shadowOf(LockerHost.app()).getNextStartedService();

		screen.findViewById(R.id.rel_setting).performClick();
		assertEquals(Act_SUB_Settings.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.rel_more).performClick();
		// Online, the more row opens AppConfig.moreAppsUrl.
		assertEquals(AppConfig.moreAppsUrl, shadowOf(screen).getNextStartedActivity().getDataString());

		LockerHost.online(false);
		screen.findViewById(R.id.rel_more).performClick();
		// Offline, nothing is started and a toast explains why.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backGoesToTheExitScreenOnlineAndFinishesOffline() {
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(LockerHost.app()).grantPermissions(PHONE);
		Act_Settings_Main screen = open();
		screen.onBackPressed();
		Intent exit = shadowOf(screen).getNextStartedActivity();
		assertEquals(ExitHelpActivity.class.getName(), exit.getComponent().getClassName());
		// The exit screen opens as a new task that clears the old one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.getFlags());
		assertTrue(screen.isFinishing());
		Act_Settings_Main second = open();
		// The back button in the layout takes the same route as system back.
		second.findViewById(R.id.imgbtnback).performClick();
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
				shadowOf(second).getNextStartedActivity().getFlags());
		// The exit screen is built from the very intent the back press produced.
		ExitHelpActivity exitScreen = Robolectric.buildActivity(ExitHelpActivity.class, exit).setup().get();
		exitScreen.findViewById(R.id.btn_exit).performClick();
		assertTrue(exitScreen.isFinishing());

		LockerHost.online(false);
		screen = open();
		screen.onBackPressed();
		// Offline, back starts nothing and only finishes.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());
	}
}
