package com.sylatra.paris.zipper.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.AdError;
import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.w;
import com.facebook.ads.z;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The interstitial w's own rules, run through the ad service's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	/** Records what w reports to its listener. */
	private static class Events implements z {
		final List<String> seen = new ArrayList<>();
		final List<h> errors = new ArrayList<>();

		@Override
		public void a(a_2 ad) {
			seen.add("loaded");
		}

		@Override
		public void a(a_2 ad, h error) {
			seen.add("error");
			errors.add(error);
		}

		@Override
		public void b(a_2 ad) {
			seen.add("displayed");
		}

		@Override
		public void c(a_2 ad) {
			seen.add("dismissed");
		}

		@Override
		public void d(a_2 ad) {
		}

		@Override
		public void e(a_2 ad) {
		}
	}

	@Test
	public void readyOnlyAfterALoadAndNoLoadWhileShowing() {
		w ad = new w(LockerHost.app(), "placement");
		Events events = new Events();
		ad.a(events);

		assertFalse(ad.c());
		assertEquals(AdError.e, events.errors.get(0));

		ad.a();
		assertFalse(ad.b());
		LockerHost.idle();
		assertTrue(ad.b());
		assertTrue(ad.c());
		assertFalse(ad.b());

		// Still showing: the load is refused and the ready flag stays clear.
		ad.a();
		assertEquals(2, events.errors.size());
		LockerHost.idle();
		assertFalse(ad.b());
		assertEquals(List.of("error", "loaded", "error", "displayed", "dismissed"), events.seen);

		ad.a();
		LockerHost.idle();
		assertTrue(ad.b());
	}
}
