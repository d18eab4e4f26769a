// Stand-in for the in-app billing client and the store behind it: no store can be had here.
// The store answers unpaid; only a test's own call sets storeAnswersPurchased.
package com.blundell.test;

import android.content.Context;
import android.os.Handler;

public class BillingHelper {
	public static class Purchase {
		public final String itemId;
		private final boolean purchased;

		Purchase(String itemId, boolean purchased) {
			this.itemId = itemId;
			this.purchased = purchased;
		}

		public boolean isPurchased() {
			return purchased;
		}
	}

	public static Purchase latestPurchase;
	static BillingService service;
	static boolean storeAnswersPurchased;
	private static Handler completedHandler;

	public static void setCompletedHandler(Handler handler) {
		completedHandler = handler;
	}

	public static boolean isBillingSupported() {
		return service != null;
	}

	public static void requestPurchase(Context activity, String itemId) {
		latestPurchase = new Purchase(itemId, storeAnswersPurchased);
		completedHandler.sendEmptyMessage(0);
	}
}
