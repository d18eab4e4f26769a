// Stand-in for the ad service's banner view: no ad service can be had here, so a loaded ad is a
// plain placeholder banner with the word "Ad", placed by the view's gravity.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		removeAllViews();
		TextView banner = new TextView(getContext());
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(0xFFFFD54F);
		int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
		addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	public void destroy() {
		removeAllViews();
	}
}
