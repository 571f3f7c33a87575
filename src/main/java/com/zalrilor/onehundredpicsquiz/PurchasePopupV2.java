/*
 * Runs a full-screen store screen that lists shop items and lets the player get them in four ways:
 * in-app billing through PlatformHelper, paying with wallet coins, watching a rewarded video, or
 * claiming the free tutorial gift. onCreate reads the intent extras, sends analytics and registers
 * the ad-event receiver. The first window focus does the rest of the setup: it shows the list,
 * installs the billing listener, starts billing setup and slides the panel in. The billing
 * listener and the ad receiver credit the player record held by DatabaseHandler, then open
 * ItemRewardPopup. The result of that popup in onActivityResult leads to closeDialog, which slides
 * the panel out and finishes. State shared across these callbacks lives in fields: player,
 * selectedItem, iapConfigListFiltered, progress, videoCoins and openTagBoostValue.
 */
package com.zalrilor.onehundredpicsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.onesignal.OneSignal;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

public class PurchasePopupV2 extends Activity {

    /**
     * onActivityResult only logs when this request code comes back. The codes acted on there are
     * 20001 (store review page), 60001 and 60002 (reward popup after a purchase). 60003 (reward
     * popup after a video) goes to the default handling.
     */
    static final int RC_REQUEST = 10001;

    static String TAG = PurchasePopupV2.class.getSimpleName();

    /**
     * Both aliases point at this activity, so anonymous listeners and the broadcast receiver can
     * pass it on without writing PurchasePopupV2.this.
     */
    final Context context = this;
    final Activity activityContext = this;

    DatabaseHandler db;
    Player player;
    SoundPlayer sp;

    /**
     * The adapter wraps whatever list iapConfigListFiltered held when the adapter was built.
     * processItemClick uses list positions as indexes into that same list, so the two must stay in
     * step.
     */
    iapArrayAdapterItemV2 adapter;
    /**
     * Set by processItemClick, or by the billing callback when it matches the SKU.
     * handleProductPurchase and handleCoinPurchase read it to know what was bought.
     */
    iapConfigObject selectedItem;
    List<iapConfigObject> iapConfigListFiltered;

    Dialog popupDialog;

    RelativeLayout pushPopupHolderLayout;

    //Private Shared Preferences
    SharedPreferences appPreferences;

    Button closeButton, restoreButton;

    TextView walletCoinsText, walletHintsText, walletSkipsText, walletPacksText;

    /**
     * Holds the most recent "purchasing" dialog. Each new purchase replaces it, and the billing
     * callbacks and handleProductPurchase dismiss it.
     */
    ProgressDialog progress;

    /**
     * Guards the one-time setup in onWindowFocusChanged. Focus changes again every time a dialog
     * or child activity comes and goes.
     */
    Boolean activityLoad=false;

    /**
     * Taken from the NEEDCOINS extra (0 when absent). A positive value shows the "not enough
     * coins" dialog once the slide-in ends.
     */
    int needCoins=0;

    String productId;
    String orderId;
    String saleAmount;
    double saleAmountDouble;
    int saleCents;
    String saleCurrency="GBP";
    int coinsPurchased;

    LinearLayout inProgressLayout, walletLayout;

    int videoAvailable=0;

    Boolean videoHint=false;

    PlatformHelper ph;

    /**
     * Set after the tutorial reward popup returns. The next time the window gains focus, the store
     * closes.
     */
    boolean pushRequestTriggered=false;

    /**
     * Expected form is "purchase:<itemId>" with an optional ":boost=<n>". It is consumed once, on
     * the first successful product-data response, and then cleared.
     */
    String openTag=null;

    /**
     * Read once in onCreate from AdsHandler and only used in log lines.
     */
    boolean rewardedAvailable;

