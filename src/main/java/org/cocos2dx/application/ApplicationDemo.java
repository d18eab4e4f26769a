/*
 * Hosts the game's GL view inside an Android activity and connects the game to platform services:
 * in-app billing, banner ads, Scoreloop scores and achievements, Facebook feed posts, Twitter
 * sharing and confirmation dialogs. Static entry points store their arguments in static fields and
 * post a message code to OFHandler, whose switch runs the matching work on the thread that created
 * it in onCreate. A purchase goes from BuyShop, to the buy message, to
 * BillingHelper.requestPurchase, and then to mTransactionHandler, which calls the native grant
 * method for the item remembered in m_iElementBuy. The static entry points depend on onCreate
 * having already set OFHandler and me.
 */
package org.cocos2dx.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.blundell.test.BillingHelper;
import com.blundell.test.BillingService;
import com.cookiebit.NRunner.R;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseDialogListener;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.LoginButton;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.scoreloop.client.android.core.controller.AchievementController;
import com.scoreloop.client.android.core.controller.AchievementsController;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Challenge;
import com.scoreloop.client.android.core.model.Client;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * A single running instance is assumed: onCreate publishes itself through the static me and
 * mContext, and every static entry point routes through the one static OFHandler, so a later
 * instance replaces what an earlier one set.
 */
@SuppressLint("ParserError")
public class ApplicationDemo extends Cocos2dxActivity{
	
	/**
	 * Product identifier chosen by BuyShop and read by the buy case of OFHandler; it is empty when
	 * the purchase type was not recognised.
	 */
	public static String StringBuy;
	/**
	 * Purchase type 1 to 7, kept between BuyShop and the billing result; 0 means no purchase is
	 * pending, and both the buy case and mTransactionHandler do nothing on 0.
	 */
	public static int m_iElementBuy;
	
	/**
	 * Receives the billing completion messages registered in onCreate; the message contents are
	 * ignored and the outcome is read from BillingHelper.latestPurchase instead.
	 */
	public Handler mTransactionHandler = new Handler() {
        /*
         * handleMessage() defines the operations to perform when
         * the Handler receives a new Message to process.
         */
        @Override
        public void handleMessage(Message msg) {
		    if (BillingHelper.latestPurchase.isPurchased()) {
		    	// Types are shifted by one against the gem methods: for example BuyShop(3) selects
		    	// the product nr_70_gem, and on success this switch calls buyGems2.
		    	switch (m_iElementBuy) {
				case 1:
					buyAds();
					break;
				case 2:
					buyGems1();
					break;
				case 3:
					buyGems2();
					break;
				case 4:
					buyGems3();
					break;
				case 5:
					buyGems4();
					break;
				case 6:
					buyGems5();
					break;
				case 7:
					buyGems6();
					break;
				}
		    }
		    // Cleared whether or not the purchase succeeded, so a repeated or late completion
		    // message grants nothing more.
		    m_iElementBuy=0;
        }
    };
    
	/**
	 * Implemented in the native library loaded by the static initializer; each grant call hands a
	 * completed purchase over to the native side.
	 */
	private native void nativebuyAds();
	private native void nativebuyGems1();
	private native void nativebuyGems2();
	private native void nativebuyGems3();
	private native void nativebuyGems4();
	private native void nativebuyGems5();
	private native void nativebuyGems6();
	private native void nativelaunchShopGem();
	private native void nativelaunchReviewPage();
	
	/**
	 * Set in onCreate and used by the static methods and inner listeners that need an Activity to
	 * start intents or to finish.
	 */
	public static Activity me;
	private Cocos2dxGLSurfaceView mGLView;
	
	//Social networking library
	public static String m_TwitterText;
	/**
	 * Post fields filled by publishFaceBook and read when facebookIntent builds the feed
	 * parameters.
	 */
	public static String m_FaceTextName;
	public static String m_FaceTextDesc;
	public static String m_FaceTextImage;
	public static String m_FaceTextMess;
	public static String m_FaceTextLink;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Achievement identifier and score passed from the static entry points to OFHandler. Each
	 * holds only the latest value, so UpdateScore(10) followed by UpdateScore(20) before the
	 * handler runs submits 20 twice.
	 */
	public static String idAchieve;
	public static int iScorePush;
	private FrameLayout layout;

	private Facebook mFacebook;
	private AsyncFacebookRunner mAsyncRunner;
	private LoginButton mLoginButton;
	
