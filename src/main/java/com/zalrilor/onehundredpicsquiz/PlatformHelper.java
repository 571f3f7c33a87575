/*
 * Gathers the app's platform integrations behind one lazily created singleton: Firebase Analytics
 * events, OneSignal setup, Google Play Games sign-in with leaderboard and achievements, Google
 * Play Billing for consumable coin products, a profile edit dialog and Ogury thumbnail ads.
 * Callers get the instance through getInstance and then drive each feature with plain method
 * calls. Asynchronous results come back through SDK callbacks, through an IAPListener set with
 * setIAPListener, or through an Activity's onActivityResult, which has to forward to
 * handleGPGSSigninActivityResult or handleProfilePicActivityResult. Billing needs setupIAP first:
 * it connects, records the connection in iapState and loads product details into the maps that
 * purchaseIAP later reads. A purchase then goes from purchaseIAP to onPurchasesUpdated, which
 * reports completed purchases to the listener so the caller can grant them and pass the token to
 * consumeIAP.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ogury.core.OguryError;
import com.ogury.ed.OguryThumbnailAd;
import com.ogury.ed.OguryThumbnailAdListener;
import com.ogury.ed.OguryThumbnailGravity;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.inAppMessages.IInAppMessageDidDismissEvent;
import com.onesignal.inAppMessages.IInAppMessageDidDisplayEvent;
import com.onesignal.inAppMessages.IInAppMessageLifecycleListener;
import com.onesignal.inAppMessages.IInAppMessageWillDismissEvent;
import com.onesignal.inAppMessages.IInAppMessageWillDisplayEvent;
import com.onesignal.notifications.IPermissionObserver;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide helper that is also its own billing purchase listener, consume listener and
 * OneSignal permission observer, so SDK callbacks land on the same instance that holds the billing
 * client and the IAP listener.
 */
public class PlatformHelper implements PurchasesUpdatedListener, ConsumeResponseListener, IPermissionObserver {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile PlatformHelper sInstance;
    private static String TAG = "PlatformHelper";
    private Context context;

    private FirebaseAnalytics mFirebaseAnalytics;
    DatabaseHandler db;
    SharedPreferences appPreferences;

    private BillingClient billingClient;
    /**
     * Billing connection state: -1 while not connected, BillingResponseCode.OK after a successful
     * setup, and -1 again after a disconnect, which lets setupIAP decide whether to reconnect.
     */
    int iapState = -1;
    /**
     * Product catalogue keyed by SKU. It stays null until the first successful details query, and
     * getIAPProductData uses that null as its signal to query the store instead of answering from
     * this cache.
     */
    Map<String,IAPProduct> availableSkus;
    /**
     * Raw SkuDetails keyed by SKU, filled in the same pass as availableSkus. purchaseIAP needs
     * these objects to launch a billing flow, so before they are loaded every purchase attempt
     * returns false.
     */
    Map<String, SkuDetails> skuDetailsMap;
    /**
     * Maps each of the twelve store SKUs to an identical string; getSkuMapping returns the same id
     * for those keys and null for any other.
     */
    Map<String, String> skuMap;

    /**
     * The single receiver of catalogue and purchase results. setIAPListener replaces it, and every
     * callback checks it for null, so results that arrive while none is set are dropped.
     */
    IAPListener listener;

    float audioAdEstRev;

    //Google Auth
    private static final int RC_SIGN_IN = 9001;
    /**
     * Built by intialiseGPGS; signinGPGS and signoutGPGS use it directly, so intialiseGPGS has to
     * run before either of them.
     */
    GoogleSignInClient mGoogleSignInClient;

    //Leaderboard and Achievement request codes
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;

    /**
     * Request codes for the camera and gallery pickers started from the profile dialog;
     * handleProfilePicActivityResult reacts only to these two values.
     */
    private static final int PIC_TAKEPHOTO = 11001;
    private static final int PIC_CHOOSEPHOTO = 11002;

    Boolean gowInit = false;
    Boolean gowReady = false;

    private OguryThumbnailAd thumbnailAd;
    /**
     * Last vertical position in pixels passed to showOguryThumbnailAd, kept so delayed retries
     * place the ad at the same height.
     */
    private int pipYLocation = 0;
    /**
     * Position in the list of Ogury placement ids. It advances on each no-fill error, wraps to 0
     * after the last id, and resets to 0 once an ad loads.
     */
    private int oguryThumbnailIndex = 0;


    /**
     * Constructor the Helper instance
     */
    private PlatformHelper(){
        // Blocks a second construction, so getInstance stays the only way to obtain the helper.
        if (sInstance != null){
            throw new RuntimeException(
                    "Use getInstance() method to get the single instance of this class.");
        }
        Log.d(TAG, "Initialise");

        // Every SDK call in this class uses the context from App.getContext(), except where a
        // method receives its own Activity or Context.
        context = App.getContext();

        // With readAgain false, the defaults from the preferences XML are applied only on the
        // first run and never overwrite values the user has already changed.
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        db = DatabaseHandler.getInstance(context);


        // Identity mapping of SKU to SKU for the same twelve ids that getIAPProductData queries.
        skuMap = new ArrayMap<>();
        skuMap.put("150coins","150coins");
        skuMap.put("350coins","350coins");
        skuMap.put("750coins","750coins");
        skuMap.put("2000coins","2000coins");
        skuMap.put("10000coins","10000coins");
        skuMap.put("skipword","skipword");
        skuMap.put("coinsbundle_1","coinsbundle_1");
        skuMap.put("coinsbundle_2","coinsbundle_2");
        skuMap.put("coinsbundle_3","coinsbundle_3");
        skuMap.put("coinsbundle_4","coinsbundle_4");
        skuMap.put("coinsbundle_5","coinsbundle_5");
        skuMap.put("coinsbundle_6","coinsbundle_6");


    }