    /**
     * Multiplier applied to every quantity granted in handleProductPurchase. It stays 1 unless the
     * open tag carried a boost.
     */
    int openTagBoostValue=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate and setContentView so the layout is inflated already mirrored
        // for right-to-left languages.
        if (App.isRTL) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL );
        }

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.purchase_popup_v2);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // With readAgain false, defaults from the preferences XML are written only the first time,
        // so values the user has changed are kept.
        PreferenceManager.setDefaultValues(PurchasePopupV2.this, R.xml.preferences, false);
        appPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        ph = PlatformHelper.getInstance();

        // This receiver is where rewarded-video coins are credited. It must stay registered for
        // the whole life of the activity and is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mAdsReceiver, new IntentFilter("ads-event"));
        // isRewardedAdReady returns a number, and anything above zero counts as ready.
        rewardedAvailable = AdsHandler.getInstance().isRewardedAdReady() > 0;

        int videoCount = appPreferences.getInt("rewardedvideocount", 0);
        long periodStartTs = appPreferences.getLong("rewardedvideoperiodstartts", 0);
        long currentTs = System.currentTimeMillis() / 1000;
        // The rewarded-video counter runs in windows of App.videoRewardAvailablePeriodSeconds.
        // Example: start 1000, period 3600, now 5000 gives 4600 < 5000, so the count resets. With
        // no saved start (0), it resets as soon as the clock passes the period. The start is not
        // rewritten here; mAdsReceiver stores a new one when it sees a count of 0.
        if (periodStartTs + App.videoRewardAvailablePeriodSeconds < currentTs) {

            //Reset count
            SharedPreferences.Editor editor = appPreferences.edit();
            editor.putInt("rewardedvideocount", 0);
            editor.apply();

            videoCount = 0;
        }

        Crashlytics.log(Log.INFO, TAG, "onCreate | Rewarded Video Count: " + videoCount + " [" + App.videoRewardAvailableCount + "] | Rewarded Available: " + rewardedAvailable);
        App.getInstance().logAppEvent("purchase", "onCreate | Rewarded Video Count: " + videoCount + " [" + App.videoRewardAvailableCount + "] | Fyber Rewarded Loaded: " + rewardedAvailable);

        //Create Sound Player
        sp=SoundPlayer.getInstance();
        // Lets the hardware volume keys control the music stream, which the tap and slide sounds
        // use, while the popup is up.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        db = DatabaseHandler.getInstance(context);
        // Cached player record. refreshWallet and handleProductPurchase reload it because other
        // screens may have changed the stored values.
        player = db.getPlayer();

        closeButton = (Button) findViewById(R.id.closebutton);
        // Close button: plays the tap sound, reports close_store, then runs the slide-out, which
        // finishes the activity.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Crashlytics.log(Log.INFO, TAG, "onCreate-closeButton-OnClickListener | Close purchase popup");

                sp.playTap();

                PlatformHelper.getInstance().sendEvents("close_store");

                closeDialog();
            }
        });

        walletLayout=(LinearLayout)findViewById(R.id.walletlayout);
        walletCoinsText=(TextView)findViewById(R.id.walletcoinstext);
        walletCoinsText.setTypeface(App.boldTF);
        walletHintsText=(TextView)findViewById(R.id.wallethintstext);
        walletHintsText.setTypeface(App.boldTF);
        walletSkipsText=(TextView)findViewById(R.id.walletskipstext);
        walletSkipsText.setTypeface(App.boldTF);
        walletPacksText=(TextView)findViewById(R.id.walletpackstext);
        walletPacksText.setTypeface(App.boldTF);

        TextView popupTitleTextOver=(TextView)findViewById(R.id.popuptitletextover);
        popupTitleTextOver.setTypeface(App.boldTF);
        TextView popupTitleTextUnder=(TextView)findViewById(R.id.popuptitletextunder);
        popupTitleTextUnder.setTypeface(App.boldTF);

        pushPopupHolderLayout=(RelativeLayout)findViewById(R.id.pushpopupholder);
        AutofitTextView pushPopupText=(AutofitTextView)findViewById(R.id.pushpopup_text);
        pushPopupText.setTypeface(App.boldTF);

        Button pushPopupLaterButton=(Button)findViewById(R.id.pushpopup_laterbutton);
        pushPopupLaterButton.setTypeface(App.boldTF);
        // "Later" on the push-permission prompt hides the prompt and closes the store without
        // asking for permission.
        pushPopupLaterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sp.playTap();

                pushPopupHolderLayout.setVisibility(View.GONE);

                closeDialog();
            }
        });

        Button pushPopupYesButton=(Button)findViewById(R.id.pushpopup_yesbutton);
        pushPopupYesButton.setTypeface(App.boldTF);
        pushPopupYesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sp.playTap();
                // Asks the OneSignal SDK for notification permission with no continuation, so the
                // store closes without waiting for the user's answer.
                OneSignal.getNotifications().requestPermission(true, null);

                pushPopupHolderLayout.setVisibility(View.GONE);

                closeDialog();
            }
        });

        // Analytics trigger. It stays "wallet" with the last played pack, or becomes "product"
        // with the pack passed in when the caller supplies PRODUCTPACKID.
        String openBy="wallet";
        int packId=appPreferences.getInt("lastplayedpackid", 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            needCoins = bundle.getInt("NEEDCOINS");
            videoAvailable = bundle.getInt("VIDEOAVAILABLE");

            // Checked with get() rather than getInt() because getInt() returns 0 for a missing
            // key. That would make the trigger indistinguishable from a real pack 0.
            if (bundle.get("PRODUCTPACKID")!=null) {
                packId = bundle.getInt("PRODUCTPACKID");
                openBy="product";
            }

            if (bundle.get("opentag")!=null) {
                openTag = bundle.getString("opentag");
            }
        }

        Log.d(TAG, "onCreate | Open Tag: " + openTag);

        Bundle params = new Bundle();
        params.putInt("PackID", packId);
        params.putString("trigger", openBy);
        PlatformHelper.getInstance().sendEvents("Open_Store", params);
        Log.d(TAG, "onCreate | Open_Store event | Trigger: " + openBy + " | PackID: " + packId);

        PlatformHelper.getInstance().sendAppFlyerEvent("Open_Store", new HashMap<String, Object>());

        int tutorialStep = appPreferences.getInt("tutorialstep", 0);
        Log.d(TAG, "onCreate | Tutorial Step: " + tutorialStep);
        // Tutorial step 5 reports Tutorial_Step_05A only once. The tutorialpurchasesent flag
        // blocks repeats on later store openings.
        if (tutorialStep == 5) {
            Boolean tutorialPurchaseSent = appPreferences.getBoolean("tutorialpurchasesent", false);
            if (!tutorialPurchaseSent) {
                Bundle stepParam = new Bundle();
                PlatformHelper.getInstance().sendEvents("Tutorial_Step_05A", stepParam);
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putBoolean("tutorialpurchasesent", true);
                editor.apply();
            }
        }
        
        // Clears the ShopUpdated flag every time the store opens.
        SharedPreferences.Editor editor = appPreferences.edit();
        editor.remove("ShopUpdated");
        editor.apply();
    }

    @Override
    public void onBackPressed(){
        // Plays the tap and lets the default back handling run, then starts the same slide-out the
        // close button uses.
        sp.playTap();

        super.onBackPressed();

        closeDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        Crashlytics.log(Log.INFO, TAG, "onWindowFocusChanged | Focus: "+hasFocus + " | Activity Loaded: "+activityLoad);

        // Runs once, on the first focus. By then the layout has been measured, so
        // popupmainLayout.getHeight() returns a real height for the slide animation. In onCreate
        // it would still be 0.
        if (!activityLoad) {

            activityLoad=true;

            // Passing null skips the price merge. The list first appears with the prices from the
            // config, and is rebuilt once the store's product data arrives.
            showList(null);

            PlatformHelper.getInstance().setIAPListener(new PlatformHelper.IAPListener() {
                @Override
                public void onIAPProductDataRequest(String status, Map<String, IAPProduct> products) {

                    Log.d(TAG, "onIAPProductDataRequest | Status: " + status);

                    // Only a "SUCCESSFUL" response rebuilds the list. Any other status is only
                    // logged.
                    if (status.equals("SUCCESSFUL")) {
                        Log.d(TAG, "onProductDataResponse: " + products.toString());

                        showList(products);

                        if (openTag != null) {

                            // Example: "purchase:150coins:boost=2" splits into three parts. The
                            // first two start a purchase of the SKU mapped from "150coins". The
                            // third sets openTagBoostValue to 2 before the purchase callback can
                            // read it. A non-numeric boost makes Integer.valueOf throw
                            // NumberFormatException.
                            String[] openTagParts = openTag.split(":");
                            if (openTagParts.length > 1) {
                                if (openTagParts[0].equals("purchase")) {
                                    PlatformHelper.getInstance().purchaseIAP(activityContext, PlatformHelper.getInstance().getSkuMapping(openTagParts[1]));
                                }
                            }
                            if (openTagParts.length > 2) {
                                String[] boostParam = openTagParts[2].split("=");
                                if (boostParam.length > 1) {
                                    if (boostParam[0].equals("boost")) {
                                        openTagBoostValue = Integer.valueOf(boostParam[1]);
                                    }
                                }
                                Log.d(TAG, "onProductDataResponse | OpenTag Boost: " + openTagBoostValue);
                            }

                            // Cleared so later product-data responses do not start the same
                            // purchase again.
                            openTag = null;
                        }
                    }
                }

                @Override
                public void onIAPProductPurchase(String status, String skuId, String token, String data, String orderId) {
                    Log.d(TAG, "onIAPProductPurchase: " + skuId + " [" + status + "]");

                    if (status.equals("SUCCESSFUL")) {
                        // Picks the config item whose id is contained in the returned SKU. The
                        // loop never breaks, so when several ids match, the last one in list order
                        // wins. With no match, selectedItem keeps the value processItemClick set.
                        for (int i=0; i<iapConfigListFiltered.size(); i++) {
                            iapConfigObject item = iapConfigListFiltered.get(i);
                            Log.d(TAG, "onIAPProductPurchase | " + i + " | " + item.getId());
                            if (skuId.contains(item.getId())) {
                                selectedItem = item;
                            }
                        }

                        // The goods are granted before the purchase is consumed, then the store
                        // starts its slide-out.
                        handleProductPurchase(skuId);
                        PlatformHelper.getInstance().consumeIAP(token, data);

                        closeDialog();
                    }
                    else {
                        // When a purchase does not succeed, only the progress dialog is removed.
                        // Errors from dismissing are swallowed because the dialog's window may
                        // already be gone.
                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        }
                        catch (Exception e){}
                    }
                }
            });
            // Setup starts only after the listener is installed, so the first product-data
            // response has somewhere to go.
            PlatformHelper.getInstance().setupIAP(getApplicationContext());

            final RelativeLayout popupBackgroundLayout=(RelativeLayout)findViewById(R.id.popupbackgroundlayout);

            AlphaAnimation animation1 = new AlphaAnimation(0.00f, 1.00f);
            animation1.setDuration(500);
            animation1.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                    // The dimmed background becomes visible the moment its 500 ms fade-in starts.
                    popupBackgroundLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

            });

            final ConstraintLayout popupmainLayout=(ConstraintLayout) findViewById(R.id.popupmainlayout);
            // The slide starts the panel its own height below its final place. With h = 1200 px,
            // it moves from y+1200 to y over 500 ms.
            int h=popupmainLayout.getHeight();

            TranslateAnimation animation2 = new TranslateAnimation(
                    0.0f, 0.0f,
                    h, 0.0f);
            animation2.setDuration(500);

            sp.playSlideIn();

            animation2.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                    popupmainLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // After the slide-in ends: if the caller said coins were short, the "not
                    // enough coins" dialog appears, then billing is asked to check for purchases
                    // still pending.
                    if (needCoins>0) {
                        showPurchaseOptions();
                    }

                    PlatformHelper.getInstance().checkForPurchases();
                }

            });


            popupBackgroundLayout.startAnimation(animation1);
            popupmainLayout.startAnimation(animation2);
        }

        // Every focus gain reloads the wallet. This is how the numbers update after the reward
        // popup or the app store closes.
        if (hasFocus) {
            refreshWallet();

            // Closes the store once the push-permission prompt, opened after the tutorial reward,
            // has been dismissed and focus returns.
            if (pushRequestTriggered) {
                closeDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Crashlytics.log(Log.INFO, TAG, "onActivityResult | onActivityResult("+requestCode+","+resultCode+","+data);

        if (requestCode == RC_REQUEST) {
            Crashlytics.log(Log.INFO, TAG, "onActivityResult | onActivityResult handled by IABUtil.");
        }
        else if (requestCode == 20001 || requestCode == 60001) {

            // The store review page (20001) or the purchase reward popup (60001) has returned, so
            // the store closes.
            closeDialog();
        }
        else if (requestCode == 60002) {
            //Item reward popup for the tutorial item has been closed - try to show the push request popup
            if (App.pushRequestPosition==2 || App.pushRequestPosition==3) {
                // When push request position is 2 or 3, the push-permission popup is tried. If it
                // is not shown, the store closes now. If it is shown, the flag makes the next
                // focus gain close the store. For other positions only the flag is set.
                if (App.getInstance().showPushRequestPopup(PurchasePopupV2.this, true) != true) {
                    closeDialog();
                } else {
                    pushRequestTriggered=true;
                }
            }
            else {
                pushRequestTriggered=true;
            }
        }
        else {

            // Any other code, including 60003 from the video reward popup, goes to the default
            // handling, so the store stays open after a video.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {

        Crashlytics.log(Log.INFO, TAG, "onDestroy");

        super.onDestroy();

        // Pairs with the registration in onCreate. Without it the local broadcast manager keeps
        // the receiver, and the activity through it, after destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAdsReceiver);
    }

    @Override
    protected void onStart() {

        // The lifecycle overrides here only add a log line before calling the default behaviour.
        Crashlytics.log(Log.INFO, TAG, "onStart");

        super.onStart();
    }

    @Override
    protected void onStop() {

        Crashlytics.log(Log.INFO, TAG, "onStop");

        super.onStop();
    }

    @Override
    protected void onPause() {

        Crashlytics.log(Log.INFO, TAG, "onPause");

        super.onPause();
    }

    @Override
    protected void onResume() {

        Crashlytics.log(Log.INFO, TAG, "onResume");

        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Buys by item id string. "review" opens the app's store page and credits 50 coins at once.
     * Any other id shows the purchasing dialog, logs the attempt, fills the sale fields from a
     * fixed table and starts billing.
     */
    public void buyItem(String item) {

        Crashlytics.log(Log.INFO, TAG, "buyItem: "+item);

        App.getInstance().logAppEvent("IAP", "Buy Item: " + item + " [Start Coins: " + player.getCoins() + "]");

        sp.playTap();

        if (!item.equals("review")) {

            progress = new ProgressDialog(context);
            progress.setTitle(getResources().getString(R.string.purchasing));
            progress.setMessage(getResources().getString(R.string.pleasewait));
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.setIndeterminate(true);
            progress.show();

            //Get timestamp
            long currentTs = System.currentTimeMillis() / 1000;

            //Save the purchase attempt to the log.
            GameLog gl = new GameLog();
            // The attempt goes into the game log, with the item id as the extra value, before
            // billing starts. It is recorded even when the purchase fails.
            gl.setType(300201);
            gl.setPackId(0);
            gl.setValue(0);
            gl.setExtraValue(item);
            gl.setTimestamp(currentTs);
            db.addLog(gl);

            // Each branch sets the price string, the cents value and the coins together. "noads"
            // sets no coin count, and an id not in the table leaves all three at whatever the
            // previous call set.
            if (item.equals("150coins")) {
                saleAmount="0.99";
                saleCents=70;
                coinsPurchased=150;
            }
            else if (item.equals("350coins")) {
                saleAmount="1.49";
                saleCents=140;
                coinsPurchased=350;
            }
            else if (item.equals("750coins")) {
                saleAmount="2.99";
                saleCents=280;
                coinsPurchased=750;
            }
            else if (item.equals("2000coins")) {
                saleAmount="6.99";
                saleCents=630;
                coinsPurchased=2000;
            }
            else if (item.equals("4000coins")) {
                saleAmount="13.99";
                saleCents=980;
                coinsPurchased=4000;
            }
            else if (item.equals("10000coins")) {
                saleAmount="19.99";
                saleCents=1890;
                coinsPurchased=10000;
            }
            else if (item.equals("noads")) {
                saleAmount="1.49";
                saleCents=140;
            }

            PlatformHelper.getInstance().purchaseIAP(this, PlatformHelper.getInstance().getSkuMapping(item));
        }
        else {

            Uri uri = Uri.parse("market://details?id=" + App.PackageName);
            if (getString(R.string.amazonappstore).equals("Y")) {
                uri = Uri.parse("amzn://apps/android?p=" + App.PackageName);
            }
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            //Calculate the coins for rating
            int rateCoins = 50;

            //Add coins to the player
            int startCoins=player.getCoins();
            // The coins and the rated = 2 preference are saved before the store page opens,
            // whether or not the user goes on to rate. Result code 20001 then closes this popup.
            player.setCoins(startCoins+rateCoins);
            db.updatePlayer(player);

            //Save rated setting to preferences
            SharedPreferences.Editor ops = appPreferences.edit();//Open the preferences
            ops.putInt("rated", 2);
            ops.apply();//Save the preferences

            startActivityForResult(goToMarket, 20001);
        }
    }

    private static String getFinal() {
        return App.getP1() + Helper.getP2() + DatabaseHandler.getX5() + App.getPicData();
    }

    /**
     * Reverses the opening animation: the background fades out while the panel slides down by its
     * own height. When the slide ends, the result is set and the activity finishes.
     */
    private void closeDialog() {

        final RelativeLayout popupBackgroundLayout=(RelativeLayout)findViewById(R.id.popupbackgroundlayout);

        AlphaAnimation animation1 = new AlphaAnimation(1.00f, 0.00f);
        animation1.setDuration(500);
        animation1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                popupBackgroundLayout.setVisibility(View.INVISIBLE);
            }

        });

        final ConstraintLayout popupMainLayout=(ConstraintLayout)findViewById(R.id.popupmainlayout);
        int h=popupMainLayout.getHeight();

        TranslateAnimation animation2 = new TranslateAnimation(
                0.0f, 0.0f,
                0.0f, h);
        animation2.setDuration(500);
        // fillAfter keeps the panel in its slid-out position until finish() takes effect, so it
        // does not jump back into view.
        animation2.setFillAfter(true);

        sp.playSlideOut();
        animation2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Intent returnIntent = new Intent();
                // RESULT_OK is returned only when videoHint is true; otherwise the caller gets
                // RESULT_CANCELED. Both carry an empty intent.
                if (videoHint) {

                    setResult(Activity.RESULT_OK,returnIntent);
                } else {

                    setResult(Activity.RESULT_CANCELED,returnIntent);
                }

                finish();

                // Turns off the system exit transition because the custom slide-out has already
                // played.
                activityContext.overridePendingTransition( 0, 0);
            }

        });

        popupBackgroundLayout.startAnimation(animation1);
        popupMainLayout.startAnimation(animation2);
    }

    private void showPurchaseOptions() {

        // Reset first so the dialog appears once for the NEEDCOINS extra. handleCoinPurchase also
        // calls this when the player cannot afford an item.
        needCoins=0;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.notenoughcoins))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                sp.playTap();
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showVideo() {

        Log.d(TAG, "showVideo");

        App.getInstance().logAppEvent("purchase", "showVideo");

        // Only starts the ad. The coins are credited in mAdsReceiver on AdClosed, using the
        // videoCoins that processItemClick set before calling this.
        AdsHandler.getInstance().playRewardedAd(this);
    }

    /**
     * Grants a bought or free item. ispayer is written on every call, including the free tutorial
     * gift that processItemClick routes here.
     */
    private void handleProductPurchase(String purchasedId) {

        Crashlytics.log(Log.INFO, TAG, "handleProductPurchase | Consume: " + purchasedId);

        App.getInstance().logAppEvent("IAP", "Purchase Consume Success: " + purchasedId);

        SharedPreferences.Editor ops = appPreferences.edit();
        ops.putBoolean("ispayer", true);

        Map<String, Object> params = new HashMap<>();

        // Reloaded from the database so the grant builds on the stored values, not on a copy that
        // may be stale. The pre-grant values are kept for the reward popup.
        player = db.getPlayer();
        int preCoins = player.getCoins();
        int preHints = player.getAddFirstHints();
        int preSkips = player.getPackTokens();
        int prePacks = player.getPackSlots();

        Boolean itemRewarded=false;
        if (selectedItem.getCoins() > 0) {
            // Each quantity is multiplied by the boost. Example: 150 coins with boost 2 and 40 in
            // the wallet gives 340. The analytics event reports the unboosted 150, and params
            // carries the new total 340 for saveUserData.
            int coins = player.getCoins() + selectedItem.getCoins() * openTagBoostValue;
            player.setCoins(coins);

            Bundle parameters1 = new Bundle();
            parameters1.putString("item", "purchase");
            parameters1.putString("coinType", "coins");
            parameters1.putInt("coins", selectedItem.getCoins());
            parameters1.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
            parameters1.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
            parameters1.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
            parameters1.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
            PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

            params.put("coins", coins);
            itemRewarded = true;
        }
        if (selectedItem.getHint() > 0) {
            int hints = player.getAddFirstHints() + selectedItem.getHint() * openTagBoostValue;
            player.setAddFirstHints(hints);

            Bundle parameters1 = new Bundle();
            parameters1.putString("item", "purchase");
            parameters1.putString("coinType", "hints");
            parameters1.putInt("coins", selectedItem.getHint());
            parameters1.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
            parameters1.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
            parameters1.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
            parameters1.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
            PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

            params.put("hintcount", hints);
            itemRewarded = true;
        }
        if (selectedItem.getSkip() > 0) {
            int skips = player.getPackTokens() + selectedItem.getSkip() * openTagBoostValue;
            player.setPackTokens(skips);

            Bundle parameters1 = new Bundle();
            parameters1.putString("item", "purchase");
            parameters1.putString("coinType", "skips");
            parameters1.putInt("coins", selectedItem.getSkip());
            parameters1.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
            parameters1.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
            parameters1.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
            parameters1.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
            PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

            params.put("skipcount", skips);
            itemRewarded = true;
        }
        if (selectedItem.getPack() > 0) {
            int packs = player.getPackSlots() + selectedItem.getPack() * openTagBoostValue;
            player.setPackSlots(packs);

            Bundle parameters1 = new Bundle();
            parameters1.putString("item", "purchase");
            parameters1.putString("coinType", "packs");
            parameters1.putInt("coins", selectedItem.getPack());
            parameters1.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
            parameters1.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
            parameters1.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
            parameters1.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
            PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

            params.put("packcount", packs);
            itemRewarded = true;
        }
        if (selectedItem.getNoAdsDays() > 0) {
            //No Ads Setting
            long expiryTs = System.currentTimeMillis() / 1000 + (selectedItem.getNoAdsDays() * 86400);
            // Expiry is the current time in seconds plus days × 86400. For 7 days that is now +
            // 604800.
            ops.putLong("noadsexpiryts", expiryTs);
            Log.d(TAG, "handleProductPurchase | No Ads Expiry: " + expiryTs + " [Days: " + selectedItem.getNoAdsDays() + "]");
        }
        // A no-ads purchase only writes preferences and the user property. It does not set
        // itemRewarded, so a no-ads-only item updates no wallet and shows no reward popup.
        if (selectedItem.getNoads() > 0) {
            //No Ads Setting
            ops.putBoolean("showads", false);

            //Set No ADs User Property
            BackendHandler.getInstance().setUserPropery("NoAdsIAP", String.valueOf(true));
            Log.d(TAG, "handleProductPurchase | No Ads Purchased");
        }

        // One apply commits every preference written above together, including ispayer.
        ops.apply();

        if (itemRewarded) {

            // The player record and backend data are saved only when some currency was added.
            db.updatePlayer(player);
            BackendHandler.getInstance().saveUserData(params);

            App.getInstance().logAppEvent("IAP", "Purchase [Currency] Complete | End Coins: " + player.getCoins());

            //Show ItemRewardPopup
            Intent showItemPopupIntent = new Intent(PurchasePopupV2.this, ItemRewardPopup.class);

            showItemPopupIntent.putExtra("COINSREWARD", selectedItem.getCoins());
            showItemPopupIntent.putExtra("HINTSREWARD", selectedItem.getHint());
            showItemPopupIntent.putExtra("SKIPSREWARD", selectedItem.getSkip());
            showItemPopupIntent.putExtra("PACKSREWARD", selectedItem.getPack());
            showItemPopupIntent.putExtra("COINSREWARDPRE", preCoins);
            showItemPopupIntent.putExtra("HINTSREWARDPRE", preHints);
            showItemPopupIntent.putExtra("SKIPSREWARDPRE", preSkips);
            showItemPopupIntent.putExtra("PACKSREWARDPRE", prePacks);

            // The tutorial item uses request code 60002 so that onActivityResult can go on to the
            // push-permission prompt. All other items use 60001, which closes the store.
            startActivityForResult(showItemPopupIntent, selectedItem.getId().equals("tutorial") ? 60002 : 60001);
        }

        // Dismissal errors are swallowed because the dialog may already be gone. progress is null
        // on the free-item path when no purchase was started in this session.
        try {

            if (progress != null) {
                progress.dismiss();
            }
        }
        catch (Exception e) {}
    }

    public void processItemClick(int position) {

        // position comes from the list view, so it indexes the same filtered list the adapter
        // shows. Disabled rows return before the tap sound plays.
        iapConfigObject listItem = iapConfigListFiltered.get(position);

        if (listItem.getDisabled()) {
            return;
        }

        sp.playTap();

        Log.d(TAG, "processItemClick | ItemID: " + listItem.getId());

        selectedItem = listItem;

        // Dispatches on purchasetype. The "morebutton" check looks at getType() and comes after
        // the purchasetype checks, so it is reached only when none of them match.
        if (listItem.getPurchasetype().equals("iap")) {

            progress = new ProgressDialog(context);
            progress.setTitle(getResources().getString(R.string.purchasing));
            progress.setMessage(getResources().getString(R.string.pleasewait));
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.setIndeterminate(true);
            progress.show();

            // If billing reports it could not start, the dialog shown just above is removed and an
            // error alert replaces it.
            if (!PlatformHelper.getInstance().purchaseIAP(this, PlatformHelper.getInstance().getSkuMapping(listItem.getId()))) {

                try {
                    if (progress != null) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                }

                showIAPError();
            }
        } else if (listItem.getPurchasetype().equals("coins")) {

            handleCoinPurchase();
        }
        else if (listItem.getPurchasetype().equals("video")) {

            // The reward amount must be stored before the ad plays, because the receiver credits
            // videoCoins when the ad closes.
            videoCoins = listItem.getCoins();

            showVideo();
        }
        else if (listItem.getPurchasetype().equals("share")) {

            //Share items are not handled in this popup
        } else if (listItem.getType().equals("morebutton")) {

            PlatformHelper.getInstance().sendEvents("open_more");

            expandList();
        } else if (listItem.getPurchasetype().equals("free")) {

            int tutorialStep = appPreferences.getInt("tutorialstep", 0);
            Log.d(TAG, "processItemClick | Free Item | Tutorial Step: " + tutorialStep);
            if (tutorialStep==5) {
                Bundle params = new Bundle();
                PlatformHelper.getInstance().sendEvents("Tutorial_Step_05B", params);

                BackendHandler.getInstance().takeScreenshot(activityContext);
            }

            SharedPreferences.Editor ops = appPreferences.edit();
            // Setting showsstopintro hides the tutorial gift and enables every row the next time
            // the list is built in showList.
            ops.putBoolean("showsstopintro", true);
            ops.apply();

            // selectedItem was set to this free item above, so handleProductPurchase grants its
            // quantities without any billing.
            handleProductPurchase(listItem.getId());
        }
    }

    private void showList(Map<String, IAPProduct> products) {

        // The first pass runs only when the store's products are known. It copies store prices
        // onto matching config items and sets the tutorial gift's quantities, description and
        // "free" label. The Double casts expect the currency config to hold numbers as Double, for
        // example 100.0 becomes 100.
        if (App.iapConfigList != null && products != null) {
            for (int iapItem=0; iapItem< App.iapConfigList.size(); iapItem++) {
                iapConfigObject item= App.iapConfigList.get(iapItem);

                Log.d(TAG, "onCreate | IAP Config Object: " + item.getId());
                if (products.containsKey(PlatformHelper.getInstance().getSkuMapping(item.getId()))) {

                    IAPProduct skuDetails = products.get(PlatformHelper.getInstance().getSkuMapping(item.getId()));

                    if (skuDetails != null) {
                        Log.d(TAG, "onCreate | IAP Item: " + skuDetails);

                        String price = skuDetails.getPrice();

                        skuDetails.getDescription();

                        item.setPrice(price);
                    }
                }

                if (item.getId().equals("tutorial")) {

                    if (App.initialCurrencyConfig != null) {
                        if (App.initialCurrencyConfig.containsKey("coins")) {
                            item.setCoins((int) (double) (Double) App.initialCurrencyConfig.get("coins"));
                        }
                        if (App.initialCurrencyConfig.containsKey("packs")) {
                            item.setPack((int) (double) (Double) App.initialCurrencyConfig.get("packs"));
                        }
                        if (App.initialCurrencyConfig.containsKey("hints")) {
                            item.setHint((int) (double) (Double) App.initialCurrencyConfig.get("hints"));
                        }
                        if (App.initialCurrencyConfig.containsKey("skips")) {
                            item.setSkip((int) (double) (Double) App.initialCurrencyConfig.get("skips"));
                        }
                    }

                    item.setDescription(getString(R.string.shop_gift));
                    item.setPrice(getString(R.string.free));
                }
            }
        }

        if (App.iapConfigList != null) {

            iapConfigListFiltered = new ArrayList<>();
            for (int iapItem = 0; iapItem < App.iapConfigList.size(); iapItem++) {
                iapConfigObject item = App.iapConfigList.get(iapItem);

                Log.d(TAG, "onCreate | IAP Config Object: " + item.getId());

                // A special offer bundle is shown only within 172800 seconds of
                // firstadloadtimestamp. Example: start 1000 and now 100000 leave 73800 seconds, so
                // it is kept. With no saved start (0), the remainder is negative and the offer is
                // hidden.
                long acceptType=1;
                if (item.getType().equals("specialofferbundle")) {
                    long timeLimitSeconds=172800;
                    long startTs=appPreferences.getLong("firstadloadtimestamp", 0);
                    long currentTs=System.currentTimeMillis()/1000;
                    long remainingSeconds=timeLimitSeconds-(currentTs-startTs);
                    if (remainingSeconds < 0) {
                        acceptType = 0;
                    }
                }

                // showsstopintro defaults to true in this read. Rows other than the tutorial are
                // disabled only when the flag has been explicitly stored as false.
                boolean sstop = appPreferences.getBoolean("showsstopintro", true);
                if (item.getId().equals("tutorial") || sstop) {
                    item.setDisabled(false);
                } else {
                    item.setDisabled(true);
                }

                // This read defaults to false, so the tutorial row is dropped only after the flag
                // has actually been stored as true.
                if (item.getId().equals("tutorial") && appPreferences.getBoolean("showsstopintro", false)) {
                    acceptType = 0;
                }

                // The first view shows only items marked for initial display that are active,
                // accepted above and not "share". expandList lifts the initial-display rule.
                if (item.isInitialshow() && acceptType != 0 && !item.getId().equals("share") && item.isActive()) {
                    iapConfigListFiltered.add(item);
                }
            }
        }

        if (App.iapConfigList != null) {

            // A new adapter is built on every call because iapConfigListFiltered was just replaced
            // with a new list. The old adapter would still point at the previous one.
            adapter = new iapArrayAdapterItemV2(context, R.layout.purchase_popup_list_v2, iapConfigListFiltered);

            final ListView lv = (ListView) findViewById(R.id.listview);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new OnIapItemClickListenerListViewItemV2());
        }
    }

    /**
     * Shows every active item, not only the initial ones. It leaves the disabled flags as showList
     * set them.
     */
    private void expandList() {

        if (App.iapConfigList != null) {

            if (iapConfigListFiltered != null) {
                // Cleared and refilled in place, not replaced, so the existing adapter, which
                // holds this same list, sees the change through notifyDataSetChanged.
                iapConfigListFiltered.clear();
            }
            else {
                iapConfigListFiltered = new ArrayList<>();
            }

            for (int iapItem = 0; iapItem < App.iapConfigList.size(); iapItem++) {
                iapConfigObject item = App.iapConfigList.get(iapItem);

                Log.d(TAG, "onCreate | IAP Config Object: " + item.getId());

                long acceptType=1;
                if (item.getType().equals("specialofferbundle")) {
                    long timeLimitSeconds=172800;
                    long startTs=appPreferences.getLong("firstadloadtimestamp", 0);
                    long currentTs=System.currentTimeMillis()/1000;
                    long remainingSeconds=timeLimitSeconds-(currentTs-startTs);
                    if (remainingSeconds < 0) {
                        acceptType = 0;
                    }
                }

                // The empty branch skips the tutorial row once the intro is done, an expired
                // special offer, and "share". Everything else is added if active.
                if ((item.getId().equals("tutorial") && appPreferences.getBoolean("showsstopintro", false)) || acceptType == 0 || item.getId().equals("share")) {

                }
                else if (item.isActive()) {
                    iapConfigListFiltered.add(item);
                }
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        else {

            adapter = new iapArrayAdapterItemV2(context, R.layout.purchase_popup_list_v2, iapConfigListFiltered);

            final ListView lv = (ListView) findViewById(R.id.listview);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new OnIapItemClickListenerListViewItemV2());
        }
    }

    private void handleCoinPurchase() {

        // The item's coins field is the price here, checked against the cached wallet. Example:
        // price 60 and 100 coins leave 40 coins and add one hint for "letterhint". An equal
        // balance is enough.
        int reqCoins=selectedItem.getCoins();
        int cash=player.getCoins();

        Log.d(TAG, "handleCoinPurchase | Required Coins: " + reqCoins + " | Player Coins: " + cash);

        if (reqCoins<=cash) {

            //Subtract coins from the wallet
            player.setCoins(cash-reqCoins);

            // Only the letterhint, skip and pack ids add one unit and save the player. Each sends
            // an earned event for the unit and a spent event for the coins.
            if (selectedItem.getId().equals("letterhint")) {

                int hintCount = player.getAddFirstHints() + 1;
                player.setAddFirstHints(hintCount);

                db.updatePlayer(player);

                Bundle parameters1 = new Bundle();
                parameters1.putString("item", "purchase_hint");
                parameters1.putString("coinType", "hints");
                parameters1.putInt("coins", 1);
                PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

                Bundle isParameters = new Bundle();
                isParameters.putString("item", "addhint");
                isParameters.putInt("coins", reqCoins);
                //Coin Spending Parameters
                isParameters.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
                isParameters.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
                isParameters.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
                isParameters.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
                PlatformHelper.getInstance().sendEvents("CoinsSpent", isParameters);
            }
            else if (selectedItem.getId().equals("skip")) {

                int skipCount = player.getPackTokens() + 1;
                player.setPackTokens(skipCount);

                db.updatePlayer(player);

                Bundle parameters1 = new Bundle();
                parameters1.putString("item", "purchase_skip");
                parameters1.putString("coinType", "skips");
                parameters1.putInt("coins", 1);
                PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

                Bundle isParameters = new Bundle();
                isParameters.putString("item", "skiphint");
                isParameters.putInt("coins", reqCoins);
                //Coin Spending Parameters
                isParameters.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
                isParameters.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
                isParameters.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
                isParameters.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
                PlatformHelper.getInstance().sendEvents("CoinsSpent", isParameters);
            }
            else if (selectedItem.getId().equals("pack")) {

                int packCount = player.getPackSlots() + 1;
                player.setPackSlots(packCount);

                db.updatePlayer(player);

                Bundle parameters1 = new Bundle();
                parameters1.putString("item", "purchase_pack");
                parameters1.putString("coinType", "packs");
                parameters1.putInt("coins", 1);
                PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

                Bundle isParameters = new Bundle();
                isParameters.putString("item", "pack");
                isParameters.putInt("coins", reqCoins);
                //Coin Spending Parameters
                isParameters.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
                isParameters.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
                isParameters.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
                isParameters.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
                PlatformHelper.getInstance().sendEvents("CoinsSpent", isParameters);
            }

            Log.d(TAG, "handleCoinPurchase | Coins: "+player.getCoins()+" | Hints: "+player.getAddFirstHints()+" | Skips: "+player.getPackTokens()+" | Packs: "+player.getPackSlots());

            // The wallet view is reloaded from the database, so it shows what was saved.
            sp.playHintAppear();
            refreshWallet();

        } else {

            // Not enough coins: nothing is deducted and the "not enough coins" dialog appears.
            showPurchaseOptions();
        }
    }

    private void showPurchasePopup() {

        popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.confirmpurchase_popup);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.show();

        AutofitTextView popupTitle = (AutofitTextView) popupDialog.findViewById(R.id.popuptitle);
        popupTitle.setTypeface(App.boldTF);

        AutofitTextView popupDescription = (AutofitTextView) popupDialog.findViewById(R.id.popupdescription);
        popupDescription.setTypeface(App.boldTF);

        Button closePopupButton = (Button) popupDialog.findViewById(R.id.closebutton);
        closePopupButton.setVisibility(View.INVISIBLE);
        closePopupButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sp.playTap();
                popupDialog.dismiss();
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                popupDialog.dismiss();
            }
        }, 2000);
    }

    private void refreshWallet() {

        // Reloads the player so every counter reflects the saved record, including changes made in
        // other activities. The null checks cover calls made before the views are bound.
        player = db.getPlayer();

        if (walletCoinsText!=null) {

            walletCoinsText.setText(String.valueOf(player.getCoins()));
        }

        if (walletHintsText!=null) {

            walletHintsText.setText(String.valueOf(player.getAddFirstHints()));
        }

        if (walletSkipsText!=null) {

            walletSkipsText.setText(String.valueOf(player.getPackTokens()));
        }

        if (walletPacksText!=null) {

            walletPacksText.setText(String.valueOf(player.getPackSlots()));
        }
    }

    private void showPushPopup() {

        pushPopupHolderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after mAdsReceiver has already added the video coins. The "before" coin value therefore
     * subtracts them again: 250 after a 50-coin reward shows 200 as the starting point.
     */
    private void showItemRewardForVideo() {

        int preCoins = player.getCoins();
        int preHints = player.getAddFirstHints();
        int preSkips = player.getPackTokens();
        int prePacks = player.getPackSlots();

        //Show ItemRewardPopup
        Intent showItemPopup=new Intent(PurchasePopupV2.this, ItemRewardPopup.class);

        showItemPopup.putExtra("COINSREWARD", videoCoins);
        showItemPopup.putExtra("HINTSREWARD", 0);
        showItemPopup.putExtra("SKIPSREWARD", 0);
        showItemPopup.putExtra("PACKSREWARD", 0);
        showItemPopup.putExtra("COINSREWARDPRE", preCoins-videoCoins);
        showItemPopup.putExtra("HINTSREWARDPRE", preHints);
        showItemPopup.putExtra("SKIPSREWARDPRE", preSkips);
        showItemPopup.putExtra("PACKSREWARDPRE", prePacks);

        // Result code 60003 is not handled in onActivityResult, so the store stays open after this
        // popup.
        startActivityForResult(showItemPopup, 60003);
    }

    private void showIAPError() {

        // Shown when billing could not start a purchase. The only button just closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.error));
        builder.setMessage(getString(R.string.iaberrordescription))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    /**
     * Set when a video row is clicked. It keeps its last value, and both the ad receiver and the
     * reward popup read it.
     */
    int videoCoins=0;

    /**
     * Listens for local "ads-event" broadcasts and acts only on rewarded-ad events. The extras
     * eventtype, adtype and adrev come from the sender. Revenue is only logged.
     */
    private BroadcastReceiver mAdsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String eventType = intent.getStringExtra("eventtype");
            String adType = intent.getStringExtra("adtype");
            double adRevenue = intent.getDoubleExtra("adrev", 0);

            Log.d(TAG, "mAdsReceiver | Event Type: "+eventType+" Ad Type: "+adType+" Ad Rev: "+adRevenue);

            if (adType.equals("rewarded")) {

                if (eventType.equals("AdAvailable")) {

                    Log.d(TAG, "mAdsReceiver | AdAvailable");
                }
                else if (eventType.equals("AdShown")) {

                    Log.d(TAG, "mAdsReceiver | AdShown");
                    App.getInstance().logAppEvent("purchase", "onAdShown");

                }
                else if (eventType.equals("AdClosed")) {

                    Log.d(TAG, "mAdsReceiver | AdClosed");
                    App.getInstance().logAppEvent("purchase", "onAdClosed");

                    // Crediting happens when the rewarded ad closes. videoCoins is added to the
                    // cached player and saved at once, so the wallet shows it on the next focus
                    // gain.
                    int preCoins = player.getCoins();
                    App.getInstance().logAppEvent("purchase", "onAdClosed | Coins[Pre]: " + preCoins);

                    //Set coins to the player
                    player.setCoins(player.getCoins() + videoCoins);
                    db.updatePlayer(player);

                    App.getInstance().logAppEvent("purchase", "onAdClosed | Coins[Post]: " + player.getCoins());

                    App.getInstance().processEvents();

                    Bundle parameters1 = new Bundle();
                    parameters1.putString("item", "video");
                    parameters1.putString("coinType", "coins");
                    parameters1.putInt("coins", videoCoins);
                    parameters1.putInt("PackID", appPreferences.getInt("lastplayedpackid", 0));
                    parameters1.putInt("WordID", appPreferences.getInt("lastplayedwordid", 0));
                    parameters1.putInt("Level", appPreferences.getInt("lastplayedlevel", 0));
                    parameters1.putInt("SubLevel", appPreferences.getInt("lastplayedsublevel", 0));
                    PlatformHelper.getInstance().sendEvents("CoinsEarned", parameters1);

                    //Increase plays count
                    SharedPreferences.Editor ops = appPreferences.edit();

                    //Calculate current timestamp and update if the start of the period
                    long currentTs = System.currentTimeMillis() / 1000;

                    // A count of 0 means a new window, so the current time becomes the period
                    // start that onCreate checks. Example: the first close at t = 1000 stores
                    // start 1000 and count 1, and later closes only raise the count.
                    int count = appPreferences.getInt("rewardedvideocount", 0);
                    if (count == 0) {

                        ops.putLong("rewardedvideoperiodstartts", currentTs);
                    }

                    //Increase and save count
                    count++;
                    ops.putInt("rewardedvideocount", count);
                    ops.apply();

                    //Show award popup
                    showItemRewardForVideo();
                }
            }
        }
    };
}