	/**
	 * Message what codes posted by the static entry points and dispatched in OFHandler; they must
	 * stay distinct from one another.
	 */
	protected static final int showVideoIntro = 257;
	protected static final int publishTwitter = 258;
	protected static final int publishFacebook = 259;
	protected static final int showAd = 260;
	protected static final int hideAd = 261;
	protected static final int exitGame = 262;
	protected static final int showAdPause = 263;
	protected static final int needMoneyAlert = 264;
	protected static final int buy = 265;
	protected static final int updateAchieve = 278;
	protected static final int updateScore = 279;
	protected static final int openAchieveLayout = 280;
	protected static final int openLeaderLayout = 281;
	protected static final int launchReviewID = 290;
	

	/**
	 * Current banner; m_bIsActive records whether it is attached to layout, which prevents adding
	 * a second banner or removing one that is not shown.
	 */
	private AdView adView;
	private boolean m_bIsActive;
	private boolean m_bIsFirstTime;
	
	/**
	 * Created in onCreate on the activity's thread, so every request posted through it runs there,
	 * after onCreate returns, whatever thread the caller is on; it is null before onCreate.
	 */
	private static Handler OFHandler;

	private static Context mContext;
	
	static {
		// Loaded when the class is initialised, before any native method of this class can be
		// called.
		System.loadLibrary("nightmarerunner");
	}

	/**
	 * Only completion is reported: the identifier is stored on every call, but a message is posted
	 * only at 100 or more. A value of 60 triggers nothing, while 100 or 150 unlocks the
	 * achievement.
	 */
	public static void UpdateAchievePercent(String idAchievement, int percentComplete){
	
		idAchieve = idAchievement;
		if(percentComplete>=100)
		{
			Message message = new Message();
			message.what = updateAchieve;
			OFHandler.sendMessage(message);
		}
	
	}
	
	
	public static void UpdateScore(int _iscore){
		
		iScorePush = _iscore;
		Message message = new Message();
		message.what = updateScore;
		OFHandler.sendMessage(message);
		
	
	}
	
	public static void openAchieveList(){
		
		Message message = new Message();
		message.what = openAchieveLayout;
		OFHandler.sendMessage(message);
	
	}
	
	public static void openLeaderList(){
		
		Message message = new Message();
		message.what = openLeaderLayout;
		OFHandler.sendMessage(message);
	
	}
	
