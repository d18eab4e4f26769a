/*
 * Drives ApplicationDemo's static entry points, the ones the game calls, and checks what each
 * shows or starts, or hands back to the game through the NativeCalls record, which is cleared
 * before each launch. Dialogs and other posted work appear only after the main looper is idled, so
 * most steps idle before looking. Expected texts such as the "Player" login come from the stub
 * libraries.
 */
package org.cocos2dx.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.blundell.test.BillingService;
import com.cookiebit.NRunner.R;
import com.google.ads.AdView;
import com.scoreloop.client.android.core.controller.AchievementsController;
import com.scoreloop.client.android.core.model.Achievement;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.class)
public class ApplicationDemoTest {
	private ApplicationDemo activity;

	@Before public void launch() {
		NativeCalls.calls.clear();
		activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Presses a button on the latest dialog, then idles so work posted by the click runs; the
	 * caller must already have idled so that the dialog is shown.
	 */
	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/**
	 * Idles so a pending screen start is recorded, checks that it names the expected list class,
	 * then builds that screen from the same intent. The stub services answer during setup, so the
	 * returned list is already filled.
	 */
	private ListView openedList(Class<? extends ListActivity> screen) {
		idle();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		return Robolectric.buildActivity(screen, opened).setup().get().getListView();
	}

	@Test public void launchShowsGameViewWithTextFieldAndStartsBilling() {
		Cocos2dxGLSurfaceView view = activity.findViewById(R.id.helloworld_gl_surfaceview);
		assertSame(activity.findViewById(R.id.textField), view.getTextField());
		// Only the start is recorded; Robolectric does not run the service, so PurchaseTest
		// creates it itself.
		assertEquals(BillingService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test public void adShowsAtTopOrBottomOnceAndHides() {
		FrameLayout layout = activity.findViewById(R.id.layoutid);
		// Hiding with no ad shown leaves the layout as it is, and the repeated ShowAd adds no
		// second banner: two existing children plus one ad make 3.
		ApplicationDemo.HideAd();
		ApplicationDemo.ShowAd();
		ApplicationDemo.ShowAd();
		idle();
		assertEquals(3, layout.getChildCount());
		AdView ad = (AdView) layout.getChildAt(2);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ad.getGravity());
		assertEquals(1, ad.getChildCount());
		ApplicationDemo.HideAd();
		ApplicationDemo.HideAd();
		// After two hides, the tutorial variant shows the ad at the bottom instead of the top.
		ApplicationDemo.ShowAdTutorial();
		idle();
		assertEquals(3, layout.getChildCount());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((AdView) layout.getChildAt(2)).getGravity());
		ApplicationDemo.HideAd();
		idle();
		assertEquals(2, layout.getChildCount());
	}

	@Test public void twitterShareGoesToTwitterOnlyWhenInstalled() throws Exception {
		ApplicationDemo.publishTwitter("new record");
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Nothing started while no activity could take the share. Once Twitter's post activity is
		// known with a text/plain SEND filter, the share targets that component with the text as
		// EXTRA_TEXT.
		ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.PostActivity");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(twitter);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(twitter, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
		ApplicationDemo.publishTwitter("new record");
		idle();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(twitter, sent.getComponent());
		assertEquals("new record", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test public void exitDialogFinishesOnYesOnly() {
		ApplicationDemo.exitGameJava();
		idle();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		ApplicationDemo.exitGameJava();
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test public void shopAndReviewDialogsCallTheGameOnYes() {
		ApplicationDemo.needMoreMoney();
		idle();
		click(AlertDialog.BUTTON_NEGATIVE);
		ApplicationDemo.needMoreMoney();
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		ApplicationDemo.launchReview();
		idle();
		click(AlertDialog.BUTTON_POSITIVE);
		// Only the two Yes answers reach the game, in order; the No to the first shop dialog calls
		// nothing.
		assertEquals(Arrays.asList("nativelaunchShopGem", "nativelaunchReviewPage"), NativeCalls.calls);
	}

	@Test public void openUrlStartsView() {
		ApplicationDemo.openURL("https://example.org/game");
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(Uri.parse("https://example.org/game"), sent.getData());
	}
	@Test public void facebookFeedPublishesThenFinishes() throws Exception {
		ApplicationDemo.publishFaceBook("Runner", "A run", "I ran 300 m", "https://example.org", "https://example.org/i.png");
		idle();
		assertEquals("I ran 300 m\nRunner\nhttps://example.org", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No session is saved, so the stub login button refuses sign-in and the activity's auth
		// listener logs the refusal under "Error".
		activity.findViewById(R.id.login).performClick();
		assertEquals("Facebook sign-in is not available here", ShadowLog.getLogsForTag("Error").get(0).msg);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// The stub runner answers on its own thread, so this polls up to 100 times at 20 ms, about
		// 2 s, for the logged response.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Facebook-Example").isEmpty(); i++) {
			Thread.sleep(20);
		}
		String response = ShadowLog.getLogsForTag("Facebook-Example").get(0).msg;
		for (String value : new String[] {"Runner", "A run", "I ran 300 m", "https:\\/\\/example.org", "https:\\/\\/example.org\\/i.png"}) {
			assertTrue(response, response.contains("\"" + value + "\""));
		}
	}

	@Test public void facebookCancelFinishesWithoutPost() {
		ApplicationDemo.publishFaceBook("Runner", "A run", "I ran", "https://example.org", "https://example.org/i.png");
		idle();
		// Cancel answers with an empty bundle that has no post_id; the activity logs it as not
		// published and still finishes.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertEquals("NO publish", ShadowLog.getLogsForTag("FACEBOOK").get(0).msg);
	}

	@Test public void scoresReachTheLeaderboardBestFirst() {
		ApplicationDemo.UpdateScore(120);
		idle();
		ApplicationDemo.UpdateScore(300);
		ApplicationDemo.openLeaderList();
		ListView list = openedList(LeaderboardActivity.class);
		assertEquals(2, list.getCount());
		// 300 comes before 120 because the stub ScoresController sorts the highest result first;
		// "Player" is the login the stub Client gives the session.
		assertEquals("Player  300", list.getItemAtPosition(0));
		assertEquals("Player  120", list.getItemAtPosition(1));
	}

	@Test public void completedAchievementsAreSetAndSubmitted() {
		ApplicationDemo.UpdateAchievePercent("first_run", 100);
		idle();
		ApplicationDemo.UpdateAchievePercent("hundred_gems", 120);
		idle();
		ApplicationDemo.UpdateAchievePercent("marathon", 50);
		ApplicationDemo.openAchieveList();
		ListView list = openedList(AchievementsActivity.class);
		// Two rows: 120 percent counts as complete just like 100, while at 50 percent "marathon"
		// never enters the stub's award map.
		assertEquals(2, list.getCount());
		assertEquals("first_run: achieved", list.getItemAtPosition(0));
		assertEquals("hundred_gems: achieved", list.getItemAtPosition(1));
		// The stub keeps awards in one static map, so a fresh controller, even with a null
		// observer, sees them. Each completed award must have been submitted after setAchieved,
		// which clears needsSubmit.
		for (Achievement achievement : new AchievementsController(null).getAchievements()) {
			assertFalse(achievement.needsSubmit());
		}
	}
}