    /**
     * This is the public method to get the instance of the Helper class
     * @return The instance of the Helper class
     */
    public static PlatformHelper getInstance() {

        //Double check locking pattern
        if (sInstance == null) { //Check for the first time

            // The second null check inside the lock makes sure that, when two threads pass the
            // first check together, only one of them constructs the instance.
            synchronized (BackendHandler.class) {   //Check for the second time.
                //if there is no instance available... create new one
                if (sInstance == null) sInstance = new PlatformHelper();
            }
        }

        return sInstance;
    }


    public static void setupSDKs(Context context){
    }

    public void setupSDKNS(Context context){
    }

    public void initOnesignal(){
        // Starts OneSignal with the app id string and turns on debug-level SDK logging.
        OneSignal.initWithContext(context,"YOUR_ONESIGNAL_APP_ID");
        OneSignal.getDebug().setLogLevel(LogLevel.DEBUG);
        // Registers this instance for changes in notification permission; the change arrives in
        // onNotificationPermissionChange.
        OneSignal.getNotifications().addPermissionObserver(this);


        // Lifecycle listener for in-app messages that only writes each stage of display and
        // dismissal to the verbose log.
        OneSignal.getInAppMessages().addLifecycleListener(new IInAppMessageLifecycleListener() {
            @Override
            public void onWillDisplay(IInAppMessageWillDisplayEvent event) {
                Log.v(TAG, "onWillDisplayInAppMessage");
            }

            @Override
            public void onDidDisplay(IInAppMessageDidDisplayEvent event) {
                Log.v(TAG, "onDidDisplayInAppMessage");
            }

            @Override
            public void onWillDismiss(IInAppMessageWillDismissEvent event) {
                Log.v(TAG, "onWillDismissInAppMessage");
            }

            @Override
            public void onDidDismiss(IInAppMessageDidDismissEvent event) {
                Log.v(TAG, "onDidDismissInAppMessage");
            }
        });
    }

    @Override
    public void onNotificationPermissionChange(boolean permission) {

    }


    //Get Data from GP
    public String getGPData(){
        // Joins four values from App, Helper and DatabaseHandler in a fixed order. Because this is
        // string concatenation, a null piece appears in the result as the text "null".
        String x1,x2,x4,x5;

        x1 = App.getP1();
        x2 = Helper.getP2();
        x4 = DatabaseHandler.getX5();
        x5 = App.getPicData();

        return x1 + x2 + x4 + x5;
    }


    /**
     * Send Events to Platform specific tracking
     * @param key : The key of the event to track
     */
    public void sendEvents(String key){
        // Delegates to the bundle overload with an empty bundle, so the event is logged with no
        // parameters.
        Log.d(TAG,"sendEvents | Key: " + key);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        sendEvents(key,bundle);

    }


    /**
     * Send Events to Platform specific tracking
     * @param key : The key of the event to track
     * @param bundle : A bundle containing Data to send
     */
    public void sendEvents(String key,  Bundle bundle){
        Log.d(TAG,"sendEvents | Key: " + key);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Logs an app event
        mFirebaseAnalytics.logEvent(key, bundle);
    }

    /**
     * Sends out an event for ad revenue and keeps track of the unsent whole cents
     * @param value
     */
    public void sendRevValueEvent(double value, String source){
        // The incoming value is treated as thousandths of a cent. For example 2500 becomes 2.5
        // cents and then 0.025 dollars, and that dollar figure is logged as RevGenerated_Dollars.
        double cents = value / 1000;
        double dollars = cents / 100;

        Log.d(TAG,"sendValueEvent | Value(Millis): " + value + " | Value(Cents): " + cents + " | Value($): " + dollars + " | Source : " + source);

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("currency","USD");
        bundle.putDouble("value", dollars);

        mFirebaseAnalytics.logEvent("RevGenerated_Dollars", bundle);


        //Get the value of forward carry over unsent rev value in cents
        double residual_cents = (double) appPreferences.getFloat("app_unsentcents",0f);

        Log.d(TAG,"sendValueEvent | Unsent Cents: " + residual_cents);

        // Adds this call's cents to the fraction left over from earlier calls, which defaults to 0
        // the first time. Example: 0.7 stored plus 2.5 gives 3.2, and the floor is 3.
        residual_cents += cents;
        double posCents = Math.floor(residual_cents);

        //If there is at least one whole cent, remove the whole cents from the carried over value
        if(posCents >= 1){

            // After a whole cent has been counted, only the fraction below one cent is carried
            // forward. In the example, 3.2 minus 3 leaves 0.2.
            Log.d(TAG,"sendValueEvent | Send Whole Cents: " + posCents + " ($" + posCents / 100 + ")");

            residual_cents -= posCents;
        }

        Log.d(TAG,"sendValueEvent | Remaining unsent Cents: " + residual_cents);

        //Store the residual value for next sending
        SharedPreferences.Editor editor = appPreferences.edit();
        // Stored as a float because SharedPreferences has no double type. apply writes in the
        // background, so the next call reads the updated value from memory straight away.
        editor.putFloat("app_unsentcents",(float) residual_cents);
        editor.apply();

    }