	/**
	 * Opens the URL with whatever activity handles ACTION_VIEW; unlike the other static methods,
	 * it starts the activity directly on the caller's thread through me.
	 */
	public static void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        me.startActivity(i);
    }
	

	
	 /**
	  * ShowAd places the banner at the top and ShowAdTutorial at the bottom; both are ignored
	  * while a banner is already shown, so HideAd must come first to move it.
	  */
	 public static void ShowAd() {
	        Message message = new Message();
	        message.what = showAd;
	        OFHandler.sendMessage(message);
	 }
	 
	 public static void ShowAdTutorial() {
	        Message message = new Message();
	        message.what = showAdPause;
	        OFHandler.sendMessage(message);
	 }
	 
	 public static void HideAd() {
	        Message message = new Message();
	        message.what = hideAd;
	        OFHandler.sendMessage(message);
	 }
 
	 public static void ShowVideoIntro() {
	        Message message = new Message();
	        message.what = showVideoIntro;
	        OFHandler.sendMessage(message);
	
	 }
	 
	 
	 public static void publishTwitter(String _text) {
		 m_TwitterText = _text;
	        Message message = new Message();
	        message.what = publishTwitter;
	        OFHandler.sendMessage(message);
	 }
	 
	 /**
	  * Only asks; the exit dialog built in alertExit decides whether the activity finishes.
	  */
	 public static void exitGameJava() {
	        Message message = new Message();
	        message.what = exitGame;
	        OFHandler.sendMessage(message);
		}
		
	 public static void needMoreMoney() {
		        Message message = new Message();
		        message.what = needMoneyAlert;
		        OFHandler.sendMessage(message);
		}
	 
	 /**
	  * All five fields are overwritten together before posting, so the dialog uses the values of
	  * the most recent call.
	  */
	 public static void publishFaceBook(String _name, String _desc, String _message, String _link, String _image) {

		 m_FaceTextName = _name;
		 m_FaceTextDesc = _desc;
		 m_FaceTextMess = _message;
		 m_FaceTextLink= _link;
		 m_FaceTextImage = _image;
	        Message message = new Message();
	        message.what = publishFacebook;
	        OFHandler.sendMessage(message);
	 }
	 
	 public void buyAds(){
		nativebuyAds();
	}
	 
	 public void buyGems1(){
		nativebuyGems1();
	}
	
	public void buyGems2(){
	    nativebuyGems2();
	}
	
	public void buyGems3(){
     nativebuyGems3();
	}
	
	public void buyGems4(){
	    nativebuyGems4();
	}
	
	public void buyGems5(){
	    nativebuyGems5();
	}
	
	public void buyGems6(){
	    nativebuyGems6();
	}
	
	 public static void launchReview() {
		        Message message = new Message();
		        message.what = launchReviewID;
		        OFHandler.sendMessage(message);
		}
	 
	 public void launchReviewPage(){
			nativelaunchReviewPage();
			}
	 
	 /**
	  * An unknown type such as 0 or 9 resets m_iElementBuy to 0 and StringBuy to empty; the buy
	  * message is still posted but then does nothing.
	  */
	 public static void BuyShop(int typeBuy) {
				m_iElementBuy = typeBuy;
		        Message message = new Message();
		        
		        switch (typeBuy) {
				case 1:
			        StringBuy = "nr_removeads";
					break;
				case 2:
			        StringBuy = "nr_30_gems";
					break;
				case 3:
			        StringBuy = "nr_70_gem";
					break;
				case 4:
			        StringBuy = "nr_160_gem";
					break;
				case 5:
			        StringBuy = "nr_350_gem";
					break;
				case 6:
			        StringBuy = "nr_750_gem";
					break;
				case 7:
			        StringBuy = "nr_1600_gem";
					break;
				default:
					m_iElementBuy = 0;
					StringBuy = "";
					break;
				}
		        message.what = buy;
			    OFHandler.sendMessage(message);
			}
	 
	 public void launchShopGem(){
			nativelaunchShopGem();
		}
	 
	 
	 /**
	  * Order matters here: me and mContext come first because later steps and the handlers use
	  * them, the billing completion handler is registered before any purchase can start, and the
	  * Scoreloop client is set up before any score or achievement controller is created.
	  */
	 @Override protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        me = this;
	        mContext = this;
	        
	        super.setPackageName(getApplication().getPackageName());

	      
        // Start the BillingService
	      	startService(new Intent(mContext, BillingService.class));

        // Purchase results are delivered to mTransactionHandler
	      	BillingHelper.setCompletedHandler(mTransactionHandler);
	      	
	      	
	      	Client.init(this, "YOUR_SCORELOOP_GAME_SECRET", null);
	        
	        iScorePush = 0;
	        
			OFHandler = new Handler() {
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case publishTwitter:
						doSendTwitterIntent(m_TwitterText);
						break;
						
					case publishFacebook:
						facebookIntent();
						break;
						
					case showAd:
					    // A new AdView is built on each show because hideAd only detaches the old
					    // one; the previous instance is destroyed before it is replaced.
					    if(m_bIsActive == false)
					    {
					    	  if(adView != null)
					            adView.destroy();
								               
					        adView = new AdView(me, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
					      
					        layout.addView(adView);
		
					        adView.loadAd(new AdRequest());
					        adView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

					        m_bIsActive = true;
					        m_bIsFirstTime = false;

					    }
						break;
					
					case showAdPause:
					    if(m_bIsActive == false)
					    {
					    	  if(adView != null)
					            	adView.destroy();
					        
					        adView = new AdView(me, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
					      	
					        layout.addView(adView);
					       
					        adView.loadAd(new AdRequest());
					        adView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
					        
					        m_bIsActive = true;
					        m_bIsFirstTime = false;
					        
					    }
					    break;
					case hideAd:
					    // Detaches the banner without destroying it; the next show destroys it and
					    // then creates a new one.
					    if(m_bIsActive == true)
					    {				
					        layout.removeView(adView);

					        m_bIsActive = false;
					    }
					    break;
					
					case exitGame:
						alertExit();
						break;	
					
					case needMoneyAlert:
						alertNeedMoney();
						break;
						
					case updateAchieve:
						ScoreloopAchieveComplete(idAchieve);
						break;
					case updateScore:
						ScoreloopScore();
						break;
						
					case openAchieveLayout:
						openAchievesLayout();
						break;
					case openLeaderLayout:
						openLeaderLayout();
						break;
						
					case launchReviewID:
						sendReview();
						break;
						
					case buy:
					    // Skips a purchase that BuyShop rejected. Otherwise it asks BillingHelper
					    // to start the purchase flow for StringBuy, whose result later arrives at
					    // mTransactionHandler.
					    if(m_iElementBuy!=0)
					    {
						    if (BillingHelper.isBillingSupported()) 
						           BillingHelper.requestPurchase(me, StringBuy);
					        else
						          Log.i("BUY", "Can't purchase on this device");
					    }
						break;	
						
					default:
						break;
					}

					super.handleMessage(msg);
				}
				
			};

			
	        setContentView(R.layout.helloworld_demo);
	        
	        // because we need to combine the opengl surface view and
	        // the ad view.
	        mGLView = findViewById(R.id.helloworld_gl_surfaceview);
	        mGLView.setTextField(findViewById(R.id.textField));

	        // Created here but not attached; the first showAd or showAdPause destroys it and
	        // attaches a fresh one.
	        adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	        
	        m_bIsActive = false;
	        m_bIsFirstTime = true;
	        
	       // Assigned last, but still before any ad message can run, because those messages are
	       // handled on this thread only after onCreate returns.
	       layout = findViewById(R.id.layoutid);
	    }

	 	/**
	 	 * Forwards pause and resume to the GL view so rendering stops and restarts with the
	 	 * activity.
	 	 */
	 	@Override protected void onPause() {
	        super.onPause();
	        mGLView.onPause();
	    }

	    @Override protected void onResume() {
	        super.onResume();
	        mGLView.onResume();
	    }
	
		/**
		 * Asks for confirmation before closing: Yes finishes this activity, and No only dismisses
		 * the dialog.
		 */
		private void alertExit()
		{
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			 alt_bld.setMessage("Are you sure want to exit?").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
						return;
					}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
			});
			
			AlertDialog alert = alt_bld.create();
			alert.setTitle(R.string.app_name);
			alert.setIcon(R.drawable.icon);
			alert.show();
		}		
		
		/**
		 * Yes hands control to the native gem shop through launchShopGem; No dismisses the dialog.
		 */
		private void alertNeedMoney()
		{
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			 alt_bld.setMessage("Need more gems?").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						launchShopGem();
						return;
					}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
			});
			
			AlertDialog alert = alt_bld.create();
			alert.setTitle("Nightmare Runner");
			alert.setIcon(R.drawable.icon);
			alert.show();
		}			
		
		/**
		 * Builds a plain-text share with the text as both subject and body, and starts it only as
		 * an explicit intent in its own task aimed at the matching activity class.
		 */
		private void doSendTwitterIntent(String text) {
	        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("text/plain");
	        shareIntent.putExtra(Intent.EXTRA_SUBJECT, text);
	        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
	        // Find a twitter component. If none is found, nothing is sent.
	        final List<ResolveInfo> activityList =
	            me.getPackageManager().queryIntentActivities(shareIntent, 0);
	        for (final ResolveInfo app : activityList) {
	          if ("com.twitter.android.PostActivity".equals(
	                app.activityInfo.name)) {
	            final ActivityInfo activity =
	                app.activityInfo;
	            final ComponentName componentName =
	                new ComponentName(activity.applicationInfo.packageName,
	                    activity.name);
	            shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	            shareIntent.setFlags(
	                Intent.FLAG_ACTIVITY_NEW_TASK
	                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	            shareIntent.setComponent(componentName);
	            me.startActivity(shareIntent);
	            break;
	          }
	        }
	      }
	      

		 /**
		  * Registered with SessionEvents in facebookIntent; only a failure is acted on, by logging
		  * its message.
		  */
		 public class SampleAuthListener implements SessionEvents.AuthListener 
		 {
			    public void onAuthSucceed() 
			    {
			    }

			    public void onAuthFail(String error) {
			        // Only called on failure, so no need to check value for failure.
			    	Log.v("Error", error);
			    }
		}
			
		 /**
		  * Handles the result of the feed dialog. A post_id in the bundle means a post was made,
		  * and that post is requested through mAsyncRunner; in both branches the activity is then
		  * finished.
		  */
		 public class SampleDialogListener extends BaseDialogListener 
		 {
		
			    public void onComplete(Bundle values) {
			        final String postId = values.getString("post_id");
			        if (postId != null) {
			            Log.v("FACEBOOK", "publish");
			            mAsyncRunner.request(postId, new WallPostRequestListener());
			            me.finish();
			       
			        } else {
			        	Log.v("FACEBOOK", "NO publish");
	          		  me.finish();
			            // User clicked the Cancel button
			          
			        }
			    }
			}

		 /**
		  * Registered so that logout events have a listener; both callbacks are empty.
		  */
		 public class SampleLogoutListener implements SessionEvents.LogoutListener 
		 {
			 
			    public void onLogoutBegin() 
			    {
			    }

			    public void onLogoutFinish() 
			    {
			    }
			}


			
			/**
			 * Logs the response to the post request; the runnable posted to the UI thread has an
			 * empty body.
			 */
			public class WallPostRequestListener extends BaseRequestListener {

		
			    public void onComplete(final String response, final Object state) {
			        Log.d("Facebook-Example", "Got response: " + response);
			        
			        ApplicationDemo.this.runOnUiThread(new Runnable() {
			            public void run() {
			        
			            }
			        });
			    }
			}
			
		//Facebook
	
		 private void facebookIntent()
		 {
			    // Set Facebook Applicaton ID:
			    if (APP_ID == null) 
			    {
			      Util.showAlert(this, "Warning", "Facebook Applicaton ID must be " +
			          "specified before running this example: see Example.java");
			    }

			    // Swaps the content view from the game layout to R.layout.main, which has to
			    // provide R.id.login for mLoginButton.
			    setContentView(R.layout.main);
			    mLoginButton = findViewById(R.id.login);
			    // A new Facebook object and runner are created on every call, SessionStore.restore
			    // reloads a saved session into them, and the auth and logout listeners are added
			    // again each time.
			    mFacebook = new Facebook(APP_ID);

			    mAsyncRunner = new AsyncFacebookRunner(mFacebook);
			    
			    SessionStore.restore(mFacebook, this);
			    SessionEvents.addAuthListener(new SampleAuthListener());
			    SessionEvents.addLogoutListener(new SampleLogoutListener());
			    mLoginButton.init(this, mFacebook);
			    
			    // The bundle keys are the feed dialog parameters, filled from the fields that
			    // publishFaceBook set.
			    Bundle params = new Bundle();
			    params.putString("message", m_FaceTextMess);
			    params.putString("name",  m_FaceTextName);
			    params.putString("link",  m_FaceTextLink);
			    params.putString("description", m_FaceTextDesc);
			    params.putString("picture", m_FaceTextImage);
			    
			    mFacebook.dialog(this, "feed", params, new SampleDialogListener());
				 
		 }
		 

	        /**
	         * mFacebook is assigned only in facebookIntent, so this forwarding depends on that
	         * method having run first.
	         */
	        @Override
	        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	            /*
	             * if this is the activity result from authorization flow, do a call back
	             * to authorizeCallback
	             */
	            mFacebook.authorizeCallback(requestCode, resultCode, data);
	        }	
		
				
			/**
			 * Opens the achievements and leaderboard screens as separate activities started over
			 * the game.
			 */
			public void openAchievesLayout() {
				   Intent intent = new Intent();
				    intent.setClass( this, AchievementsActivity.class);
				   startActivity( intent );

			}	
			
			public void openLeaderLayout() {
				   Intent intent = new Intent();
				    intent.setClass( this, LeaderboardActivity.class);
				   startActivity( intent );

			}	


			/**
			 * Reports iScorePush, as a double in mode 0, for the current session. When the session
			 * holds a challenge, the score is submitted for that challenge, and after the response
			 * the user is reloaded through a UserController.
			 */
			public void ScoreloopScore() {
		        Score score = new Score(new Double(iScorePush), null); 
		        score.setMode(0);
		    
		        final Challenge challenge = Session.getCurrentSession().getChallenge();
		    
		        RequestControllerObserver scoreControllerObserver = new RequestControllerObserver() {
		    	
		    	    public void requestControllerDidFail(final RequestController controller, final Exception exception) {
		    	    }

		    	    public void requestControllerDidReceiveResponse(final RequestController controller) {
		    		
		    		if (challenge != null) {
		    			if (challenge.isComplete()) {
		    			    final User user1 = Session.getCurrentSession().getUser();
		    			    final User user2 = challenge.getWinner();
		    			    user1.equals(user2);
		    			}
		    		
	    			RequestControllerObserver userControllerObserver = new RequestControllerObserver() {
	    			    public void requestControllerDidFail(RequestController requestController, Exception exception) {

	    			    }

	    			    public void requestControllerDidReceiveResponse(RequestController requestController) {
  			    	   }

	    			};
	    			
	    			UserController userController = new UserController(userControllerObserver);
	    			
	    			userController.loadUser();
		    		} 

		    	    }
		    	};
		    
		        ScoreController scoreController = new ScoreController(scoreControllerObserver);
		        if (challenge != null) {
		            scoreController.setShouldSubmitScoreForChallenge(true);
		        }
		        scoreController.submitScore(score);
		    }	
			
			/**
			 * Loads achievements with a forced initial sync, marks the one whose award identifier
			 * matches _idValue as achieved if it is not already, and then calls syncAchievements
			 * to push pending changes.
			 */
			public void ScoreloopAchieveComplete(String _idValue) {
				
				RequestControllerObserver achievementsControllerObserver = new RequestControllerObserver() {

				    public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
				    }

				    public void requestControllerDidReceiveResponse(RequestController aRequestController) {
	    		   				    	
				    	final AchievementsController achievementsController = (AchievementsController) aRequestController;

				    	final Achievement achievement = achievementsController.getAchievementForAwardIdentifier(_idValue);
				    
				    	if (!achievement.isAchieved()) {
				    		achievement.setAchieved();
				    	}
    					ApplicationDemo.syncAchievements();
    					
	    		   }

				};
				
				AchievementsController achievementsController = new AchievementsController(achievementsControllerObserver);
				achievementsController.setForceInitialSync(true);
				achievementsController.loadAchievements();

			}
			
			
		    /**
		     * Submits pending achievements one at a time. After the load, every achievement that
		     * needsSubmit is queued, the first is submitted, and each successful response submits
		     * the next. With three pending, A goes out at once, B after A's response and C after
		     * B's; C's response finds the queue empty and the chain stops. A failure ends the
		     * chain, because the fail callback does nothing.
		     */
		    public static void syncAchievements() {
		        // Captured by both observers below, so the load step fills the same queue that the
		        // submit step drains.
		        final Queue<Achievement> achievementsToSubmit = new LinkedList<Achievement>();
		    
		        RequestControllerObserver loadAchievementsObserver = new RequestControllerObserver() {
		    	
		    	    @Override
		    	    public void requestControllerDidFail(RequestController aRequestController,
		    			    Exception anException) {
		    	    }

		    	    /**
		    	     * Called when the achievement request succeeded.
		    	     */
		    	    @Override
		    	    public void requestControllerDidReceiveResponse(RequestController aRequestController) {
		    	    	
		    	    	final AchievementsController achievementsController = (AchievementsController) aRequestController;
		    		
		    	    	for (Achievement achievement : achievementsController.getAchievements()) {
		    	    		if (achievement.needsSubmit()) {
		    	    			achievementsToSubmit.add(achievement);
		    	    		}
		    	    	}
    
		    			if (!achievementsToSubmit.isEmpty()) {

		    				// Submits the queued achievements one after another
		    				RequestControllerObserver submitAchievementObserver = new RequestControllerObserver() {
		    				    public void requestControllerDidFail(RequestController aRequestController,
		    					    Exception anException) {
		    				    }

		    				    public void requestControllerDidReceiveResponse(RequestController aRequestController) {
		    				    	
		    				    	final AchievementController achievementController= (AchievementController) aRequestController; 
		    				    
		    				    	if (!achievementsToSubmit.isEmpty()) {
		    				    		achievementController.setAchievement(achievementsToSubmit.poll());
		    				    		achievementController.submitAchievement();
		    				    	}
		    				    }
		    				};
		    				AchievementController achievementController = new AchievementController(
		    				    submitAchievementObserver);
		    				achievementController.setAchievement(achievementsToSubmit.poll());
		    				achievementController.submitAchievement();

		    			}
		    	    }
		    	};
		    	
		        AchievementsController achievementsController = new AchievementsController(loadAchievementsObserver);
		        achievementsController.setForceInitialSync(true);
		        achievementsController.loadAchievements();
		    }	
		    
			
			 /**
			  * Yes hands off to the native review page through launchReviewPage; No dismisses the
			  * dialog.
			  */
			 private void sendReview() {
					AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
					 alt_bld.setMessage("Do you like the game? Rate it and get $$$ 25 $$$ extra gem").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								launchReviewPage();
								return;
							}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
					});
					
					AlertDialog alert = alt_bld.create();
					alert.setTitle(R.string.app_name);
					alert.setIcon(R.drawable.icon);
					alert.show();
				}	
				
 
}
