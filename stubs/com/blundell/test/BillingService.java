// Stand-in for the in-app billing client's service, which binds the store: no store can be had here.
// While it runs, BillingHelper has the store stand-in to talk to.
package com.blundell.test;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BillingService extends Service {
	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.service = this;
	}

	@Override
	public void onDestroy() {
		BillingHelper.service = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