    public void sendAdViewEvent(String adId, String adNet, String adNetPlacment, String format, double adPubRev, String currency, String allocation) {
        // Short form that passes null for all six optional fields, so none of their keys are added
        // to the event.
        sendAdViewEvent(adId, adNet, adNetPlacment, format, adPubRev, currency, allocation, null, null, null, null, null, null);
    }

    public void sendAdViewEvent(String adId, String adNet, String adNetPlacment, String format, double adPubRev, String currency, String allocation,
                                String adDomain, String campaignId, String creativeId, String impressionId, String renderingSDK, String renderingSDKVer) {
        // Logs an AdView event with the standard currency and value parameters plus the ad unit
        // and network details.
        Log.d(TAG,"sendAdViewEvent |  AdPlacmentId: " + adId
                + " | AdNet: " + adNet
                + " | AdNetPlacement: " + adNetPlacment
                + " | Ad Format: " + format
                + " | Pub Rev: " + adPubRev + "[" + allocation + "]");


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, adPubRev);
        bundle.putString("precision",allocation);
        bundle.putString("adunit_format", format);
        bundle.putString("adunit_id", adId);
        bundle.putString("network_name", adNet);
        bundle.putString("network_placement_id", adNetPlacment);

        // Each optional field becomes a bundle key only when it is non-null, so absent data leaves
        // the key out of the event instead of sending a null value.
        if(!(adDomain == null)) {
            bundle.putString("advertiser_domain", adDomain);
        }

        if(!(campaignId == null)) {
            bundle.putString("campaign_id", campaignId);
        }

        if(!(creativeId == null)) {
            bundle.putString("creative_id", creativeId);
        }

        if(!(impressionId == null)) {
            bundle.putString("impression_id", impressionId);
        }

        if(!(renderingSDK == null)) {
            bundle.putString("renderingsdk", renderingSDK);
        }

        if(!(renderingSDKVer == null)) {
            bundle.putString("renderingsdk_version", renderingSDKVer);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent("AdView",bundle);

    }


    /**
     * Set a Firebase user property
     * @param key : Key of the property
     * @param value : Value of the property
     */
    public void setUserProperty(String key, String value){

        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        //Update the firebase analytics key
        mFirebaseAnalytics.setUserProperty(key, value);

    }


    /**
     * Logs the name of a custom facebook event
     * @param key
     * @param bundle
     */
    public void sendFacebookEvent(String key, Bundle bundle){

        Log.d(TAG,"sendFacebookEvent | Name: " + key );
    }

    public void sendAppFlyerEvent(String eventName, HashMap<String, Object> eventValues){

        Log.d(TAG,"sendAppFlyerEvent | Key: " + eventName );

    }

