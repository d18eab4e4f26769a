/*
 * Replaces ApplicationDemo's native methods under Robolectric. Each @Implementation takes the
 * place of the method with the same name and only appends that name to calls, so tests can assert
 * which game callbacks ran and in what order. The list is static and shared by every test that
 * uses this shadow, so each test clears it before launching.
 */
package org.cocos2dx.application;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Test shadow of the activity's native methods (the game's side): records which were called. */
@Implements(ApplicationDemo.class)
public class NativeCalls extends ShadowActivity {
	/**
	 * Entries are in call order, and repeated calls stay as duplicates.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation protected void nativebuyAds() { calls.add("nativebuyAds"); }
	@Implementation protected void nativebuyGems1() { calls.add("nativebuyGems1"); }
	@Implementation protected void nativebuyGems2() { calls.add("nativebuyGems2"); }
	@Implementation protected void nativebuyGems3() { calls.add("nativebuyGems3"); }
	@Implementation protected void nativebuyGems4() { calls.add("nativebuyGems4"); }
	@Implementation protected void nativebuyGems5() { calls.add("nativebuyGems5"); }
	@Implementation protected void nativebuyGems6() { calls.add("nativebuyGems6"); }
	@Implementation protected void nativelaunchShopGem() { calls.add("nativelaunchShopGem"); }
	@Implementation protected void nativelaunchReviewPage() { calls.add("nativelaunchReviewPage"); }
}
