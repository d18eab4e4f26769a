/*
 * Checks how ApplicationDemo.BuyShop goes through BillingHelper to the game's native methods,
 * which NativeCalls records. An item type picks an item id, the store's answer comes back as a
 * handler message, and only a purchased answer calls the game. Statics shared between tests are
 * reset around each one: the recorded calls and last purchase before it, the store answer after
 * it.
 */
package com.blundell.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.application.ApplicationDemo;
import org.cocos2dx.application.NativeCalls;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.class)
public class PurchaseTest {
	private ServiceController<BillingService> billing;

	@Before public void launch() {
		NativeCalls.calls.clear();
		BillingHelper.latestPurchase = null;
		Robolectric.buildActivity(ApplicationDemo.class).setup();
		// Robolectric records the service start without running the service, so the test creates
		// BillingService itself; until it is destroyed, isBillingSupported is true.
		billing = Robolectric.buildService(BillingService.class).create();
	}

	@After public void unpaidStore() {
		BillingHelper.storeAnswersPurchased = false;
	}

	private static void buy(int type) {
		ApplicationDemo.BuyShop(type);
		// Runs queued main-looper work, including the purchase completion message, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test public void purchasedAnswerGrantsThroughTheGame() {
		BillingHelper.storeAnswersPurchased = true;
		buy(3);
		assertEquals("nr_70_gem", BillingHelper.latestPurchase.itemId);
		assertEquals(0, ApplicationDemo.m_iElementBuy);
		buy(1);
		// Type 3 gave nativebuyGems2 and type 1 gave nativebuyAds, in that order.
		assertEquals(Arrays.asList("nativebuyGems2", "nativebuyAds"), NativeCalls.calls);
	}

	@Test public void unpaidAnswerGrantsNothing() {
		buy(2);
		assertEquals("nr_30_gems", BillingHelper.latestPurchase.itemId);
		assertEquals(0, ApplicationDemo.m_iElementBuy);
		assertEquals(Collections.emptyList(), NativeCalls.calls);
	}

	@Test public void unknownTypeOrNoBillingRequestsNothing() {
		buy(9);
		assertNull(BillingHelper.latestPurchase);
		// Destroying the service clears BillingHelper.service, so the next purchase is refused
		// with a log instead of a request.
		billing.destroy();
		buy(2);
		assertNull(BillingHelper.latestPurchase);
		assertEquals("Can't purchase on this device", ShadowLog.getLogsForTag("BUY").get(0).msg);
	}
}