    /**
     * Logs a Firebase ad_impression event with the currency fixed to USD, whatever the caller's
     * source.
     */
    public void sendAdViewEventV2(String adPlatform, String adType, String adUnitId, String adNet, double amount, String precision){
        Log.d(TAG,"sendAdViewEventV2 |  AdPlatform: " + adPlatform
                + " | AdType: " + adType
                + " | AdUnitId: " + adUnitId
                + " | AdNet: " + adNet
                + " | Amount: " + amount + "[" + precision + "]");

        // Any exception while building or logging the event is caught and ignored, so a tracking
        // failure never reaches the ad callback that called this.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", adPlatform);
            bundle.putString("ad_source", adNet);
            bundle.putString("ad_format", adType);
            bundle.putString("ad_unit_name", adUnitId);
            bundle.putDouble("value", amount);
            bundle.putString("currency", "USD");
            bundle.putString("precision", precision);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.logEvent("ad_impression", bundle);
        }catch (Exception e){
        }
    }



    /**
     * Runs the advertising id lookup on a new background thread because getAdvertisingIdInfo
     * blocks and may not be called on the main thread.
     */
    public void getGoogleAdID(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    // If Play Services is missing or the call fails, the exception is caught here
                    // and idInfo stays null.
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.getContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                } catch (GooglePlayServicesRepairableException e) {
                } catch (IOException e) {
                }
                // With a null idInfo the getId call throws, the exception is printed, and App.adId
                // keeps its previous value.
                try{
                    App.adId = idInfo.getId();
                    Log.d(TAG,App.adId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();


    }


    /**
     * Method to intialise Google Play Game Services
     */
    public void intialiseGPGS(){

        // Configure sign-in to request the user's ID, email address, and basic profile.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestScopes(Games.SCOPE_GAMES_LITE)
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);

    }

    /**
     * The sign-in result returns to the Activity's onActivityResult with RC_SIGN_IN, and the
     * Activity has to pass it on to handleGPGSSigninActivityResult.
     */
    public void signinGPGS(Activity activity) {
        activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * Signs out of the Google sign-in client only; it needs intialiseGPGS to have created the
     * client.
     */
    public void signoutGPGS() {
        mGoogleSignInClient.signOut();
    }

    /**
     * Shows the gpluspic drawable as the placeholder while the Play Games image for the URI loads
     * into the view.
     */
    public void loadGPGSProfileImage(ImageView imageView, Uri uri){

        ImageManager manager = ImageManager.create(context);
        manager.loadImage(imageView,uri,R.drawable.gpluspic);

    }


    /**
     * Submits the stored player score to the Play Games leaderboard, but only for users whose
     * backend auth providers include "google.com" and who also have a last signed-in Google
     * account.
     */
    public void updateLeaderboard(){

        // Any failure while reading the providers, the player or the score, or while submitting,
        // is caught and ignored, so a leaderboard update never interrupts the caller.
        try {
            BackendHandler mBackendHandler = BackendHandler.getInstance();
            List<String> mProviders = mBackendHandler.getAuthProviders();

            //If Logged in through GPlus
            if (mProviders.contains("google.com")) {
                //get the GPlus account
                GoogleSignInAccount gPlusAccount = GoogleSignIn.getLastSignedInAccount(context);
                if(gPlusAccount != null) {
                    // The score is read from the local database for the current player's id, so
                    // the leaderboard gets whatever total was stored last.
                    Player player = db.getPlayer();
                    int score = db.getPlayerScore(player.getId());

                    Log.d(TAG, "updateLeaderboard: " + score);

                    // Submits to a fixed leaderboard id; showLeaderboard opens the same id.
                    Games.getLeaderboardsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .submitScore("CgkInt3skNkOEAIQBg", score);
                }
                
            }
        }catch (Exception e){
        }
    }


    /**
     * Unlocks pack-completion achievements for users signed in through Google, based on the number
     * of completed packs in the local database.
     */
    public void updateAchievements(){

        try{
            BackendHandler mBackendHandler = BackendHandler.getInstance();
            List<String> mProviders =mBackendHandler.getAuthProviders();

            //If Logged in through GPlus
            if (mProviders.contains("google.com")) {

                //Get number of packs completed and compare
                Player player = db.getPlayer();
                // Each threshold is checked on its own, so one call unlocks every achievement up
                // to the count. For example, 30 completed packs unlocks the 1, 5, 10 and 25 pack
                // achievements but not 50 or 100.
                int completedcount = db.getPlayerCompletedPackCount(player.getId());
                Log.d(TAG, "onWindowFocusChanged | GPGS Acheivements | Number of completed packs: " + completedcount);

                // Thresholds run 1, 5, 10, 25, 50 and 100, each tied to its own achievement id;
                // exceptions from any step are caught and ignored below.
                if (completedcount >= 1) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQAQ");
                }

                if (completedcount >= 5) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQAg");
                }

                if (completedcount >= 10) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQAw");
                }

                if (completedcount >= 25) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQBA");
                }

                if (completedcount >= 50) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQBQ");
                }

                if (completedcount >= 100) {
                    // Unlock achievement
                    Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                            .unlock("CgkInt3skNkOEAIQBw");
                }


            }
        }catch (Exception e){

        }

    }


    /**
     * Display Achievements. Must be called from within an Activity to retrieve result
     * @param activity
     */
    public void showAchievements(final Activity activity){

        // Opens the achievements screen only when the intent request succeeds; there is no failure
        // listener, so on failure nothing is shown.
        Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                    }
                });

    }

    /**
     * Display Leaderboard. Must be called from within an Activity to retrieve result
     * @param activity
     */
    public void showLeaderboard(final Activity activity) {

        // Same pattern as showAchievements, for the leaderboard that updateLeaderboard submits to.
        Games.getLeaderboardsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .getLeaderboardIntent("CgkInt3skNkOEAIQBg")
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });

    }


    /**
     * Ignores every request code except RC_SIGN_IN, so an Activity can forward all of its activity
     * results here.
     */
    public void handleGPGSSigninActivityResult(Activity activity,  int requestCode, int resultCode, Intent data){
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // The task from getSignedInAccountFromIntent is already complete, so
            // handleSignInResult can read its result synchronously.
            handleSignInResult(activity,task);
        }
    }

    /**
     * Method to handle state on return from Google Sign in.
     * Is called by handleGPGSSigninActivityResult
     *
     * @param completedTask
     */
    private void handleSignInResult(Activity activity, Task<GoogleSignInAccount> completedTask) {
        // getResult throws ApiException when sign-in failed or was cancelled; the status code is
        // then sent to Crashlytics and no backend sign-in is attempted.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            //Get authentication credential with FirebaseAuthentication
            BackendHandler mBackendHandler = BackendHandler.getInstance();
            // On success the Google account is handed to BackendHandler, which links it with
            // Firebase Authentication using the calling activity.
            mBackendHandler.firebaseAuthWithGoogle(activity,account);


        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Crashlytics.log(Log.ERROR, TAG, "handleSignInResult | signInResult:failed code=" + e.getStatusCode());
        }
    }



    /**
     * Connects to Play Billing and loads products. While iapState is not OK it builds a new client
     * that reports purchases to this instance, with pending purchases enabled; once connected it
     * only refreshes product data.
     */
    public  void setupIAP(Context context){
        Log.d(TAG,"setupIAP");

        // Once a connection has succeeded, the else branch skips reconnecting and goes straight to
        // the catalogue, which comes from cache if it is already loaded.
        if(iapState != BillingClient.BillingResponseCode.OK) {
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this).enablePendingPurchases().build();

            //connect to Google billing
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {

                    // Inside this callback, context is the parameter passed to setupIAP, not the
                    // field.
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

                    Bundle bundle = new Bundle();
                    bundle.putString("ResponseCode", String.valueOf(billingResult.getResponseCode()));
                    mFirebaseAnalytics.logEvent("IAP_SetupFinished", bundle);

                    // Every setup result is logged as IAP_SetupFinished, but only OK moves
                    // iapState on and triggers the product query. Other codes leave iapState
                    // unchanged and do not notify the listener.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.

                        Log.d(TAG,"setupIAP | onBillingSetupFinished | OK" );

                        iapState = BillingClient.BillingResponseCode.OK;

                        getIAPProductData();

                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d(TAG,"setupIAP | onBillingServiceDisconnected");

                    // Resetting to -1 makes the next setupIAP call build a new client and connect
                    // again.
                    iapState = -1;
                }
            });
        }else{
            getIAPProductData();
        }

    }

    /**
     * Returns BillingResponseCode.OK after a successful connection and -1 before one or after a
     * disconnect.
     */
    public int getIAPSetupState(){
        return iapState;
    }



    /**
     * Loads the catalogue once and answers later calls from the cache. It uses billingClient, so
     * setupIAP must have built the client first.
     */
    public  void getIAPProductData(){

        // A null availableSkus means no query has succeeded yet; after an ERROR response both maps
        // stay null, so the next call queries the store again.
        if(availableSkus==null) {

            // The same twelve in-app SKUs that skuMap holds.
            List<String> skuList = new ArrayList<>();
            skuList.add("150coins");
            skuList.add("350coins");
            skuList.add("750coins");
            skuList.add("2000coins");
            skuList.add("10000coins");
            skuList.add("skipword");
            skuList.add("coinsbundle_1");
            skuList.add("coinsbundle_2");
            skuList.add("coinsbundle_3");
            skuList.add("coinsbundle_4");
            skuList.add("coinsbundle_5");
            skuList.add("coinsbundle_6");

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {

                            Log.d(TAG, "getIAPProductData | onSkuDetailsResponse | Response Code: " + billingResult.getResponseCode());
                            // On OK, both maps are rebuilt from the store response. A SKU the
                            // store does not return is absent from them, so purchaseIAP later
                            // returns false for it.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Log.d(TAG, "getIAPProductData | onSkuDetailsResponse | " + skuDetailsList);


                                availableSkus = new ArrayMap<>();
                                skuDetailsMap = new ArrayMap<>();
                                for(SkuDetails details : skuDetailsList){
                                    String id = details.getSku();
                                    String title = details.getTitle();
                                    String description = details.getDescription();
                                    String price = details.getPrice();
                                    // Every product is recorded as CONSUMABLE, which matches
                                    // consumeIAP being the way purchases are completed.
                                    IAPProduct iapProduct = new IAPProduct(id,title,description,price,IAPProductType.CONSUMABLE);
                                    availableSkus.put(id,iapProduct);
                                    skuDetailsMap.put(id,details);
                                }

                                // Success is reported with the shared map, so the listener sees
                                // the same object that later cached calls return.
                                if(listener!=null)
                                    listener.onIAPProductDataRequest("SUCCESSFUL",availableSkus);

                            } else {
                                //Notify that there was an issue
                                if (listener != null)
                                    listener.onIAPProductDataRequest("ERROR", null);
                            }
                        }
                    });
        }else{
            // Cached path: the listener is called at once, inside this call, instead of from a
            // billing callback.
            if(listener!=null){
                listener.onIAPProductDataRequest("SUCCESSFUL",availableSkus);
            }
        }
    }


    /**
     * Returns true only when the billing flow was launched. The purchase outcome arrives later in
     * onPurchasesUpdated, and false means product details are not loaded or do not include
     * productId.
     */
    public boolean purchaseIAP(Activity activity, String productId){

        Log.d(TAG,"purchaseIAP | SKU: " + productId);


        if(skuDetailsMap!=null) {
            if (skuDetailsMap.containsKey(productId)) {

                SkuDetails skuDetails = skuDetailsMap.get(productId);

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

                Bundle bundle = new Bundle();
                bundle.putString("pid", productId);
                bundle.putString("currency", skuDetails.getPriceCurrencyCode());
                // Price micros divided by 1e6 gives the amount in the product's currency; for
                // example 1990000 micros is logged as 1.99.
                bundle.putDouble("amount", skuDetails.getPriceAmountMicros() / 1e6);
                mFirebaseAnalytics.logEvent("IAP_Purchase", bundle);


                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);

                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }


    /**
     * Billing callback for purchases started by purchaseIAP. It logs the response code as
     * IAP_PurchaseUpdated and then reports to the listener by outcome.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        Log.d(TAG,"onPurchasesUpdated | Result: " + result + " | Purchases: " + purchases);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("ResponseCode", String.valueOf(result.getResponseCode()));
        mFirebaseAnalytics.logEvent("IAP_PurchaseUpdated", bundle);

        // An OK response with a null list does not enter this branch; it reaches the final else
        // and is reported as ERROR.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            Log.d(TAG,"onPurchasesUpdated | Success: " + purchases);

            // Each completed purchase is reported separately with its first SKU, purchase token,
            // developer payload and order id; the token is what consumeIAP needs.
            for( Purchase purchase : purchases){

                Log.d(TAG,"onPurchasesUpdated | Success | Purchase JSON: " + purchase.getOriginalJson());

                //Only completed purchases are fulfilled; pending ones arrive again once paid
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    // Pending purchases are skipped here with no callback; they are reported
                    // later, once payment completes.
                    Log.d(TAG,"onPurchasesUpdated | Purchase not completed | State: " + purchase.getPurchaseState());
                    continue;
                }

                //Notify the Activity
                if(listener!=null)
                    listener.onIAPProductPurchase("SUCCESSFUL",purchase.getSkus().get(0),purchase.getPurchaseToken(),purchase.getDeveloperPayload(),purchase.getOrderId());
            }


        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            //Notify the Activity
            Log.d(TAG,"onPurchasesUpdated | User Cancelled" );
            // A cancellation is reported as USER_CANCELED with all other arguments null.
            if(listener!=null)
                listener.onIAPProductPurchase("USER_CANCELED",null,null,null,null);

        } else {

            Log.d(TAG,"onPurchasesUpdated | Error: " + result.getResponseCode() );


            // ITEM_ALREADY_OWNED means an earlier purchase of a consumable was never consumed. The
            // owned purchases are queried and reported as SUCCESSFUL so the caller can grant and
            // consume them, which makes the product buyable again.
            if(result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                QueryPurchasesParams foundPurchases = QueryPurchasesParams.newBuilder().build();
                billingClient.queryPurchasesAsync(foundPurchases, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> purchases) {
                        // Check for items that the user owns


                        for(Purchase purchase : purchases){
                            // The response check runs inside the loop, so an empty list of owned
                            // purchases produces no callback, and a failed query produces one
                            // ERROR callback per listed purchase.
                            if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && purchases != null) {

                                //Only completed purchases are fulfilled
                                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    Log.d(TAG,"onQueryPurchasesResponse | Purchase not completed | State: " + purchase.getPurchaseState());
                                    continue;
                                }

                                // Reads price data from skuDetailsMap using the first product id
                                // of the purchase, so product details must have been loaded by
                                // getIAPProductData.
                                SkuDetails skuDetails = skuDetailsMap.get(purchase.getProducts().get(0));
                                Bundle bundle = new Bundle();
                                bundle.putInt("ResponseCode", queryResult.getResponseCode());
                                bundle.putString("currency", skuDetails.getPriceCurrencyCode());
                                bundle.putDouble("amount", skuDetails.getPriceAmountMicros()/1e6);
                                mFirebaseAnalytics.logEvent("IAP_Purchase_Fulfilled",bundle);

                                if (listener!=null)
                                    listener.onIAPProductPurchase("SUCCESSFUL",purchase.getSkus().get(0),purchase.getPurchaseToken(),purchase.getDeveloperPayload(),purchase.getOrderId());
                            }else{
                                //Set the reason for error
                                String error = "Other";

                                // Maps the query's response code to a readable label for
                                // analytics; codes not listed here fall back to "Other".
                                if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                                    // Sent an error event to Firebase Tracking
                                    error = "Service Unavailable";

                                }else if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                    error = "Billing Unavailable";

                                }else if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                                    error = "Item Unavailable";

                                }else if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                                    error = "Developer Error";

                                }else if(queryResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                                    error = "Error";

                                }else{
                                    error = "Other";
                                }

                                // Sent under the same IAP_PurchaseUpdated event name as normal
                                // updates, and told apart by the "transactionerror" type.
                                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                Bundle been = new Bundle();
                                been.putString("ResponseCode", String.valueOf(queryResult.getResponseCode()));
                                been.putString("type", "transactionerror");
                                been.putString("error", error);
                                mFirebaseAnalytics.logEvent("IAP_PurchaseUpdated", been);


                                if(listener!=null)
                                    listener.onIAPProductPurchase("ERROR",null,null,null,null);
                            }
                        }
                    }
                });
            }else{

                // Any other failure code is reported as a plain ERROR with null details.
                if(listener!=null)
                    listener.onIAPProductPurchase("ERROR",null,null,null,null);
            }
        }
    }

    /**
     * Reports every owned, completed purchase to the listener as SUCCESSFUL, which lets the caller
     * grant and consume purchases that were never consumed. It needs a billing client built by
     * setupIAP.
     */
    public void checkForPurchases(){
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> purchases) {
                // Only an OK response with PURCHASED state and a set listener leads to a callback;
                // pending purchases and failed queries are silently skipped.
                for (Purchase purchase : purchases) {
                    //Only completed purchases are fulfilled
                    if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && listener != null)
                        listener.onIAPProductPurchase("SUCCESSFUL",purchase.getSkus().get(0),purchase.getPurchaseToken(),purchase.getDeveloperPayload(),purchase.getOrderId());
                }
            }
        });
    }

    public void updatePurchases(){
    }


    /**
     * Consumes a purchase by its token, so the same consumable can be bought again. Call it after
     * granting the items reported by onIAPProductPurchase; the result arrives in
     * onConsumeResponse.
     */
    public  void consumeIAP(String purchaseToken, String payload) {

        Log.d(TAG,"consumeIAP | Token: " + purchaseToken);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("IAP_Consume",bundle);

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        // Passing this as the listener sends the result to onConsumeResponse in this class.
        billingClient.consumeAsync(consumeParams, this);
    }

    @Override
    public void onConsumeResponse(BillingResult result, String token) {

        // Only records the consume outcome as IAP_ConsumeComplete with its response code; no
        // listener is told.
        Log.d(TAG,"onConsumeResponse | Result: " + result );
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("ResponseCode",String.valueOf(result.getResponseCode()));
        mFirebaseAnalytics.logEvent("IAP_ConsumeComplete",bundle);
    }

    public String getSkuMapping(String sku){

        // Returns the same id for the twelve known SKUs and null for anything else.
        return skuMap.get(sku);

    }



    /**
     * Callback contract for billing results. Status is "SUCCESSFUL" or "ERROR" for catalogue
     * requests and "SUCCESSFUL", "USER_CANCELED" or "ERROR" for purchases.
     */
    public interface IAPListener{
        /**
         * availableSkus is the product map on success and null on ERROR.
         */
        public void onIAPProductDataRequest(String status, Map<String, IAPProduct> availableSkus);
        /**
         * On SUCCESSFUL, sku and purchaseToken describe the purchase to grant and then consume; on
         * every other status all four detail arguments are null.
         */
        public void onIAPProductPurchase(String status, String sku, String purchaseToken, String devPayload, String orderID);
    }

    public void sendAdEnabledStatusUpdatedEvent(boolean status){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // Analytics bundle value: 1 for enabled and 0 for disabled.
        int intStatus = status ? 1:0;
        bundle.putInt("Status", intStatus);
        mFirebaseAnalytics.logEvent("GOWAdsStatusUpdate",bundle);
    }

    public String getOSUserId(){
        // Reads the push subscription id of the current OneSignal user, so it relies on
        // initOnesignal having set up the SDK.
        String oneSignalUserId = OneSignal.getUser().getPushSubscription().getId();

        Log.d(TAG,"getOSUserId | UserID: " + oneSignalUserId);
        return oneSignalUserId;
    }

    /**
     * Builds and shows the profile editor dialog; saving the username, opening the photo pickers
     * and closing are each wired to their own views below.
     */
    public void showUpdateProfileDialog(Activity activityContext){
        Log.d(TAG,"showUpdateProfileDialog");
        // Each button plays a tap sound through the shared SoundPlayer before it acts.
        final SoundPlayer sp = SoundPlayer.getInstance();
        //Show the new Profile Screen
        final Dialog dialog = new Dialog(activityContext);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.profileupdate_popup);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        final EditText profileUsername = (EditText) dialog.findViewById(R.id.profileupdaterowusername) ;
        // Fills the field with the current backend username so an unchanged save keeps the same
        // name.
        profileUsername.setText(BackendHandler.getInstance().getUsername());

        final ImageView profilePicView = (ImageView) dialog.findViewById(R.id.profileupdaterowpic);

        Uri picUri = BackendHandler.getInstance().getUserPhotoUrl();

        Log.d(TAG,"showUpdateProfileDialog | Profile Pic URL:" + picUri);

        // With no photo URL the image view keeps whatever the layout shows by default; otherwise
        // Glide loads the photo and shows gpluspic while it loads.
        if(picUri != null) {
            Glide.with(context)
                    .load(picUri)
                    .placeholder(R.drawable.gpluspic)
                    .into(profilePicView);
        }


        //Save username on save button click
        Button saveButton = dialog.findViewById(R.id.profileupdatesavebutton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sp.playTap();

                // The field text is sent as it stands, and null is passed as the second argument
                // of updateUserProfile.
                String newUsername = profileUsername.getText().toString();
                Log.d(TAG, "saveButton-onClick | New Username: " + newUsername);

                //Update the username
                BackendHandler.getInstance().updateUserProfile(newUsername,null);

                //Dismiss the dialog
                dialog.dismiss();
            }
        });

        // Tapping the picture opens a chooser whose camera and gallery options start activities.
        // Their results return to the hosting Activity, which must forward them to
        // handleProfilePicActivityResult.
        profilePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sp.playTap();

                // The handler below compares the chosen entry by its text, so these labels and the
                // equals checks must change together.
                final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };

                AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
                builder.setTitle("Choose your profile picture");
                // The DialogInterface parameter here is the chooser, not the profile dialog, so
                // Cancel closes only the chooser.
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (options[item].equals("Take Photo"))
                        {
                            // No output URI is given, so the camera app returns its picture as the
                            // small bitmap in the "data" extra that handleProfilePicActivityResult
                            // reads.
                            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            activityContext.startActivityForResult(takePicture,PIC_TAKEPHOTO);
                        }
                        else if (options[item].equals("Choose from Gallery"))
                        {
                            // Gallery pick from external image storage; the chosen item comes back
                            // as a content URI in the result data.
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activityContext.startActivityForResult(pickPhoto , PIC_CHOOSEPHOTO);
                        }
                        else if (options[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });

        //Close the dialog on cancel click
        Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
        // Closes the dialog without saving any edits.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sp.playTap();

                dialog.dismiss();
            }
        });

    }

    /**
     * The context parameter is the Activity that received the result; it is used for the content
     * resolver and the toast.
     */
    public void handleProfilePicActivityResult(Activity context,int requestCode, int resultCode, Intent data){
        Log.d(TAG,"handleProfilePicActivityResult | Request Code: " + requestCode +  " | Result Code: " + resultCode + " | Data: " + data);
        // Cancelled results and unrelated request codes are ignored; an OK result with null data
        // also leaves userpic null, and nothing is uploaded.
        if ((requestCode == PIC_CHOOSEPHOTO || requestCode == PIC_TAKEPHOTO) && resultCode != Activity.RESULT_CANCELED)
        {
            Bitmap userpic = null ;
            if (requestCode == PIC_TAKEPHOTO && resultCode == Activity.RESULT_OK && data != null)
            {
                // Camera results carry the image as a Bitmap in the "data" extra.
                userpic = (Bitmap) data.getExtras().get("data");
            }
            else if(requestCode == PIC_CHOOSEPHOTO && resultCode == Activity.RESULT_OK && data != null)
            {
                Uri selectedImage = data.getData();
                // try-with-resources closes the stream whether or not decoding works; a missing
                // file or read failure shows a toast instead.
                try (InputStream in = context.getContentResolver().openInputStream(selectedImage))
                {
                    // decodeStream returns null for data it cannot decode, which skips the upload
                    // below.
                    userpic = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Something went wrong.", Toast.LENGTH_LONG).show();
                }

            }

            if(userpic != null) {
                Log.d(TAG,"handleProfilePicActivityResult | Profile Picture: " + userpic);
                // Only a decoded bitmap is passed to the backend as the new profile picture.
                BackendHandler.getInstance().updateUserProfilePic(userpic);
            }

        }
    }

    public void initialiseSingular(Activity activity){

    }

    /**
     * Replaces any earlier listener; passing null turns off all billing callbacks.
     */
    public void setIAPListener(IAPListener iapListener){
        listener = iapListener;
    }

    /**
     * Loads and shows an Ogury thumbnail ad at the top right, trying the placements in turn. The
     * ad is blacklisted from the listed game and popup activities, and each call creates a new ad
     * object that replaces the previous one.
     */
    public void showOguryThumbnailAd(final Activity activity, int pipYLocation){
        this.pipYLocation = pipYLocation;

        // Get the IDs from string values
        String idsCommaString = "91e932c0-02c3-013a-7f63-0242ac120004,8df11aa0-02c3-013a-8be0-0242ac120004";

        // Two placement ids from the comma-separated string, tried in order.
        String[] thumbnailUnitIds = idsCommaString.split(",");


        // Wraps the index back to the first placement if it somehow points past the list.
        if(oguryThumbnailIndex >= thumbnailUnitIds.length){
            oguryThumbnailIndex = 0;
        }

        String adUnitId = thumbnailUnitIds[oguryThumbnailIndex];


        //Calcuate the Margin DP offset value based on height of device
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Turns the pixel position into density-independent units for the show call. For example,
        // 300 px at a density of 2.0 gives a 150 dp top margin.
        float marginDP = (this.pipYLocation / displayMetrics.density);

        Log.d(TAG,"showOguryThumbnailAd | ID: " + adUnitId + " [" + oguryThumbnailIndex + "] | PIPYLocation: " + this.pipYLocation + " | MarginDP: " + marginDP);

        //Show the Ogury thumbnail ad
        thumbnailAd = new OguryThumbnailAd(activity, adUnitId);

        //Set Black list activities
        thumbnailAd.setBlackListActivities(
                BoardActivity.class,
                GameActivity.class,
                ProductPopup.class,
                PurchasePopup.class,
                NotificationPopup.class,
                LeaderboardPopup.class,
                MPGameActivity.class,
                PrivacyPopup.class,
                WebviewPopup.class
        );

        //Add a listener to events
        thumbnailAd.setListener(new OguryThumbnailAdListener() {

            // Shows the ad as soon as it loads, with a horizontal offset of 0 and the computed
            // vertical margin, then resets the rotation so the next request starts with the first
            // placement.
            @Override
            public void onAdLoaded() {
                Log.d(TAG,"OguryThumbnailAdListener | onAdLoaded");
                thumbnailAd.show(activity, OguryThumbnailGravity.TOP_RIGHT,0,(int) marginDP);

                oguryThumbnailIndex = 0;
            }

            @Override
            public void onAdDisplayed() {
                Log.d(TAG,"OguryThumbnailAdListener | onAdDisplayed");

            }

            @Override
            public void onAdClicked() {
                Log.d(TAG,"OguryThumbnailAdListener | onAdClicked");

            }

            @Override
            public void onAdClosed() {
                Log.d(TAG,"OguryThumbnailAdListener | onAdClosed");
            }

            @Override
            public void onAdError(OguryError error) {
                Log.d(TAG,"OguryThumbnailAdListener | onAdError: " + error.getLocalizedMessage());
                // Only error code 2008 triggers a retry; any other error ends the attempt with no
                // further requests.
                if(error.getErrorCode() == 2008) {
                    //When No Ad was loaded, try the next Placement Id
                    oguryThumbnailIndex += 1;
                    // Example with two ids: index 0 fails and becomes 1, which is retried at once;
                    // index 1 fails and becomes 2, which wraps to 0 and waits before retrying.
                    if(oguryThumbnailIndex >= thumbnailUnitIds.length){
                        oguryThumbnailIndex = 0;

                        //If we have cycled through all available ogury placements, wait 30s before trying again.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        // Posts the retry to the main thread after 30000 ms, reusing the stored
                        // pipYLocation.
                        mainHandler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {

                                        //Try Again
                                        showOguryThumbnailAd(activity,PlatformHelper.this.pipYLocation);
                                    }
                                }, 30000);

                    }else{
                        //Try Again
                        showOguryThumbnailAd(activity,PlatformHelper.this.pipYLocation);
                    }
                }
            }
        });

        //Load the Ad
        thumbnailAd.load();
    }

    public void setupWebPortals(){
    }



    public void audioMob_requestAndPlayAd(Activity activity, TextView titleTV, TextView bodyTV, TextView ctaTV, ProgressBar progressbar, TextView sponsoredTV, ShapeableImageView mainImageView, ShapeableImageView iconImageView, int height){


    }

    public void audioMob_onPause(){

    }

    public void audioMob_onResume(Activity activity){

    }

    public void audioMob_pauseAd(){

    }

    public void audioMob_resumePauseAd(){

    }

    /**
     * Returns false unconditionally, so callers always see no ad as available.
     */
    public boolean audioMob_isAdAvailabile(){
        return false;
    }

    public boolean audioMob_isAdPlaying(){
        return false;
    }

    /**
     * Returns 0 unconditionally as the estimated revenue.
     */
    public float audioMob_getEstRevenue(){
        return 0f;
    }

    public void audioMob_getAdAvailabilty(){

    }
}
