/*
 * Checks how InterstitialAd's ready flag and its listener callbacks follow each other. A show
 * before any load fails, and a load becomes ready only after the main looper runs. A show clears
 * the ready flag, and a load while the ad is showing is refused. Events records callback names in
 * order, so one list comparison checks the whole sequence.
 */
package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The interstitial's own rules, run through the ad service's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	/** Records what the interstitial reports to its listener. */
	private static class Events implements InterstitialAdListener {
		/**
		 * Callback names are kept in arrival order, so the assertion on seen checks order as well
		 * as count.
		 */
		final List<String> seen = new ArrayList<>();
		final List<AdError> errors = new ArrayList<>();

		@Override
		public void onAdLoaded(Ad ad) {
			seen.add("loaded");
		}

		@Override
		public void onError(Ad ad, AdError error) {
			seen.add("error");
			errors.add(error);
		}

		@Override
		public void onInterstitialDisplayed(Ad ad) {
			seen.add("displayed");
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			seen.add("dismissed");
		}

		@Override
		public void onAdClicked(Ad ad) {
		}

		@Override
		public void onLoggingImpression(Ad ad) {
		}
	}

	@Test
	public void readyOnlyAfterALoadAndNoLoadWhileShowing() {
		InterstitialAd ad = new InterstitialAd(LockerHost.app(), "placement");
		Events events = new Events();
		ad.setAdListener(events);

		// With nothing loaded, show returns false and reports INTERNAL_ERROR through onError.
		assertFalse(ad.show());
		assertEquals(AdError.INTERNAL_ERROR, events.errors.get(0));

		ad.loadAd();
		// The load finishes only when the main looper runs, so the flag is still false right after
		// loadAd.
		assertFalse(ad.isAdLoaded());
		LockerHost.idle();
		assertTrue(ad.isAdLoaded());
		assertTrue(ad.show());
		// A successful show uses up the loaded ad and clears the ready flag.
		assertFalse(ad.isAdLoaded());

		// Still showing: the load is refused and the ready flag stays clear.
		ad.loadAd();
		// The refused load is reported at once, before the looper runs.
		assertEquals(2, events.errors.size());
		LockerHost.idle();
		assertFalse(ad.isAdLoaded());
		// The second "error" comes before "displayed", so the display and dismissal callbacks were
		// posted to the looper while the refusal was reported at once.
		assertEquals(List.of("error", "loaded", "error", "displayed", "dismissed"), events.seen);

		ad.loadAd();
		LockerHost.idle();
		// Once dismissed, the ad accepts a new load again.
		assertTrue(ad.isAdLoaded());
	}
}
